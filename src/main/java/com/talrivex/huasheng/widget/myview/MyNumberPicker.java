/*
 * Restyles the text field of the standard NumberPicker by intercepting each child added to it.
 * Every addView overload passes the child to updateView, which gives any EditText a dark grey,
 * bold, 30sp font. Covering all three overloads catches the field whichever overload inflation
 * uses, including children added while the NumberPicker constructor builds its own layout.
 */
package com.talrivex.huasheng.widget.myview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

public class MyNumberPicker  extends NumberPicker {

    public MyNumberPicker (Context context) {
        super(context);
    }

    public MyNumberPicker (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNumberPicker (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyNumberPicker (Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        updateView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        updateView(child);

    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        updateView(child);

    }

    private void updateView(View view) {
        // Other children pass through unchanged. The one-argument setTextSize takes its size in
        // sp.
        if (view instanceof EditText) {
            ((EditText) view).setTextColor(Color.parseColor("#3d3d3d"));
            ((EditText) view).setTextSize(30);
            ((EditText) view).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }
}
