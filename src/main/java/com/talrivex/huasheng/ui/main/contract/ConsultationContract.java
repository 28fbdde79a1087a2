/*
 * Defines the presenter and view pair for the consultation screen. ConsultationFragment implements
 * View, calls the Presenter's request methods, and receives the results through the matching
 * callbacks.
 */
package com.talrivex.huasheng.ui.main.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.main.bean.DoctorBean;
import com.talrivex.huasheng.ui.main.bean.DoctorRule;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.talrivex.huasheng.ui.mine.bean.VipInfoBean;

import java.util.List;

import okhttp3.RequestBody;

public interface ConsultationContract {
    interface Presenter {
        void getDoctorRules();
        void getLastCount(String type);
        void getDoctor(RequestBody body);
        void createChat(RequestBody body);
        /**
         * ConsultationFragment passes a doctor id, that doctor's first service-type code and 1. It
         * hands the returned text to WebActivity as the params extra.
         */
        String getToDoctorDetailParams(String id, String code, int type);
    }

    interface View extends BaseView {
        void getRuleSuccess(List<DoctorRule> rules);
        void getDoctorSuccess(List<DoctorBean> bean);
        void getLastCountSuccess(VipInfoBean vipInfoBean);
        void getLastCountError();
        void createChatSuccess(ChatBean bean);
    }
}
