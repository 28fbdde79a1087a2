/*
 * Defines the publish screen exchange. The presenter loads tags by int type and posts the article
 * body, and the view gets the tags and the publish result.
 */
package com.talrivex.huasheng.ui.social.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.social.bean.ArticleTagBean;

import java.util.List;

import okhttp3.RequestBody;

public interface SendSocialContract {
    interface ViewImpl extends BaseView {
        void getArticleTagSuccess(List<ArticleTagBean> list);

        /**
         * A single callback reports both outcomes through a boolean, so there is no separate
         * failure method.
         */
        void publishResult(boolean success);
    }

    interface Presenter {
        void getArticleTagList(int type);

        void publishArticle(RequestBody body);
    }
}
