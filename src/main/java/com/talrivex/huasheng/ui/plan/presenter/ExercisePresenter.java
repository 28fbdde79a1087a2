/*
 * Forwards exercise-screen requests to an ExerciseModel and hands the results back to the attached
 * ExerciseContract.View. Each network call follows one pattern: the model returns an observable,
 * RxScheduler.Obs_io_main is composed on, the stream is passed through the view's bindAutoDispose,
 * and a MyObserver reports onSuccess or onFailure to the view. getVideo and editSpecial are the
 * exception: they make no request and return the model's maps straight to the caller. Because
 * bindAutoDispose is called on mView when each request starts, a view must be attached before any
 * of the request methods runs.
 */
package com.talrivex.huasheng.ui.plan.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.plan.bean.ExerciseBean;
import com.talrivex.huasheng.ui.plan.bean.SpecialVideoBean;
import com.talrivex.huasheng.ui.plan.contract.ExerciseContract;
import com.talrivex.huasheng.ui.plan.model.ExerciseModel;
import com.talrivex.huasheng.widget.toast.MyToastUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

import okhttp3.RequestBody;

public class ExercisePresenter extends BasePresenter<ExerciseContract.View> implements ExerciseContract.Presenter {
    /**
     * Created once in the constructor and shared by every request; the presenter keeps no other
     * state of its own.
     */
    private ExerciseModel model;

    public ExercisePresenter() {
        model = new ExerciseModel();
    }

    @Override
    public void upLoadSportStart(RequestBody body) {
        // The view hears of success through onUploadSportEndSuccess; a failed upload is told to
        // the user, as the record was not saved.
        model.upLoadSportStart(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<String>() {
                    // Only forwards to MyObserver, so no loading indicator is shown while the
                    // upload runs, unlike getSpecialVideo.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (mView != null) {
                            mView.onUploadSportEndSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        MyToastUtils.showToast(errorMsg);
                    }
                });
    }



    @Override
    public void getSpecialVideo(String specialId, int videoIndex) {
        // showLoading runs on subscribe and hideLoading runs in both onSuccess and onFailure, so
        // the indicator is closed whichever callback fires; a failure shows no message to the
        // user.
        model.getSpecialVideo(specialId, videoIndex)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<SpecialVideoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(SpecialVideoBean result) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.getSpecialVideoBeanSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void getBgMusic(String specialId) {
        // Runs without a loading indicator; a failure still calls getBgMusicFail, so the view
        // hears back whether or not a music URL arrives.
        model.getVideoBgSound(specialId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<String>() {
                    @Override
                    public void onSuccess(String musicUrl) {
                        if (mView != null) {
                            mView.getBgMusicSuccess(musicUrl);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) {
                            mView.getBgMusicFail();
                        }

                    }
                });
    }

    /**
     * Synchronous: builds nothing itself and returns whatever map the model assembles from the
     * bean and the day number.
     */
    @Override
    public Map<String, Object> getVideo(ExerciseBean videoBean, int dayNum) {
        return model.getSingleVideo(videoBean, dayNum);
    }

    /**
     * Also synchronous, returning the model's map built from the given special video bean.
     */
    @Override
    public Map<String, Object> editSpecial(SpecialVideoBean specialVideoBean) {
        return model.editSpecialVideo(specialVideoBean);
    }

    @Override
    public void getVideoBean(String userProgrammeId, long now, int dayOfWeek) {
        // Failures are dropped: onFailure is empty, so the view gets neither data nor an error
        // callback when the programme detail cannot be loaded.
        model.getProgrammeDetail(userProgrammeId, now, dayOfWeek)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<ExerciseBean>() {
                    @Override
                    public void onSuccess(ExerciseBean data) {
                        mView.getVideoBeanSuccess(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });


    }
}
