/*
 * Wallet screen showing the user's balance and a coupon list. initView sets up the presenter, a
 * white title bar over a transparent status bar, buttons for withdrawing and for consumption
 * details, and a vertical coupon list with a "暂无优惠券" empty view. Each onResume asks the presenter
 * for wallet info. getWalletInfoSuccess shows the returned balance and also writes it into the
 * cached USER_INFO JSON in the "USER" store.
 */
package com.talrivex.huasheng.ui.mine.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.databinding.ActivityWalletBinding;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.mine.adapter.CouponAdapter;
import com.talrivex.huasheng.ui.mine.bean.WalletBean;
import com.talrivex.huasheng.ui.mine.contract.WalletContract;
import com.talrivex.huasheng.ui.mine.presenter.WalletPresenter;

public class WalletActivity extends BaseActivity<ActivityWalletBinding, WalletPresenter> implements View.OnClickListener, WalletContract.ViewImpl {


    CouponAdapter adapter;
    WalletBean walletBean;
    @Override
    public ActivityWalletBinding getViewBinding() {
        return ActivityWalletBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mPresenter = new WalletPresenter();
        mPresenter.attachView(this);
        // The status bar is transparent and the window is not fitted, so the header draws
        // underneath it, which is why the title, right-hand text and back icon are tinted white.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).fitsSystemWindows(false).init();
        hideTitle();
        mBinding.rlTitle.tvRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        mBinding.rlTitle.tvRight.setText("消费明细");
        mBinding.rlTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WalletActivity.this, ConsumptionActivity.class));
            }
        });
        mBinding.rlTitle.ivBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(WalletActivity.this, R.color.white)));
        mBinding.rlTitle.tvTitle.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(WalletActivity.this, R.color.white)));
        mBinding.rlTitle.tvTitle.setText("我的钱包");
        mBinding.rlTitle.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.llWithdraw.setOnClickListener(this);
        adapter = new CouponAdapter();
        View emptyView = LayoutInflater.from(WalletActivity.this).inflate(R.layout.layout_empty, null);
        ((TextView)emptyView.findViewById(R.id.tv_empty)).setText("暂无优惠券");
        adapter.setEmptyView(emptyView);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(WalletActivity.this);
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvCoupon.setLayoutManager(linearLayoutManager1);
        mBinding.rvCoupon.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is made on every resume instead of once, so the balance refreshes after the
        // user comes back from the withdraw or consumption screen.
        mPresenter.getWalletInfo();
    }

    @Override
    public void onClick(View v) {
        // Only the withdraw row is registered with this listener. The right-hand title text and
        // the back row have their own listeners.
        switch (v.getId()){
            case R.id.ll_withdraw:
                startActivity(new Intent(WalletActivity.this, WithdrawActivity.class));
                break;
        }
    }

    @Override
    public void getWalletInfoSuccess(WalletBean walletBean) {
        // A null result leaves both the shown balance and the cached user unchanged.
        if (walletBean != null){
            UserBean userBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
            // The balance string is parsed with Double.valueOf, so "12.50" is cached as 12.5. A
            // non-numeric value throws NumberFormatException before anything is saved or shown.
            userBean.setWalletBalance(Double.valueOf(walletBean.getCurrent()));
            SPUtils.getInstance("USER").put("USER_INFO", GsonUtils.toJson(userBean));
            // The text shows the string as received, so "12.50" keeps its trailing zero.
            mBinding.tvBalance.setText(walletBean.getCurrent());
        }
    }
}
