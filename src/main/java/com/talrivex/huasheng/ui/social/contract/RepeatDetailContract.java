/*
 * Defines the comment-thread screen exchange. The presenter loads one first-level comment by long
 * id and its second- and third-level replies, then adds, removes or favours comments. The view
 * receives the comment, the reply list and each added comment.
 */
package com.talrivex.huasheng.ui.social.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.social.bean.SocialRepeatBean;

import java.util.List;

import okhttp3.RequestBody;

public interface RepeatDetailContract {
    interface ViewImpl extends BaseView {
        void commentListResult(List<SocialRepeatBean> list);

        void getFirstCommentDetail(SocialRepeatBean bean);

        void addArticleCommentSuccess(SocialRepeatBean bean);
    }

    interface Presenter {
        /**
         * Takes a long id, while removeArticleComment below takes its id as a String.
         */
        void getFirstCommentDetail(long id);

        void getSecAndThirdCommList(RequestBody body);

        void handleFav(RequestBody requestBody);

        void addArticleComment(RequestBody body);

        void removeArticleComment(String articleCommId);
    }
}
