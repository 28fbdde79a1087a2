/*
 * Playback engine backed by ExoPlayer. init discards any previous player, builds a new one on the
 * stored surface and path, and prepares it. ExoPlayer state changes then flow back to MyVideo as
 * onPrepared with the video size, as onCompletion, or as onError.
 */
package com.talrivex.huasheng.media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

public class MyExoPlayer extends BaseMediaPlayer implements Player.Listener {

    ExoPlayer player;

    /**
     * Same object as the base field of this name; the constructor sets both.
     */
    MyVideo myVideo;

    public MyExoPlayer(MyVideo myVideo){
        super(myVideo);
        this.myVideo = myVideo;
    }

    @Override
    public void init() {
       // Releasing first lets init run again without leaving an earlier ExoPlayer alive.
       release();
        player = new ExoPlayer.Builder(myVideo.mContext).build();
        // The surface and path must already be set; MyVideo sets both before calling init.
        player.setVideoSurface(getSurface());
        MediaItem mediaItem = MediaItem.fromUri(getPath());
        player.setMediaItem(mediaItem);
        player.addListener(this);
        player.prepare();
    }
    public void start() {
        // Playback begins once preparation finishes, so start may be called before the state
        // reaches READY.
        player.setPlayWhenReady(true);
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
        if(player!=null){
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
        player.setVolume(vol);
    }


    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // READY can be reached again after buffering or seeking, so onPrepared may be sent more
        // than once.
        if(playbackState==Player.STATE_READY){
            myVideo.onPrepared(player.getVideoSize().width,player.getVideoSize().height);
        }else if(playbackState==Player.STATE_ENDED){
            myVideo.onCompletion();
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {

    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
        // A null error means the error was cleared, so nothing is reported.
        if(error==null){
            return;
        }
        LogUtils.e(error.getCause()!=null?error.getCause().getMessage():error.getMessage());
        myVideo.onError();
    }
}
