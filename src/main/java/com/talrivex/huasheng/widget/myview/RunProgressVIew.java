/*
 * Draws a progress arc. setTotal and setProgress store their value and invalidate, and onDraw
 * turns progress/total into a sweep angle on a circle fitted to the view's shorter side.
 */
package com.talrivex.huasheng.widget.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.talrivex.huasheng.R;

/**
 * Ring around the run screen's end button that fills clockwise from the top while the button is
 * held: progress out of total (e.g. ms held out of 3000). Progress 0 draws no arc.
 */
public class RunProgressVIew extends View {
    private Paint mPaintProgress;
    private final RectF mRect = new RectF();
    private int strokeWidth;
    /**
     * With the default 0 nothing is drawn until setTotal gives a positive value.
     */
    private int total = 0;
    private int progress = 0;

    public RunProgressVIew(Context context) {
        this(context, null);
    }

    public RunProgressVIew(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RunProgressVIew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept as a field because onDraw insets the arc by half of it.
        strokeWidth = SizeUtils.dp2px(4);
        mPaintProgress = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintProgress.setStyle(Paint.Style.STROKE);
        // Round caps make the arc's ends rounded, so even a very small sweep shows as a dot.
        mPaintProgress.setStrokeCap(Paint.Cap.ROUND);
        mPaintProgress.setStrokeWidth(strokeWidth);
        mPaintProgress.setColor(ContextCompat.getColor(context, R.color.login_bg_color));
    }

    public void setTotal(int total) {
        this.total = total;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gets an 80dp square.
        int defaultSize = SizeUtils.dp2px(80);
        // resolveSize lets an exact size win and caps the 80dp default under an at-most limit.
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning when total is 0 or less also keeps the division in the sweep from dividing by
        // zero.
        if (total <= 0 || progress <= 0) {
            return;
        }
        // Progress beyond total is clamped to a full circle; 1500 of 3000 gives 180 degrees, 4000
        // of 3000 gives 360.
        float sweep = Math.min(progress, total) * 360f / total;
        float size = Math.min(getWidth(), getHeight());
        // The stroke is centred on the rect's edge, so insetting by half its width keeps the whole
        // stroke inside the view.
        float half = strokeWidth / 2f;
        // Centres the square in a non-square view: 200x100 px gives size 100, left 50, top 0.
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        mRect.set(left + half, top + half, left + size - half, top + size - half);
        // Canvas angles start at 3 o'clock and grow clockwise, so 270 is 12 o'clock; useCenter
        // false draws only the ring, not a pie slice.
        canvas.drawArc(mRect, 270, sweep, false, mPaintProgress);
    }
}
