/*
 * Binds the MyIntegral view contract to the base presenter, adding no requests or state.
 */
package com.talrivex.huasheng.ui.mine.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.ui.mine.contract.MyIntegralContract;

public class MyIntegralPresenter extends BasePresenter<MyIntegralContract.View> implements MyIntegralContract.Presenter {
}
