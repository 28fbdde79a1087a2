package com.talrivex.huasheng.utils;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.LogUtils;
import com.talrivex.huasheng.MyApp;
import com.talrivex.huasheng.widget.toast.MyToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Uploads local images to Aliyun OSS and gives back their public URLs.
 * <p>
 * The endpoint is the system property "huasheng.ossEndpoint" (default the Hangzhou region). On an
 * aliyuncs.com endpoint a file's URL is https://BUCKET.oss-cn-hangzhou.aliyuncs.com/KEY; on any
 * other host (an IP, localhost, a test server) requests and URLs are path style:
 * ENDPOINT/BUCKET/KEY.
 */
public class AliOssUtils {
    public static final String ENDPOINT_PROPERTY = "huasheng.ossEndpoint";
    public static final String DEFAULT_ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";
    public static final String BUCKET_NAME = "huasheng-app";
    private static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    private static OSSClient ossClient;
    private static String clientEndpoint;

    public interface UploadImageListener {
        /**
         * Called on the main thread with the URLs of the uploaded images, in the given order.
         */
        void onSuccess(List<String> data);
    }

    private static synchronized OSSClient getClient() {
        String endpoint = System.getProperty(ENDPOINT_PROPERTY, DEFAULT_ENDPOINT);
        if (ossClient == null || !endpoint.equals(clientEndpoint)) {
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxErrorRetry(2);
            String host = Uri.parse(endpoint).getHost();
            if (!OSSUtils.isOssOriginHost(host)) {
                // Not an OSS domain: address the bucket in the path, not as a sub-domain.
                conf.setCustomCnameExcludeList(Collections.singletonList(host));
                conf.setPathStyleAccessEnable(true);
            }
            OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
            ossClient = new OSSClient(MyApp.myApplication, endpoint, credentialProvider, conf);
            clientEndpoint = endpoint;
        }
        return ossClient;
    }

    /**
     * Uploads one file and waits for it (call it off the main thread).
     *
     * @return the file's URL, or "" if the upload failed
     */
    public static String upload(String localPath) {
        OSSClient client = getClient();
        String objectKey = buildObjectKey(localPath);
        try {
            client.putObject(new PutObjectRequest(BUCKET_NAME, objectKey, localPath));
            return client.presignPublicObjectURL(BUCKET_NAME, objectKey);
        } catch (ClientException e) {
            LogUtils.e("oss upload failed: " + localPath, e);
        } catch (ServiceException e) {
            LogUtils.e("oss upload failed: " + localPath, e.getErrorCode(), e.getRawMessage());
        }
        return "";
    }

    /**
     * Uploads the files one after another on a worker thread, then gives the URLs to the listener
     * on the main thread. A file that fails is left out of the list and a toast says how many
     * failed.
     */
    public static void upload(List<String> localPaths, UploadImageListener listener) {
        List<String> paths = new ArrayList<>(localPaths);
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> urls = new ArrayList<>();
                for (String path : paths) {
                    String url = upload(path);
                    if (!url.isEmpty()) {
                        urls.add(url);
                    }
                }
                int failed = paths.size() - urls.size();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (failed > 0) {
                            MyToastUtils.showToast(failed + "张图片上传失败");
                        }
                        listener.onSuccess(urls);
                    }
                });
            }
        }).start();
    }

    /**
     * "app/yyyyMMdd/&lt;uuid&gt;.&lt;ext of the local file&gt;".
     */
    private static String buildObjectKey(String localPath) {
        String suffix = "";
        int dot = localPath.lastIndexOf('.');
        if (dot >= 0 && dot > localPath.lastIndexOf('/')) {
            suffix = localPath.substring(dot);
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        return "app/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + suffix;
    }
}
