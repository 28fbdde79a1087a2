package com.talrivex.huasheng.net;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.SPUtils;
import com.talrivex.huasheng.MyApp;
import com.talrivex.huasheng.config.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shared API client. The server address is the setting "huasheng.baseUrl" (a system
 * property), Constant.BASE_URl when it is not set; a changed setting builds a new client.
 */
public class RetrofitClient {
    public static final String BASE_URL_SETTING = "huasheng.baseUrl";

    private static volatile RetrofitClient instance = null;
    private final String baseUrl;
    private final APIService apiService;

    private RetrofitClient(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .addInterceptor(getHeaderInterceptor())
                .addInterceptor(getInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
        apiService = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .build()
                .create(APIService.class);
    }

    public static RetrofitClient getInstance() {
        String baseUrl = System.getProperty(BASE_URL_SETTING, Constant.BASE_URl);
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            synchronized (RetrofitClient.class) {
                if (instance == null || !instance.baseUrl.equals(baseUrl)) {
                    instance = new RetrofitClient(baseUrl);
                }
            }
        }
        return instance;
    }

    public APIService getApi() {
        return apiService;
    }

    private Interceptor getHeaderInterceptor() {
        return chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            try {
                String versionName = MyApp.myApplication.getPackageManager()
                        .getPackageInfo(MyApp.myApplication.getPackageName(), 0).versionName;
                builder.addHeader("version", versionName == null ? "" : versionName)
                        .addHeader("siteCode", "1")
                        .addHeader("client_id", "user")
                        .addHeader("client_secret", "YOUR_CLIENT_SECRET");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String token = SPUtils.getInstance(Constant.USER).getString(Constant.TOKEN);
            if (!token.isEmpty() && !request.url().toString().contains("/ph-user-boot/user/login")) {
                builder.addHeader("Authorization", "Bearer " + token);
            }
            return chain.proceed(builder.build());
        };
    }

    private Interceptor getInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        boolean debuggable = (MyApp.myApplication.getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        interceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);
        interceptor.redactHeader("Authorization");
        interceptor.redactHeader("client_secret");
        return interceptor;
    }
}
