/*
 * Keywords cycle on a main-looper Handler. setResource copies the list and shows the first
 * keyword; start posts switchTask only when there are at least two keywords and the view is
 * attached. switchTask advances index, sets the text through the switcher's animations and reposts
 * itself. Attaching restarts the cycle and detaching stops it, and getIndex reads the same index,
 * so it reports the keyword on screen.
 */
package com.talrivex.huasheng.widget.myview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.talrivex.huasheng.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search box hint that scrolls through the search keywords, one every 3 s, bottom to top.
 * getIndex() gives the keyword shown now.
 */
public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private static final long SWITCH_INTERVAL = 3000;

    /**
     * Holds a copy, so later changes to the caller's list don't affect the cycle.
     */
    private final List<String> resources = new ArrayList<>();
    private int index = 0;
    /**
     * The main looper makes switchTask run on the UI thread, where setText is allowed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            // Wraps around: with three keywords index goes 0, 1, 2, 0. The size is at least 2
            // here, because only start posts this task and only when size > 1.
            index = (index + 1) % resources.size();
            setText(resources.get(index));
            handler.postDelayed(this, SWITCH_INTERVAL);
        }
    };

    public TextSwitchView(Context context) {
        this(context, null);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        // The new text slides in from one height below and the old one moves up by one height,
        // both in 500 ms, well inside the 3 s interval.
        setInAnimation(createAnimation(1f, 0f));
        setOutAnimation(createAnimation(0f, -1f));
    }

    private Animation createAnimation(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public View makeView() {
        // Called through setFactory to make the child TextViews that the switcher alternates
        // between.
        TextView textView = new TextView(getContext());
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.col_aaa));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    /**
     * Shows the first keyword and starts cycling when there are two or more.
     */
    public void setResource(List<String> list) {
        // Stops the running cycle before the list is replaced.
        handler.removeCallbacks(switchTask);
        resources.clear();
        if (list != null) {
            resources.addAll(list);
        }
        index = 0;
        // setCurrentText shows the first keyword without animation; an empty list shows "".
        setCurrentText(resources.isEmpty() ? "" : resources.get(0));
        start();
    }

    /**
     * The keyword shown now, or "" when there are none.
     */
    public String getIndex() {
        if (resources.isEmpty()) {
            return "";
        }
        return resources.get(index);
    }

    private void start() {
        // Removing before posting keeps at most one pending task when start runs from both
        // setResource and onAttachedToWindow.
        handler.removeCallbacks(switchTask);
        if (resources.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(switchTask, SWITCH_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the self-reposting task would keep switching text after the view leaves
        // the window.
        handler.removeCallbacks(switchTask);
        super.onDetachedFromWindow();
    }
}
