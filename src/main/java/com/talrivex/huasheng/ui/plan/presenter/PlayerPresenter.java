/*
 * Binds BasePresenter to PlayerContract.View and adds no behaviour of its own.
 */
package com.talrivex.huasheng.ui.plan.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.ui.plan.contract.PlayerContract;

public class PlayerPresenter extends BasePresenter<PlayerContract.View> implements PlayerContract.Presenter{

}
