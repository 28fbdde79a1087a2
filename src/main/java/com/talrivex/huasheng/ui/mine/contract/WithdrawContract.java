/*
 * The presenter binds an account and withdraws using request bodies, and fetches user info with no
 * arguments. The view has a success callback for each call, plus a withdraw error callback that
 * takes no arguments.
 */
package com.talrivex.huasheng.ui.mine.contract;

import com.talrivex.huasheng.base.BaseView;

import okhttp3.RequestBody;

public interface WithdrawContract {

    interface Presenter {
        public void bindAccount(RequestBody body);
        public void getUserInfo();
        public void withdraw(RequestBody body);
    }

    interface ViewImpl extends BaseView {
        public void bindAccountSuccess();
        public void getUserInfoSuccess();
        public void withdrawSuccess();
        public void withdrawError();
    }
}
