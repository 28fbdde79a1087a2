/*
 * Forwards two chat API calls. getChatList pages with a BasePageVo object rather than a raw body,
 * and createChat posts a body to createAsk and gets back one ChatBean. Results pass through
 * unchanged.
 */
package com.talrivex.huasheng.ui.mine.model;

import com.talrivex.huasheng.base.BasePageVo;
import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class MyConsultationModel {

    public Observable<BaseResponse<List<ChatBean>>> getChatList(BasePageVo basePageVo){
        return RetrofitClient.getInstance().getApi().getChatList(basePageVo);
    }

    public Observable<BaseResponse<ChatBean>> createChat(RequestBody requestBody){
        return RetrofitClient.getInstance().getApi().createAsk(requestBody);
    }

}
