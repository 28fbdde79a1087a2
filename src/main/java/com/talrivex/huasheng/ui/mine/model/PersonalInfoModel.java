/*
 * Sends the whole UserBean given by the caller to updateUser and returns the API observable, whose
 * data is a String.
 */
package com.talrivex.huasheng.ui.mine.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.login.bean.UserBean;

import io.reactivex.rxjava3.core.Observable;

public class PersonalInfoModel {

    public Observable<BaseResponse<String>> saveUser(UserBean userBean)
    {
        return RetrofitClient.getInstance().getApi().updateUser(userBean);
    }
}
