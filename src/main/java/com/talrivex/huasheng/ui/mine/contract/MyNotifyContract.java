/*
 * The presenter sends each of its four requests as a request body: notifications by page, home
 * reply and like entries, a plan expiry check, and mdfMyFansIsNew. The view receives notify-repeat
 * beans, notification beans, or a boolean from the plan check. MyNotifyFragment calls
 * getNotifyListByPage, checkPlanIsExpired and mdfMyFansIsNew, and it uses onBackNotifyData and
 * checkPlanIsExpiredResult.
 */
package com.talrivex.huasheng.ui.mine.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.mine.bean.MyNotifyBean;
import com.talrivex.huasheng.ui.mine.bean.NotifyRepeatBean;

import java.util.List;

import okhttp3.RequestBody;

public interface MyNotifyContract {

    interface Presenter {
        public void getNotifyListByPage(RequestBody requestBody);
        public void getMyHomeReplyLikeList(RequestBody requestBody);
        public void checkPlanIsExpired(RequestBody requestBody);
        public void mdfMyFansIsNew(RequestBody requestBody);
    }

    interface ViewImpl extends BaseView {
        public void onBackData(List<NotifyRepeatBean> list);
        public void onBackNotifyData(List<MyNotifyBean> list);
        public void checkPlanIsExpiredResult(boolean isExpired);
    }
}
