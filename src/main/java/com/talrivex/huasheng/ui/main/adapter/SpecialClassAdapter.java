/*
 * Binds special class items to rows with a rounded cover image, a name and a summary line of
 * minutes, kilocalories and difficulty level.
 */
package com.talrivex.huasheng.ui.main.adapter;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.main.bean.SpecialClassBean;
import com.talrivex.huasheng.utils.GlideUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SpecialClassAdapter extends BaseQuickAdapter<SpecialClassBean, BaseViewHolder> {

    public SpecialClassAdapter() {
        super(R.layout.item_special_class);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpecialClassBean specialClassBean) {
        GlideUtils.loadRoundCircleImage(getContext(), specialClassBean.getSportGroupStaticUrl(), holder.getView(R.id.iv_image), SizeUtils.dp2px(5));
        holder.setText(R.id.tv_title, specialClassBean.getName());
        StringBuffer stringBuffer = new StringBuffer();

        // Duration is divided by 60, kept to one decimal rounded down and stripped of trailing
        // zeros, e.g. 150 becomes "2.5", 120 becomes "2" and 95 becomes "1.5".
        stringBuffer.append(new BigDecimal(specialClassBean.getDuration()).divide(new BigDecimal(60), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "分钟");
        stringBuffer.append(" · " + specialClassBean.getEnergy() + "千卡 · ");

        // Only codes 20401 to 20404 map to a level label; any other code appends nothing, so the
        // line ends with " · ".
        switch (specialClassBean.getContentLevel()) {
            case 20401:
                stringBuffer.append("入门");
                break;
            case 20402:
                stringBuffer.append("初级");
                break;
            case 20403:
                stringBuffer.append("中级");
                break;
            case 20404:
                stringBuffer.append("高级");
                break;
        }

        holder.setText(R.id.tv_content, stringBuffer.toString());
    }
}
