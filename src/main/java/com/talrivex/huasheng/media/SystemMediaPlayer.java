/*
 * Playback engine backed by Android's MediaPlayer. init replaces any previous player, attaches the
 * surface and listeners, sets the data source and prepares asynchronously. Preparation, completion
 * and errors are passed back to MyVideo.
 */
package com.talrivex.huasheng.media;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;

public class SystemMediaPlayer extends BaseMediaPlayer
        implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {

    MediaPlayer player;

    public SystemMediaPlayer(MyVideo myVideo) {
        super(myVideo);
    }

    @Override
    public void init() {
        // Releasing first lets init run again without leaving the earlier MediaPlayer alive.
        release();
        player = new MediaPlayer();
        // Plays audio on the music stream.
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // 将视频显示到Surface上
        player.setSurface(getSurface());

        // 设置准备监听
        player.setOnPreparedListener(this);

        // 设置播放完成监听
        player.setOnCompletionListener(this);

        // 设置屏幕常亮
        player.setScreenOnWhilePlaying(true);

        // 设置播放错误监听
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                LogUtils.e("错误了", what, extra);
                // MyVideo is told of the error, as MyExoPlayer does; returning true keeps
                // MediaPlayer from also calling onCompletion.
                myVideo.onError();
                return true;
            }
        });
        // 设置要播放的数据
        try {
            player.setDataSource(getPath());
        } catch (IOException e) {
            e.printStackTrace();
            // With no data source, prepareAsync is skipped and onPrepared never fires, so MyVideo
            // gets no prepared callback.
            return;
        }
        // 开始异步准备视频
        player.prepareAsync();
    }

    public void start() {
        // MediaPlayer must be prepared before start; calling it earlier is an illegal state.
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void seekTo(int position) {
        player.seekTo(position);
    }


    @Override
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public long getCurrentPosion() {
        if(player!=null){
            return player.getCurrentPosition();
        }else{
            return 0;
        }

    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void setVol(float vol) {
        if (player != null) {
            // The same volume goes to the left and right channels, in the range 0.0 to 1.0.
            player.setVolume(vol, vol);//设置音量
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        myVideo.onCompletion();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Passes the decoded video size; MyVideo adds the duration when it calls the listener.
        myVideo.onPrepared(mediaPlayer.getVideoWidth(),mediaPlayer.getVideoHeight());
    }
}
