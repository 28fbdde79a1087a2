/*
 * Binds social feed posts to rows with author info, collapsible text, an image grid and counters
 * for share, collect, reply and like. Each bind rebuilds the nested image RecyclerView: it removes
 * old decorations, picks a 2- or 3-column grid, creates a new SocialImageAdapter and adds a
 * spacing decoration. Tapping the expand text opens SocialDetailActivity for the post id, and
 * tapping an image opens a full-screen preview of every image URL of the post.
 */
package com.talrivex.huasheng.ui.main.adapter;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.main.bean.SocialItemBean;
import com.talrivex.huasheng.ui.social.activity.SocialDetailActivity;
import com.talrivex.huasheng.ui.social.adapter.SocialImageAdapter;
import com.talrivex.huasheng.utils.ExpandTextUtil;
import com.talrivex.huasheng.utils.GlideUtils;
import com.talrivex.huasheng.utils.MyLocalUtils;

public class SocialChildAdapter extends BaseQuickAdapter<SocialItemBean, BaseViewHolder> {

    public SocialChildAdapter() {
        super(R.layout.item_social_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, SocialItemBean socialItemBean) {
        // isTop and isVip are flags where only 1 shows the badge; each branch sets visibility
        // explicitly because the holder may be recycled.
        if (socialItemBean.getIsTop() == 1) {
            holder.setVisible(R.id.iv_top, true);
        } else {
            holder.setVisible(R.id.iv_top, false);
        }

        if (socialItemBean.getIsVip() == 1) {
            holder.setVisible(R.id.iv_vip, true);
        } else {
            holder.setVisible(R.id.iv_vip, false);
        }

        GlideUtils.loadCircleImage(getContext(), socialItemBean.getHeadImg(), holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, socialItemBean.getNickname());
        // Builds e.g. "ModeName | 发布于Province"; the province part is left out when empty.
        StringBuilder state = new StringBuilder();
        state.append(socialItemBean.getCurrentModeName());
        if (!StringUtils.isEmpty(socialItemBean.getIpProvince())) {
            state.append(" | 发布于" + socialItemBean.getIpProvince());
        }
        holder.setText(R.id.tv_state, state.toString());

        // Builds e.g. "TimeName · City"; the city part is left out when empty.
        StringBuilder time = new StringBuilder();
        time.append(socialItemBean.getCreateTimeName());
        if (!StringUtils.isEmpty(socialItemBean.getCity())) {
            time.append(" · " + socialItemBean.getCity());
        }
        holder.setText(R.id.tv_time, time.toString());


        TextView tvContent = holder.findView(R.id.tv_content);
        // A new helper per bind sets the highlight colour, collapse and expand labels and click
        // handling for this post; clicking "全文" opens the detail page instead of expanding in
        // place.
        ExpandTextUtil expandTextUtil = new ExpandTextUtil(getContext());
        expandTextUtil.setColorStr("#FF6652")
                .setFoldStr("收起")
                .setExpandStr("全文")
                .setClickAllListener(new ExpandTextUtil.ClickAllListener() {
                    @Override
                    public void open() {
                        getContext().startActivity(new Intent(getContext(), SocialDetailActivity.class)
                                .putExtra("id", socialItemBean.getId()));
                    }

                    @Override
                    public void close() {
                    }
                });
        expandTextUtil.setMargin(R.dimen.dp_30);
        // Content is cut to 3 lines before the expand label appears.
        expandTextUtil.setMaxLine(3);
        if (!StringUtils.isEmpty(socialItemBean.getContent())) {
            expandTextUtil.show(tvContent, socialItemBean.getContent());
        } else {
            tvContent.setText("");
        }


        RecyclerView rvImage = holder.getView(R.id.rv_image);
        // Decorations pile up across binds of a recycled holder, so all are removed before the new
        // spacing decoration is added.
        while (rvImage.getItemDecorationCount() > 0) {
            rvImage.removeItemDecorationAt(0);
        }
        RecyclerView.LayoutManager layoutManager;

        // More than two images gives a 3-column grid, otherwise 2 columns, e.g. 5 URLs lead to 3
        // columns and 2 URLs lead to 2.
        if (socialItemBean.getImgUrls().size() > 2) {
            layoutManager = new GridLayoutManager(getContext(), 3);
        } else {
            layoutManager = new GridLayoutManager(getContext(), 2);
        }


        SocialImageAdapter adapter = new SocialImageAdapter();
        // The full count is passed in while only up to three images are shown, e.g. 5 URLs display
        // the first 3 with a total of 5.
        adapter.setTotalSize(socialItemBean.getImgUrls().size());
        if (socialItemBean.getImgUrls().size() > 2) {
            adapter.setNewInstance(socialItemBean.getImgUrls().subList(0, 3));
        } else {
            adapter.setNewInstance(socialItemBean.getImgUrls());
        }


        rvImage.setLayoutManager(layoutManager);
        rvImage.setAdapter(adapter);
        rvImage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell not in the first column gets a 10 dp left gap: with 3 columns
                // positions 1 and 2 get it and position 0 does not; with 2 columns only position 1
                // does.
                int position = parent.getChildLayoutPosition(view);
                if (socialItemBean.getImgUrls().size() > 2) {
                    if (position % 3 != 0) {
                        outRect.left = SizeUtils.dp2px(10);
                    }
                } else {
                    if (position % 2 != 0) {
                        outRect.left = SizeUtils.dp2px(10);
                    }
                }

            }
        });


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The preview gets the full URL list, so the tapped position indexes into all
                // images, not just the ones shown.
                ImagePreview.getInstance()
                        .setContext(getContext())
                        .setImageList(socialItemBean.getImgUrls())
                        .setIndex(position)
                        .start();
            }
        });


        // A zero count shows the label "分享"; other values go through numberTransformation.
        if (socialItemBean.getTransmitNum() == 0) {
            holder.setText(R.id.tv_share, "分享");
        } else {
            holder.setText(R.id.tv_share, MyLocalUtils.numberTransformation(socialItemBean.getTransmitNum()));
        }
        // isCollect of 1 selects the red icon and the login_bg_color text; any other value shows
        // the grey version.
        if (socialItemBean.getIsCollect() == 1) {
            GlideUtils.loadImage(getContext(), R.mipmap.red_social_collection, holder.getView(R.id.iv_collection));
            TextView textView = holder.getView(R.id.tv_collection);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.login_bg_color));
        } else {
            GlideUtils.loadImage(getContext(), R.mipmap.social_collection, holder.getView(R.id.iv_collection));
            TextView textView = holder.getView(R.id.tv_collection);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.col_aaa));
        }

        if (socialItemBean.getCollectNum() > 0) {
            holder.setText(R.id.tv_collection, MyLocalUtils.numberTransformation(socialItemBean.getCollectNum()));
        } else {
            holder.setText(R.id.tv_collection, "收藏");
        }


        if (socialItemBean.getCommNum() == 0) {
            holder.setText(R.id.tv_repeat, "回复");
        } else {
            holder.setText(R.id.tv_repeat, MyLocalUtils.numberTransformation(socialItemBean.getCommNum()));
        }


        // Same pattern as collect: isLike of 1 gives the red star and coloured text, otherwise
        // grey.
        if (socialItemBean.getIsLike() == 1) {
            TextView textView = holder.getView(R.id.tv_star);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.login_bg_color));
            GlideUtils.loadImage(getContext(), R.mipmap.red_social_star, holder.getView(R.id.iv_star));
        } else {
            GlideUtils.loadImage(getContext(), R.mipmap.social_star, holder.getView(R.id.iv_star));
            TextView textView = holder.getView(R.id.tv_star);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.col_aaa));
        }

        // Counts above zero show the formatted number; zero or below shows the label "点赞".
        if (socialItemBean.getLikeNum() > 0) {
            holder.setText(R.id.tv_star, MyLocalUtils.numberTransformation(socialItemBean.getLikeNum()));
        } else {
            holder.setText(R.id.tv_star, "点赞");
        }
    }
}
