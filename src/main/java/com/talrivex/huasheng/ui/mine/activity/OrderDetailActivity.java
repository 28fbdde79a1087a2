/*
 * Displays one order passed in through the launching intent, together with the logged-in user read
 * from shared preferences. initView styles a header that draws under a transparent status bar,
 * picks the status block from the order status, fills the top section according to the order
 * source, then sets the fields common to every order. The copy handler reads the order stored in a
 * field during initView, so initView has to run before any tap on the copy view.
 */
package com.talrivex.huasheng.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.databinding.ActivityOrderDetailBinding;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.mine.bean.OrderItemBean;
import com.talrivex.huasheng.ui.mine.presenter.OrderDetailPresenter;
import com.talrivex.huasheng.utils.GlideUtils;
import com.talrivex.huasheng.widget.toast.MyToastUtils;

public class OrderDetailActivity extends BaseActivity<ActivityOrderDetailBinding , OrderDetailPresenter> {
    @Override
    public ActivityOrderDetailBinding getViewBinding(){
        return ActivityOrderDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Set in initView from the intent extra "data" and read again by copy(), so it holds the order
     * for the activity's lifetime.
     */
    OrderItemBean itemBean;

    @Override
    protected void initView() {
        hideTitle();

        // A transparent status bar with fitsSystemWindows false lets the header draw underneath
        // it, and the lines below tint the back icon and title white.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .init();

        mBinding.rlTitle.ivBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this , R.color.white)));
        mBinding.rlTitle.tvTitle.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this , R.color.white)));
        mBinding.rlTitle.tvTitle.setText("订单详情");
        mBinding.rlTitle.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The user is rebuilt from JSON stored under USER_INFO in the USER preferences file. It
        // supplies the avatar for source "90" and the account line further down.
        UserBean user = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO") , UserBean.class);

        itemBean = (OrderItemBean) getIntent().getExtras().getSerializable("data");


        // Status 13 shows the error icon and hides both payment rows. Any other status is shown as
        // completed, with pay type and pay time.
        if(itemBean.getStatus()==13) {
            GlideUtils.loadImage(this, R.mipmap.icon_order_error, mBinding.ivIcon);

            mBinding.tvState.setText("已失效");
            mBinding.tvStateName.setText("已失效");
            mBinding.llPayType.setVisibility(View.GONE);
            mBinding.llPay.setVisibility(View.GONE);
        }else{
            GlideUtils.loadImage(this, R.mipmap.icon_order_complete, mBinding.ivIcon);

            mBinding.tvState.setText("交易成功");
            mBinding.tvStateName.setText("已完成");
            // Only pay type "1" maps to WeChat. Every other value, including null (since
            // "1".equals(null) is false), shows Alipay.
            mBinding.tvPayType.setText("1".equals(itemBean.getPayType()) ? "微信" : "支付宝");
            mBinding.tvPayTime.setText(itemBean.getPayTime());
        }

        // StringUtils.equals compares without throwing on null. Source "90" shows the user's own
        // avatar, the description and the validity in days; any other source shows the doctor.
        if(StringUtils.equals(itemBean.getSource() , "90")){
            GlideUtils.loadCircleImage(this, user.getPicUrl(), mBinding.ivHead);
            mBinding.tvName.setText(itemBean.getDesc());
            mBinding.tvIden.setText("有效期"+itemBean.getVipValidDuration()+"天");
        }else{
            // With no doctor info, the avatar and name keep what the layout had, and only the
            // description is filled in.
            if(itemBean.getDoctorInfo()!=null) {
                GlideUtils.loadCircleImage(this, itemBean.getDoctorInfo().getPicUrl(), mBinding.ivHead);
                mBinding.tvName.setText(itemBean.getDoctorInfo().getRealName());
            }
            mBinding.tvIden.setText(itemBean.getDesc());
        }

        mBinding.tvOrderId.setText(itemBean.getOrderId());
        // Builds the account line as the nickname followed by the phone number in parentheses.
        mBinding.tvAccount.setText(user.getNickname()+"("+user.getPhone()+")");
        mBinding.tvOrderTime.setText(itemBean.getOrderTime());
        mBinding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy();
            }
        });
    }

    /**
     * Copies the order id as plain text under a label. Any exception, such as a missing clipboard
     * service, is caught and reported with a failure toast.
     */
    private void copy(){
        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("订单编号", itemBean.getOrderId());
            cmb.setPrimaryClip(clipData);
            MyToastUtils.showToast("复制成功");
        }catch(Exception exception){
            MyToastUtils.showToast("复制失败");
        }
    }
}
