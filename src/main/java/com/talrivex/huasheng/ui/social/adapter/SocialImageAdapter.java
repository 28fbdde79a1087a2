/*
 * Shows image URLs as rounded thumbnails. Given the full image count through setTotalSize, it
 * overlays a "+N" badge on the third cell when there are more images than cells shown.
 */
package com.talrivex.huasheng.ui.social.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.utils.GlideUtils;

public class SocialImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    int totalSize;

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public SocialImageAdapter() {
        super(R.layout.item_social_home_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        GlideUtils.loadRoundCircleImageCrop(getContext(), item, (ImageView) holder.getView(R.id.iv_main), SizeUtils.dp2px(10));
        // The badge goes only on position 2 and only when totalSize exceeds 3. With 7 images, the
        // third thumbnail reads "+4"; every other cell hides the badge, so recycled cells lose it.
        if (holder.getLayoutPosition() == 2 && totalSize > 3) {
            holder.setVisible(R.id.rl_count, true);
            holder.setText(R.id.tv_count, "+" + (totalSize - 3));
        } else {
            holder.setVisible(R.id.rl_count, false);

        }
    }
}
