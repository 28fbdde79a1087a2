/*
 * Binds recommended users to rows with nickname, mode name, circular head image and a follow
 * button. The button shows a grey-tinted "已关注" when isFollow is 1 and a red "+关注" otherwise, the
 * same styling FansAdapter uses.
 */
package com.talrivex.huasheng.ui.social.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.social.bean.FansBean;
import com.talrivex.huasheng.utils.GlideUtils;

public class RecommendFollowAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {
    public RecommendFollowAdapter() {
        super(R.layout.item_recommend_follow);
    }

    @Override
    protected void convert(BaseViewHolder holder, FansBean item) {
        holder.setText(R.id.tv_name, item.getNickname());
        holder.setText(R.id.tv_mode, item.getCurrentModeName());
        GlideUtils.loadCircleImage(getContext(), item.getHeadImg(), (ImageView) holder.getView(R.id.iv_head));
        TextView text = holder.getView(R.id.tv_state);
        // Only isFollow 1 counts as followed; any other value falls to the follow prompt.
        if (item.getIsFollow() == 1) {
            text.setText("已关注");
            text.setTextColor(ContextCompat.getColor(getContext(), R.color.second_title));
            text.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ra_20));
            text.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.col_ddd));
        } else {
            text.setText("+关注");
            text.setTextColor(ContextCompat.getColor(getContext(), R.color.login_bg_color));
            // Clearing the tint first keeps the col_ddd tint from a recycled followed row off the
            // red background.
            text.setBackgroundTintList(null);
            text.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ra_20_red));
        }
    }
}
