/*
 * Links the plan screen's presenter and view. The presenter starts requests for food, sport,
 * special-training and article data and an order check, and the view receives each result through
 * its own callback. The three String methods instead return request parameters at once from an
 * index or a name.
 */
package com.talrivex.huasheng.ui.plan.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.main.bean.HomeDataBean;
import com.talrivex.huasheng.ui.main.bean.SpecialClassBean;
import com.talrivex.huasheng.ui.plan.bean.PlanFoodData;
import com.talrivex.huasheng.ui.plan.bean.SportBean;

import java.util.List;

import okhttp3.RequestBody;

public interface PlanContract {
    interface Presenter {
        //获取饮食信息
        void getFoodData();
        //获取运动信息
        void getSportPlan( String date);

        //获取专项锻炼信息
        void getSpecialList();
        //获取特训文章
        void findByPage(RequestBody requestBody,int action);
        //是否可以使用增值
        void isCanOrder();

        String getWeekPlanParams(int i);
        String getAddRecoveryParams(String chooseRecoveryName);

        String getSpecialItemParams(int i);
    }

    interface ViewImpl extends BaseView {
        void getFoodDataSuccess(PlanFoodData data);
        void getSportSuccess(SportBean data);

        void getSpecialSuccess(List<SpecialClassBean> data);

        void getOrderStatus(Object o);

        /**
         * Takes an int action alongside the list, like findByPage's action argument, so one
         * callback can serve more than one kind of page request.
         */
        void getPage(List<HomeDataBean.ClassroomArticleBean> list, int action);
    }
}
