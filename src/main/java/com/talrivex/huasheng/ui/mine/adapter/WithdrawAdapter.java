/*
 * Shows each WithdrawBean as an item_withdraw row: description, the amount with a leading minus
 * sign, withdrawal time, and a coloured status. Failed withdrawals also show a warning icon and
 * the error message.
 */
package com.talrivex.huasheng.ui.mine.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.mine.bean.WithdrawBean;

public class WithdrawAdapter extends BaseQuickAdapter<WithdrawBean, BaseViewHolder> {
    public WithdrawAdapter() {
        super(R.layout.item_withdraw);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawBean bean) {
        holder.setText(R.id.tv_title,bean.getDesc());
        holder.setText(R.id.tv_money,"-"+bean.getAmount());
        holder.setText(R.id.tv_time,bean.getWithdrawTime());
        TextView tv_state = (TextView) holder.getView(R.id.tv_state);
        // The reason and warning icon are hidden for every row first, so only status 4 shows them,
        // even on recycled rows.
        holder.setGone(R.id.tv_reason,true);
        holder.setGone(R.id.iv_dangerous,true);
        // Status 1 and 2 both read as processing, 4 as failed and 5 as succeeded. Any other status
        // leaves tv_state unchanged.
        if (bean.getStatus()==2||bean.getStatus()==1){//处理中
            tv_state.setText("处理中");
            tv_state.setTextColor(ContextCompat.getColor(getContext(), R.color.login_bg_color));
        }else if(bean.getStatus()==4){//失败
            tv_state.setText("提现失败");
            tv_state.setTextColor(ContextCompat.getColor(getContext(), R.color.col_aaa));

            holder.setGone(R.id.iv_dangerous,false);
            holder.setGone(R.id.tv_reason,false);
            holder.setText(R.id.tv_reason,bean.getErrorMsg());
        }else if (bean.getStatus()==5){//成功
            tv_state.setText("提现成功");
            // Success uses a literal green instead of a colour resource.
            tv_state.setTextColor(Color.parseColor("#95DE64"));
        }
    }
}
