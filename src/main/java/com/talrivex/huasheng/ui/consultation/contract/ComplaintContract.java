/*
 * Links a complaint presenter's single save request to the view's success callback.
 */
package com.talrivex.huasheng.ui.consultation.contract;

import com.talrivex.huasheng.base.BaseView;

import okhttp3.RequestBody;

public interface ComplaintContract {
    interface Presenter {
        void save(RequestBody body);
    }

    interface ViewImpl extends BaseView {
        void success();
    }
}
