/*
 * Binds each SocialRepeatBean to an item_social_repeat row. It fills the avatar, name, VIP badge,
 * mode-and-province line, text, time and like state. When the comment has nested replies, it also
 * fills a vertical list of them through ChildRepeatAdapter, with an optional total-count footer.
 * This adapter attaches no click listeners, and the nested list is frozen after its adapter is
 * set.
 */
package com.talrivex.huasheng.ui.social.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.social.bean.SocialRepeatBean;
import com.talrivex.huasheng.utils.GlideUtils;
import com.talrivex.huasheng.utils.MyLocalUtils;

public class SocialRepeatAdapter extends BaseQuickAdapter<SocialRepeatBean, BaseViewHolder> {
    public SocialRepeatAdapter() {
        super(R.layout.item_social_repeat);
    }

    @Override
    protected void convert(BaseViewHolder helper, SocialRepeatBean item) {
        GlideUtils.loadCircleImage(getContext(), item.getHeadImg(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setVisible(R.id.iv_vip, item.getIsVip() == 1);
        // Province is appended only when non-empty; for example, mode name M and province P give
        // "M | 来自P", otherwise the line is just "M".
        if (!StringUtils.isEmpty(item.getProvince())) {
            helper.setText(R.id.tv_user_des, item.getCurrentModeName() + " | 来自" + item.getProvince());
        } else {
            helper.setText(R.id.tv_user_des, item.getCurrentModeName());
        }
        helper.setText(R.id.tv_repeat,item.getContent());
        helper.setText(R.id.tv_time,item.getCreateTimeName());
        // A count of zero or less shows the fixed label 点赞 instead of a number; positive counts
        // are passed through MyLocalUtils.numberTransformation.
        if (item.getLikeNum() > 0) {
            helper.setText(R.id.tv_star_count, MyLocalUtils.numberTransformation(item.getLikeNum()));
        } else {
            helper.setText(R.id.tv_star_count, "点赞");
        }
        // Both branches set the icon and the text colour, because a recycled row otherwise keeps
        // the previous item's like state.
        if (item.getIsLike() == 1) {
            GlideUtils.loadImage(getContext(), R.mipmap.red_social_star, (ImageView) helper.getView(R.id.iv_star));
            ((TextView) helper.getView(R.id.tv_star_count)).setTextColor(Color.parseColor("#FF715C"));
        } else {
            GlideUtils.loadImage(getContext(), R.mipmap.social_star, (ImageView) helper.getView(R.id.iv_star));
            ((TextView) helper.getView(R.id.tv_star_count)).setTextColor(ContextCompat.getColor(getContext(),R.color.col_aaa));
        }
        // A null or empty reply list falls to the else branch, so size() is only called on a
        // non-null list.
        if (item.getRecurrenceCommList() != null && item.getRecurrenceCommList().size() > 0) {
            helper.setVisible(R.id.ll_repeat, true);
            // A new child adapter and layout manager are built on every bind, replacing whatever
            // the recycled row held before.
            ChildRepeatAdapter childRepeatAdapter = new ChildRepeatAdapter();
            childRepeatAdapter.setNewInstance(item.getRecurrenceCommList());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            RecyclerView rv_repeat = helper.getView(R.id.rv_repeat);
            rv_repeat.setLayoutManager(linearLayoutManager);
            rv_repeat.setAdapter(childRepeatAdapter);
            // Frozen only after the adapter is attached, so the nested list does not scroll on its
            // own inside the outer row.
            rv_repeat.setLayoutFrozen(true);
            // The footer appears only when commNum exceeds 1; for example, commNum 5 shows 共5条回复>
            // and commNum 1 shows nothing. It goes on the fresh child adapter, so footers do not
            // pile up across rebinds.
            if (item.getCommNum() > 1) {
                TextView tv_num = new TextView(getContext());
                tv_num.setTextSize(13);
                tv_num.setPadding(0, SizeUtils.dp2px(8), 0, 0);
                tv_num.setTextColor(ContextCompat.getColor(getContext(), R.color.login_bg_color));
                tv_num.setText("共" + item.getCommNum() + "条回复>");
                childRepeatAdapter.addFooterView(tv_num);
            }
        }else {
            // Hidden explicitly so a recycled row that showed replies for an earlier item does not
            // keep showing them.
            helper.setGone(R.id.ll_repeat, true);
        }
    }
}
