/*
 * Fetches the account info as a WalletBean through the shared API, with no parameters and no
 * handling of the response.
 */
package com.talrivex.huasheng.ui.mine.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.mine.bean.WalletBean;

import io.reactivex.rxjava3.core.Observable;

public class WalletModel {

    public Observable<BaseResponse<WalletBean>> getAccountInfo(){
        return RetrofitClient.getInstance().getApi().getAccountInfo();
    }
}
