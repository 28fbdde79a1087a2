/*
 * Binds follower entries to rows showing the head image, nickname, mode name and introduction.
 * Each row also has a marker for new followers and a follow button whose text and style show
 * whether the viewer follows that user.
 */
package com.talrivex.huasheng.ui.social.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.social.bean.FansBean;
import com.talrivex.huasheng.utils.GlideUtils;

public class FansAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {
    public FansAdapter() {
        super(R.layout.item_fans);
    }

    @Override
    protected void convert(BaseViewHolder holder, FansBean item) {
        GlideUtils.loadCircleImage(getContext(), item.getHeadImg(), (ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, item.getNickname());
        holder.setText(R.id.tv_mode, item.getCurrentModeName());
        // StringUtils.isEmpty treats both null and "" as empty, and either one falls back to the
        // placeholder "这个人很神秘".
        holder.setText(R.id.tv_introduce, StringUtils.isEmpty(item.getIntroduce()) ? "这个人很神秘" : item.getIntroduce());
        TextView text = holder.getView(R.id.tv_state);
        // Only isNew 1 shows the marker. Every other value hides it explicitly, which also clears
        // it on recycled rows.
        if (item.getIsNew() == 1) {
            holder.setVisible(R.id.view_new, true);
        } else {
            holder.setVisible(R.id.view_new, false);
        }
        // Only isFollow 1 counts as followed; any other value shows the "+关注" prompt.
        if (item.getIsFollow() == 1) {
            text.setText("已关注");
            text.setTextColor(ContextCompat.getColor(getContext(), R.color.second_title));
            text.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ra_20));
            text.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.col_ddd));
        } else {
            text.setText("+关注");
            text.setTextColor(ContextCompat.getColor(getContext(), R.color.login_bg_color));
            // The tint is cleared before the red background is set, so the grey col_ddd tint from
            // the followed branch does not carry over when a row is recycled.
            text.setBackgroundTintList(null);
            text.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ra_20_red));
        }
    }
}
