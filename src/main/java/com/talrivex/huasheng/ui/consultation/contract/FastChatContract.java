/*
 * Defines a quick chat: the presenter loads a conversation's detail by ask id, sends messages and
 * fetches messages, and the view receives the detail or a message list for each.
 */
package com.talrivex.huasheng.ui.consultation.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.consultation.bean.ChatDetailBean;
import com.talrivex.huasheng.ui.consultation.bean.ChatMsgBean;
import com.talrivex.huasheng.ui.consultation.bean.ChatMsgVo;
import com.talrivex.huasheng.ui.consultation.bean.SendMsgVo;

import java.util.List;

public interface FastChatContract {
    interface View extends BaseView {
        void onGetChatDetailSuccess(ChatDetailBean chatDetailBean);

        /**
         * Sending and fetching both report back as a list of message beans, so the view can handle
         * their results the same way.
         */
        void onSendMsgSuccess(List<ChatMsgBean> msgBeans);

        void onGetChatMsgSuccess(List<ChatMsgBean> msgBeans);
    }

    interface Presenter {
        void getChatDetail(String askId);

        void sendMsg(SendMsgVo sendMsgVo);

        void getChatMsg(ChatMsgVo chatMsgVo);
    }
}
