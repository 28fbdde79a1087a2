/*
 * Lets a presenter create a consultation chat from form data and hand the view the new ask id on
 * success.
 */
package com.talrivex.huasheng.ui.consultation.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.consultation.bean.CreateChatVo;

public interface FastConsultationContract {
    interface View extends BaseView {


        void onCreateSuccess(String askId);
    }

    interface Presenter {
        void createChat(CreateChatVo fastConsultationForm);
    }
}
