/*
 * Holds one lazily built OkHttpClient and Retrofit APIService. getInstance creates the singleton,
 * getApi builds Retrofit on top of getOkHttpClient, and later calls reuse both. Application
 * interceptors add fixed client headers to each request and a bearer token for the base host, then
 * log headers with secrets redacted. A network interceptor wraps every response body in
 * DownloadResponseBody together with the listener the singleton was created with.
 */
package com.talrivex.huasheng.net;

import android.content.pm.PackageManager;

import com.blankj.utilcode.util.SPUtils;
import com.talrivex.huasheng.MyApp;
import com.talrivex.huasheng.inter.DownLoadFileListener;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DownLoadRetrofitClient {

    /**
     * The field is volatile so the double-checked lock in getInstance publishes a fully built
     * object to other threads.
     */
    private static volatile DownLoadRetrofitClient instance = null;
    private APIService apiService;
    private OkHttpClient okHttpClient;
    private Retrofit retrofit;
    private DownLoadFileListener downLoadFileListener;

    //设置服务器地址
    private String baseUrl = "https://api.example";
    private DownLoadRetrofitClient() {}

    public static DownLoadRetrofitClient getInstance(DownLoadFileListener downLoadFileListener) {
        if (instance == null) {
            synchronized (DownLoadRetrofitClient.class) {
                if (instance == null) {
                    instance = new DownLoadRetrofitClient();
                    // The listener is stored only when the instance is first created. Later calls
                    // return that instance and ignore their argument, so every download reports to
                    // the first caller's listener.
                    instance.downLoadFileListener = downLoadFileListener;
                }
            }
        }
        return instance;
    }

    private Interceptor getHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                String versionName = null;
                try {
                    // If the package lookup throws, the catch skips every addHeader call,
                    // including the token, and the request goes out with only its original
                    // headers.
                    versionName = MyApp.myApplication.getPackageManager().getPackageInfo( MyApp.myApplication.getPackageName(), 0).versionName;
                    builder.addHeader("version", versionName)
                            .addHeader("siteCode", "1")
                            .addHeader("client_id",  "user")
                            .addHeader("client_secret",  "YOUR_CLIENT_SECRET");
                    //不为空说明登录过
                    if (request.url().host().equals(HttpUrl.get(baseUrl).host())
                            && !SPUtils.getInstance("USER").getString("TOKEN").isEmpty()){
                        // This string must match the login path in APIService. Login is sent
                        // without the bearer token even when one is stored. The token is only sent
                        // to the host of baseUrl, so @Url downloads from other hosts never carry
                        // it.
                        if (!request.url().toString().contains("/ph-user-boot/user/login")) {
                            // The header value reads the token again from the USER preferences. An
                            // empty token never gets this far, because of the isEmpty check above.
                            builder.addHeader("Authorization", "Bearer " + SPUtils.getInstance("USER").getString("TOKEN"));
                        }

                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // Any headers added before a failure are still applied, since the partly filled
                // builder is built and sent either way.
                return chain.proceed(builder.build());
            }
        };
    }

    private Interceptor getInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Headers only: body logging would read a whole download into memory before the caller.
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // 日志中隐藏令牌和密钥
        interceptor.redactHeader("Authorization");
        // client_secret and Authorization are replaced in the log output only; the real headers
        // still go out.
        interceptor.redactHeader("client_secret");
        return interceptor;
    }

    //构造完整okhttp请求对象
    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // Application interceptors run in the order they are added, so the logger sees the
            // headers added before it. Only the connect timeout is set, so reads and writes keep
            // OkHttp's defaults, which cover each read during a long streaming download.
            okHttpClient = new OkHttpClient().newBuilder()
                    .addInterceptor(getHeaderInterceptor())
                    .addInterceptor(getInterceptor())
                    .addNetworkInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Response response = chain.proceed(chain.request());
                            // Running at the network level, this wraps each network response,
                            // including redirect hops, before the application interceptors and
                            // Retrofit read it.
                            return response.newBuilder()
                                    .body(new DownloadResponseBody(response.body(), downLoadFileListener)).build();
                        }
                    })
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    /**
     * 获取Api
     *
     */
    public APIService getApi() {
        // Retrofit is built once with the shown base URL. Endpoints with a @Url argument replace
        // that URL, and the token rule in the header interceptor still compares hosts.
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .client(getOkHttpClient());
            builder.baseUrl(baseUrl);
            retrofit = builder.build();
        }
        if (apiService == null) {
            apiService = retrofit.create(APIService.class);
        }
        return apiService;
    }
}
