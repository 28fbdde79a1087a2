/*
 * The presenter pages through chats with a page value object and creates a chat from a request
 * body. The view receives either the chat list or the newly created chat bean.
 */
package com.talrivex.huasheng.ui.mine.contract;

import com.talrivex.huasheng.base.BasePageVo;
import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;

import java.util.List;

import okhttp3.RequestBody;

public interface MyConsultationContact {

    interface Presenter {
        public void getChatList(BasePageVo vo);
        public void createChat(RequestBody requestBody);
    }

    interface ViewImpl extends BaseView {
        public void onGetChatListSuccess(List<ChatBean> beans);
        public void createChatSuccess(ChatBean data);
    }
}
