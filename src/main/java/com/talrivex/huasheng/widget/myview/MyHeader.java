/*
 * Supplies the pull-to-refresh header for SmartRefreshLayout. It inflates a horizontal row holding
 * a loading image and a status label, and the refresh layout then drives it through the
 * RefreshHeader callbacks. Only onStateChanged changes what is shown, swapping the label text as
 * the gesture moves between pulling, releasing and refreshing. The drag, release and animation
 * callbacks are empty, so the header's look does not follow the drag distance. getSpinnerStyle and
 * onFinish tell the layout how to move the header and how long to wait before retracting it.
 */
package com.talrivex.huasheng.widget.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.utils.GlideUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class MyHeader extends LinearLayout implements RefreshHeader {


    /**
     * Held so init can inflate the layout and load the image with the context the view was built
     * with.
     */
    private Context mContext;
    TextView tvText;

    public MyHeader(Context context) {
        this(context, null);
    }

    public MyHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MyHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }

    private void init() {
        // Inflating with attachToRoot true puts the layout's children straight into this
        // LinearLayout, so the orientation and gravity set next apply to them. The layout must
        // contain tv_show_text and iv_loading, or the lookups below return null.
        LayoutInflater.from(mContext)
                .inflate(R.layout.layout_my_header, this, true);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvText = findViewById(R.id.tv_show_text);
        GlideUtils.loadImage(mContext, R.mipmap.loading, (ImageView) findViewById(R.id.iv_loading));
    }


    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header slide down together with the content rather than staying
        // fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return 200;//延迟200毫秒之后再弹回
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // States other than the three handled here, such as None, leave the label unchanged. It
        // keeps its last text, for example the refreshing text, until the next pull sets it again.
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                tvText.setText("下拉刷新");
                break;
            case Refreshing:
                tvText.setText("正在刷新");
                break;
            case ReleaseToRefresh:
                tvText.setText("释放立即刷新");
                break;
        }
    }
}
