/*
 * Serves the plan screen: it fetches the day's sport plan, recipe data, the special course list,
 * the order status and paged records through a PlanModel, and builds JSON page-settings strings
 * for three pages. Every fetch composes RxScheduler.Obs_io_main, goes through the view's
 * bindAutoDispose, and reports to PlanContract.ViewImpl from a MyObserver, skipping the callback
 * when mView is null. The three get...Params methods make no request; each fills an org.json
 * JSONObject with the same eleven keys (URL, navigation and colour settings, and params) and
 * returns it as a string. A view must be attached before any fetch starts, since bindAutoDispose
 * is called on mView directly.
 */
package com.talrivex.huasheng.ui.plan.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.main.bean.HomeDataBean;
import com.talrivex.huasheng.ui.main.bean.SpecialClassBean;
import com.talrivex.huasheng.ui.plan.bean.PlanFoodData;
import com.talrivex.huasheng.ui.plan.bean.SportBean;
import com.talrivex.huasheng.ui.plan.contract.PlanContract;
import com.talrivex.huasheng.ui.plan.model.PlanModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanPresenter extends BasePresenter<PlanContract.ViewImpl> implements PlanContract.Presenter {

    /**
     * Built when the presenter is constructed and shared by every request below.
     */
    PlanModel model = new PlanModel();

    @Override
    public void getSportPlan(String time) {
        // The date string is passed to the model unchanged; onFailure is empty, so a failed load
        // leaves the view without any callback.
        model.getDayPlanApp(time)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<SportBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(SportBean result) {
                        if (mView != null) {
                            mView.getSportSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    @Override
    public void getFoodData() {
        // Only the failure path calls hideLoading; on success the data is delivered and
        // hideLoading is not called here.
        model.getRecipeDetail()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<PlanFoodData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(PlanFoodData result) {
                        if (mView != null) {
                            mView.getFoodDataSuccess(result);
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
    public void getSpecialList() {
        // Success hides loading before delivering the list, so the indicator is already cleared
        // when getSpecialSuccess runs; failures are silent.
        model.getSpecial()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<SpecialClassBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(List<SpecialClassBean> result) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.getSpecialSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    @Override
    public void isCanOrder() {
        // The status arrives as a plain Object and is passed to getOrderStatus uncast, so the view
        // decides how to read it; failures produce no callback.
        model.isCanOrder()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(Object status) {
                        if (mView != null) {
                            mView.getOrderStatus(status);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    @Override
    public String getAddRecoveryParams(String qnsId) {
        // Every key is a string literal, so put never meets a null name and the JSONException
        // catch is there because the exception is checked; if it did fire, the object is still
        // returned holding whatever keys were set before.
        JSONObject js = new JSONObject();
        try {
            js.put("URL", "recoveryQsnGuide?");
            js.put("showNav", "0");
            js.put("navType", "1");
            js.put("bgColor", "#ffffff");
            js.put("titleText", "问卷");
            js.put("textColor", "#ffffff");
            js.put("leftIcon", "1");
            js.put("goBack", "1");
            js.put("rightIcon", "0");
            js.put("rightText", "");
            // The question id is joined as a query pair, e.g. qnsId "12" gives "qsnId=12"; here
            // the '?' ends the URL value, whereas getSpecialItemParams puts it at the start of
            // params.
            js.put("params", "qsnId=" + qnsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return js.toString();
    }

    @Override
    public String getWeekPlanParams(int currentPosition) {
        JSONObject js = new JSONObject();
        try {
            // Position 0 selects the sportPlanWeekly page and 1 the allRecipes page with a red
            // background and white text; any other position, e.g. -1 or 5, falls to default, which
            // writes exactly the same values as case 0.
            switch (currentPosition) {
                case 0:
                    js.put("URL", "sportPlanWeekly");
                    js.put("showNav", "1");
                    js.put("navType", "0");
                    js.put("bgColor", "#ffffff");
                    js.put("titleText", "一周运动计划");
                    js.put("textColor", "#3d3d3d");
                    js.put("leftIcon", "2");
                    js.put("goBack", "1");
                    js.put("rightIcon", "0");
                    js.put("rightText", "");
                    js.put("params", "");
                    break;
                case 1:
                    js.put("URL", "allRecipes");
                    js.put("showNav", "1");
                    js.put("navType", "0");
                    js.put("bgColor", "#ff6652");
                    js.put("titleText", "所有食谱");
                    js.put("textColor", "#ffffff");
                    js.put("leftIcon", "1");
                    js.put("goBack", "1");
                    js.put("rightIcon", "0");
                    js.put("rightText", "");
                    js.put("params", "");
                    break;

                default:
                    js.put("URL", "sportPlanWeekly");
                    js.put("showNav", "1");
                    js.put("navType", "0");
                    js.put("bgColor", "#ffffff");
                    js.put("titleText", "一周运动计划");
                    js.put("textColor", "#3d3d3d");
                    js.put("leftIcon", "2");
                    js.put("goBack", "1");
                    js.put("rightIcon", "0");
                    js.put("rightText", "");
                    js.put("params", "");
                    break;

            }
        } catch (JSONException e) {
            // A JSONException only prints its stack trace; the partly filled object is still
            // serialised and returned.
            e.printStackTrace();
        }
        return js.toString();
    }

    @Override
    public String getSpecialItemParams(int courseId) {
        JSONObject js = new JSONObject();
        try {
            // The navigation bar is hidden (showNav "0") and the title left empty; the course id
            // goes into params with a leading '?', so courseId 7 yields "?courseId=7".
            js.put("URL", "courseIntroduction");
            js.put("showNav", "0");
            js.put("navType", "0");
            js.put("bgColor", "#ffffff");
            js.put("titleText", "");
            js.put("textColor", "#3d3d3d");
            js.put("leftIcon", "1");
            js.put("goBack", "1");
            js.put("rightIcon", "0");
            js.put("rightText", "");
            js.put("params", "?courseId=" + courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return js.toString();
    }

    @Override
    public void findByPage(RequestBody body, int from) {
        // from is never sent to the server; it is only handed back to getPage together with the
        // records.
        model.findByPage(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<HomeDataBean.Page>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(HomeDataBean.Page data) {
                        // A null page or a null record list ends the request silently, with
                        // neither getPage nor hideLoading called; an empty list still reaches the
                        // view.
                        if (data != null && data.getRecords() != null) {
                            if (mView != null) {
                                mView.getPage(data.getRecords(), from);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Failures hide the loading indicator but show no message.
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }
}
