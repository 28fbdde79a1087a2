/*
 * Fetches the article tag list for an int type through the API object from RetrofitClient and
 * returns the observable unchanged.
 */
package com.talrivex.huasheng.ui.social.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.social.bean.ArticleTagBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * 选择动态列表
 **/
public class SelectSocialModel {


    /**
     * Sends types as is; SendSocialModel makes the identical call.
     */
    public Observable<BaseResponse<List<ArticleTagBean>>> getArticleTagList (int types) {
        return RetrofitClient.getInstance().getApi().getArticleTagList (types);
    }

}
