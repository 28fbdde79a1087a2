/*
 * Defines the article feed exchange. The presenter loads a page from a caller-built request body,
 * favours or removes articles, and the view receives SocialItemBean lists.
 */
package com.talrivex.huasheng.ui.social.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.main.bean.SocialItemBean;

import java.util.List;

import okhttp3.RequestBody;

public interface SocialChildContract {
    interface ViewImpl extends BaseView {
        void getArticleListSuccess(List<SocialItemBean> list);
    }

    interface Presenter {
        void getIndexArticleList(RequestBody body);
        void handleFav(RequestBody requestBody);
        void removeArticle(String articleId);
    }
}
