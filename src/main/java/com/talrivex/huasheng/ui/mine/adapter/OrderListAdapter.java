/*
 * Shows each OrderItemBean as an item_order card with avatar, title, description, status label,
 * action button and order time. Cards with status 1, meaning awaiting payment, get a live
 * countdown to invalidTime. When it runs out, the card switches itself to the expired look. Each
 * countdown is held in two places: the view holder, so convert can cancel it when the holder is
 * rebound, and a position-keyed SparseArray, so clearAllTimer can cancel every running countdown.
 * Callers should call clearAllTimer when the list goes away.
 */
package com.talrivex.huasheng.ui.mine.adapter;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.mine.bean.OrderItemBean;
import com.talrivex.huasheng.utils.GlideUtils;

import java.util.Date;

public class OrderListAdapter extends BaseQuickAdapter<OrderItemBean, OrderListAdapter.OrderViewHolder> {

    public OrderListAdapter() {
        super(R.layout.item_order);
    }

    RefreshDataListener listener;

    public void setListener(RefreshDataListener listener) {
        this.listener = listener;
    }

    /**
     * Maps layout positions to the countdowns started for them. Only addTimeCountDown fills it,
     * and only clearAllTimer empties it.
     */
    SparseArray<CountDownTimer> countDownTimerSparseArray = new SparseArray<>();

    public interface RefreshDataListener {
        void onRefresh();
    }

    private void addTimeCountDown(OrderViewHolder holder, int pos, OrderItemBean bean, TextView tv_tip) {
        Date date = TimeUtils.string2Date(bean.getInvalidTime());
        // The remaining time is invalidTime minus now. For example, an expiry 15 minutes ahead
        // gives 900000 ms, which ticks about once per second and shows "14分59秒" and so on. A zero
        // or negative duration makes Android's CountDownTimer call onFinish straight away on
        // start, so an order that has already expired shows as invalid at once.
        long dur = date.getTime() - System.currentTimeMillis();
        holder.countDownTimer = new CountDownTimer(dur, 1000) {
            @Override
            public void onTick(long l) {
                tv_tip.setText("请在" + TimeUtils.millis2String(l, "mm分ss秒") + "内完成订单，超时订单自动取消");
            }

            @Override
            public void onFinish() {
                // This applies the same look as status 13: the time bar is hidden, the status is
                // greyed and the button becomes a grey outlined "view order".
                holder.getView(R.id.ll_time).setVisibility(View.GONE);
                TextView tv_state = (TextView) holder.getView(R.id.tv_state);
                TextView tv_to_detail = (TextView) holder.getView(R.id.tv_to_detail);
                tv_state.setTextColor(ContextCompat.getColor(getContext(), R.color.col_aaa));
                tv_state.setText("已失效");
                tv_to_detail.setText("查看订单");
                tv_to_detail.setTextColor(ContextCompat.getColor(getContext(), R.color.col_aaa));
                tv_to_detail.setBackgroundTintList(null);
                tv_to_detail.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ra_32_grey_stroke));
            }
        };
        holder.countDownTimer.start();
        // put replaces any timer stored earlier under the same position.
        countDownTimerSparseArray.put(pos, holder.countDownTimer);
    }

    /**
     * Cancels every stored countdown so that none keeps updating views, then empties the map.
     */
    public void clearAllTimer() {
        for (int i = 0; i < countDownTimerSparseArray.size(); i++) {
            CountDownTimer countDownTimer = countDownTimerSparseArray.valueAt(i);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        countDownTimerSparseArray.clear();
    }

    @Override
    protected void convert(OrderViewHolder holder, OrderItemBean bean) {
        // Source "90" rows show the signed-in user rather than a doctor. The avatar comes from the
        // UserBean JSON stored under USER_INFO in the "USER" SharedPreferences, the title is the
        // description, and the subtitle is the validity period in days.
        if (StringUtils.equals(bean.getSource(), "90")) {
            UserBean userBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
            GlideUtils.loadCircleImage(getContext(), userBean.getPicUrl(), ((ImageView) holder.getView(R.id.iv_head)));
            holder.setText(R.id.tv_title, bean.getDesc());
            holder.setText(R.id.tv_des, "有效期" + bean.getVipValidDuration() + "天");
        } else {
            if (bean.getDoctorInfo() != null) {
                GlideUtils.loadCircleImage(getContext(), bean.getDoctorInfo().getPicUrl(), ((ImageView) holder.getView(R.id.iv_head)));
                holder.setText(R.id.tv_title, bean.getDoctorInfo().getRealName());
            }
            holder.setText(R.id.tv_des, bean.getDesc());
        }
        TextView tv_state = (TextView) holder.getView(R.id.tv_state);
        TextView tv_to_detail = (TextView) holder.getView(R.id.tv_to_detail);
        // Hiding the time bar and cancelling the holder's old countdown before the status checks
        // keeps a recycled holder from showing or ticking the previous order's timer. Only status
        // 1 turns the bar back on.
        holder.getView(R.id.ll_time).setVisibility(View.GONE);
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }

        // Status 1 is awaiting payment, 2 is paid, 12 is completed and 13 is expired. Statuses 2,
        // 12 and 13 clear the tint, because status 1 tints its filled background.
        if (bean.getStatus() == 1) {
            tv_state.setTextColor(ContextCompat.getColor(getContext(), R.color.login_bg_color));
            tv_state.setText("待支付");
            tv_to_detail.setText("去支付");
            tv_to_detail.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tv_to_detail.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ra_30));
            tv_to_detail.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.login_bg_color));
            holder.getView(R.id.ll_time).setVisibility(View.VISIBLE);
            addTimeCountDown(holder, holder.getLayoutPosition(), bean, ((TextView) holder.getView(R.id.tv_countdown)));
        } else if (bean.getStatus() == 2) {
            tv_state.setTextColor(ContextCompat.getColor(getContext(), R.color.col_aaa));
            tv_state.setText("支付成功");
            tv_to_detail.setText("查看订单");
            tv_to_detail.setTextColor(ContextCompat.getColor(getContext(), R.color.login_bg_color));
            tv_to_detail.setBackgroundTintList(null);
            tv_to_detail.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ra_32_red_stroke));
        } else if (bean.getStatus() == 12) {//已完成
            tv_state.setTextColor(ContextCompat.getColor(getContext(), R.color.col_aaa));
            tv_state.setText("已完成");
            tv_to_detail.setText("查看订单");
            tv_to_detail.setTextColor(ContextCompat.getColor(getContext(), R.color.login_bg_color));
            tv_to_detail.setBackgroundTintList(null);
            tv_to_detail.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ra_32_red_stroke));
        } else if (bean.getStatus() == 13) {//已失效
            tv_state.setTextColor(ContextCompat.getColor(getContext(), R.color.col_aaa));
            tv_state.setText("已失效");
            tv_to_detail.setText("查看订单");
            tv_to_detail.setTextColor(ContextCompat.getColor(getContext(), R.color.col_aaa));
            tv_to_detail.setBackgroundTintList(null);
            tv_to_detail.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ra_32_grey_stroke));
        }
        holder.setText(R.id.tv_time, bean.getOrderTime());
    }

    /**
     * Adds a slot for the countdown that is currently updating this card, which lets convert stop
     * it before the card is reused.
     */
    public class OrderViewHolder extends BaseViewHolder {
        public CountDownTimer countDownTimer;

        public OrderViewHolder(View view) {
            super(view);
        }
    }
}
