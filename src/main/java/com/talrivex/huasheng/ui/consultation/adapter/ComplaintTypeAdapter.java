/*
 * Lists complaint types as rows built in code, each a full-width RelativeLayout with 20dp vertical
 * padding around a horizontally centred TextView. convert finds that TextView by its "text" tag
 * and fills it with the type description. A tap reports the row's position through
 * SelectTypeListener, and the activity then looks the entry up in its own list.
 */
package com.talrivex.huasheng.ui.consultation.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.main.bean.SettingBean;

/**
 * 投诉适配器
 */
public class ComplaintTypeAdapter extends BaseQuickAdapter<SettingBean.ComplaintTypeBean, BaseViewHolder> {
    SelectTypeListener listener;
    public void setListener(SelectTypeListener listener) {
        this.listener = listener;
    }

    public ComplaintTypeAdapter() {
        // The layout id is 0 because onCreateViewHolder builds the row view itself rather than
        // inflating a layout.
        super(0);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout view = new RelativeLayout(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setPadding(0,SizeUtils.dp2px(20),0,SizeUtils.dp2px(20));
        view.setLayoutParams(layoutParams);

        TextView textView = new TextView(getContext());
        // convert finds the label by this tag, so the tag string must match in both places.
        textView.setTag("text");
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.second_title));
        // The sp_16 dimension is already resolved to pixels, so the size is set in PX units to
        // avoid scaling it twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.addView(textView);
        textView.setLayoutParams(textLayoutParams);
        return createBaseViewHolder(view);


    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SettingBean.ComplaintTypeBean item) {
        TextView tv = (TextView) baseViewHolder.itemView.findViewWithTag("text");
        tv.setText(item.getCodeDesc());
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, not at bind time. With no listener set,
                    // taps do nothing.
                    listener.selectType(baseViewHolder.getLayoutPosition());
                }
            }
        });
    }

    public interface SelectTypeListener {
        void selectType(int position);

    }
}
