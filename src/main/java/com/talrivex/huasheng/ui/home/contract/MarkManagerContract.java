/*
 * MVP pairing for clock-in management under a rule id. The presenter fetches statistics and a
 * month's records, saves a clock entry from a request body and deletes one by record id. The view
 * receives the statistics and the month records.
 */
package com.talrivex.huasheng.ui.home.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.home.bean.MarkStatisticsBean;
import com.talrivex.huasheng.ui.home.bean.MonthMarkRecordBean;

import java.util.List;

import okhttp3.RequestBody;

public interface MarkManagerContract {
    interface ViewImpl extends BaseView {
        void getStatisticsBack(MarkStatisticsBean bean);

        void getMonthRecordsBack(List<MonthMarkRecordBean> items);
    }

    interface Presenter {
        void getStatistics(int rule_id);

        void getMonthRecords(String startTime, int rule_id);

        void saveClock(RequestBody body);

        void deleteCLock(int recordId);
    }
}
