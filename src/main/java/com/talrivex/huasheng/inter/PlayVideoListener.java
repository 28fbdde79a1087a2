/*
 * Playback callbacks that MyVideo forwards: prepared with duration and size, progress, completion,
 * error.
 */
package com.talrivex.huasheng.inter;

public interface PlayVideoListener {
    void onPrepare(long over, int width, int height);
    void onProgress(long progress);
    void onComplete();
    void onError();
 }
