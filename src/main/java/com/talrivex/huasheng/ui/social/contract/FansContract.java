/*
 * Defines the follow-and-fans screen exchange: list loading, recommended users, single and batch
 * follow, and marking new fans. Results come back through the ViewImpl callbacks.
 */
package com.talrivex.huasheng.ui.social.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.social.bean.FansBean;

import java.util.List;

import okhttp3.RequestBody;

public interface FansContract {
    interface ViewImpl extends BaseView {
        /**
         * The int index appears on both the request and this callback, which lets the view match a
         * returned list to the one it asked for.
         */
        void getFollowAndFansListBack(List<FansBean> list, int index);
        void recommendFollowUsersBack(List<FansBean> list);
        void batchFollowUsersSuccess();

    }

    interface Presenter {
        void getFollowAndFansList(RequestBody body, int index);
        void getRecommendFollowUsers();
        void handleFav(RequestBody requestBody);
        void batchFollowUsers(RequestBody body);
        void mdfMyFansIsNew(RequestBody body);

    }
}
