/*
 * Declares the presenter calls for sending a phone code, logging in and fetching user info, with
 * one view callback per outcome. Only the user-info fetch lacks an error callback.
 */
package com.talrivex.huasheng.ui.login.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.login.bean.LoginVo;

public interface LoginContract {

    interface Presenter {
        void sendMessage(String phone);

        void login(LoginVo vo);

        void getUserInfo();
    }

    interface View extends BaseView {
        void getCodeSuccess();

        void getCodeError(String errMsg);

        void loginSuccess();

        void loginError(String errMsg);

        void getUserInfoSuccess();
    }
}
