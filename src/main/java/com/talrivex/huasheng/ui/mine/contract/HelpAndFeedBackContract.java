/*
 * The presenter loads the help and feedback list with no arguments and submits a question as a
 * request body. The view receives either the list of feedback beans or a signal that the submit
 * succeeded.
 */
package com.talrivex.huasheng.ui.mine.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.mine.bean.FeedBackBean;

import java.util.List;

import okhttp3.RequestBody;

public interface HelpAndFeedBackContract {

    interface Presenter {
        public void getHelpFeedBackList();
        public void submitQuestion(RequestBody requestBody);
    }

    interface ViewImpl extends BaseView {
        public void getFeedbackListSuccess(List<FeedBackBean> feedBackBeans);
        public void submitSuccess();
    }
}
