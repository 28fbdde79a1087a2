/*
 * Pairs a presenter that saves one request body with a view that is told either onSuccess or
 * onError with an error message.
 */
package com.talrivex.huasheng.ui.login.contract;

import com.talrivex.huasheng.base.BaseView;

import okhttp3.RequestBody;

public interface InPregnancyInitContract {

    interface Presenter {
        void save(RequestBody body);
    }

    interface View extends BaseView {
        void onSuccess();

        void onError(String errMsg);
    }
}
