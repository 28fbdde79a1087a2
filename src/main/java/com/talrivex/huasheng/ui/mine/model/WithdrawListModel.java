/*
 * Passes a caller-built body to getWithdrawRecordList and returns the paged WithdrawBean
 * observable unchanged. The paging values travel inside that body, not in this class.
 */
package com.talrivex.huasheng.ui.mine.model;

import com.talrivex.huasheng.base.BasePageBean;
import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.mine.bean.WithdrawBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class WithdrawListModel {

    public Observable<BaseResponse<BasePageBean<WithdrawBean>>> getWithdrawRecordList(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().getWithdrawRecordList(requestBody);
    }
}
