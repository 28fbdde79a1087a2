/*
 * Binds home navigation entries to grid or list cells with an icon loaded from its URL and a name.
 */
package com.talrivex.huasheng.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.main.bean.HomeDataBean;
import com.talrivex.huasheng.utils.GlideUtils;

public class HomeModuleAdapter extends BaseQuickAdapter<HomeDataBean.NavigationDto, BaseViewHolder> {
    public HomeModuleAdapter() {
        super(R.layout.item_home_module);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeDataBean.NavigationDto navigationDto) {
        GlideUtils.loadImage(getContext(), navigationDto.getIcon(), holder.getView(R.id.iv_icon));
        holder.setText(R.id.tv_name, navigationDto.getName());
    }
}
