/*
 * Loads consultation data from ConsultationModel and hands each result to the ConsultationContract
 * view: the rule list, a page of doctors, a newly created chat, and the remaining consultation
 * count. Every request follows the same chain. The model's observable gets the
 * RxScheduler.Obs_io_main() transformer and is converted with the view's bindAutoDispose(). A
 * MyObserver then forwards onSuccess to a view callback. Because mView is dereferenced while the
 * chain is built, a view must be attached before any request method is called.
 * getToDoctorDetailParams does no I/O and only builds a JSON navigation string.
 */
package com.talrivex.huasheng.ui.main.presenter;

import com.talrivex.huasheng.base.BasePageBean;
import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.main.bean.DoctorBean;
import com.talrivex.huasheng.ui.main.bean.DoctorRule;
import com.talrivex.huasheng.ui.main.contract.ConsultationContract;
import com.talrivex.huasheng.ui.main.model.ConsultationModel;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.talrivex.huasheng.ui.mine.bean.VipInfoBean;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultationPresenter extends BasePresenter<ConsultationContract.View> implements ConsultationContract.Presenter {
    /**
     * A single model instance is shared by all four request methods.
     */
    ConsultationModel model = new ConsultationModel();

    /**
     * 获取医生规则
     */
    @Override
    public void getDoctorRules() {
        model.getDoctorRules()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<DoctorRule>>() {
                    @Override
                    public void onSuccess(List<DoctorRule> doctorRules) {
                        mView.getRuleSuccess(doctorRules);
                    }

                    // Failures end here with no view callback, so getRuleSuccess is the only
                    // result the view can receive.
                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    /**
     * 获取医生列表
     */
    @Override
    public void getDoctor(RequestBody body) {
        model.getDoctorList(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<BasePageBean<DoctorBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                    }

                    @Override
                    public void onSuccess(BasePageBean<DoctorBean> doctorBeanBasePageBean) {
                        // Only the records of the page reach the view; the other fields of
                        // BasePageBean are not passed on.
                        mView.getDoctorSuccess(doctorBeanBasePageBean.getRecords());
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    /**
     * 创建会话
     */
    @Override
    public void createChat(RequestBody body) {
        model.createAsk(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<ChatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // showLoading here is paired with hideLoading in both onSuccess and
                        // onFailure, so the indicator is cleared whichever way the request ends.
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(ChatBean chatBean) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.createChatSuccess(chatBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * 获取可咨询次数
     *
     * @param doctorId
     */
    @Override
    public void getLastCount(String doctorId) {
        model.getRightsRemainTimes(doctorId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<VipInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                    }

                    @Override
                    public void onSuccess(VipInfoBean vipInfoBean) {
                        // A null body counts as an error, so the view gets the same
                        // getLastCountError callback for a missing result as for a failed request.
                        if (vipInfoBean != null) {
                            mView.getLastCountSuccess(vipInfoBean);
                        } else {
                            mView.getLastCountError();
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        mView.getLastCountError();
                    }
                });
    }

    /**
     * 去往医生详情参数
     *
     * @param doctorId
     * @return
     */
    @Override
    public String getToDoctorDetailParams(String doctorId, String type, int canProgramme) {
        // Builds a flat JSON object of page and navigation-bar settings whose values are all
        // strings. The params value is a query string: for example, doctorId "12", type "1" and
        // canProgramme 0 give "?id=12&type=1&canProgramme=0". The parts are concatenated without
        // URL encoding.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("URL", "expertDetails");
            jsonObject.put("showNav", "1");
            jsonObject.put("navType", "1");
            jsonObject.put("bgColor", "#ffffff");
            jsonObject.put("titleText", "医生详情");
            jsonObject.put("textColor", "#ffffff");
            jsonObject.put("leftIcon", "1");
            jsonObject.put("goBack", "1");
            jsonObject.put("rightIcon", "0");
            jsonObject.put("rightText", "");
            jsonObject.put("params", "?id=" + doctorId + "&type=" + type + "&canProgramme=" + canProgramme);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
