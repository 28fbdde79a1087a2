/*
 * Binds special column entries to rows with a name and the first image of a comma-separated image
 * string, drawn with rounded corners.
 */
package com.talrivex.huasheng.ui.main.adapter;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.main.bean.HomeDataBean;
import com.talrivex.huasheng.utils.GlideUtils;

import java.util.Arrays;
import java.util.List;

public class SpecialColumnAdapter extends BaseQuickAdapter<HomeDataBean.SpecialColumn, BaseViewHolder> {

    public SpecialColumnAdapter() {
        super(R.layout.item_special_column);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeDataBean.SpecialColumn specialColumn) {
        holder.setText(R.id.tv_title, specialColumn.getName());

        // The img field holds several URLs joined by commas; only the first is loaded, e.g. "a,b"
        // loads "a".
        List<String> images = Arrays.asList(specialColumn.getImg().split(","));
        if (images != null && images.size() > 0) {
            GlideUtils.loadRoundCircleImage(getContext(), images.get(0), holder.getView(R.id.iv_icon), SizeUtils.dp2px(15));
        }

    }
}
