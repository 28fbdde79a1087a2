/*
 * Binds doctor entries to list rows: avatar, name, first credential, hospital, a row of
 * service-type tags and a service status line with a coloured dot. Tags are built as TextViews at
 * bind time and added to the InputViewGroup. A missing status clears its texts and hides the dot,
 * so a recycled row does not keep another doctor's values.
 */
package com.talrivex.huasheng.ui.main.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.main.bean.DoctorBean;
import com.talrivex.huasheng.utils.GlideUtils;
import com.talrivex.huasheng.widget.myview.InputViewGroup;

public class DoctorAdapter extends BaseQuickAdapter<DoctorBean, BaseViewHolder> {
    public DoctorAdapter() {
        super(R.layout.item_doctor);
    }

    @Override
    protected void convert(BaseViewHolder holder, DoctorBean item) {
        GlideUtils.loadCircleImage(getContext(), item.getPicUrl(), holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, item.getRealName());
        // Only the first entry of rules is shown; a null or empty list clears the text so a
        // recycled row shows nothing.
        if (item.getRules() != null && item.getRules().size() > 0) {
            holder.setText(R.id.tv_iden, item.getRules().get(0));
        } else {
            holder.setText(R.id.tv_iden, "");
        }
        holder.setText(R.id.tv_hospital, item.getHospital());

        InputViewGroup viewGroup = holder.getView(R.id.ivg_tag);
        // Rows are reused, so tags from the previous item are removed before this item's tags are
        // added.
        viewGroup.removeAllViews();
        if (item.getServiceTypes() != null) {
            for (DoctorBean.ServiceType serviceType : item.getServiceTypes()) {
                TextView textView = new TextView(getContext());
                textView.setPadding(SizeUtils.dp2px(9), SizeUtils.dp2px(2), SizeUtils.dp2px(9), SizeUtils.dp2px(2));
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.col_aaa));
                // The dimension is already in pixels, so the size is set in PX units to avoid
                // scaling it a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_13));
                textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ra_4));
                textView.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.background));

                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                // The 11 dp right margin spaces out neighbouring tags.
                params.rightMargin = SizeUtils.dp2px(11);

                textView.setText(serviceType.getName());
                viewGroup.addView(textView, params);
            }
        }

        if (item.getServiceStatus() != null) {
            DoctorBean.ServiceStatus serviceStatus = item.getServiceStatus();
            holder.setText(R.id.tv_service_time, serviceStatus.getServiceTime());
            holder.setText(R.id.tv_status, serviceStatus.getServiceStatusDesc());

            View view = holder.getView(R.id.view_status);
            view.setVisibility(View.VISIBLE);
            // Status 0 tints the dot grey (col_aaa); every other value uses the in-service colour.
            if (serviceStatus.getServiceStatus() == 0) {
                view.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.col_aaa));
            } else {
                view.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.col_in_service));
            }


        } else {
            holder.setText(R.id.tv_service_time, "");
            holder.setText(R.id.tv_status, "");
            // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift.
            holder.getView(R.id.view_status).setVisibility(View.INVISIBLE);
        }
    }
}
