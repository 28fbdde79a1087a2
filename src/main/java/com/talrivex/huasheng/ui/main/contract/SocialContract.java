/*
 * Pairs a Presenter that requests top-level types with a ViewImpl that receives them as a list of
 * ArticleTagBean.
 */
package com.talrivex.huasheng.ui.main.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.social.bean.ArticleTagBean;

import java.util.List;

public interface SocialContract {
    interface Presenter {
        void getTopType();
    }

    interface ViewImpl extends BaseView {
        void returnTopType(List<ArticleTagBean> tags);
    }
}
