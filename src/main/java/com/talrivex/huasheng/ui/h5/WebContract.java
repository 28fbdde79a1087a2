/*
 * Pairs the calls the web screen's presenter accepts with the success callbacks its view receives.
 * Five of the six presenter calls have a matching Success callback, but reUserInfo has none, and
 * no failure callback is declared.
 */
package com.talrivex.huasheng.ui.h5;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.mine.bean.BuyVipBean;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.talrivex.huasheng.ui.mine.bean.VipInfoBean;

import okhttp3.RequestBody;

public interface WebContract {

    interface Presenter {
        void createChat(RequestBody body);

        void buyVip(String id);

        void createExternalOrder(String payway, String orderNo);

        void queryOrderPayStatus(String orderNo);

        void getUserBaseVipInfo();

        void reUserInfo();
    }

    interface View extends BaseView {
        void createChatSuccess(ChatBean bean);

        void buyVipSuccess(BuyVipBean bean);

        /**
         * The order response arrives untyped as Object, so the view must cast or inspect it
         * itself.
         */
        void createExternalOrderSuccess(Object obj);

        void queryOrderPayStatusSuccess(boolean bean);

        void getUserBaseVipInfoSuccess(VipInfoBean bean);
    }
}
