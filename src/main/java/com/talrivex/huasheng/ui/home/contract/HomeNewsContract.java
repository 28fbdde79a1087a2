/*
 * MVP pairing for the news feed: the presenter sends a JSON request body to getInformation and the
 * view receives the resulting page through backInformation.
 */
package com.talrivex.huasheng.ui.home.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.home.bean.HomeNewsBean;

import java.util.List;

import okhttp3.RequestBody;

public interface HomeNewsContract {
    interface ViewImpl extends BaseView {
        void backInformation(List<HomeNewsBean> homeNewsBean);
    }

    interface Presenter {
        void getInformation(RequestBody requestBody);
    }
}
