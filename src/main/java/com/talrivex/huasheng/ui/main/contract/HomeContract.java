/*
 * Pairs a Presenter whose void methods request home data, search keywords, a sport plan, recipe
 * details and order availability with a View that receives each result in a matching callback. The
 * three String methods return their parameter text directly rather than through the View.
 */
package com.talrivex.huasheng.ui.main.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.main.bean.HomeDataBean;
import com.talrivex.huasheng.ui.main.bean.HomeFoodBean;
import com.talrivex.huasheng.ui.main.bean.SearchKeyBean;
import com.talrivex.huasheng.ui.plan.bean.SportBean;

import java.util.List;

import okhttp3.RequestBody;

public interface HomeContract {
    interface Presenter {
        void getHomeData();
        void getSearchKey();
        void getSportPlan(String type);
        void getRecipeDetail(RequestBody body);
        void isCanOrder();
        String getModuleParams(String name, String code);
        String getToSearchParams(String code);
        String getH5Params(int index);
    }

    interface View extends BaseView {
        void getHomeDataSuccess(HomeDataBean bean);
        void getSearchKeySuccess(List<SearchKeyBean> bean);
        void getSportSuccess(SportBean bean);
        void getFoodPlanSuccess(HomeFoodBean bean);
        void getOrderStatus(Object object);
    }
}
