/*
 * Presenter for the VIP screen with no behaviour beyond BasePresenter.
 */
package com.talrivex.huasheng.ui.mine.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.ui.mine.contract.VipContract;

public class VipPresenter extends BasePresenter<VipContract.ViewImpl> implements VipContract.Presenter {
}
