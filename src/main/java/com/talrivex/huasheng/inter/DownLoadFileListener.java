/*
 * Download callbacks: start with the response body, byte progress, the saved file path, or
 * failure.
 */
package com.talrivex.huasheng.inter;

import okhttp3.ResponseBody;

/**
 * Description: 下载文件监听
 */

public interface DownLoadFileListener {
    void onStart(ResponseBody responseBody);
    void onProgress(long finishBytes, long totalBytes, boolean downloadFinish);
    void onFinish(String filePath);
    void onFailure();
}
