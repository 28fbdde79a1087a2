package com.talrivex.huasheng.widget.myview;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * Clickable span for the fold/expand label: no underline, keeps the colour span's colour. The caller supplies onClick.
 */
public abstract class ServiceClickSpan extends ClickableSpan {
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
