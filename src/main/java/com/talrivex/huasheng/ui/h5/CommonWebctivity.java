/*
 * Full-screen activity that shows one web page in MyWebView, under a title bar whose back control
 * finishes the activity. onCreate sets the layout, hides any action bar and applies an
 * ImmersionBar status-bar style. It looks up myWebView before calling initView, which depends on
 * that field. initView installs a WebViewClient that keeps http and https navigation inside the
 * same view. It then picks the title and page from the launching Intent's "type" extra.
 */
package com.talrivex.huasheng.ui.h5;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.widget.myview.MyWebView;

/**
 * 通用H5页面
 */
public class CommonWebctivity extends AppCompatActivity {
    /**
     * Assigned in onCreate before initView runs; every call in initView assumes it is already set.
     */
    private MyWebView myWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_webctivity);
        // getSupportActionBar returns null when the theme has no action bar, so it is checked
        // before hide.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Sets a transparent status bar with dark icons; fitsSystemWindows(true) keeps the layout
        // from being drawn under the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .init();
        myWebView = findViewById(R.id.web_view);
        initView();
    }

    private void initView() {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
            }

            // Returns true for every non-null URL, so the WebView never navigates on its own.
            // http: and https: links are loaded into this same view, and a URL with any other
            // scheme is dropped without loading. A null url makes startsWith throw, and the catch
            // then returns false, leaving the decision to the WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //如果有url的拼接逻辑添加在下面 try里
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            }
        });
        // A missing extra defaults to 0, which uses the caller's "title" and "url" extras. Types 1
        // and 2 load fixed pages under fixed titles, and any other value leaves the title and the
        // page blank.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                String title = getIntent().getStringExtra("title");
                ((TextView) findViewById(R.id.tv_title)).setText(title);
                String downloadUrl = getIntent().getStringExtra("url");
                myWebView.loadUrl(downloadUrl);
                break;
            case 1:
                ((TextView) findViewById(R.id.tv_title)).setText("隐私政策");
                myWebView.loadUrl("https://h5.example/page-h5/h5-page/peanutPrivacyAgreement.html");
                break;

            case 2:
                ((TextView) findViewById(R.id.tv_title)).setText("服务协议");
                myWebView.loadUrl("http://203.0.113.10/file/peanutUserServiceAgreement.html");
                break;

            default:
                break;
        }
    }
}
