/*
 * Pairs the tag-picker request, selected by an int type, with the callback that returns the
 * ArticleTagBean list.
 */
package com.talrivex.huasheng.ui.social.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.social.bean.ArticleTagBean;

import java.util.List;

public interface SelectSocialContract {
    interface ViewImpl extends BaseView {
        void getArticleTagSuccess(List<ArticleTagBean> list);
    }

    interface Presenter {
        void getArticleTagList(int type);
    }
}
