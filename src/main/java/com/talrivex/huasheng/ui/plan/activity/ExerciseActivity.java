/*
 * Runs a guided workout. Once the TextureView's surface exists, it reads the course extras from
 * the Intent and asks ExercisePresenter for a clip list and background music. It then plays the
 * clips one by one through MyVideo. A clip with a nonzero duration is looped while a 200 ms Timer
 * counts its time and posts to InnerHandler, which updates the bar and, when time is up, shows a
 * rest dialog or moves on; a zero-duration clip plays once and advances when it ends.
 * playingIndex, actionIndex, currentProgress and prepareNeedPlay are shared by the buttons, the
 * player and dialog listeners, and the handler, and leaving or finishing ends in a record update,
 * a feedback web page or RunSportActivity, depending on type and OSportStatus.
 */
package com.talrivex.huasheng.ui.plan.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityExerciseBinding;
import com.talrivex.huasheng.inter.PlayVideoListener;
import com.talrivex.huasheng.inter.SportDialogListener;
import com.talrivex.huasheng.media.MyVideo;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.plan.bean.ExerciseBean;
import com.talrivex.huasheng.ui.plan.bean.SpecialVideoBean;
import com.talrivex.huasheng.ui.plan.bean.VideoBean;
import com.talrivex.huasheng.ui.plan.contract.ExerciseContract;
import com.talrivex.huasheng.ui.plan.presenter.ExercisePresenter;
import com.talrivex.huasheng.widget.dialog.SportExitDialog;
import com.talrivex.huasheng.widget.dialog.SportPauseDialog;
import com.talrivex.huasheng.widget.dialog.SportPrepareDialog;
import com.talrivex.huasheng.widget.dialog.SportRelaxDialog;
import com.talrivex.huasheng.widget.toast.MyToastUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @packageName com.talrivex.huasheng.ui.plan.activity
 * @description: 运动台
 */
public class ExerciseActivity extends BaseActivity<ActivityExerciseBinding, ExercisePresenter> implements ExerciseContract.View,
        View.OnClickListener {
    /**
     * Wraps the TextureView's SurfaceTexture; it is created in onSurfaceTextureAvailable and
     * handed to MyVideo.
     */
    private Surface mSurface;
    /**
     * Null until the surface is available; prepareVideo calls setPath and init on it, so clip
     * playback can only begin after that callback.
     */
    private MyVideo myVideo;
    /**
     * The entry at playingIndex, set in prepareVideo; its duration decides whether the clip is
     * timed and looped (nonzero) or played once to its end (zero).
     */
    VideoBean playIngVideoBean;
    //定时器
    private Timer timerVideo;
    //待播放的视频列表
    List<VideoBean> playVideoList;
    //动作休息时间
    List<Integer> restTimeList;
    //当前播放时间进度
    int currentProgress;
    //当前动作总时长进度
    int totalProgress = 0;
    //当前动作顺序
    int actionIndex = 1;
    //动作总数
    int totalAction = 0;
    //缓存播放音效
    SoundPool mSoundPool;
    /**
     * Maps zero-based keys to SoundPool ids: asset i.mp3 is stored under key i - 1, so 1.mp3 to
     * 30.mp3 give keys 0 to 29; an asset that fails to open leaves its key absent.
     */
    Map<Integer, Integer> mapSoundId = new HashMap<>();
    //准备音效播放器
    MediaPlayer mpAudioPrepare;
    //背景音乐播放器
    MediaPlayer mpBg;
    //课程ID
    int courseId;
    /**
     * Receives the timer thread's messages on the thread that created it; nulled in onDestroy so
     * later ticks post nothing.
     */
    InnerHandler handler;
    /**
     * When true, onPrepare starts the new clip at once without a prepare sound; onComplete of a
     * zero-duration clip sets it, and prepareVideo clears it whenever it plays the prepare sound
     * instead.
     */
    boolean prepareNeedPlay = false;
    //课程类型
    int type;
    //选修课状态 0:普通模式,非选修课;1:热身选修课;2:拉伸选修课
    int OSportStatus = 0;
    //当前播放ID
    int playingIndex = 0;
    //课程名称
    String sportName;
    //开始上传运动参数接口返回的id
    String sportRecordId;

    @Override
    public ActivityExerciseBinding getViewBinding() {
        return ActivityExerciseBinding.inflate(getLayoutInflater());
    }

    /**
     * Wires the buttons and defers all data loading to onSurfaceTextureAvailable, because MyVideo
     * is built on the Surface and every clip is played through it.
     */
    @Override
    protected void initView() {
        //检查解码器是否可创建
        try {
            // Only an IOException is caught, and it is just printed, so startup goes on whether or
            // not the decoder could be created.
            MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_MPEG4).release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mPresenter = new ExercisePresenter();
        mPresenter.attachView(this);
        handler = new InnerHandler(ExerciseActivity.this);
        // Sound effects are loaded before any clip is requested.
        initVoice();
        mBinding.rlBtPause.setOnClickListener(this);
        mBinding.rlBtPreview.setOnClickListener(this);
        mBinding.rlBtNext.setOnClickListener(this);
        mBinding.ivToDetail.setOnClickListener(this);
        mBinding.playView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                mSurface = new Surface(surface);
                myVideo = new MyVideo(mSurface, ExerciseActivity.this);
                myVideo.setPlayVideoListener(playVideoListener);
                // Loading starts only here, after myVideo exists, so the presenter callbacks that
                // lead to prepareVideo find a player ready.
                initData();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    /**
     * Reads the Intent extras (courseId defaults to 0, type to 1) and picks the requests: type 5
     * loads a special course by id with the fixed argument 1, any other type loads by today's date
     * as yyyy-MM-dd; types 3 and 4 ask for the recovery music key, the rest for the sport key.
     * Results come back through the Success and getBgMusicFail callbacks.
     */
    private void initData() {
        courseId = getIntent().getIntExtra("courseId", 0);
        type = getIntent().getIntExtra("type", 1);
        sportName = getIntent().getStringExtra("sportName");
        sportRecordId = getIntent().getStringExtra("sportRecordId");
        if (type != 5) {
            mPresenter.getVideoBean(TimeUtils.date2String(new Date(), "yyyy-MM-dd"), courseId, type);
        } else {
            mPresenter.getSpecialVideo(String.valueOf(courseId), 1);
        }
        if (type == 3 || type == 4) {
            mPresenter.getBgMusic("RECOVERY_VIDEO_BGSOUND");
        } else {
            mPresenter.getBgMusic("SPORT_VIDEO_BGSOUND");
        }
    }

    private void initVoice() {
        // From API 21 the builder with media attributes is used, below that the older constructor;
        // both allow 60 streams.
        if (Build.VERSION.SDK_INT >= 21) {
            AudioAttributes audioAttrib = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build();
            mSoundPool = new SoundPool.Builder()
                    .setMaxStreams(60)
                    .setAudioAttributes(audioAttrib)
                    .build();
        } else {
            //第一个参数是可以支持的声音数量，第二个是声音类型，第三个是声音的品质
            mSoundPool = new SoundPool(60, AudioManager.STREAM_MUSIC, 8);
        }
        int soundId;
        // i runs from 1 to 30 inclusive, one asset per number.
        for (int i = 1; i < 31; i++) {
            try {
                AssetFileDescriptor afdPrepare = getAssets().openFd(i + ".mp3");
                soundId = mSoundPool.load(afdPrepare, 10);
                afdPrepare.close();
                mapSoundId.put(i - 1, soundId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    //关闭定时器
    private void closeTimer() {
        // Nulling after cancel lets callers test timerVideo for a live timer; a cancelled Timer
        // can't be scheduled again, so startPlayTimer always builds a new one.
        if (null != timerVideo) {
            timerVideo.cancel();
            timerVideo = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tick source is stopped first so no more messages are posted, then the video, both
        // media players and the sound pool are released.
        if (null != timerVideo) {
            timerVideo.cancel();
            timerVideo = null;
        }
        if (null != myVideo) {
            myVideo.release();
            myVideo = null;
        }
        if (null != mpAudioPrepare) {
            mpAudioPrepare.release();
            mpAudioPrepare = null;
        }
        if (null != mpBg) {
            mpBg.release();
            mpBg = null;
        }
        if (null != mSoundPool) {
            mSoundPool.release();
            mSoundPool = null;
        }
        if (null != handler) {
            handler = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bt_pause:
                //暂停
                showPause();
                break;
            case R.id.rl_bt_preview:
                //上一个
                if (playingIndex == 0 || (playingIndex == 1 && playVideoList.get(0).getDuration() == 0)) {
                    MyToastUtils.showToast("已经是第一个动作了");
                } else {
                    playingIndex--;
                    // Steps back over zero-duration entries until a timed one is found; e.g.
                    // durations [0, 30000, 0, 20000] at index 3: index 2 has duration 0, so it
                    // goes on to index 1, which is timed.
                    while (true) {
                        if (playVideoList.get(playingIndex).getDuration() == 0) {
                            playingIndex--;
                        } else {
                            break;
                        }
                    }
                    // If that timed clip has a zero-duration clip right before it, start from that
                    // clip so it plays again ahead of the action; in the example the index moves
                    // from 1 to 0.
                    if (playingIndex > 0 && playVideoList.get(playingIndex - 1).getDuration() == 0) {
                        playingIndex--;
                    }
                    // actionIndex counts actions, not list entries, so it drops by one however
                    // many entries were skipped.
                    actionIndex--;
                    prepareVideo();
                }
                break;
            case R.id.rl_bt_next:
                //下一个
                if (playVideoList.get(playingIndex).getDuration() == 0) {
                    if (playingIndex + 2 < playVideoList.size()) {
                        playingIndex += 2;
                        actionIndex++;
                        prepareVideo();
                    } else {
                        MyToastUtils.showToast("已经是最后一个动作了");
                    }
                } else {
                    if (playingIndex + 1 < playVideoList.size()) {
                        playingIndex++;
                        actionIndex++;
                        prepareVideo();
                    } else {
                        MyToastUtils.showToast("已经是最后一个动作了");
                    }
                }
                break;
            case R.id.iv_to_detail:
                // The current entry goes to PlayerActivity as a Gson JSON string in the data
                // extra.
                String json = new Gson().toJson(playVideoList.get(playingIndex), VideoBean.class);
                startActivity(new Intent(this, PlayerActivity.class).putExtra("data", json));
                break;
            default:
                break;
        }
    }

    /**
     * Pauses video and music, stops the timer and shows the exit dialog; these are the same steps
     * as giveUp, reached here through the listener's exitSport.
     */
    private void exit() {
        if (null != mpBg && mpBg.isPlaying()) {
            mpBg.pause();
        }
        if (null != myVideo) {
            myVideo.pause();
        }
        closeTimer();
        SportExitDialog sportExitDialog = new SportExitDialog();
        sportExitDialog.setOnSportDialogListener(sportDialogListener);
        sportExitDialog.show(getSupportFragmentManager(), "exit");
    }

    @Override
    public void onUploadSportEndSuccess(String recordId) {
        //记录开始运动接口返回的id
        if (StringUtils.isEmpty(sportRecordId)) {
            sportRecordId = recordId;
        }

    }

    @Override
    public void getVideoBeanSuccess(ExerciseBean exerciseBean) {
        // OSportStatus is read from the Intent only for type 1; other types stay in normal mode
        // (0).
        if (type == 1) {
            OSportStatus = getIntent().getIntExtra("OSportStatus", 0);
        }
        if (null != exerciseBean && null != exerciseBean.getRule() && null != exerciseBean.getVideoAllVO()) {
            ExerciseBean.VideoAllBean videoAllVO = exerciseBean.getVideoAllVO();
            // A stretch elective with no after-list has nothing to play, so it goes straight to
            // the feedback page.
            if ((null == videoAllVO.getAfterList() || videoAllVO.getAfterList().size() == 0) && OSportStatus == 2) {
                toH5();
                finish();
                return;
            }
            getTotalAction(videoAllVO.getHotList(),
                    videoAllVO.getDoingList(), videoAllVO.getAfterList(), exerciseBean.getRule().getGroupCount());
            //非拉伸选修课时上传开始运动参数
            if (OSportStatus != 2) {
                upLoadSportStart();
            }
            // The presenter builds the play list and a rest list with matching indexes;
            // restTimeList.get(i) is the rest the handler applies after entry i.
            Map<String, Object> map = mPresenter.getVideo(exerciseBean, OSportStatus);
            playVideoList = (List<VideoBean>) map.get("video");
            restTimeList = (List<Integer>) map.get("restTime");
            // Playback starts at playingIndex 0, which brings up the prepare dialog.
            prepareVideo();
        } else {
            if (OSportStatus == 2) {
                toH5();
            } else {
                MyToastUtils.showToast("数据获取错误，请稍后再试");
            }
            finish();
        }
    }

    @Override
    public void getSpecialVideoBeanSuccess(SpecialVideoBean exerciseBean) {
        // Special courses are always counted and played in normal mode, and no start record is
        // uploaded for them here.
        OSportStatus = 0;
        if (null == exerciseBean) {
            MyToastUtils.showToast("数据获取错误，请稍后再试");
            finish();
            return;
        }
        getTotalAction(exerciseBean.getBeforeSportContentList(), exerciseBean.getMainSportContentList(),
                exerciseBean.getAfterSportContentList(), exerciseBean.getGrepeat());
        Map<String, Object> map = mPresenter.editSpecial(exerciseBean);
        playVideoList = (List<VideoBean>) map.get("video");
        restTimeList = (List<Integer>) map.get("restTime");
        prepareVideo();
    }

    /**
     * Streams the given path; playback starts once prepared and restarts from 0 on each
     * completion, which makes it loop.
     */
    @Override
    public void getBgMusicSuccess(String filePath) {
        mpBg = new MediaPlayer();
        try {
            mpBg.setDataSource(filePath);
            mpBg.prepareAsync();
            mpBg.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mpBg.start();
                }
            });
            mpBg.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mpBg.seekTo(0);//循环
                    mpBg.start();
                }
            });
            mpBg.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return false;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to the bundled bg.mp3 asset with the same start-and-loop setup.
     */
    @Override
    public void getBgMusicFail() {
        mpBg = new MediaPlayer();
        try {
            AssetFileDescriptor afdPrepare = getAssets().openFd("bg.mp3");
            mpBg.setDataSource(afdPrepare);
            afdPrepare.close();
            mpBg.prepareAsync();
            mpBg.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mpBg.start();
                }
            });
            mpBg.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mpBg.seekTo(0);//循环
                    mpBg.start();
                }
            });
            mpBg.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return false;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds to totalAction rather than resetting it, then sets the total as the overall bar's max.
     * Normal mode counts hot + doing * groupCount + after, e.g. 3 warm-up, 4 main in 2 groups and
     * 2 stretch give 3 + 8 + 2 = 13; mode 1 counts only hot, mode 2 only after; a null list counts
     * as 0.
     */
    private void getTotalAction(List<VideoBean> hot, List<VideoBean> doing, List<VideoBean> after, int groupCount) {
        if (OSportStatus == 0) {
            if (null != hot) {
                totalAction += hot.size();
            }
            if (null != doing) {
                totalAction += (doing.size() * groupCount);
            }
            if (null != after) {
                totalAction += after.size();
            }
        }
        if (OSportStatus == 1 && null != hot) {
            totalAction += hot.size();
        }
        if (OSportStatus == 2 && null != after) {
            totalAction += after.size();
        }
        mBinding.pbTotal.setMax(totalAction);
    }

    //准备下一个视频 或音频
    private void prepareVideo() {
        // Running past the list's end is how a finished session is detected, whether reached by
        // the timer, a completed zero-duration clip or a skipped error clip.
        if (playVideoList.size() <= playingIndex) {
            //执行真正完成后的操作
            completeSport();
            return;
        }
        playIngVideoBean = playVideoList.get(playingIndex);
        // The overall bar and the n/total label show actionIndex, a 1-based action count, not
        // playingIndex.
        mBinding.pbTotal.setProgress(actionIndex);
        mBinding.tvIndex.setText(actionIndex + "/" + totalAction);
        mBinding.tvName.setText(playIngVideoBean.getName());
        mBinding.pbVideo.setProgress(0);
        // The old timer and old clip are stopped before switching, so no stale tick runs into the
        // new clip.
        closeTimer();
        if (null != myVideo) {
            myVideo.release();
        }
        currentProgress = 0;
        // A zero-duration clip always gets the prepare sound (or the start dialog at index 0). A
        // timed clip gets it only when it is first or follows another timed clip; after a
        // zero-duration lead-in, prepareNeedPlay stays as onComplete set it, so onPrepare starts
        // it straight away.
        if (playIngVideoBean.getDuration() == 0) {
            prepareNeedPlay = false;
            playAudio();
        } else {
            if (playingIndex == 0 || playVideoList.get(playingIndex - 1).getDuration() != 0) {
                prepareNeedPlay = false;
                playAudio();
            }
        }
        // Playback itself begins later: from onPrepare when prepareNeedPlay is true, otherwise
        // from prepareAudioPlayComplete.
        myVideo.setPath(playIngVideoBean.getUrl());
        myVideo.init();
    }

    //开始计时
    private void startPlayTimer() {
        //设置进度条总进度
        mBinding.pbVideo.setMax(playIngVideoBean.getDuration());
        // The step of 200 per 200 ms tick counts the duration in milliseconds, e.g. 30000 ends
        // after 150 ticks; currentProgress isn't reset here, so after a pause the count goes on
        // from where it stopped.
        totalProgress = playIngVideoBean.getDuration();
        //重新播放音乐
        if (null != mpBg && !mpBg.isPlaying()) {
            mpBg.start();
        }
        // Any running timer is cancelled first so two tasks never advance currentProgress
        // together.
        closeTimer();
        timerVideo = new Timer();
        // The task runs on the Timer's own thread, so it touches no views and hands UI work to the
        // handler: what 1 refreshes pbVideo, what 2 means the clip's time is up.
        timerVideo.schedule(new TimerTask() {
            @Override
            public void run() {
                //每200毫秒 需要刷新一次UI
                int progress = 200;
                currentProgress = currentProgress + progress;
                if (currentProgress >= totalProgress) {
                    //运动结束 切换至下一个动作
                    if (null != timerVideo) {
                        timerVideo.cancel();
                    }
                    if (null != handler) {
                        handler.sendEmptyMessage(2);
                        handler.removeCallbacks(this);
                    }
                } else {
                    if (null != handler) {
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        }, 0, 200);
    }

    /**
     * Ends the session by type: type 1 opens feedback after a stretch elective and otherwise
     * starts RunSportActivity with the record id, name, type and course id; types other than 1 and
     * 5 send an end record (id plus current time as endDate) through the presenter call used for
     * the start, then open feedback; type 5 just closes. finish is called in every case.
     */
    private void completeSport() {
        if (type == 1) {
            if (OSportStatus == 2) {
                //当拉伸运动结束后
                toH5();
            } else {
                startActivity(new Intent(this, RunSportActivity.class)
                        .putExtra("sportRecordId", sportRecordId)
                        .putExtra("sportName", sportName)
                        .putExtra("type", type)
                        .putExtra("courseId", courseId)
                );
            }
        } else {
            if (type != 5) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", sportRecordId);
                    jsonObject.put("endDate", TimeUtils.date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
                    RequestBody body = RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON);
                    mPresenter.upLoadSportStart(body);
                    toH5();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        finish();
    }

    @Override
    protected void onPause() {
        // Leaving the screen opens the pause dialog, which stops video, music and timer; before
        // the clip list has loaded, showPause does nothing.
        showPause();
        super.onPause();
    }

    @Override
    protected void clickBack() {
        // The toolbar back action and the system back key both lead to the exit confirmation.
        giveUp();
    }

    @Override
    public void onBackPressed() {
        giveUp();
    }

    private void giveUp() {
        //返回时弹出退出确认
        if (null != myVideo) {
            myVideo.pause();
        }
        if (null != mpBg && mpBg.isPlaying()) {
            mpBg.pause();
        }
        closeTimer();
        SportExitDialog sportExitDialog = new SportExitDialog();
        sportExitDialog.setOnSportDialogListener(sportDialogListener);
        sportExitDialog.show(getSupportFragmentManager(), "exit");
    }


    /**
     * 上传开始运动接口
     */
    private void upLoadSportStart() {
        // The start record carries courseId as sportType together with the course name.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sportType", courseId);
            jsonObject.put("sportName", sportName);
            RequestBody body = RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON);
            mPresenter.upLoadSportStart(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    PlayVideoListener playVideoListener = new PlayVideoListener() {
        @Override
        public void onPrepare(long duration, int width, int height) {
            // Each prepared clip is first scaled to fit the view.
            setViewSize(width, height);
            // Starts here only when a zero-duration clip has just ended and nothing is playing;
            // otherwise the prepare sound or dialog starts the clip.
            if (prepareNeedPlay && !myVideo.isPlaying()) {
                //真正播放视频
                myVideo.play();
                if (playIngVideoBean.getDuration() != 0) {
                    startPlayTimer();
                }
            }
        }

        @Override
        public void onComplete() {
            // A zero-duration clip advances when it ends and flags the next one to start as soon
            // as it is prepared; a timed clip is rewound to 0, since its timer, not the clip's
            // end, decides when it finishes.
            if (playIngVideoBean.getDuration() == 0) {
                prepareNeedPlay = true;
                if (null != timerVideo) {
                    timerVideo.cancel();
                }
                playingIndex++;
                prepareVideo();
            } else {
                myVideo.seekTo(0);
            }
        }

        @Override
        public void onProgress(long position) {
        }

        @Override
        public void onError() {
            //当无法播放视频时 则直接切换至下一个 保证不崩溃
            LogUtils.e("error");
            if (null != timerVideo) {
                timerVideo.cancel();
            }
            playingIndex++;
            prepareVideo();
        }
    };

    SportDialogListener sportDialogListener = new SportDialogListener() {
        @Override
        public void exitSport() {
            exit();
        }

        // Reached when nextActionGo.mp3 finishes, and also handed to SportPrepareDialog for the
        // first entry.
        @Override
        public void prepareAudioPlayComplete() {
            if (null != myVideo) {
                //播放视频
                myVideo.play();
                if (playIngVideoBean.getDuration() != 0) {
                    //通过计时器来模拟播放进度
                    startPlayTimer();
                }
            }
        }

        // Type 1 stretch electives open feedback; every other case except type 5 sends an end
        // record with id and endDate without opening any page, and the screen always finishes.
        @Override
        public void confirmExit() {
            if (type == 1 && OSportStatus == 2) {
                //当拉伸运动离开后
                toH5();
            } else {
                if (type != 5) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("id", sportRecordId);
                        jsonObject.put("endDate", TimeUtils.date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));
                        RequestBody body = RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON);
                        mPresenter.upLoadSportStart(body);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            finish();
        }

        // Resumes clip and music and restarts the timer; currentProgress is kept, so a timed clip
        // goes on from where it was paused.
        @Override
        public void continueSport() {
            if (null != myVideo) {
                myVideo.play();
            }
            if (null != mpBg && !mpBg.isPlaying()) {
                mpBg.start();
            }
            if (playIngVideoBean.getDuration() != 0) {
                //通过给定时器 来模拟播放进度
                startPlayTimer();
            }
        }

        // After the rest, moves to the next entry; actionIndex was already raised by the handler.
        @Override
        public void completeRelax() {
            playingIndex++;
            prepareVideo();
        }
    };

    //播放准备音效
    private void playAudio() {
        // The first entry gets the prepare dialog; later entries play nextActionGo.mp3, whose
        // completion starts the clip through prepareAudioPlayComplete.
        if (playingIndex == 0) {
            //首个动作弹出准备对话框
            SportPrepareDialog sportPrepareDialog = new SportPrepareDialog();
            sportPrepareDialog.setIndex(playingIndex);
            sportPrepareDialog.setOnSportDialogListener(sportDialogListener);
            sportPrepareDialog.show(getSupportFragmentManager(), "playAudio");
        } else {
            // Any earlier prepare player is released before a new one is built.
            if (null != mpAudioPrepare) {
                mpAudioPrepare.release();
                mpAudioPrepare = null;
            }
            mpAudioPrepare = new MediaPlayer();
            try {
                AssetFileDescriptor afdPrepare = getAssets().openFd("nextActionGo.mp3");
                mpAudioPrepare.setDataSource(afdPrepare);
                afdPrepare.close();
                mpAudioPrepare.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        sportDialogListener.prepareAudioPlayComplete();
                        mp.release();
                    }
                });
                mpAudioPrepare.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mpAudioPrepare.start();
                    }
                });
                mpAudioPrepare.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        return false;
                    }
                });
                mpAudioPrepare.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 轻触暂停按钮
     */
    private void showPause() {
        // Nothing to pause before the clip list and current clip exist, e.g. when onPause fires
        // during loading.
        if (null == playIngVideoBean || null == playVideoList) {
            return;
        }
        if (null != myVideo) {
            myVideo.pause();
        }
        if (null != mpBg && mpBg.isPlaying()) {
            mpBg.pause();
        }
        closeTimer();
        SportPauseDialog sportPauseDialog = new SportPauseDialog();
        // Previews the next action: one entry ahead, or two when the current entry is a
        // zero-duration lead-in whose timed clip follows; past the end the preview is left empty.
        int nextVideo = playingIndex + 1;
        if (playIngVideoBean.getDuration() == 0) {
            nextVideo = nextVideo + 1;
        }
        if (playVideoList.size() > nextVideo) {
            sportPauseDialog.setName(playVideoList.get(nextVideo).getName());
            sportPauseDialog.setUrl(playVideoList.get(nextVideo).getStaticUrl());
        }
        sportPauseDialog.setOnSportDialogListener(sportDialogListener);
        sportPauseDialog.show(getSupportFragmentManager(), "showPause");
    }

    /**
     * 休息时间时调用
     */
    private void showRelax() {
        // The dialog previews the entry after playingIndex and is given restTimeList at
        // playingIndex as its total; its completeRelax advances playback.
        SportRelaxDialog sportRelaxDialog = new SportRelaxDialog();
        sportRelaxDialog.setOnSportDialogListener(sportDialogListener);
        if (playVideoList.size() > playingIndex + 1) {
            sportRelaxDialog.setName(playVideoList.get(playingIndex + 1).getName());
            sportRelaxDialog.setUrl(playVideoList.get(playingIndex + 1).getStaticUrl());
            sportRelaxDialog.setRelaxTotal(restTimeList.get(playingIndex));
        }
        sportRelaxDialog.show(getSupportFragmentManager(), "relax");
    }

    /**
     * 设置View窗口大小，裁剪多余部分
     */
    private void setViewSize(int videoWidth, int videoHeight) {
        float scaleX = ((float) mBinding.playView.getWidth()) / videoWidth;
        float scaleY = ((float) mBinding.playView.getHeight()) / videoHeight;
        float max = Math.max(scaleX, scaleY);

        Matrix matrix = new Matrix();

        //按宽度缩放后的视频高度
        float changeHeight = mBinding.playView.getWidth() * videoHeight / (float) videoWidth;
        // With a 1080x1920 view and 1280x720 video, the width-fitted height is 1080 * 720 / 1280 =
        // 607.5, below 1920, so the picture is moved down (1920 - 607.5) / 2 = 656.25 to centre
        // it.
        if (changeHeight < mBinding.playView.getHeight()) {
            //向下平移，防止容器比视频窗口小
            matrix.preTranslate(0, (mBinding.playView.getHeight() - changeHeight) / 2);
        }
        //按屏幕比例来放大或缩小
        matrix.preScale(1, (mBinding.playView.getWidth() * videoHeight / (float) videoWidth) / (float) mBinding.playView.getHeight());
        // The y-scale 607.5 / 1920 undoes the TextureView's stretch to full height; preScale is
        // applied before the earlier preTranslate, so content is scaled and then moved. When the
        // fitted height exceeds the view, the scale goes above 1 with no shift and the bottom is
        // cut off.
        mBinding.playView.setTransform(matrix);
        mBinding.playView.postInvalidate();
    }

    /**
     * Holds the activity weakly so queued tick messages don't keep a destroyed activity reachable;
     * a message that arrives after the activity is collected is ignored.
     */
    static class InnerHandler extends Handler {
        private WeakReference<ExerciseActivity> weakReference;

        public InnerHandler(ExerciseActivity fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (null != weakReference.get()) {
                switch (msg.what) {
                    case 1:
                        //更新进度条
                        weakReference.get().mBinding.pbVideo.setProgress(weakReference.get().currentProgress);
                        break;
                    case 2:
                        //当前视频计时结束 切换至下一个
                        weakReference.get().actionIndex++;
                        if (weakReference.get().playingIndex + 1 < weakReference.get().playVideoList.size()) {
                            // A nonzero rest after this entry shows the rest dialog, which
                            // advances when done; otherwise the next entry is prepared at once.
                            if (weakReference.get().restTimeList.get(weakReference.get().playingIndex) != 0) {
                                //休息时间
                                weakReference.get().prepareNeedPlay = false;
                                weakReference.get().showRelax();
                            } else {
                                weakReference.get().playingIndex++;
                                weakReference.get().prepareVideo();
                            }
                        } else {
                            //如果运动已经全部播放结束
                            weakReference.get().completeSport();
                        }
                        //暂停当前视频
                        weakReference.get().myVideo.pause();
                        break;
                    default:
                        break;
                }
            }
            super.handleMessage(msg);
        }
    }

    /**
     * 跳转到运动反馈页面
     */
    private void toH5() {
        // Type 5 never opens feedback. Otherwise WebActivity receives one JSON string extra
        // describing the page and its title bar, with recordId and courseId passed as a query
        // string.
        if (type == 5) {
            return;
        }
        //跳转h5
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("URL", "feedbackEvaluation");
            jsonObject.put("showNav", "1");
            jsonObject.put("navType", "0");
            jsonObject.put("bgColor", "#ffffff");
            jsonObject.put("titleText", "运动反馈");
            jsonObject.put("textColor", "#3d3d3d");
            jsonObject.put("leftIcon", "2");
            jsonObject.put("goBack", "2");
            jsonObject.put("rightIcon", "0");
            jsonObject.put("rightText", "");
            jsonObject.put("params", "?recordId=" + sportRecordId + "&courseId=" + courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(ExerciseActivity.this, WebActivity.class)
                .putExtra("params", jsonObject.toString()));
    }
}
