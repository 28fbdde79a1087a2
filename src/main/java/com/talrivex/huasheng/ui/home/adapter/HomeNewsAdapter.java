/*
 * Binds news items into cards of a two-column grid. Each cover image is sized from the item's
 * width-to-height spec, a play icon is shown only for type 2 items, and the picture is loaded
 * through GlideUtils.
 */
package com.talrivex.huasheng.ui.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.home.bean.HomeNewsBean;
import com.talrivex.huasheng.utils.GlideUtils;

public class HomeNewsAdapter extends BaseQuickAdapter<HomeNewsBean, BaseViewHolder> {

    public HomeNewsAdapter() {
        super(R.layout.item_home_news);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeNewsBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        // Column width is the screen width minus three 10dp gaps, halved; at 1080px wide and 3x
        // density that is (1080 - 90) / 2 = 495px.
        int width = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(10) * 3) / 2;
        // spec has the form "w:h"; for "3:4" the height becomes 495 * 4 / 3 = 660px, using integer
        // division.
        int w = Integer.parseInt(bean.getSpec().split(":")[0]);
        int h = Integer.parseInt(bean.getSpec().split(":")[1]);
        int height = width * h / w;
        ImageView iv = holder.findView(R.id.iv_title);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
        if (null == params) {
            params = new LinearLayout.LayoutParams(getContext(), null);
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = height;
        iv.setLayoutParams(params);
        holder.setGone(R.id.iv_play, bean.getType() != 2);

        GlideUtils.loadImage(getContext(), bean.getPicUrl(), iv);
    }
}
