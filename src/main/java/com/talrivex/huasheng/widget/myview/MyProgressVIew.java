/*
 * Draws a circular progress ring with the progress number and a caption centred inside it. A full
 * grey ring is drawn first, then a coloured arc that starts at the top and runs clockwise,
 * sweeping progress's share of total. setProgress and setTotal only store their values and
 * invalidate, and onDraw derives the sweep on each draw, so the two can be called in either order.
 * initView sets up the paints, the stroke width and the text sizes once from resources, and every
 * constructor reaches it.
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
import androidx.core.graphics.TypefaceCompat;

import com.talrivex.huasheng.R;

public class MyProgressVIew extends View {

    private int progress;
    /**
     * Ring thickness in pixels, read from dp_15. Both ring paints use it, and the ring is inset by
     * half of it so the stroke stays inside the view.
     */
    private int strokeWidth;
    private Paint mPaintGreyBg;
    private Paint mPaintProgress;
    private Paint mPaintIndex;
    private Paint mPaintContent;
    private Paint mPaintTitle;
    private Context mContext;


    public MyProgressVIew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public MyProgressVIew(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    public MyProgressVIew(Context context) {
        this(context, null);
    }

    public MyProgressVIew(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        strokeWidth = mContext.getResources().getDimensionPixelSize(R.dimen.dp_15);
        mPaintGreyBg = new Paint();
        mPaintGreyBg.setStyle(Paint.Style.STROKE);
        mPaintGreyBg.setAntiAlias(true);
        mPaintGreyBg.setStrokeWidth(strokeWidth);
        mPaintGreyBg.setColor(ContextCompat.getColor(mContext, R.color.background));

        mPaintProgress = new Paint();
        mPaintProgress.setAntiAlias(true);
        mPaintProgress.setStyle(Paint.Style.STROKE);
        // Round caps give the progress arc rounded ends.
        mPaintProgress.setStrokeCap(Paint.Cap.ROUND);
        mPaintProgress.setColor(ContextCompat.getColor(mContext, R.color.login_bg_color));
        mPaintProgress.setStrokeWidth(strokeWidth);

        mPaintIndex = new Paint();
        mPaintIndex.setAntiAlias(true);
        mPaintIndex.setStyle(Paint.Style.FILL);
        mPaintIndex.setColor(ContextCompat.getColor(mContext, R.color.login_bg_color));

        mPaintContent = new Paint();
        mPaintContent.setAntiAlias(true);
        mPaintContent.setStyle(Paint.Style.FILL);
        mPaintContent.setColor(ContextCompat.getColor(mContext, R.color.second_title));
        mPaintContent.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.sp_20));
        mPaintContent.setTypeface(TypefaceCompat.createFromResourcesFontFile(mContext, mContext.getResources(), R.font.font_base, "", 0));

        mPaintTitle = new Paint();
        mPaintTitle.setAntiAlias(true);
        mPaintTitle.setStyle(Paint.Style.FILL);
        mPaintTitle.setColor(ContextCompat.getColor(mContext, R.color.bbb));
        mPaintTitle.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.sp_12));
    }

    /**
     * Zero until setTotal is called. While it is zero, onDraw keeps the sweep at 0 and draws only
     * the grey ring.
     */
    private int total = 0;

    public void setTotal(int total) {
        this.total = total;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius comes from the shorter side, and the centre is at (rotateR, rotateR), so in a
        // non-square view the ring sits against the top-left corner.
        int rotateR = Math.min(getWidth(), getHeight()) / 2;
        int Half =strokeWidth / 2;
        float radius = 0;
        if(total!=0){
         // The integer arithmetic runs before the float assignment. Progress 45 with total 180
         // gives 16200 / 180 = 90 degrees, while progress 1 with total 7 gives 51 rather than
         // about 51.4.
         radius = progress * 360 / total;
        }
        if (radius == 0 || radius == 360) {
            Half = strokeWidth / 2;
        } else if (radius > 0 && radius <= 90) {//1角度
            double angle = (radius / 360) * 2 * Math.PI;
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);
        } else if (radius > 90 && radius <= 180) {//2角度
            double angle = ((radius - 90) / 360) * 2 * Math.PI;
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);

        } else if (radius > 180 && radius <= 270) {//3角度
            double angle = ((radius - 180) / 360) * 2 * Math.PI;
            double cos = Math.sin(angle);
            double sin = Math.cos(angle);

        } else if (radius > 270 && radius < 360) {//4角度
            double angle = ((radius - 270) / 360) * 2 * Math.PI;
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);

        }


        canvas.drawCircle(rotateR, rotateR, rotateR - strokeWidth / 2, mPaintGreyBg);
        // Starting at 270 degrees puts the arc's start at the top. A sweep of 360 or more draws
        // the whole oval, so a progress above total shows a full ring.
        canvas.drawArc(new RectF(0 + strokeWidth / 2, 0 + strokeWidth / 2, 2 * rotateR - strokeWidth / 2, 2 * rotateR - strokeWidth / 2), 270, radius, false, mPaintProgress);
        String content = progress + "";

        // Subtracting the negative ascent moves the baseline down, so the top of the digits sits
        // about 35dp below the view's top. The caption below uses the same method at 59dp.
        canvas.drawText(progress + "",//进度
                rotateR - mPaintContent.measureText(content) / 2,//文字起始横坐标
                mContext.getResources().getDimensionPixelSize(R.dimen.dp_35) - mPaintContent.getFontMetrics().ascent,
                mPaintContent);
        content = mContext.getResources().getString(R.string.has_ingestion);
        float measureText = mPaintTitle.measureText(content);
        canvas.drawText(content, rotateR - measureText / 2, mContext.getResources().getDimensionPixelSize(R.dimen.dp_59) - mPaintTitle.getFontMetrics().ascent, mPaintTitle);
    }
}
