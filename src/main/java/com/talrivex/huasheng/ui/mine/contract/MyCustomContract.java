/*
 * The presenter has three loaders: doctor food by page, system food with no arguments, and the
 * doctor plan by request body. The view's single callback receives a list of plan items.
 */
package com.talrivex.huasheng.ui.mine.contract;

import com.talrivex.huasheng.base.BasePageVo;
import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.mine.bean.PlanItemBean;

import java.util.List;

import okhttp3.RequestBody;

public interface MyCustomContract {

    interface Presenter {
        public void getDoctorFood(BasePageVo vo);
        public void getSystemFood();
        public void getDoctorPlan(RequestBody body);
    }

    interface ViewImpl extends BaseView {
        public void getPlanSuccess(List<PlanItemBean> beas);
    }
}
