/*
 * Loads the wallet screen's account data: getWalletInfo calls the model's getAccountInfo and shows
 * loading on subscribe. On success it hides the indicator and passes the WalletBean to the view;
 * on failure it only clears the indicator.
 */
package com.talrivex.huasheng.ui.mine.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.mine.bean.WalletBean;
import com.talrivex.huasheng.ui.mine.contract.WalletContract;
import com.talrivex.huasheng.ui.mine.model.WalletModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class WalletPresenter extends BasePresenter<WalletContract.ViewImpl> implements WalletContract.Presenter {
    WalletModel model = new WalletModel();

    @Override
    public void getWalletInfo() {
        // The view has to be attached when this is called, because bindAutoDispose is invoked on
        // mView directly. walletBean is forwarded to getWalletInfoSuccess without a null check, so
        // the view may receive whatever the model emits.
        model.getAccountInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<WalletBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(WalletBean walletBean) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.getWalletInfoSuccess(walletBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }
}
