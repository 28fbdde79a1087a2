/*
 * Lists the user's consultation chats page by page and creates new chats, reporting each result to
 * the view. Both requests show loading when subscribed and hide it when they end. A failure only
 * hides loading, and a newly created chat reaches the view only when the success value is a
 * non-null ChatBean.
 */
package com.talrivex.huasheng.ui.mine.presenter;

import com.talrivex.huasheng.base.BasePageVo;
import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.talrivex.huasheng.ui.mine.contract.MyConsultationContact;
import com.talrivex.huasheng.ui.mine.model.MyConsultationModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class MyConsultationPresenter extends BasePresenter<MyConsultationContact.ViewImpl> implements MyConsultationContact.Presenter {
    /**
     * Built in the constructor. It supplies the chat-list and chat-creation observables.
     */
    MyConsultationModel model;

    public MyConsultationPresenter() {
        model = new MyConsultationModel();
    }

    @Override
    public void getChatList(BasePageVo pageVo) {
        // pageVo carries the paging parameters straight to the model. The returned list goes to
        // onGetChatListSuccess unchanged, with no null check.
        model.getChatList(pageVo)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<ChatBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null){
                            mView.showLoading();
                        }
                    }
                    @Override
                    public void onSuccess(List<ChatBean> list) {
                        if (mView != null){
                            mView.hideLoading();
                            mView.onGetChatListSuccess(list);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        if (mView != null){
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void createChat(RequestBody requestBody) {
        model.createChat(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<ChatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null){
                            mView.showLoading();
                        }
                    }
                    @Override
                    public void onSuccess(ChatBean chatBean) {
                        if (mView != null){
                            mView.hideLoading();
                            // A success whose ChatBean is null still hides loading but skips
                            // createChatSuccess, so the view gets no signal that the call ended
                            // apart from hideLoading.
                            if (chatBean != null){
                                mView.createChatSuccess(chatBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        if (mView != null){
                            mView.hideLoading();
                        }
                    }
                });
    }
}
