/*
 * Shows a vertical list of sport items in a wrap-size, focusable popup, with 1dp dividers between
 * rows. Callers fill it through setSportList and learn which row was tapped through
 * SelectSportListener. The listener receives the adapter position after the popup has closed.
 */
package com.talrivex.huasheng.widget.popupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.databinding.LayoutHomeSelectSportWindowBinding;
import com.talrivex.huasheng.ui.home.adapter.HomeSportSelectAdapter;
import com.talrivex.huasheng.ui.plan.bean.SportBean;
import com.talrivex.huasheng.widget.itemdecoration.CommonItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeSelectSportWindow extends PopupWindow {
    private Context mContext;
    private LayoutHomeSelectSportWindowBinding mBinding;
    private SelectSportListener selectSportListener;

    public HomeSelectSportWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public HomeSelectSportWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView();
    }

    public void setSelectSportListener(SelectSportListener selectSportListener) {
        this.selectSportListener = selectSportListener;
    }

    /**
     * Initialized at its declaration, which runs before the constructor body calls initView, so
     * the adapter is handed a non-null list.
     */
    private List<SportBean.SportItemBean> sportList = new ArrayList<>();

    /**
     * Refills the same list object that initView passed to the adapter, rather than replacing it,
     * then tells the adapter to redraw. The argument must not be null, since addAll would throw.
     */
    public void setSportList(List<SportBean.SportItemBean> sportList) {
        this.sportList.clear();
        this.sportList.addAll(sportList);
        adapter.notifyDataSetChanged();
    }

    public HomeSelectSportWindow(Context context) {
        this(context, null);
    }

    public HomeSelectSportWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    HomeSportSelectAdapter adapter;

    private void initView() {
        setContentView((mBinding = LayoutHomeSelectSportWindowBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.layout_home_select_sport_window, null))).getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setFocusable(true);
        adapter = new HomeSportSelectAdapter();
        adapter.setNewInstance(sportList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvData.addItemDecoration(new CommonItemDecoration(mContext).setDividerHeight(SizeUtils.dp2px(1)).setColor(R.color.e3e3e3));
        mBinding.rvData.setLayoutManager(layoutManager);
        mBinding.rvData.setAdapter(adapter);
        // Dismisses before reporting, so the popup is already closed when the listener reacts.
        // Position i indexes the list last passed to setSportList.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                dismiss();
                if (selectSportListener != null) {
                    selectSportListener.select(i);
                }
            }
        });
    }

    /**
     * Receives the zero-based position of the tapped row.
     */
    public interface SelectSportListener {
        void select(int position);
    }
}
