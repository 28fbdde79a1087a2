/*
 * Forwards three phone-change API calls: sendMessage asks for a code for the given phone, check
 * submits an EditPhoneVo, and edit posts the update body. Each returns the API observable
 * unchanged, and the order of the steps is left to the caller.
 */
package com.talrivex.huasheng.ui.mine.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.mine.bean.EditPhoneVo;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class EditPhoneBindModel {
    public Observable<BaseResponse<String>> sendMessage(String phone){
        return RetrofitClient.getInstance().getApi().getPhoneCode(phone);
    }

    public Observable<BaseResponse<String>> check(EditPhoneVo editPhoneVo){
        return RetrofitClient.getInstance().getApi().check(editPhoneVo);
    }

    public Observable<BaseResponse<String>> edit(RequestBody requestBody){
        return RetrofitClient.getInstance().getApi().updatePhone(requestBody);
    }
}
