/*
 * Binds posts on another user's page: an author header, a folding text body, up to three image
 * thumbnails in a grid, and share, collect, reply and like counters. Each bind creates a new
 * ExpandTextUtil and a new SocialImageAdapter for the nested image RecyclerView. Tapping the
 * expand link opens SocialDetailActivity for the post. Tapping an image opens ImagePreview over
 * the post's full image list at that index.
 */
package com.talrivex.huasheng.ui.social.adapter;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.main.bean.SocialItemBean;
import com.talrivex.huasheng.ui.social.activity.SocialDetailActivity;
import com.talrivex.huasheng.utils.ExpandTextUtil;
import com.talrivex.huasheng.utils.GlideUtils;

public class OtherPageArticleAdapter extends BaseQuickAdapter<SocialItemBean, BaseViewHolder> {
    public OtherPageArticleAdapter() {
        super(R.layout.item_other_social_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, SocialItemBean item) {
        // Only isTop 1 shows the pinned marker; other values hide it on recycled rows.
        if (item.getIsTop() == 1) {
            holder.setVisible(R.id.iv_top, true);
        } else {
            holder.setVisible(R.id.iv_top, false);
        }
        GlideUtils.loadCircleImage(getContext(), item.getHeadImg(), (ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, item.getNickname());
        holder.setText(R.id.tv_state, item.getCurrentModeName());
        holder.setText(R.id.tv_time, item.getCreateTimeName());
        TextView tvContent = (TextView) holder.findView(R.id.tv_content);
        ExpandTextUtil expandTextUtil = new ExpandTextUtil(getContext());
        expandTextUtil.setColorStr("#FF6652")
                .setFoldStr("收起")
                .setExpandStr("全文")
                .setClickAllListener(new ExpandTextUtil.ClickAllListener() {
                    @Override
                    public void open() {
                        // The open callback leaves the list and opens the post's detail screen
                        // with its id under "id"; the close callback does nothing.
                        getContext().startActivity(new Intent(getContext(), SocialDetailActivity.class).putExtra("id", item.getId()));
                    }

                    @Override
                    public void close() {

                    }
                });
        expandTextUtil.setMargin(R.dimen.dp_30);
        // Three is the line limit passed to ExpandTextUtil before it folds the text behind the
        // "全文" link.
        expandTextUtil.setMaxLine(3);
        expandTextUtil.show(tvContent, item.getContent());
        RecyclerView rvImage = holder.getView(R.id.rv_image);
        // A recycled row keeps the decoration added on its earlier bind. Removing all of them
        // first stops the 10dp gaps from stacking up each time the row is bound.
        while (rvImage.getItemDecorationCount() > 0) {
            rvImage.removeItemDecorationAt(0); // 移除第0个装饰器
        }
        GridLayoutManager manager;
        // More than two images use a three-column grid, otherwise two columns. For example, 5
        // images give 3 columns and 2 images give 2.
        if (item.getImgUrls().size() > 2) {
            manager = new GridLayoutManager(getContext(), 3);
        } else {
            manager = new GridLayoutManager(getContext(), 2);
        }
        SocialImageAdapter socialImageAdapter = new SocialImageAdapter();
        // The image adapter gets the full image count so it can show a "+N" badge, even though it
        // is handed at most three URLs.
        socialImageAdapter.setTotalSize(item.getImgUrls().size());
        if (item.getImgUrls().size() > 2) {
            // Only the first three URLs are shown; subList returns a view backed by the post's
            // list, not a copy.
            socialImageAdapter.setNewInstance(item.getImgUrls().subList(0, 3));
        } else {
            socialImageAdapter.setNewInstance(item.getImgUrls());
        }
        rvImage.setLayoutManager(manager);
        rvImage.setAdapter(socialImageAdapter);
        rvImage.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell that is not in its grid's first column gets a 10dp left gap. With
                // three columns, positions 1 and 2 get it and 0 does not; with two columns, only
                // position 1 gets it.
                int position = parent.getChildLayoutPosition(view);
                if (item.getImgUrls().size() > 2) {
                    if (position % 3 != 0) {
                        outRect.left = SizeUtils.dp2px(10f);
                    }
                } else {
                    if (position % 2 != 0) {
                        outRect.left = SizeUtils.dp2px(10f);
                    }
                }
            }
        });
        socialImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The preview receives the full list, not just the three thumbnails. The tapped
                // index still lines up because the thumbnails are the list's first three entries.
                ImagePreview.getInstance()
                        .setContext(getContext())
                        .setImageList(item.getImgUrls())
                        .setIndex(position)
                        .start();
            }
        });
        // A zero count shows the label "分享" instead of 0; the reply counter at tv_repeat follows
        // the same rule with "回复".
        if (item.getTransmitNum() == 0) {
            holder.setText(R.id.tv_share, "分享");
        } else {
            holder.setText(R.id.tv_share, "" + item.getTransmitNum());
        }
        // When the viewer has collected the post, the number shows in red with the red icon.
        // Otherwise the label "收藏" replaces the number even if the count is above zero.
        if (item.getIsCollect() == 1) {
            holder.setText(R.id.tv_collection, "" + item.getCollectNum());
            GlideUtils.loadImage(getContext(), R.mipmap.red_social_collection, (ImageView) holder.getView(R.id.iv_collection));
            ((TextView) holder.getView(R.id.tv_collection)).setTextColor(ContextCompat.getColor(getContext(), R.color.login_bg_color));
        } else {
            holder.setText(R.id.tv_collection, "收藏");
            GlideUtils.loadImage(getContext(), R.mipmap.social_collection, (ImageView) holder.getView(R.id.iv_collection));
            ((TextView) holder.getView(R.id.tv_collection)).setTextColor(ContextCompat.getColor(getContext(), R.color.col_aaa));

        }
        if (item.getCommNum() == 0) {
            holder.setText(R.id.tv_repeat, "回复");
        } else {
            holder.setText(R.id.tv_repeat, "" + item.getCommNum());
        }
        // The red like styling shows the viewer's own like; the count shows whenever it is positive.
        if (item.getIsLike() == 1) {

            // In the liked branch the number is shown as is, even when it is 0.
            holder.setText(R.id.tv_star, "" + item.getLikeNum());
            ((TextView) holder.getView(R.id.tv_star)).setTextColor(ContextCompat.getColor(getContext(), R.color.login_bg_color));
            GlideUtils.loadImage(getContext(), R.mipmap.red_social_star, (ImageView) holder.getView(R.id.iv_star));
        } else {

            GlideUtils.loadImage(getContext(), R.mipmap.social_star, (ImageView) holder.getView(R.id.iv_star));
            holder.setText(R.id.tv_star, item.getLikeNum() > 0 ? "" + item.getLikeNum() : "点赞");
            ((TextView) holder.getView(R.id.tv_star)).setTextColor(ContextCompat.getColor(getContext(), R.color.col_aaa));
        }
    }
}
