/*
 * Serves the article list screen by forwarding its list, handleFav and removal calls to the API
 * object from RetrofitClient. Each observable is returned unchanged for the presenter to subscribe
 * to.
 */
package com.talrivex.huasheng.ui.social.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.main.bean.SocialItemBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * 动态列表
 **/
public class SocialChildModel {

    /**
     * Returns the SocialItemBean list type that HomePageModel also uses.
     */
    public Observable<BaseResponse<List<SocialItemBean>>> getIndexArticleList (
            RequestBody params) {
        return RetrofitClient.getInstance().getApi ().getIndexArticleList (params);
    }

    public Observable<BaseResponse<Object>> handleFav (@Body RequestBody params) {
        return RetrofitClient.getInstance().getApi().handleFav (params);
    }

    /**
     * The String argument is passed straight through, as in HomePageModel and SocialDetailModel.
     */
    public Observable<BaseResponse<Object>> removeArticle (String params) {
        return RetrofitClient.getInstance().getApi().removeArticle (params);
    }
}
