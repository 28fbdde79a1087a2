/*
 * Forwards comment-thread requests to the API object from RetrofitClient and returns each
 * observable unchanged. Reads come back as SocialRepeatBean, either one bean or a list, while
 * handleFav and removal return untyped Object payloads.
 */
package com.talrivex.huasheng.ui.social.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.social.bean.SocialRepeatBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public class RepeatDetailModel {

    /**
     * Returns a list of the same SocialRepeatBean type that getFirstCommentDetail returns for a
     * single comment.
     */
    public Observable<BaseResponse<List<SocialRepeatBean>>> getSecAndThirdCommList (RequestBody params) {
        return RetrofitClient.getInstance().getApi().getSecAndThirdCommList (params);
    }

    /**
     * Unlike handleFav, the reply is typed as SocialRepeatBean, so the caller receives a comment
     * bean rather than a bare Object.
     */
    public Observable<BaseResponse<SocialRepeatBean>> addArticleComment (RequestBody params) {
        return RetrofitClient.getInstance().getApi().addArticleComment (params);
    }

    /**
     * Takes a long passed straight to the API, with no request body.
     */
    public Observable<BaseResponse<SocialRepeatBean>> getFirstCommentDetail (long params) {
        return RetrofitClient.getInstance().getApi().getFirstCommentDetail (params);
    }

    public Observable<BaseResponse<Object>> handleFav (@Body RequestBody params) {
        return RetrofitClient.getInstance().getApi().handleFav (params);
    }

    public Observable<BaseResponse<Object>> removeArticleComment(String params) {
        return RetrofitClient.getInstance().getApi().removeArticleComment (params);
    }
}
