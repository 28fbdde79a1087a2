/*
 * Renders the same item_social_repeat row as SocialRepeatAdapter, but its nested replies use
 * ChildRepeatDetailAdapter and are not frozen. Taps from a nested row come from two sources: the
 * child adapter's item-click listener and the childClick callback of the listener handed to it.
 * Both are reported to the one RepeatListener registered through setRepeatListener as
 * itemClick(outer row position, child position). The outer position is read from the view holder
 * when the tap happens, not when the row was bound.
 */
package com.talrivex.huasheng.ui.social.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.social.bean.SocialRepeatBean;
import com.talrivex.huasheng.utils.GlideUtils;
import com.talrivex.huasheng.utils.MyLocalUtils;

public class SocialRepeatDetailAdapter extends BaseQuickAdapter<SocialRepeatBean, BaseViewHolder> {
    public SocialRepeatDetailAdapter() {
        super(R.layout.item_social_repeat);
    }
    /**
     * Null until setRepeatListener is called; while it is null, the checks in the callbacks below
     * drop every nested tap.
     */
    RepeatListener repeatListener ;
    /**
     * Only itemClick is invoked on the registered listener by this adapter; childClick is
     * implemented by the listener this adapter gives to ChildRepeatDetailAdapter.
     */
    public interface RepeatListener{
        void itemClick(int position,int childPosition);
        void childClick(int childPosition);
    }
    public void setRepeatListener(RepeatListener repeatListener) {
        this.repeatListener = repeatListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SocialRepeatBean item) {
        GlideUtils.loadCircleImage(getContext(), item.getHeadImg(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setVisible(R.id.iv_vip, item.getIsVip() == 1);
        if (!StringUtils.isEmpty(item.getProvince())) {
            helper.setText(R.id.tv_user_des, item.getCurrentModeName() + " | 来自" + item.getProvince());
        } else {
            helper.setText(R.id.tv_user_des, item.getCurrentModeName());
        }
        helper.setText(R.id.tv_repeat,item.getContent());
        helper.setText(R.id.tv_time,item.getCreateTimeName());
        // The like label and colour follow the same rules as SocialRepeatAdapter, and both
        // branches reset state left over from a recycled row.
        if (item.getLikeNum() > 0) {
            helper.setText(R.id.tv_star_count, MyLocalUtils.numberTransformation(item.getLikeNum()));
        } else {
            helper.setText(R.id.tv_star_count, "点赞");
        }
        if (item.getIsLike() == 1) {
            GlideUtils.loadImage(getContext(), R.mipmap.red_social_star, (ImageView) helper.getView(R.id.iv_star));
            ((TextView) helper.getView(R.id.tv_star_count)).setTextColor(Color.parseColor("#FF715C"));
        } else {
            GlideUtils.loadImage(getContext(), R.mipmap.social_star, (ImageView) helper.getView(R.id.iv_star));
            ((TextView) helper.getView(R.id.tv_star_count)).setTextColor(ContextCompat.getColor(getContext(),R.color.col_aaa));
        }
        if (item.getRecurrenceCommList() != null && item.getRecurrenceCommList().size() > 0) {
            helper.setVisible(R.id.ll_repeat, true);
            ChildRepeatDetailAdapter childRepeatAdapter = new ChildRepeatDetailAdapter();
            childRepeatAdapter.setNewInstance(item.getRecurrenceCommList());
            // The child receives this adapter's own RepeatListener type. A childClick from it
            // becomes an itemClick on the outer listener, with this row's position added in front.
            childRepeatAdapter.setRepeatListener(new RepeatListener() {
                @Override
                public void childClick(int position) {
                    if (repeatListener != null) {
                        // getLayoutPosition is read inside the callback, so it reflects where the
                        // row sits at tap time even if items above it were inserted or removed
                        // after binding.
                        repeatListener.itemClick(helper.getLayoutPosition(),position);
                    }
                }

                // Left empty, so an itemClick raised by the child adapter is not passed on to the
                // outer listener.
                @Override
                public void itemClick(int position, int childPosition) {

                }
            });
            // A plain tap on a nested row reaches the outer listener with the same arguments shape
            // as childClick, so the outer listener cannot tell the two sources apart.
            childRepeatAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (repeatListener != null) {
                        repeatListener.itemClick(helper.getLayoutPosition(),position);
                    }
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            RecyclerView rv_repeat = helper.getView(R.id.rv_repeat);
            rv_repeat.setLayoutManager(linearLayoutManager);
            rv_repeat.setAdapter(childRepeatAdapter);
            // The footer is added only when commNum exceeds 1, and always to the child adapter
            // created in this bind, so it never duplicates.
            if (item.getCommNum() > 1) {
                TextView tv_num = new TextView(getContext());
                tv_num.setTextSize(13);
                tv_num.setPadding(0, SizeUtils.dp2px(8), 0, 0);
                tv_num.setTextColor(ContextCompat.getColor(getContext(), R.color.login_bg_color));
                tv_num.setText("共" + item.getCommNum() + "条回复>");
                childRepeatAdapter.addFooterView(tv_num);
            }
        }else {
            // Hidden explicitly because rows are recycled and may still show an earlier item's
            // replies.
            helper.setGone(R.id.ll_repeat, true);
        }
    }
}
