package com.talrivex.huasheng.widget.myview;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * Clickable span for a reply's text: normal text colour, no underline. The caller supplies onClick.
 */
public abstract class SocialContentClickSpan extends ClickableSpan {
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.parseColor("#3d3d3d"));
        ds.setUnderlineText(false);
    }
}
