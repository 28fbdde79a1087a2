/*
 * Gathers the calls the user home page makes: the profile, article lists, handleFav and article
 * removal. Each one hands its argument unchanged to the API object from RetrofitClient and returns
 * the observable as is. The two list calls share the SocialItemBean payload type, so the presenter
 * can feed either into the same view callback.
 */
package com.talrivex.huasheng.ui.social.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.main.bean.SocialItemBean;
import com.talrivex.huasheng.ui.social.bean.ArticleUserBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public class HomePageModel {

    /**
     * The String goes to the API as is; no request body is built here.
     */
    public Observable<BaseResponse<ArticleUserBean>> getUserHome (String params) {
        return RetrofitClient.getInstance().getApi().getUserHome (params);
    }

    public Observable<BaseResponse<List<SocialItemBean>>> getArticles (RequestBody params) {
        return RetrofitClient.getInstance().getApi().getArticles (params);
    }

    public Observable<BaseResponse<Object>> handleFav (@Body RequestBody params) {
        return RetrofitClient.getInstance().getApi().handleFav (params);
    }

    /**
     * Calls the API's getMyArticleList even though this method is named for a collect list, so the
     * result is whatever that endpoint returns for params.
     */
    public Observable<BaseResponse<List<SocialItemBean>>> getMyCollectList (RequestBody params) {
        return RetrofitClient.getInstance().getApi().getMyArticleList (params);
    }

    /**
     * Takes a String, not a RequestBody, and expects an untyped reply.
     */
    public Observable<BaseResponse<Object>> removeArticle (String params) {
        return RetrofitClient.getInstance().getApi().removeArticle (params);
    }
}
