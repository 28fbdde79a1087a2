/*
 * Forwards two API calls: getHelpFeedbackList loads the whole FeedBackBean list with no paging
 * input, and saveHelpFeedback posts a caller-built body whose response data is typed only as
 * Object.
 */
package com.talrivex.huasheng.ui.mine.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.mine.bean.FeedBackBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class HelpAndFeedBackModel {
    public Observable<BaseResponse<List<FeedBackBean>>> getHelpFeedbackList(){
        return RetrofitClient.getInstance().getApi().getHelpFeedbackList();
    }

    public Observable<BaseResponse<Object>> saveHelpFeedback(RequestBody requestBody){
        return RetrofitClient.getInstance().getApi().saveHelpFeedback(requestBody);
    }

}
