/*
 * Pairs a Presenter that fetches user info and settings with a ViewImpl that has success and error
 * callbacks for user info only.
 */
package com.talrivex.huasheng.ui.main.contract;

import com.talrivex.huasheng.base.BaseView;

public interface SplashContract {
    interface Presenter {
        void getUserInfo();
        void getSetting();
    }

    interface ViewImpl extends BaseView {
        void getUserInfoSuccess();
        void getUserInfoError();
    }
}
