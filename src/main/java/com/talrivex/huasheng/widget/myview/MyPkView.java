/*
 * Draws a horizontal comparison bar between a recommended value and an intake value. The left
 * segment shows recommend, the right segment shows ingestion, and the split point moves in
 * proportion to the two numbers. Each setter stores its value and calls invalidate, and onDraw
 * recomputes the split from the current width, so the setters can be called in any order. Each
 * segment has a rounded outer end and a slanted inner edge, with a gap between the two. A small
 * label and a large number are centred over each segment.
 */
package com.talrivex.huasheng.widget.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.graphics.TypefaceCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.talrivex.huasheng.R;

public class MyPkView extends View {
    private int recommend;
    private int ingestion;
    private Context mContext;
    /**
     * These are raw pixels, not density-scaled. minWidth is the least width each side keeps,
     * centerWidth is the gap between the segments, and centerOffset is how far the bottom of each
     * inner edge shifts left to form the slant.
     */
    private int minWidth = 200;
    private int centerWidth = 20;
    private int centerOffset = 40;
    /**
     * X of the top of the left segment's inner edge; the right segment starts centerWidth further
     * right.
     */
    private int startPointX;
    private Paint paintLeftBg, paintRightBg, paintType, paintContent;

    public MyPkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    public MyPkView(Context context) {
        this(context, null);
    }

    public MyPkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
        invalidate();
    }

    public void setIngestion(int ingestion) {
        this.ingestion = ingestion;
        invalidate();
    }

    private void initView() {
        paintLeftBg = new Paint();
        paintLeftBg.setStyle(Paint.Style.FILL);
        paintLeftBg.setAntiAlias(true);
        paintLeftBg.setColor(Color.parseColor("#85AFF2"));

        // The right paint gets its colour in onDraw, because the colour depends on whether
        // ingestion is zero.
        paintRightBg = new Paint();
        paintRightBg.setStyle(Paint.Style.FILL);
        paintRightBg.setAntiAlias(true);

        paintType = new Paint();
        paintType.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.sp_10));
        paintType.setStyle(Paint.Style.FILL);
        paintType.setColor(Color.parseColor("#ffffff"));
        paintType.setAlpha(150);
        paintType.setAntiAlias(true);


        paintContent = new Paint();
        paintContent.setTypeface(TypefaceCompat.createFromResourcesFontFile(mContext, mContext.getResources(), R.font.font_base, "", 0));
        paintContent.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.sp_20));
        paintContent.setStyle(Paint.Style.FILL);
        paintContent.setColor(Color.parseColor("#ffffff"));
        paintContent.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // A zero intake pins the split so the right side is minWidth wide and grey, whatever
        // recommend holds.
        if (ingestion == 0) {
            startPointX = width - minWidth - centerWidth;
            paintRightBg.setColor(Color.parseColor("#bbbbbb"));
        } else {
            if (recommend == 0) {
                startPointX = minWidth;
            } else {
                // Shares out the width left after both minimum sides and the gap by recommend's
                // fraction of the sum. For width 1000, recommend 300 and ingestion 100: (1000 -
                // 400 - 20) / 400f * 300 = 435, so startPointX is 635.
                startPointX = (int) (minWidth + (width - (2 * minWidth) - centerWidth) / ((float) (ingestion + recommend)) * recommend);
            }
            paintRightBg.setColor(Color.parseColor("#FF6652"));
        }

        Path pathLeft = new Path();
        pathLeft.moveTo(startPointX, 0);
        pathLeft.lineTo(height / 2, 0);
        // Sweeping -180 degrees from 270 traces the left half of a circle as wide as the view is
        // tall, which rounds the bar's left end.
        pathLeft.addArc(new RectF(0, 0, height, height), 270, -180);
        pathLeft.lineTo(startPointX - (centerOffset), height);
        pathLeft.lineTo(startPointX, 0);
        canvas.drawPath(pathLeft, paintLeftBg);


        Path pathRight = new Path();
        pathRight.moveTo(startPointX + centerWidth, 0);
        pathRight.moveTo(width - (height / 2), 0);
        // Mirrors the left end with a clockwise half circle against the right edge. The slanted
        // inner edge then runs up to the right side of the gap.
        pathRight.addArc(new RectF(width - height, 0, width, height), 270, 180);
        pathRight.lineTo(startPointX + centerWidth - (centerOffset), height);
        pathRight.lineTo(startPointX + centerWidth, 0);
        canvas.drawPath(pathRight, paintRightBg);


        String content = "推荐摄入";
        float measureText = paintType.measureText(content);
        // Despite its name, baseline holds the text's x start. It centres the text between the
        // left cap's centre (height / 2) and the bottom of the slanted edge, and the integer
        // halving truncates odd widths. The y positions are fixed at 17dp and 41dp, so the view
        // must be tall enough for them.
        int baseline = (int) (((startPointX - centerOffset - (height / 2)) / 2) + height / 2 - measureText / 2f);
        canvas.drawText(content, baseline, SizeUtils.dp2px(17f), paintType);

        content = "" + recommend;
        measureText = paintContent.measureText(content);
        baseline = (int) (((startPointX - centerOffset - (height / 2)) / 2) + height / 2 - measureText / 2f);
        canvas.drawText(content, baseline, SizeUtils.dp2px(41f), paintContent);


        content = "能量摄入";
        measureText = paintType.measureText(content);
        // Uses the same centring for the right segment, between its inner edge and the centre of
        // the right cap.
        baseline = (int) ((startPointX + centerWidth) + ((width - startPointX - centerWidth - (height / 2)) / 2) - measureText / 2f);
        canvas.drawText(content, baseline, SizeUtils.dp2px(17f), paintType);

        measureText = paintContent.measureText(ingestion + "");
        baseline = (int) ((startPointX + centerWidth) + ((width - startPointX - centerWidth - (height / 2)) / 2) - measureText / 2f);
        canvas.drawText(ingestion + "", baseline, SizeUtils.dp2px(41f), paintContent);
    }
}
