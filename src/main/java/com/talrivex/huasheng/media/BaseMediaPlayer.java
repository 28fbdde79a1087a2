/*
 * Abstract playback engine that MyVideo drives. MyVideo builds a subclass through its one-argument
 * MyVideo constructor, sets the path and surface, and then calls init. The engine reports back
 * through the MyVideo it holds.
 */
package com.talrivex.huasheng.media;

import android.view.Surface;

/**
 * 媒体播放
 */
public abstract class BaseMediaPlayer {

    /**
     * Read by the subclasses shown here during init, so it must be set before init runs.
     */
    public Surface surface;

    /**
     * Like surface, read in init; MyExoPlayer turns it into a MediaItem URI and SystemMediaPlayer
     * passes it to setDataSource.
     */
    public String path;

    public MyVideo myVideo;

    public Surface getSurface() {
        return surface;
    }

    public void setSurface(Surface surfaceView) {
        this.surface = surfaceView;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Subclasses need a public constructor with exactly this parameter, since MyVideo creates them
     * by reflection.
     */
    public BaseMediaPlayer(MyVideo myVideo){
        this.myVideo = myVideo;
    }

    /**
     * 初始化
     */
    public abstract void init();
    /**
     * 开始播放
     */
    public abstract void start();

    /**
     * 暂停播放
     */
    public abstract void pause();

    /**
     * 跳转到某个位置
     */
    public abstract void seekTo(int position);

    /**
     * 释放资源
     */
    public abstract void release();

    /**
     * 获取视频时间
     * @return
     */
    public abstract long getDuration();

    /**获取当前位置
     * @return
     */
    public abstract long getCurrentPosion();

    /**
     * 是否在播放
     * @return
     */
    public abstract boolean isPlaying();

    /**
     * 设置音量
     * @param vol
     */
    public abstract void setVol(float vol);


}
