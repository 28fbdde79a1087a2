/*
 * Lays children out left to right in rows, wrapping to a new row when the next child would pass
 * the available width, with a fixed gap between children and between rows. onMeasure measures each
 * child and stores its position in childrenBounds. onLayout only replays those stored rectangles,
 * so it needs a measure pass to have run first for the same children.
 */
package com.talrivex.huasheng.widget.myview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class InputViewGroup extends ViewGroup {
    private Context mContext;

    public InputViewGroup(Context context) {
        super(context);
        mContext = context;
    }

    public InputViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public InputViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        mContext = context;
    }

    public InputViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs,defStyleAttr,defStyleRes);
        mContext = context;
    }

    /**
     * One rectangle per child index, reused across measure passes; the list only grows, so entries
     * past the current child count stay in it and are ignored.
     */
    List<Rect> childrenBounds = new ArrayList<>();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpec = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int childLeft = 0;
        int childTop = 0;
        int lineHeight = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            //换行
            if (widthSpec != MeasureSpec.UNSPECIFIED &&
                    childLeft + child.getMeasuredWidth() > widthSize) {

                // Wrap example with a 30 px gap and a width of 300: children 120 wide are placed
                // at 0 and 150, and a third would end at 420, beyond 300, so it starts at 0 on the
                // next row. With an UNSPECIFIED width every child stays on one row.
                childLeft = 0;
                childTop += lineHeight + VIEW_MARGIN;

                lineHeight = 0;

                // Measures the child again with the new row's top as used height, so a child sized
                // by the remaining height gets only the space left below the earlier rows.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, childTop);
            }
            Rect childBound;
            if (childrenBounds.size() <= i) {
                childBound = new Rect();
                childrenBounds.add(childBound);
            } else {
                childBound = childrenBounds.get(i);
            }
            childBound.set(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            childLeft += child.getMeasuredWidth() + VIEW_MARGIN;

            // childLeft already includes the trailing gap, so the measured width is the widest row
            // plus one gap; in the example above it is 300.
            width = Math.max(width, childLeft);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }

        setMeasuredDimension(width, childTop + lineHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect bound = childrenBounds.get(i);
            child.layout(bound.left, bound.top, bound.right, bound.bottom);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(mContext, attrs);
    }

    /**
     * A child added without params gets margin params, as onMeasure measures with margins.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Gap in pixels, converted from 10 dp once when the class loads.
     */
    private static final int VIEW_MARGIN = SizeUtils.dp2px(10);
}
