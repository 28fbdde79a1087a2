/*
 * Supplies the publishing screen with the same tag-list call as SelectSocialModel and a publish
 * call. Both pass their argument straight to the API object from RetrofitClient.
 */
package com.talrivex.huasheng.ui.social.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.social.bean.ArticleTagBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class SendSocialModel {

    public Observable<BaseResponse<List<ArticleTagBean>>> getArticleTagList (int types) {
        return RetrofitClient.getInstance().getApi().getArticleTagList (types);
    }

    /**
     * The reply payload is an untyped Object, so publishing reports only success or failure.
     */
    public Observable<BaseResponse<Object>> publishArticle (RequestBody params) {
        return RetrofitClient.getInstance().getApi().publishArticle (params);
    }
}
