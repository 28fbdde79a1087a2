package com.talrivex.huasheng.widget.myview;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * Clickable span for a user's name in a reply: dark grey, no underline. The caller supplies onClick.
 */
public abstract class SocialNameClickSpan extends ClickableSpan {
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.parseColor("#777777"));
        ds.setUnderlineText(false);
    }
}
