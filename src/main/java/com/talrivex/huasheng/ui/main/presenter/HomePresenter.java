/*
 * Drives the home screen. It loads home data, hot search keywords, a recipe, the day's sport plan
 * and order eligibility from HomeModel, and forwards each result to a HomeContract view callback.
 * It also builds JSON strings that describe pages to open. getHomeData and getSearchKey show and
 * hide the loading indicator and call mView without null checks. The other three requests show no
 * indicator, check mView before calling it, and make no callback on failure. getH5Params delegates
 * to the model instead of building JSON locally.
 */
package com.talrivex.huasheng.ui.main.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.main.bean.HomeDataBean;
import com.talrivex.huasheng.ui.main.bean.HomeFoodBean;
import com.talrivex.huasheng.ui.main.bean.SearchKeyBean;
import com.talrivex.huasheng.ui.main.contract.HomeContract;
import com.talrivex.huasheng.ui.main.model.HomeModel;
import com.talrivex.huasheng.ui.plan.bean.SportBean;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * One model serves every request and getH5Params.
     */
    HomeModel model = new HomeModel();

    @Override
    public void getHomeData() {
        model.getHomeData()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<HomeDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // This call is made on mView directly, so the view must still be attached
                        // when the subscription starts; the same holds for hideLoading in both
                        // callbacks.
                        mView.showLoading();
                    }

                    @Override
                    public void onSuccess(HomeDataBean homeDataBean) {
                        // hideLoading runs before the data callback, so the indicator is dismissed
                        // before the view receives the result.
                        mView.hideLoading();
                        mView.getHomeDataSuccess(homeDataBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * 获取搜索热词
     */
    @Override
    public void getSearchKey() {
        model.getSearchKeywordList()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<SearchKeyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading();
                    }

                    @Override
                    public void onSuccess(List<SearchKeyBean> list) {
                        mView.hideLoading();
                        mView.getSearchKeySuccess(list);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * 获取首页模块参数
     *
     * @param url
     * @param title
     * @return
     */
    @Override
    public String getModuleParams(String url, String title) {
        // For example, url "pregnancyWeight" with any title first gets showNav "1", and the check
        // below then replaces it with "0", since put on an existing key overwrites its value.
        // Every other url keeps showNav "1". No params key is set here, unlike the search and
        // doctor-detail builders.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("URL", url);
            jsonObject.put("showNav", "1");
            jsonObject.put("navType", "0");
            jsonObject.put("bgColor", "#ffffff");
            jsonObject.put("titleText", title);
            jsonObject.put("textColor", "#3d3d3d");
            jsonObject.put("leftIcon", "2");
            jsonObject.put("goBack", "1");
            jsonObject.put("rightIcon", "0");
            jsonObject.put("rightText", "");
            if (StringUtils.equals(url, "pregnancyWeight")) {
                jsonObject.put("showNav", "0");
            }
        } catch (JSONException e) {

        }
        return jsonObject.toString();
    }

    /**
     * 获取去往搜索页参数
     *
     * @param text
     * @return
     */
    @Override
    public String getToSearchParams(String text) {
        // Uses the same navigation shape as getModuleParams, but with the bar hidden and empty
        // title and text colour. The keyword is appended to params unencoded: text "tea" gives
        // "?defaultKeyword=tea", and null text gives "?defaultKeyword=null" through string
        // concatenation.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("URL", "searchPage");
            jsonObject.put("showNav", "0");
            jsonObject.put("navType", "0");
            jsonObject.put("bgColor", "#ffffff");
            jsonObject.put("titleText", "");
            jsonObject.put("textColor", "");
            jsonObject.put("leftIcon", "0");
            jsonObject.put("goBack", "1");
            jsonObject.put("rightIcon", "0");
            jsonObject.put("rightText", "");
            jsonObject.put("params", "?defaultKeyword=" + text);
        } catch (JSONException e) {

        }
        return jsonObject.toString();
    }

    /**
     * 获取去往h5的参数
     *
     * @param type
     * @return
     */
    @Override
    public String getH5Params(int type) {
        // Delegates entirely to the model, which decides what each type value maps to.
        return model.getH5Params(type);
    }

    @Override
    public void getRecipeDetail(RequestBody body) {
        model.getRecipeDetail(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<HomeFoodBean>() {
                    @Override
                    public void onSuccess(HomeFoodBean homeFoodBean) {
                        // The result is dropped when mView is null at delivery; this request uses
                        // no loading indicator.
                        if (mView != null) {
                            mView.getFoodPlanSuccess(homeFoodBean);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    /**
     * 获取当日计划
     *
     * @param createTime
     */
    @Override
    public void getSportPlan(String createTime) {
        // createTime is passed to the model unchanged, so its format is whatever getDayPlanApp
        // accepts.
        model.getDayPlanApp(createTime)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<SportBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(SportBean sportBean) {
                        if (mView != null) {
                            mView.getSportSuccess(sportBean);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    /**
     * 判断是否能下单
     */
    @Override
    public void isCanOrder() {
        model.isCanOrder()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(Object res) {
                        if (mView != null) {
                            // The raw response object is handed on as is, like
                            // CustomPresenter.isCanOrder but with no type argument and no loading
                            // indicator.
                            mView.getOrderStatus(res);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }
}
