/*
 * Defines the user home page exchange. The presenter loads a profile by String id, article and
 * collection lists, follow actions and article removal. The view receives an ArticleUserBean,
 * SocialItemBean lists and a follow confirmation.
 */
package com.talrivex.huasheng.ui.social.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.main.bean.SocialItemBean;
import com.talrivex.huasheng.ui.social.bean.ArticleUserBean;

import java.util.List;

import okhttp3.RequestBody;

public interface HomePageContract {
    interface ViewImpl extends BaseView {
        void onUserBack(ArticleUserBean bean);
        void onArticlesBack(List<SocialItemBean> list);
        void followBack();
    }

    interface Presenter {
        void getUserHome(String userId);
        void getArticles(RequestBody body);
        void handleFav(RequestBody requestBody,boolean isInHome);
        void getMyCollectList(RequestBody body);
        void removeArticle(String articleId);
    }
}
