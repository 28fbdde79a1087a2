/*
 * Links the black-list screen's view callback to its presenter requests. The list comes back as
 * FansBean objects, and each request body is built by the caller.
 */
package com.talrivex.huasheng.ui.social.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.social.bean.FansBean;

import java.util.List;

import okhttp3.RequestBody;

public interface BlackContract {
    interface ViewImpl extends BaseView {
        void getBlackListSuccess(List<FansBean> list);
    }

    interface Presenter {
        void getBlackList(RequestBody body);

        void handleFav(RequestBody requestBody);
    }
}
