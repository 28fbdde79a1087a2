/*
 * Binds the photo grid, where the string "-1" marks the add cell and any other item is an image
 * path shown with rounded corners and a delete button. Taps on either button go to
 * FastAdapterListener: add opens picking and onDelete receives the position. The list contents and
 * the add-cell rules belong to the owner.
 */
package com.talrivex.huasheng.ui.consultation.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.utils.GlideUtils;

public class FastConsultationPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private FastAdapterListener listener;
    /**
     * Used only in the add cell's label text. It does not limit the list.
     */
    private int max;

    public void setMax(int max) {
        this.max = max;
    }

    public void setListener(FastAdapterListener listener) {
        this.listener = listener;
    }

    public FastConsultationPhotoAdapter() {
        super(R.layout.item_fast_consultation_photo);
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The "-1" item shows only the add area and its "最多添加N张" label. Real paths hide it and
        // show the photo and delete button.
        if (StringUtils.equals(item, "-1")) {
            holder.setVisible(R.id.rl_add, true);
            holder.setVisible(R.id.rl_delete, false);
            holder.setVisible(R.id.iv_photo, false);
            holder.setText(R.id.tv_max, "最多添加" + max + "张");
        } else {
            holder.setVisible(R.id.rl_add, false);
            holder.setVisible(R.id.rl_delete, true);
            holder.setVisible(R.id.iv_photo, true);
            ImageView imageView = holder.getView(R.id.iv_photo);
            // The corner radius is the dp_10 dimension, in pixels.
            GlideUtils.loadRoundCircleImage(getContext(), item, imageView, getContext().getResources().getDimension(R.dimen.dp_10));
        }
        // Both click listeners are set on every bind, whichever of the two views is visible.
        holder.getView(R.id.rl_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.add();
                }
            }
        });
        holder.getView(R.id.rl_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition is read at click time, so the index matches the current
                    // list after earlier removals.
                    listener.onDelete(holder.getAdapterPosition());
                }
            }
        });
    }

    public interface FastAdapterListener {
        void add();

        void onDelete(int position);
    }
}
