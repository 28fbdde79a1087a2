/*
 * Pairs the account-binding presenter call with the view callback it triggers on success.
 */
package com.talrivex.huasheng.wxapi;

import com.talrivex.huasheng.base.BaseView;

import okhttp3.RequestBody;

public interface WXContract {
    interface Presenter {

        void bindAccount(RequestBody requestBody);
    }

    interface ViewImpl extends BaseView {

        void bindAccountSuccess();

    }
}
