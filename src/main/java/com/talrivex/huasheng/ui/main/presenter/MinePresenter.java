/*
 * Serves the MineContract view. It builds the JSON navigation string for the vip page, requests
 * advertisement banners and notification counts from MineModel, and forwards each result to the
 * view when mView is non-null at delivery. Both request chains dereference mView while being
 * built, so a view must be attached at call time.
 */
package com.talrivex.huasheng.ui.main.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.main.bean.HomeDataBean;
import com.talrivex.huasheng.ui.main.bean.MyNotifyNumBean;
import com.talrivex.huasheng.ui.main.contract.MineContract;
import com.talrivex.huasheng.ui.main.model.MineModel;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    MineModel model = new MineModel();

    /**
     * 获取会员参数
     *
     * @return
     */
    @Override
    public String getToVipParams() {
        // As in the other navigation builders, every value is a string. params is an empty string,
        // and rightText carries the label for the right side of the bar.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("URL", "vip");
            jsonObject.put("showNav", "0");
            jsonObject.put("navType", "0");
            jsonObject.put("bgColor", "#ffffff");
            jsonObject.put("titleText", "vip");
            jsonObject.put("textColor", "#3d3d3d");
            jsonObject.put("leftIcon", "2");
            jsonObject.put("goBack", "1");
            jsonObject.put("rightIcon", "0");
            jsonObject.put("rightText", "消费明细");
            jsonObject.put("params", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void getAdvertisement() {
        // The request body is the JSON text {"isAd":1} sent with the Constant.TYPE_JSON media
        // type. put with a literal key and an int value does not throw, so the catch is not
        // reached.
        JSONObject object = new JSONObject();
        try {
            object.put("isAd", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(object.toString(), Constant.TYPE_JSON);
        model.getAd(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<HomeDataBean.Banner>>() {
                    @Override
                    public void onSuccess(List<HomeDataBean.Banner> list) {
                        if (mView != null) {
                            mView.getAdSuccess(list);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Failures are only logged with the message MyObserver supplies; the view
                        // gets no callback.
                        LogUtils.e(msg);
                    }
                });
    }

    @Override
    public void getMyNotifyNum() {
        model.getMyNotifyNum()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<MyNotifyNumBean>() {
                    @Override
                    public void onSuccess(MyNotifyNumBean myNotifyNumBean) {
                        if (mView != null) {
                            mView.getMyNotifyNumSuccess(myNotifyNumBean);
                        }
                    }

                    // Failures are ignored and the view receives nothing.
                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }
}
