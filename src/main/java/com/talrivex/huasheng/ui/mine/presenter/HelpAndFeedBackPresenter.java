/*
 * Fetches the help and feedback list and submits a new question, wrapping each server call in a
 * loading state on the view. Results go back through getFeedbackListSuccess and submitSuccess. A
 * failure of either call only hides loading.
 */
package com.talrivex.huasheng.ui.mine.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.mine.bean.FeedBackBean;
import com.talrivex.huasheng.ui.mine.contract.HelpAndFeedBackContract;
import com.talrivex.huasheng.ui.mine.model.HelpAndFeedBackModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class HelpAndFeedBackPresenter extends BasePresenter<HelpAndFeedBackContract.ViewImpl> implements HelpAndFeedBackContract.Presenter {
    /**
     * Created in the constructor and shared by both requests.
     */
    HelpAndFeedBackModel model;
    public HelpAndFeedBackPresenter() {
        model = new HelpAndFeedBackModel();
    }

    @Override
    public void getHelpFeedBackList() {
        // The list is forwarded exactly as received, with no null or empty check, so the view's
        // getFeedbackListSuccess has to cope with an empty list.
        model.getHelpFeedbackList()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<FeedBackBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null){
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(List<FeedBackBean> feedBackBeans) {
                        if (mView != null){
                            mView.hideLoading();
                            mView.getFeedbackListSuccess(feedBackBeans);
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
    public void submitQuestion(RequestBody requestBody) {
        // The response is typed as Object because its body is ignored. submitSuccess takes no
        // arguments and is called once the request succeeds.
        model.saveHelpFeedback(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null){
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null){
                            mView.hideLoading();
                            mView.submitSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        // A failed submission sends no callback, so the view only sees loading
                        // disappear.
                        if (mView != null){
                            mView.hideLoading();
                        }
                    }
                });
    }
}
