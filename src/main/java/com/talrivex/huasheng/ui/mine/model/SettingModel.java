/*
 * Forwards two account calls that take no arguments, logout and delUser (which calls deluser).
 * Each returns the API observable with its String data unchanged.
 */
package com.talrivex.huasheng.ui.mine.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class SettingModel {

    public Observable<BaseResponse<String>> logout(){
        return RetrofitClient.getInstance().getApi().logout();
    }
    public Observable<BaseResponse<String>> delUser(){
        return RetrofitClient.getInstance().getApi().deluser();
    }
}
