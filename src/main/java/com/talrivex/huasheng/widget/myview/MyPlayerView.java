/*
 * Hosts video playback on a TextureView taken from an inflated layout. When the texture becomes
 * available, the view wraps it in a Surface, hands it to a new MyVideo player and registers itself
 * as that player's listener. Callers then pass a source to setPath, which sets the path and
 * initialises the player. The listener callbacks are empty, so this view does not react to
 * prepare, progress, error or completion events.
 */
package com.talrivex.huasheng.widget.myview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.databinding.LayoutPlayViewBinding;
import com.talrivex.huasheng.inter.PlayVideoListener;
import com.talrivex.huasheng.media.MyVideo;

public class MyPlayerView extends RelativeLayout implements PlayVideoListener {

    Context mContext;

    public MyPlayerView(Context context) {
        this(context, null);
    }

    public MyPlayerView(Context context,
                        @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPlayerView(Context context,
                        @Nullable AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView();
    }

    public MyPlayerView(Context context,
                        @Nullable AttributeSet attrs,
                        int defStyle,
                        int defStyleAttr) {
        super(context, attrs, defStyle, defStyleAttr);
        this.mContext = context;
        initView();
    }

    LayoutPlayViewBinding mBinding;
    private MyVideo myVideo;
    private Surface mSurface;

    /**
     * Valid only after onSurfaceTextureAvailable has run, because myVideo is created there. An
     * earlier call dereferences null and throws a NullPointerException.
     */
    public void setPath(String path) {
        myVideo.setPath(path);
        myVideo.init();
    }

    private void initView() {
        //初始化View
        mBinding = LayoutPlayViewBinding.bind(LayoutInflater.from(mContext)
                .inflate(R.layout.layout_play_view, this, false));
        addView(mBinding.getRoot());
        mBinding.playView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                mSurface = new Surface(surface);
                myVideo = new MyVideo(mSurface, mContext);
                myVideo.setPlayVideoListener(MyPlayerView.this);

            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells TextureView not to release the SurfaceTexture itself after
                // this callback.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    @Override
    public void onPrepare(long duration, int width, int height) {

    }

    @Override
    public void onProgress(long position) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onComplete() {

    }
}
