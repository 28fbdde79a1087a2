/*
 * Defines the article detail screen exchange. The presenter fetches an article by long id, its
 * first-level comments, and add, remove and favour actions. The view receives the article, the
 * comments, each new comment and a separate failure signal.
 */
package com.talrivex.huasheng.ui.social.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.main.bean.SocialItemBean;
import com.talrivex.huasheng.ui.social.bean.SocialRepeatBean;

import java.util.List;

import okhttp3.RequestBody;

public interface SocialDetailContract {
    interface ViewImpl extends BaseView {
        void detailResult(SocialItemBean bean);

        void commentListResult(List<SocialRepeatBean> list);

        void addArticleCommentSuccess(SocialRepeatBean bean);

        /**
         * Detail loading has its own failure callback, while the comment callbacks above have
         * none.
         */
        void detailResultFail();
    }

    interface Presenter {
        void getSocialDetail(long id);

        void addArticleComment(RequestBody body);

        void removeArticleComment(String articleCommId);

        void handleFav(RequestBody requestBody);

        void removeArticle(String articleId);

        void getFirstCommentList(RequestBody body);
    }
}
