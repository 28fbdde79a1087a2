/*
 * Video playback front end that hides which engine runs. It creates a BaseMediaPlayer subclass by
 * reflection, hands it the path and surface, and relays the engine's prepared, completion and
 * error callbacks to a PlayVideoListener. While playing, a timer polls the position and posts it
 * to the main thread. init must run before play or seekTo, and release stops both the engine and
 * the timer.
 */
package com.talrivex.huasheng.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.talrivex.huasheng.MyApp;
import com.talrivex.huasheng.inter.PlayVideoListener;

import java.lang.reflect.InvocationTargetException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频播放器
 */
public class MyVideo {

    private String path;

    private BaseMediaPlayer mediaPlayer;

    private Surface surface;

    private Timer timerProgress;

    private PlayVideoListener playVideoListener;

    /**
     * Engine class to instantiate, which needs a public constructor taking a MyVideo. It is
     * MyExoPlayer unless the three-argument constructor names another class.
     */
    private Class mediaPlayerClass;

    public Context mContext;

    /**
     * Leaves path unset, so setPath must be called before init.
     */
    public MyVideo(Surface surface,Context mContext){
        this.mContext = mContext;
        this.surface = surface;
        mediaPlayerClass = MyExoPlayer.class;
    }

    /**
     * 创建播放器，设置路径，surface
     * @param path
     * @param surface
     */
    public MyVideo(Surface surface, String path) {
        this.mContext = MyApp.myApplication;
        this.surface = surface;
        this.path = path;
        mediaPlayerClass = MyExoPlayer.class;
    }

    /**
     * 创建播放器，设置路径，surface,指定播放器
     * @param path
     * @param surface
     */
    public <T extends BaseMediaPlayer> MyVideo(Surface surface, String path,T myVideo){
        this.mContext = MyApp.myApplication;
        this.surface = surface;
        this.path = path;
        // Only the class of the given instance is kept; init builds a fresh instance of it.
        this.mediaPlayerClass = myVideo.getClass();
    }

    public void setPath(String path) {
        this.path = path;
    }
    public void setVol(float vol){
        if(mediaPlayer!=null)
        mediaPlayer.setVol(vol);
    }

    /**
     * 初始化播放器
     */
    public void init() {
        try {
           release();
            // 通过反射创建一个播放器
            mediaPlayer = (BaseMediaPlayer)(mediaPlayerClass.getConstructor(MyVideo.class).newInstance(this)) ;
            // The path and surface are handed over before the engine's init, which reads them.
            mediaPlayer.setPath(path);
            mediaPlayer.setSurface(surface);
            mediaPlayer.init();
        } catch (NoSuchMethodException e) {
            // After any reflection failure mediaPlayer stays null, because release already cleared
            // it.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放视频
     */
    public void play() {
        // Returns early when already playing, so a second play does not restart the progress
        // timer.
        if(mediaPlayer.isPlaying()){
           return;
        }
        mediaPlayer.start();
        // Polling starts with playback; pause does not stop the timer, so progress keeps being
        // reported while paused.
        getProgress();
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if(mediaPlayer!=null){
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    /**
     * 跳转
     */
    public void seekTo(int time) {
        mediaPlayer.seekTo(time);
    }

    /**
     * 释放资源
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if(timerProgress!=null){
            timerProgress.cancel();
            timerProgress = null;
        }
    }

    /**
     * 获取进度
     */
    public void getProgress() {
        // 每隔0.02s获取一次视频的进度
        Handler handler = new Handler(Looper.getMainLooper());
        // Cancelling the old timer keeps only one polling thread alive.
        if(timerProgress!=null){
            timerProgress.cancel();
        }
        timerProgress = new Timer();
        // The first tick comes at delay 0, then one every 20 ms, which gives about 50 progress
        // reports per second.
        timerProgress.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer runs on its own thread, so each tick is posted to the main looper and
                // the listener is called on the UI thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // release may clear mediaPlayer between posting and running, hence the
                        // null check.
                        if (playVideoListener != null&&mediaPlayer!=null) {
                            playVideoListener.onProgress(mediaPlayer.getCurrentPosion());
                        }
                    }
                });
            }
        }, 0, 20);
    }


    public void onPrepared(int width,int height) {
        if (playVideoListener != null) {
            // Called by the engine once it is ready; the duration is read from the engine at that
            // moment.
            playVideoListener.onPrepare(mediaPlayer.getDuration(),width,height);
        }
    }


    public void onCompletion() {
        if (playVideoListener != null) {
            playVideoListener.onComplete();
        }
    }


    public void onError() {
        if (playVideoListener != null) {
            playVideoListener.onError();
        }
    }

    /**
     * 添加播放回调
     *
     * @param playVideoListener
     */
    public void setPlayVideoListener(PlayVideoListener playVideoListener) {
        this.playVideoListener = playVideoListener;
    }

    public boolean isPlaying() {
       if(mediaPlayer!=null)
        return mediaPlayer.isPlaying(); return false;
    }
}
