/*
 * JzvdStd video view that keeps the library's behaviour but inflates layout_my_jz instead of the
 * default layout.
 */
package com.talrivex.huasheng.media;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

import com.talrivex.huasheng.R;

/**
 * 视频播放器
 */
public class MyJz extends JzvdStd {
    public MyJz(Context context) {
        super(context);
    }

    public MyJz(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_my_jz;
    }
}
