/*
 * Couples loading a doctor list and creating a chat with view callbacks; a list request ends in
 * either the success method with doctor info or the separate error method.
 */
package com.talrivex.huasheng.ui.consultation.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.consultation.bean.CreateChatVo;
import com.talrivex.huasheng.ui.consultation.bean.DoctorListVo;
import com.talrivex.huasheng.ui.consultation.bean.ExpertAdviceBean;

import java.util.List;

public interface ExpertAdviceContract {

    interface View extends BaseView{

        void onGetDoctorListSuccess(List<ExpertAdviceBean.DoctorInfo> doctorInfoList);

        void onGetDoctorListError();
    }


    interface Presenter{

        void getDoctorList(DoctorListVo doctorListVo);

        void createChat(CreateChatVo createChatVo);
    }
}
