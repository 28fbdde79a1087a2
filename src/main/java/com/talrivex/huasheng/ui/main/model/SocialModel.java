/*
 * Fetches the article tag list from the shared Retrofit API with the fixed argument 10. Its
 * element type, ArticleTagBean, matches the list SocialFragment.returnTopType turns into tabs.
 */
package com.talrivex.huasheng.ui.main.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.social.bean.ArticleTagBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class SocialModel {

    public Observable<BaseResponse<List<ArticleTagBean>>> getTopType() {
        return RetrofitClient.getInstance().getApi().getArticleTagList(10);
    }
}
