/*
 * A refresh layout that installs MyHeader itself, so layouts using it need not declare a header.
 */
package com.talrivex.huasheng.widget.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MySmartRefreshLayout extends SmartRefreshLayout {


    public MySmartRefreshLayout(Context context) {
        this(context, null);
    }

    public MySmartRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The header fills the width, wraps its height and is added at index 0, ahead of children
        // inflated from XML later. The one-argument constructor reaches this by delegation.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        MyHeader header = new MyHeader(context);
        header.setLayoutParams(params);
        addView(header, 0);
    }
}
