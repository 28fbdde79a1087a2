/*
 * Plays one news video full-screen in portrait, from the HomeNewsBean passed in the launching
 * intent under "data". The player is built only once the TextureView's surface is available, and
 * its prepare callback sets the duration on the seek bar and starts playback. Completion loops
 * back to the start. Tapping the video toggles pause along with a pause icon and a dim overlay.
 * Dragging the seek bar pauses playback and shows a time label; releasing it seeks and resumes.
 * The texture is stretched to the video's aspect ratio from the bean's "w:h" spec, and the player
 * is released in onDestroy.
 */
package com.talrivex.huasheng.ui.home.activity;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.inter.PlayVideoListener;
import com.talrivex.huasheng.media.MyVideo;
import com.talrivex.huasheng.ui.home.bean.HomeNewsBean;
import com.talrivex.huasheng.widget.myview.ExpandableTextView;
import com.talrivex.huasheng.widget.myview.MyTextureView;

/**
 * 视频详情播放
 */
public class VideoPlayActivity extends AppCompatActivity {

    /**
     * Null until the surface is available, and set back to null in onDestroy.
     */
    MyVideo myVideo;

    /**
     * Kept so it can be released when the texture is destroyed.
     */
    Surface videoSurface;

    MyTextureView mtvVideo;
    ExpandableTextView tvContent;
    ImageView ivBack;
    ImageView ivPause;
    //遮罩
    View viewBg;
    LinearLayout llTime;
    SeekBar pbProgress;
    TextView tvProgress;
    TextView tvTotal;

    /**
     * Read unguarded for the video URL, spec and details text, so the intent must carry it.
     */
    HomeNewsBean homeNewsBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置为竖屏
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();

        setContentView(R.layout.activity_video_play);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        mtvVideo = findViewById(R.id.mtv_video);
        tvContent = findViewById(R.id.tv_content);
        ivBack = findViewById(R.id.iv_back);
        viewBg = findViewById(R.id.view_bg);
        ivPause = findViewById(R.id.iv_pause);
        pbProgress = findViewById(R.id.pb_progress);
        llTime = findViewById(R.id.ll_progress);
        tvProgress = findViewById(R.id.tv_progress);
        tvTotal = findViewById(R.id.tv_total);

        // The back icon is tinted white to show against the black status bar and dark video.
        ivBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));

        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        //获取传值
        Bundle bundle = getIntent().getExtras();
        // This requires the launching intent to have extras holding a HomeNewsBean under "data".
        homeNewsBean = (HomeNewsBean) bundle.getSerializable("data");

        LogUtils.e(GsonUtils.toJson(homeNewsBean));

        //设置播放窗口
        mtvVideo.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                //显示视频
                final Surface s = new Surface(surface);
                videoSurface = s;
                myVideo = new MyVideo(s, VideoPlayActivity.this);
                myVideo.setPath(homeNewsBean.getVideoUrl());
                myVideo.init();
                myVideo.setPlayVideoListener(new PlayVideoListener() {
                    @Override
                    public void onPrepare(long duration, int videoWidth, int videoHeight) {
                        // Duration is in milliseconds and shown as mm:ss. Using it as the seek bar
                        // max keeps progress and seek positions in the same millisecond unit.
                        tvTotal.setText("/" + TimeUtils.millis2String(duration, "mm:ss"));
                        pbProgress.setMax((int) duration);
                        myVideo.play();
                    }

                    @Override
                    public void onProgress(long position) {
                        // Updates are skipped while the user is holding the bar, so the thumb does
                        // not jump under their finger.
                        if (!pbProgress.isPressed()) {
                            pbProgress.setProgress((int) position);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Playback loops: on completion it rewinds to 0 and plays again.
                        myVideo.seekTo(0);
                        myVideo.play();
                    }

                    @Override
                    public void onError() {

                    }
                });
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Only the Surface created in onSurfaceTextureAvailable is released here. The
                // player itself is released in onDestroy.
                if (videoSurface != null) {
                    videoSurface.release();
                    videoSurface = null;
                }
                // Returning true lets the TextureView release the SurfaceTexture.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        setViewSize();
        if (!StringUtils.isEmpty(homeNewsBean.getDetailsText())) {
            // The text view is given its width ahead of layout, the screen width minus 26dp, so it
            // can measure where three lines end.
            tvContent.initWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26));
            tvContent.setMaxLines(3);
            tvContent.setCloseSuffixColor(Color.parseColor("#ffffff"));
            tvContent.setOpenSuffixColor(Color.parseColor("#ffffff"));
            tvContent.setOriginalText(homeNewsBean.getDetailsText());
            tvContent.setOpenAndCloseCallback(new ExpandableTextView.OpenAndCloseCallback() {
                @Override
                public void onOpen() {
                    viewBg.setVisibility(View.VISIBLE);
                }

                @Override
                public void onClose() {
                    // After collapsing, the overlay is hidden only while playing. When paused it
                    // stays, matching the pause state.
                    if (myVideo.isPlaying()) {
                        viewBg.setVisibility(View.GONE);
                    }
                }
            });
        }

        mtvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before the surface is ready find no player and do nothing.
                if (myVideo != null) {
                    if (myVideo.isPlaying()) {
                        myVideo.pause();
                        ivPause.setVisibility(View.VISIBLE);
                        viewBg.setVisibility(View.VISIBLE);
                    } else {
                        myVideo.play();
                        ivPause.setVisibility(View.GONE);
                        viewBg.setVisibility(View.GONE);
                    }
                }
            }
        });

        pbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags change the time label and enlarge the bar and thumb. Progress
                // set by playback does not.
                if (fromUser) {
                    tvProgress.setText(TimeUtils.millis2String(progress, "mm:ss"));
                    pbProgress.setMaxHeight(SizeUtils.dp2px(4));
                    pbProgress.setThumb(ContextCompat.getDrawable(VideoPlayActivity.this, R.drawable.seekbar_thumb));
                    pbProgress.invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                llTime.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.GONE);
                myVideo.pause();
                ivPause.setVisibility(View.VISIBLE);
                viewBg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                pbProgress.setMaxHeight(SizeUtils.dp2px(2));
                pbProgress.setThumb(null);
                pbProgress.invalidate();
                llTime.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                // The seek bar position is already in milliseconds, the same unit as the duration
                // used for its max.
                myVideo.seekTo(seekBar.getProgress());
                myVideo.play();
                ivPause.setVisibility(View.GONE);
                viewBg.setVisibility(View.GONE);
            }
        });
    }


    private void setViewSize() {
        // The spec is "width:height", for example "16:9".
        int width = Integer.parseInt(homeNewsBean.getSpec().split(":")[0]);
        int height = Integer.parseInt(homeNewsBean.getSpec().split(":")[1]);
        // The multiply and divide are done in int before widening to float, so the fraction is
        // dropped. A 1080-wide screen with 16:9 gives 1080*9/16 = 607.
        float newHeight = ScreenUtils.getAppScreenWidth() * height / width;
        Matrix matrix = new Matrix();
        // With a 2000-high screen, 607 is shorter, so the content is shifted down by (2000-607)/2
        // = 696.5 to centre it.
        if (newHeight < ScreenUtils.getAppScreenHeight()) {
            //如果小于屏幕高度，平移到中间
            matrix.preTranslate(0, (ScreenUtils.getAppScreenHeight() - newHeight) / 2);
        }
        // A TextureView stretches its content to the view, so the Y scale shrinks it to the
        // aspect-correct height: 607/2000 ≈ 0.30. Because both calls are pre-concatenated, the
        // scale applies before the translation.
        float scaleH = newHeight / ScreenUtils.getAppScreenHeight();
        matrix.preScale(1, scaleH);
        mtvVideo.setTransform(matrix);
        mtvVideo.postInvalidate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myVideo != null) {
            // The player is paused before release, and the field is cleared so later code finds no
            // player.
            myVideo.pause();
            myVideo.release();
            myVideo = null;
        }
    }
}
