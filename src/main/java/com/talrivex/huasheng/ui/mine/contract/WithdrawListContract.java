/*
 * The presenter requests withdrawal records with a request body, and the view receives the
 * resulting list of withdraw beans through resultWithdrawRecordList.
 */
package com.talrivex.huasheng.ui.mine.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.mine.bean.WithdrawBean;

import java.util.List;

import okhttp3.RequestBody;

public interface WithdrawListContract {

    interface Presenter {
        public void getWithdrawRecordList(RequestBody body);
    }

    interface ViewImpl extends BaseView {
        public void resultWithdrawRecordList(List<WithdrawBean> data);
    }
}
