/*
 * Lists consultation doctors in tabs, one per category rule, with paging, pull-to-refresh and
 * load-more. initView attaches the presenter and asks only for rules. getRuleSuccess stores the
 * rules, builds the tabs and starts the first doctor and remaining-count requests. A tab change or
 * refresh resets pageIndex to 1 and clears doctorBeans before calling getDoctor, while load-more
 * increments the page and appends the results.
 */
package com.talrivex.huasheng.ui.main.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseFragment;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.FragmentConsultationBinding;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.main.adapter.DoctorAdapter;
import com.talrivex.huasheng.ui.main.bean.DoctorBean;
import com.talrivex.huasheng.ui.main.bean.DoctorRule;
import com.talrivex.huasheng.ui.main.contract.ConsultationContract;
import com.talrivex.huasheng.ui.main.presenter.ConsultationPresenter;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.talrivex.huasheng.ui.mine.bean.VipInfoBean;
import com.talrivex.huasheng.utils.GlideUtils;
import com.talrivex.huasheng.widget.itemdecoration.CommonItemDecoration;
import com.talrivex.huasheng.widget.toast.MyToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultationFragment extends BaseFragment<FragmentConsultationBinding, ConsultationPresenter> implements ConsultationContract.View, OnItemClickListener {
    /**
     * Selected tab position, also used as the index into rules for both the doctor request and the
     * remaining-count request.
     */
    int index = 0;
    /**
     * Page number sent with each doctor request; it starts at 1.
     */
    int pageIndex = 1;
    /**
     * Handed to the adapter in initView, then cleared and appended in place, with
     * notifyDataSetChanged after every change.
     */
    List<DoctorBean> doctorBeans = new ArrayList<>();
    DoctorAdapter doctorAdapter;
    /**
     * Null until getRuleSuccess runs, and null again if that callback receives null. getDoctor and
     * getLastCount skip their requests while it is null or has no entry at index.
     */
    List<DoctorRule> rules;
    @Override
    public FragmentConsultationBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentConsultationBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        mPresenter = new ConsultationPresenter();
        mPresenter.attachView(this);

        doctorAdapter = new DoctorAdapter();
        doctorAdapter.setNewInstance(doctorBeans);

        // Shown by the adapter while doctorBeans is empty, for example after a refresh clears it
        // or when a category has no doctors.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
        TextView tv_empty = (TextView) emptyView.findViewById(R.id.tv_empty);
        tv_empty.setText("亲爱的花生用户，现时间段专家繁忙，请耐心等待，稍后将为您优先处理，谢谢！");
        ImageView iv_empty = (ImageView) emptyView.findViewById(R.id.iv_icon);
        GlideUtils.loadImage(getActivity(), R.mipmap.no_doctor, iv_empty);
        doctorAdapter.setEmptyView(emptyView);
        doctorAdapter.setOnItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        CommonItemDecoration decoration = new CommonItemDecoration(getActivity());
        decoration.setColor(R.color.background).setDividerHeight(SizeUtils.dp2px(1));
        mBinding.rvDoctor.addItemDecoration(decoration);
        mBinding.rvDoctor.setLayoutManager(manager);
        mBinding.rvDoctor.setAdapter(doctorAdapter);

        mBinding.srlDoctor.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page; getDoctorSuccess appends it to the existing rows rather
                // than replacing them.
                pageIndex++;
                getDoctor();
            }
        });

        mBinding.srlDoctor.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                doctorBeans.clear();
                doctorAdapter.notifyDataSetChanged();
                // Without rules there is no category to request, so the refresh ends at once and
                // the rule request is retried. A successful retry then loads the doctors.
                if (rules == null) {
                    refreshLayout.finishRefresh();
                    mPresenter.getDoctorRules();
                    return;
                }
                getDoctor();
            }
        });
        mPresenter.getDoctorRules();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getRuleSuccess(List<DoctorRule> rules) {
        // Stored before the null check, so a null reply leaves rules null and a later
        // pull-to-refresh retries the rule request.
        this.rules = rules;
        if (rules == null) {
            return;
        }
        // index is still 0 at this point, so these calls load the first category.
        getDoctor();
        getLastCount();
        for (int i = 0; i < rules.size(); i++) {
            DoctorRule rule = rules.get(i);
            TabLayout.Tab tab = mBinding.tlDoctor.newTab().setCustomView(R.layout.tab_layout);
            TextView tv_text = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
            tv_text.setText(rule.getCategoryName());
            if (i == 0) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextAppearance(R.style.consultation_selected_tablayout);
            } else {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextAppearance(R.style.consultation_tablayout);
            }
            mBinding.tlDoctor.addTab(tab);
        }

        // Added after the tabs, so the first tab's automatic selection when it is added never
        // reaches this listener. The calls above cover that first load.
        mBinding.tlDoctor.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching category starts again from page 1 with an empty list. The new tab is
                // then restyled as selected, and the previous one is restyled in onTabUnselected.
                index = tab.getPosition();
                pageIndex = 1;
                doctorBeans.clear();
                doctorAdapter.notifyDataSetChanged();
                getDoctor();
                getLastCount();
                if (tab.getCustomView() == null) {
                    return;
                }
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextAppearance(R.style.consultation_selected_tablayout);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextAppearance(R.style.consultation_tablayout);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void getDoctorSuccess(List<DoctorBean> bean) {
        // The same callback serves the first load, refresh, load-more and tab changes, so both
        // indicators are finished whichever one started the request.
        mBinding.srlDoctor.finishLoadMore();
        mBinding.srlDoctor.finishRefresh();
        // A null page adds nothing, but the view refresh and the load-more check below still run.
        if (bean != null) {
            doctorBeans.addAll(bean);
        }
        doctorAdapter.notifyDataSetChanged();
        // Only a full page of 20 can have another page after it
        if (doctorBeans.size() % 20 == 0 && doctorBeans.size() != 0) {
            // For example, 40 rows after two full pages keep load-more on, and 45 rows after a
            // short page turn it off. 0 rows are excluded because 0 % 20 is also 0.
            mBinding.srlDoctor.setEnableLoadMore(true);
        } else {
            mBinding.srlDoctor.setEnableLoadMore(false);
        }
    }

    /**
     * Requests the remaining uses for the selected rule's type. The bounds check keeps
     * rules.get(index) from throwing.
     */
    private void getLastCount() {
        if (rules == null || rules.size() <= index) {
            return;
        }
        DoctorRule rule = rules.get(index);
        mPresenter.getLastCount(rule.getType());
    }

    private void getDoctor() {
        if (rules != null && rules.size() > index) {
            DoctorRule rule = rules.get(index);
            JSONObject object = new JSONObject();
            try {
                object.put("categoryId", rule.getId());
                object.put("pageIndex", pageIndex);
                // This page size must match the 20 that getDoctorSuccess uses to decide whether
                // another page may exist.
                object.put("pageSize", 20);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.Companion.create(object.toString(), Constant.TYPE_JSON);
            mPresenter.getDoctor(body);
        }
    }

    @Override
    public void getLastCountSuccess(VipInfoBean vipInfoBean) {
        // The tip bar is shown here on success and hidden in getLastCountError.
        mBinding.llTip.setVisibility(View.VISIBLE);
        // Reads the rule for the tab selected when the reply arrives, which supplies the type
        // name.
        DoctorRule rule = rules.get(index);
        // Only a VIP (isVip 1) with at least one remaining use sees text built from the VIP name,
        // the count and the rule's type name. Every other case gets the same fixed upgrade prompt.
        if (vipInfoBean.getIsVip() == 1) {
            if (vipInfoBean.getRemainUseTimes() > 0) {
                String vipName = vipInfoBean.getVipName();
                int remainUseTimes = vipInfoBean.getRemainUseTimes();
                String typeName = rule.getTypeName();
                mBinding.tvTip.setText("您是" + vipName + ",您还有" + remainUseTimes + "次" + typeName + "机会");
            } else {
                mBinding.tvTip.setText("现在升级会员还可享受免费咨询服务");
            }
        } else {
            mBinding.tvTip.setText("现在升级会员还可享受免费咨询服务");
        }
    }

    @Override
    public void getLastCountError() {
        mBinding.llTip.setVisibility(View.GONE);
    }

    @Override
    public void createChatSuccess(ChatBean bean) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        String code = "";
        if (doctorBeans.get(position).getServiceTypes() != null && doctorBeans.get(position).getServiceTypes().size() > 0) {
            code = doctorBeans.get(position).getServiceTypes().get(0).getCode();
        }
        // A doctor with no service types, or an empty first code, shows a toast instead of opening
        // the page.
        if (StringUtils.isEmpty(code)) {
            MyToastUtils.showToast("该数据有问题");
        } else {
            intent.putExtra("params", mPresenter.getToDoctorDetailParams(doctorBeans.get(position).getId(), code, 1));
            startActivity(intent);
        }
    }
}
