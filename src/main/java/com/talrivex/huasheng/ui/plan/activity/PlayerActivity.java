/*
 * Plays a list of videos in a loop on a TextureView and shows the name and description of a
 * VideoBean passed as JSON in the "data" extra. initView parses the bean, splits its
 * comma-separated url into urls, and waits for the texture surface. When the surface appears, a
 * MyVideo player is built on it and loads the first url muted. Player callbacks drive the rest:
 * onPrepare fits the picture and starts playback, and onComplete and onError load the next url,
 * wrapping back to the first.
 */
package com.talrivex.huasheng.ui.plan.activity;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.databinding.ActivityPlayerBinding;
import com.talrivex.huasheng.inter.PlayVideoListener;
import com.talrivex.huasheng.media.MyVideo;
import com.talrivex.huasheng.ui.plan.bean.VideoBean;
import com.talrivex.huasheng.ui.plan.contract.PlayerContract;
import com.talrivex.huasheng.ui.plan.presenter.PlayerPresenter;

public class PlayerActivity extends BaseActivity<ActivityPlayerBinding, PlayerPresenter> implements PlayerContract.View, PlayVideoListener {

    /**
     * Index into urls of the clip now loading or playing; onComplete and onError advance it.
     */
    private int playingIndex = 0;
    private VideoBean exerciseBean;
    private String[] urls;
    private MyVideo myVideo;
    private Surface mSurface;

    @Override
    public ActivityPlayerBinding getViewBinding() {
        return ActivityPlayerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        hideTitle();
        ImmersionBar.with(PlayerActivity.this).statusBarColor(R.color.transparent).fitsSystemWindows(true).init();
        mPresenter = new PlayerPresenter();
        mPresenter.attachView(this);

        mBinding.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        String data = getIntent().getStringExtra("data");
        exerciseBean = new Gson().fromJson(data, VideoBean.class);
        // Gson returns null for a missing extra. In that case the method stops before installing
        // the surface listener, so no player is created and nothing plays.
        if (exerciseBean == null) {
            return;
        }
        mBinding.tvName.setText(exerciseBean.getName());
        mBinding.tvDes.setText(exerciseBean.getDesc());
        // Url holds one or more addresses joined by commas; a single address gives a one-element
        // array, so the loop just replays that clip.
        urls = exerciseBean.getUrl().split(",");

        mBinding.playView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                // The player needs a Surface, so it can only be built once the texture exists;
                // playback therefore begins from this callback.
                mSurface = new Surface(surfaceTexture);
                myVideo = new MyVideo(mSurface, PlayerActivity.this);
                myVideo.setPlayVideoListener(PlayerActivity.this);
                myVideo.setPath(PlayerActivity.this.urls[0]);
                myVideo.init();
                myVideo.setVol(0);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                if (myVideo != null) {
                    myVideo.release();
                    myVideo = null;
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                // Returning true lets the TextureView release the SurfaceTexture itself, after the
                // player and Surface here are freed.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });
    }

    @Override
    public void onPrepare(long duration, int videoWidth, int videoHeight) {
        // The video's dimensions are only known once the clip is prepared, so the view transform
        // is set here, just before play.
        setViewSize(videoWidth, videoHeight);
        myVideo.play();
    }

    @Override
    public void onProgress(long time) {

    }

    @Override
    public void onComplete() {
        // Advances cyclically: with 3 urls, index 2 becomes 3, which fails the length check and
        // wraps to 0.
        playingIndex++;
        if (urls.length <= playingIndex) {
            playingIndex = 0;
        }

        myVideo.setPath(urls[playingIndex]);
        myVideo.init();
    }

    @Override
    public void onError() {
        // A failing clip is skipped the same way as a finished one, so one bad url does not stop
        // the loop.
        playingIndex++;
        if (urls.length <= playingIndex) {
            playingIndex = 0;
        }

        myVideo.setPath(urls[playingIndex]);
        myVideo.init();
    }


    /**
     * TextureView stretches the frame to fill the view; this matrix undoes the vertical stretch so
     * the picture keeps its aspect ratio at full width, centred vertically. Example: a 1080x1920
     * view and a 1920x1080 video give scaledHeight 607.5, dy 656.25 and a y scale of 607.5/1920,
     * about 0.32.
     */
    private void setViewSize(int videoWidth, int videoHeight) {

        float sx = (float) mBinding.playView.getWidth() / videoWidth;
        float sy = (float) mBinding.playView.getHeight() / videoHeight;
        float maxScale = Math.max(sx, sy);

        Matrix matrix = new Matrix();
        //为了保持View中间居中显示，位移到中间
        float dx = 0, dy = 0;
        if (mBinding.playView.getWidth() > videoWidth) {
            // The view already stretches the picture to its full width, so no horizontal shift.
            dx = 0;
            matrix.preTranslate(dx, 0);
        }

        float scaledHeight = mBinding.playView.getWidth() * videoHeight / (float) videoWidth;
        if (scaledHeight < mBinding.playView.getHeight()) {
            dy = (mBinding.playView.getHeight() - scaledHeight) / 2;
            matrix.preTranslate(0, dy);
        }

        // Because preScale comes after preTranslate, the scale applies to the content first and
        // the shift afterwards, so dy moves the already-shrunk picture into the middle.
        matrix.preScale(1, mBinding.playView.getWidth() * videoHeight / (float) videoWidth / mBinding.playView.getHeight());
        mBinding.playView.setTransform(matrix);
        mBinding.playView.postInvalidate();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player if the activity ends before the surface-destroyed callback has done so.
        if (myVideo != null) {
            myVideo.release();
            myVideo = null;
        }
    }
}
