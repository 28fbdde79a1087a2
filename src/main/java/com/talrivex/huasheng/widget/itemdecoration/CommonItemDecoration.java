/*
 * RecyclerView decoration that puts a horizontal divider above every item except the one at
 * adapter position 0. getItemOffsets reserves mDividerHeight pixels above each such item, and
 * onDraw fills that gap with mPaint, inset by margin from both padded edges. The setters return
 * this so they can be chained after the constructor.
 */
package com.talrivex.huasheng.widget.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.talrivex.huasheng.R;

public class CommonItemDecoration extends RecyclerView.ItemDecoration {


    private Context mContext;

    public CommonItemDecoration(Context mContext){
        this.mContext=mContext;
        mPaint=new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.transparent_10));
    }

    Paint mPaint;

    /**
     * Used directly as a pixel inset on the left and right.
     */
    float margin;

    public CommonItemDecoration setMargin(float dp){
        this.margin=dp;
        return this;
    }

    /**
     * Takes a color resource id and resolves it through the context.
     */
    public CommonItemDecoration setColor(int color){
        mPaint.setColor(ContextCompat.getColor(mContext,color));
        return this;
    }


    /**
     * Default is 1 dp in pixels; setDividerHeight stores its value as pixels, and the offset
     * truncates it to an int.
     */
    float mDividerHeight = SizeUtils.dp2px(1);

    public CommonItemDecoration setDividerHeight(float dp){
        this.mDividerHeight=dp;
        return this;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view without an adapter position yields -1, which is not 0, so it also gets the
        // offset.
        int pos = parent.getChildAdapterPosition(view);
        if (pos != 0) {
            outRect.top = (int) mDividerHeight;
        }
    }
        @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                int pos = parent.getChildAdapterPosition(view);

                if (pos != 0) {
                    // The strip fills the gap just above the child: a top of 200 with height 3
                    // draws from 197 to 200.
                    float top = view.getTop()-mDividerHeight;
                    float left =parent.getPaddingLeft()+margin;
                    float bottom = view.getTop();
                    float right = parent.getWidth()-parent.getPaddingRight()-margin;
                    c.drawRect(left,top,right,bottom,mPaint);
                }
            }
        }
}
