/*
 * Supplies data for the home package. Most methods forward to the shared Retrofit API and return
 * the Observable for the caller to subscribe. getTopDate comes from Utils synchronously.
 * getH5Params builds a JSON string locally, mapping a numeric position to a fixed set of page and
 * navigation settings with the same keys in every matched case.
 */
package com.talrivex.huasheng.ui.main.model;

import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.main.Utils;
import com.talrivex.huasheng.ui.main.bean.HomeDataBean;
import com.talrivex.huasheng.ui.main.bean.HomeFoodBean;
import com.talrivex.huasheng.ui.main.bean.SearchKeyBean;
import com.talrivex.huasheng.ui.main.bean.TopDateBean;
import com.talrivex.huasheng.ui.plan.bean.SportBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.http.Body;

public class HomeModel {
    public Observable<BaseResponse<HomeDataBean>> getHomeData() {
        return RetrofitClient.getInstance().getApi().getHomeData();
    }

    public Observable<BaseResponse<List<SearchKeyBean>>> getSearchKeywordList() {
        return RetrofitClient.getInstance().getApi().getSearchKeywordList();
    }

    /**
     * The request body is sent exactly as the caller built it; nothing is added here.
     */
    public Observable<BaseResponse<HomeFoodBean>> getRecipeDetail(@Body RequestBody body) {
        return RetrofitClient.getInstance().getApi().getRecipeDetail(body);
    }

    /**
     * The createTime string reaches the API unchanged, so its format is the caller's concern.
     */
    public Observable<BaseResponse<SportBean>> getDayPlanApp(String createTime) {
        return RetrofitClient.getInstance().getApi().getDayPlanApp(createTime);
    }

    /**
     * Built locally with no request, which is why it returns a plain List rather than an
     * Observable.
     */
    public List<TopDateBean> getTopDate() {
        return Utils.getTopDateList();
    }

    /**
     * Calls the same no-argument API method as CustomModel.isCanOrder.
     */
    public Observable<BaseResponse<Object>> isCanOrder() {
        return RetrofitClient.getInstance().getApi().isCanOrder();
    }

    /**
     * Each matched position fills the same eleven keys: URL names the page, titleText and
     * rightText are display text, the colour keys are hex strings, the remaining flags are digit
     * strings, and params holds a query string. For example, position 2 yields URL pregnancyClass
     * with params ?classType=1.
     */
    public String getH5Params(int position) {
        JSONObject object = new JSONObject();
        switch (position) {
            case 1:
                // JSONObject.put declares the checked JSONException, hence a try in each case. On
                // failure the trace is printed and the keys already put remain.
                try {
                    object.put("URL", "babyRecord");
                    object.put("showNav", "1");
                    object.put("navType", "0");
                    object.put("bgColor", "#ffffff");
                    object.put("titleText", "宝宝数据");
                    object.put("textColor", "#3d3d3d");
                    object.put("leftIcon", "2");
                    object.put("goBack", "1");
                    object.put("rightIcon", "0");
                    object.put("rightText", "");
                    object.put("params", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Negative positions are mapped too. Here -1 selects menstrualCalendar with showNav
            // "0", where most cases use "1".
            case -1:
                try {
                    object.put("URL", "menstrualCalendar");
                    object.put("showNav", "0");
                    object.put("navType", "0");
                    object.put("bgColor", "#ffffff");
                    object.put("titleText", "经期日历");
                    object.put("textColor", "#3d3d3d");
                    object.put("leftIcon", "2");
                    object.put("goBack", "1");
                    object.put("rightIcon", "0");
                    object.put("rightText", "");
                    object.put("params", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Only this case and case 6 put a non-empty params value; both are query strings
            // beginning with ?.
            case 2:
                try {
                    object.put("URL", "pregnancyClass");
                    object.put("showNav", "1");
                    object.put("navType", "0");
                    object.put("bgColor", "#ffffff");
                    object.put("titleText", "备孕课堂");
                    object.put("textColor", "#3d3d3d");
                    object.put("leftIcon", "2");
                    object.put("goBack", "1");
                    object.put("rightIcon", "0");
                    object.put("rightText", "");
                    object.put("params", "?classType=1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    object.put("URL", "prePregnancyCheck");
                    object.put("showNav", "1");
                    object.put("navType", "0");
                    object.put("bgColor", "#ffffff");
                    object.put("titleText", "孕前检查");
                    object.put("textColor", "#3d3d3d");
                    object.put("leftIcon", "2");
                    object.put("goBack", "1");
                    object.put("rightIcon", "0");
                    object.put("rightText", "");
                    object.put("params", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Position 6 opens specialCourses with courseType=1 passed in params.
            case 6:
                try {
                    object.put("URL", "specialCourses");
                    object.put("showNav", "1");
                    object.put("navType", "0");
                    object.put("bgColor", "#ffffff");
                    object.put("titleText", "体重管理");
                    object.put("textColor", "#3d3d3d");
                    object.put("leftIcon", "2");
                    object.put("goBack", "1");
                    object.put("rightIcon", "0");
                    object.put("rightText", "");
                    object.put("params", "?courseType=1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case -2:
                try {
                    object.put("URL", "fetusChange");
                    object.put("showNav", "1");
                    object.put("navType", "0");
                    object.put("bgColor", "#ffffff");
                    object.put("titleText", "孕周期变化标准");
                    object.put("textColor", "#3d3d3d");
                    object.put("leftIcon", "2");
                    object.put("goBack", "1");
                    object.put("rightIcon", "0");
                    object.put("rightText", "");
                    object.put("params", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case -3:
                try {
                    object.put("URL", "babyChange");
                    object.put("showNav", "1");
                    object.put("navType", "0");
                    object.put("bgColor", "#ffffff");
                    object.put("titleText", "宝宝周变化");
                    object.put("textColor", "#3d3d3d");
                    object.put("leftIcon", "2");
                    object.put("goBack", "1");
                    object.put("rightIcon", "0");
                    object.put("rightText", "");
                    object.put("params", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // The vip case sets showNav to "0" and is the only case with a non-empty rightText
            // label.
            case -4:
                try {
                    object.put("URL", "vip");
                    object.put("showNav", "0");
                    object.put("navType", "0");
                    object.put("bgColor", "#ffffff");
                    object.put("titleText", "vip");
                    object.put("textColor", "#3d3d3d");
                    object.put("leftIcon", "2");
                    object.put("goBack", "1");
                    object.put("rightIcon", "0");
                    object.put("rightText", "消费明细");
                    object.put("params", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

        // Serialises whatever keys were put. An unmatched position such as 3 or 5 hits no case and
        // yields "{}", and an early JSONException yields a partial object.
        return object.toString();
    }
}
