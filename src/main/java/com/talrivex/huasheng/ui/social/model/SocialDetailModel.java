/*
 * Backs the article detail screen by forwarding to the API object from RetrofitClient. It covers
 * loading one article and its first-level comments, adding and removing comments, handleFav and
 * removing the article itself. Each method passes its argument through untouched and returns the
 * observable without subscribing.
 */
package com.talrivex.huasheng.ui.social.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.main.bean.SocialItemBean;
import com.talrivex.huasheng.ui.social.bean.SocialRepeatBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * 动态详情
 **/
public class SocialDetailModel {
    
    /**
     * Takes a long, not a request body, and yields a single SocialItemBean.
     */
    public Observable<BaseResponse<SocialItemBean>> getArticleDetail (long params) {
        return RetrofitClient.getInstance().getApi().getArticleDetail (params);
    }
    
    /**
     * First-level comments come back as SocialRepeatBean, the type RepeatDetailModel uses for
     * deeper levels.
     */
    public Observable<BaseResponse<List<SocialRepeatBean>>> getFirstCommentList (RequestBody params) {
        return RetrofitClient.getInstance().getApi().getFirstCommentList (params);
    }
    
    public Observable<BaseResponse<SocialRepeatBean>> addArticleComment (RequestBody params) {
        return RetrofitClient.getInstance().getApi().addArticleComment (params);
    }
    
    public Observable<BaseResponse<Object>> handleFav (@Body RequestBody params) {
        return RetrofitClient.getInstance().getApi().handleFav (params);
    }

    /**
     * Removing a comment and removing the article both take a String and return an untyped Object.
     */
    public Observable<BaseResponse<Object>> removeArticleComment(String params) {
        return RetrofitClient.getInstance().getApi().removeArticleComment (params);
    }

    public Observable<BaseResponse<Object>> removeArticle(String params) {
        return RetrofitClient.getInstance().getApi().removeArticle (params);
    }
}
