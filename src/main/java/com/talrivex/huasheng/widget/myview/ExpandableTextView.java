package com.talrivex.huasheng.widget.myview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.talrivex.huasheng.utils.ClickableMovementMethod;

/**
 * TextView that folds a long text to maxLines lines ending in "...展开"; tapping 展开 shows the
 * whole text followed by "收起", which folds it again. Call initWidth (the view's width in px)
 * and the setters before setOriginalText, which measures the text at that width.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";
    private static final String OPEN_SUFFIX = " 展开";
    private static final String CLOSE_SUFFIX = " 收起";

    private int mMaxLines = 3;
    private int initWidth = 0;
    private int openSuffixColor = Color.parseColor("#0079e2");
    private int closeSuffixColor = Color.parseColor("#0079e2");
    private SpannableStringBuilder openSpannable;
    private SpannableStringBuilder closeSpannable;
    private OpenAndCloseCallback openAndCloseCallback;

    public interface OpenAndCloseCallback {
        void onOpen();

        void onClose();
    }

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setMovementMethod(ClickableMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Width in px the text is laid out in (the view's full width, padding included).
     */
    public void initWidth(int width) {
        initWidth = width;
    }

    /**
     * Number of lines of the folded text. The view itself is not limited: the folded text already
     * fits in these lines and the opened text shows whole.
     */
    @Override
    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
    }

    /**
     * Colour of "展开".
     */
    public void setOpenSuffixColor(int color) {
        openSuffixColor = color;
    }

    /**
     * Colour of "收起".
     */
    public void setCloseSuffixColor(int color) {
        closeSuffixColor = color;
    }

    public void setOpenAndCloseCallback(OpenAndCloseCallback callback) {
        openAndCloseCallback = callback;
    }

    /**
     * Shows the text folded when it needs more than maxLines lines, else as it is.
     */
    public void setOriginalText(CharSequence originalText) {
        openSpannable = null;
        closeSpannable = null;
        int width = (initWidth > 0 ? initWidth : getWidth()) - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || createLayout(originalText, width).getLineCount() <= mMaxLines) {
            setText(originalText);
            return;
        }

        openSpannable = new SpannableStringBuilder(originalText).append(CLOSE_SUFFIX);
        setToggleSpan(openSpannable, closeSuffixColor, false);

        // Keeps the first maxLines lines, then drops characters from their end until
        // "...展开" fits on the last one.
        Layout layout = createLayout(originalText, width);
        int end = layout.getLineEnd(mMaxLines - 1);
        while (end > 0) {
            SpannableStringBuilder folded = buildFolded(originalText, end);
            if (createLayout(folded, width).getLineCount() <= mMaxLines) {
                break;
            }
            end--;
        }
        closeSpannable = buildFolded(originalText, end);
        setToggleSpan(closeSpannable, openSuffixColor, true);
        setText(closeSpannable);
    }

    /**
     * originalText cut at end (trailing line breaks dropped) + "..." + " 展开".
     */
    private SpannableStringBuilder buildFolded(CharSequence originalText, int end) {
        while (end > 0 && originalText.charAt(end - 1) == '\n') {
            end--;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(originalText, 0, end);
        builder.append(ELLIPSIS).append(OPEN_SUFFIX);
        return builder;
    }

    /**
     * Colours the suffix word at the end ("展开" or "收起") and makes it the toggle: it opens the
     * folded text, or folds the opened one.
     */
    private void setToggleSpan(SpannableStringBuilder builder, int color, boolean open) {
        int start = builder.length() - 2;
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ServiceClickSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (open) {
                    open();
                } else {
                    close();
                }
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void open() {
        setText(openSpannable);
        if (openAndCloseCallback != null) {
            openAndCloseCallback.onOpen();
        }
    }

    private void close() {
        setText(closeSpannable);
        if (openAndCloseCallback != null) {
            openAndCloseCallback.onClose();
        }
    }

    private Layout createLayout(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }
}
