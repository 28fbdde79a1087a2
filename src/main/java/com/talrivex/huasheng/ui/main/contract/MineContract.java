/*
 * Pairs a Presenter that requests advertisements and a notification count with a View that
 * receives the banner list and the count bean. The Presenter also returns VIP parameter text
 * directly.
 */
package com.talrivex.huasheng.ui.main.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.main.bean.HomeDataBean;
import com.talrivex.huasheng.ui.main.bean.MyNotifyNumBean;

import java.util.List;

public interface MineContract {
    interface Presenter {
        void getAdvertisement();
        void getMyNotifyNum();
        String getToVipParams();
    }

    interface View extends BaseView {
        void getAdSuccess(List<HomeDataBean.Banner> bean);
        void getMyNotifyNumSuccess(MyNotifyNumBean bean);
    }
}
