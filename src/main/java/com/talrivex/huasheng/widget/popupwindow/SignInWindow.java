/*
 * Inflates layout_integral_window into a popup as wide as its parent and as tall as its content,
 * with no click handling of its own. Each constructor ends in the three- or four-argument super
 * call followed by initView, so the size is set whichever constructor is used.
 */
package com.talrivex.huasheng.widget.popupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.databinding.LayoutIntegralWindowBinding;

public class SignInWindow extends PopupWindow {

    private Context mContext;
    private LayoutIntegralWindowBinding mBinding;


    public SignInWindow(Context context) {
        this(context, null);
    }

    public SignInWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignInWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public SignInWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView();
    }

    /**
     * Background and focus keep the PopupWindow defaults, unlike the other popups in this package.
     */
    private void initView() {
        setContentView((mBinding = LayoutIntegralWindowBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.layout_integral_window, null))).getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }



}
