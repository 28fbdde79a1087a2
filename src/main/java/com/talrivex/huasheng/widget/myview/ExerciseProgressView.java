/*
 * Draws a ring-shaped progress arc that starts at the top and sweeps clockwise, with a line of
 * text centred under the top edge. setTotal and setData only store values and call invalidate.
 * draw recomputes the sweep on every pass, and initView builds both paints once during
 * construction.
 */
package com.talrivex.huasheng.widget.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.talrivex.huasheng.R;

public class ExerciseProgressView extends View {
    
    private int strokeWidth;

    private long progress;
    private long total ;
    private Paint mPaintProgress;
    private Paint mPaintText;
    private String text = "";
    public void setTotal(long total) {
        this.total = total;
        invalidate();
    }
    public ExerciseProgressView(Context mContext) {
        this(mContext,null);
    }
    Context mContext;
    public ExerciseProgressView(Context mContext, AttributeSet attrs) {
        this(mContext,attrs,0);
    }

    public ExerciseProgressView(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        // Must be assigned before initView, which reads this context for colours and text size.
        this.mContext=mContext;
        initView();

    }


    public ExerciseProgressView(Context mContext, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(mContext, attrs, defStyleAttr, defStyleRes);
        this.mContext=mContext;
        initView();
    }

    public void setData(long progress,String text){
        this.progress=progress;
        this.text=text;
        invalidate();
    }

    private void initView() {
        // Stroke width in pixels; draw also uses it to inset the arc.
        strokeWidth = SizeUtils.dp2px(6);

        mPaintProgress = new Paint();
        mPaintProgress.setStyle(Paint.Style.STROKE);
        mPaintProgress.setAntiAlias(true);
        mPaintProgress.setStrokeWidth(strokeWidth);
        mPaintProgress.setColor(ContextCompat.getColor(mContext, R.color.login_bg_color));

        //文字
        mPaintText = new Paint();
        mPaintText.setAntiAlias(true);
        mPaintText.setStyle(Paint.Style.FILL);
        mPaintText.setColor(ContextCompat.getColor(mContext, R.color.login_bg_color));
        mPaintText.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.sp_65));

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int mRadius = Math.min(getWidth(), getHeight()) / 2;

        float progressSweep = 0f;
        // A zero total would divide by zero, so the arc stays empty until setTotal gives a
        // non-zero value.
        if (total!=0){
            // The long arithmetic truncates before the float cast, so progress 1 of total 7 gives
            // 360/7 = 51, not 51.43.
            progressSweep = (float) (progress * 360 / total);
        }
        // Insetting by half the stroke plus 2dp keeps the stroke inside a square whose side is
        // twice the radius, anchored at the top-left.
        canvas.drawArc(new RectF(strokeWidth / 2 + SizeUtils.dp2px(2),
                strokeWidth / 2 + SizeUtils.dp2px(2),
                mRadius * 2 - strokeWidth / 2 - SizeUtils.dp2px(2),
                mRadius * 2 - strokeWidth / 2 - SizeUtils.dp2px(2)), 270, progressSweep,
                false, mPaintProgress);

        // Text starts empty, so nothing is drawn until setData supplies text.
        float textWidth = mPaintText.measureText(""+text);
        // Ascent is negative, so subtracting it puts the top of the text at 66dp; x centres the
        // text on the radius.
        canvas.drawText(""+ text, mRadius - (textWidth / 2f), SizeUtils.dp2px(66) - (mPaintText.getFontMetrics().ascent), mPaintText);



    }


}
