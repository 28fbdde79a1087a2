/*
 * A TextureView subclass that adds no behaviour. Each of its four constructors passes its
 * arguments unchanged to the matching TextureView constructor, so it renders, sizes and reports
 * surface events exactly as TextureView does. Its only effect is a distinct class name for layouts
 * and code.
 */
package com.talrivex.huasheng.widget.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class MyTextureView extends TextureView {
    public MyTextureView(Context context) {
        super(context);
    }

    public MyTextureView(Context context, @androidx.annotation.Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextureView(Context context,
                         @androidx.annotation.Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyTextureView(Context context,
                         @androidx.annotation.Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs,
                         int defStyleAttr,
                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
