/*
 * Pairs a presenter that saves a request body with a view that is told when the save succeeds.
 */
package com.talrivex.huasheng.ui.mine.contract;

import com.talrivex.huasheng.base.BaseView;

import okhttp3.RequestBody;

public interface ChangeModeContract {

    interface Presenter {
        public void save(RequestBody body);
    }

    interface ViewImpl extends BaseView {
        public void saveSuccess();
    }
}
