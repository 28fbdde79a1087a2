/*
 * Loads plan items from three sources: the system food plan, doctor food plans and the user's
 * doctor programmes. Every result goes to the view as a List<PlanItemBean> through the single
 * getPlanSuccess callback. Each request shows loading when subscribed and hides it on completion.
 * On success, missing data is turned into an empty list, so the view always receives a list, while
 * a failure only hides loading. The programme request is the only one that reshapes data, copying
 * chosen JSON fields of each record into new PlanItemBean objects.
 */
package com.talrivex.huasheng.ui.mine.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.talrivex.huasheng.base.BasePageBean;
import com.talrivex.huasheng.base.BasePageVo;
import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.mine.bean.PlanItemBean;
import com.talrivex.huasheng.ui.mine.contract.MyCustomContract;
import com.talrivex.huasheng.ui.mine.model.MyCustomModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCustomPresenter extends BasePresenter<MyCustomContract.ViewImpl> implements MyCustomContract.Presenter {
    /**
     * Created in the constructor and shared by all three requests.
     */
    MyCustomModel model;

    public MyCustomPresenter() {
        model = new MyCustomModel();
    }

    @Override
    public void getSystemFood() {
        model.getSystemFoodPlan()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<PlanItemBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(PlanItemBean planItemBean) {
                        if (mView != null) {
                            mView.hideLoading();
                            if (planItemBean != null){
                                // The system plan arrives as a single bean. It is wrapped in a
                                // one-element ArrayList so it matches the list shape the other two
                                // sources deliver, and a null bean becomes an empty list.
                                mView.getPlanSuccess(new ArrayList<>(Collections.singleton(planItemBean)));
                            } else {
                                mView.getPlanSuccess(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void getDoctorFood(BasePageVo pageVo) {
        // pageVo supplies the paging for the doctor food plan request. A null list is replaced by
        // an empty ArrayList before it reaches the view.
        model.getFoodPlanList(pageVo)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<PlanItemBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(List<PlanItemBean> list) {
                        if (mView != null) {
                            mView.hideLoading();
                            if (list != null){
                                mView.getPlanSuccess(list);
                            } else {
                                mView.getPlanSuccess(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void getDoctorPlan(RequestBody requestBody) {
        model.getUserProgramme(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<BasePageBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BasePageBean<Object> objectBasePageBean) {
                        if (mView != null) {
                            mView.hideLoading();
                            if (objectBasePageBean != null){
                                // The records are typed as plain Object, so they are serialised
                                // back to JSON with GsonUtils and re-read with org.json. This lets
                                // each field be picked out by name.
                                String jsonArray = GsonUtils.toJson(objectBasePageBean.getRecords());
                                try {
                                    //组装特殊属性
                                    List<PlanItemBean> planItemBeans = new ArrayList<>();
                                    JSONArray array = new JSONArray(jsonArray);

                                    for (int i = 0 ; i < array.length();i++){
                                        PlanItemBean newItem = new PlanItemBean();
                                        JSONObject records = array.optJSONObject(i);
                                        // Missing keys fall back to org.json defaults: id becomes
                                        // 0, createTime becomes an empty string, isNew becomes 0
                                        // and isOn, stored as useStatus, becomes 0. For example,
                                        // the record {"id":7,"isOn":1} yields id 7, useStatus 1,
                                        // isNew 0 and an empty planCreateTime.
                                        newItem.setId(records.optLong("id"));
                                        newItem.setPlanCreateTime(records.optString("createTime"));
                                        newItem.setIsNew(records.optInt("isNew",0));
                                        newItem.setUseStatus(records.optInt("isOn",0));
                                        // The examine and vip fields come from a nested
                                        // examinePlanDto object. When that object is absent these
                                        // setters are skipped and the fields keep PlanItemBean's
                                        // own defaults. When it is present, any missing key inside
                                        // it reads as 0.
                                        JSONObject examinePlanDto = records.optJSONObject("examinePlanDto");
                                        if (examinePlanDto != null){
                                            newItem.setIsCanExaminePlan(examinePlanDto.optInt("isCanExaminePlan"));
                                            newItem.setVipType(examinePlanDto.optInt("vipType"));
                                            newItem.setVipIsExpired(examinePlanDto.optInt("vipIsExpired"));
                                        }
                                        planItemBeans.add(newItem);
                                    }

                                    mView.getPlanSuccess(planItemBeans);
                                } catch (JSONException exception) {
                                    exception.printStackTrace();
                                    mView.getPlanSuccess(new ArrayList<>());
                                }
                            } else {
                                // A null page also yields an empty list rather than no callback.
                                mView.getPlanSuccess(new ArrayList<>());
                            }

                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }
}
