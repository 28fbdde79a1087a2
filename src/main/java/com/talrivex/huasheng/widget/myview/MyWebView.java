/*
 * Configures a WebView once at construction and keeps link navigation inside it. Every constructor
 * calls init, which turns on JavaScript, DOM storage, cookies including third-party ones,
 * geolocation and autoplay. init also disables caching and password and form saving, and installs
 * a client that loads http and https links in place. slidingConflict is an opt-in touch listener
 * that decides, gesture by gesture, whether the parent may intercept scrolling. onDestroy detaches
 * the view and tears it down, after which the instance cannot be reused.
 */
package com.talrivex.huasheng.widget.myview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 配置WebView属性
 */
public class MyWebView extends WebView {

    private Context context;
    private WebSettings webSettings;

    public MyWebView(Context context) {
        super(context);
        init();
    }

    public MyWebView(Context context,
                     AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public MyWebView(Context context,
                     AttributeSet attrs,
                     int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint("JavascriptInterface")
    private void init() {
        //获取webView配置属性
        webSettings = getSettings();
        //    是否支持javaScript
        webSettings.setJavaScriptEnabled(true);

        this.removeJavascriptInterface("searchBoxJavaBridge_");  //屏蔽易受到攻击的接口漏洞
        this.removeJavascriptInterface("accessibility");  //屏蔽易受到攻击的接口漏洞
        this.removeJavascriptInterface("accessibilityTraversal");  //屏蔽易受到攻击的接口漏洞
        // 不保存密码
        webSettings.setSavePassword(false);
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        // TEXT_AUTOSIZING exists only from API 19, so older devices fall back to SINGLE_COLUMN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        // 设置默认文字编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // 允许定位
        webSettings.setGeolocationEnabled(true);
        // 初始不加载图片
        webSettings.setBlockNetworkImage(true);
        webSettings.setLoadsImagesAutomatically(true);
        // 是否允许通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        CookieManager cookieManager = CookieManager.getInstance();
        // 允许使用Cookie，设置Cookie允许三方使用
        cookieManager.setAcceptCookie(true);
        // Third-party cookie acceptance is set for each WebView instance, which is why this call
        // takes this.
        cookieManager.setAcceptThirdPartyCookies(this, true);
        webSettings.setAllowFileAccess(true);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowContentAccess(true); //是否可访问Content Provide的资源
        /*
         * 启用DOM存储
         */
        webSettings.setDomStorageEnabled(true);
        // A wide viewport plus overview mode lays pages out at their declared viewport width, then
        // zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);
        // 不显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);//notice

        // 允许无手势自动播放媒体
        webSettings.setMediaPlaybackRequiresUserGesture(false);//notice
        // 支持多窗口
        webSettings.setSupportMultipleWindows(true);
        // 是否开启缩放功能
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        // 恢复加载网络图片
        webSettings.setBlockNetworkImage(false);
        //不需要保存表格数据
        webSettings.setSaveFormData(false);

        // Set only above API 21. Compatibility mode lets an HTTPS page load some HTTP
        // sub-resources, as the platform defines.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 在当前WebView中打开http/https链接
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Only http and https URLs are loaded in this view. Any other scheme still
                    // returns true, so it is neither loaded here nor passed on. A null url throws
                    // inside the try and returns false, which lets the WebView handle it itself.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }

    /**
     * 解决webView和父布局的滑动冲突
     */

    public void slidingConflict() {
        this.setOnTouchListener(new OnTouchListener() {
            private float startX;
            private float offsetX;
            private float startY;
            private float offsetY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With two or more pointers, the WebView asks its ancestors not to intercept, so
                // pinch gestures stay inside it.
                if (event.getPointerCount() >= 2) {
                    ((WebView) v).requestDisallowInterceptTouchEvent(true);
                } else {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // On a new touch, the parent is blocked from intercepting until a move
                            // shows which way the gesture is going.
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            startX = event.getX();
                            startY = event.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            offsetX = Math.abs(event.getX() - startX);
                            offsetY = Math.abs(event.getY() - startY);
                            // Mostly horizontal motion keeps events in the WebView. Vertical or
                            // equal motion lets the parent intercept again, so it can take
                            // vertical scrolls.
                            if (offsetX > offsetY) {
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                            } else {
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }

                            break;
                    }
                }
                // Returning false lets the WebView's own touch handling run for every event.
                return false;
            }
        });
    }

    /**
     * 销毁Webview
     */
    public void onDestroy() {
        try {
            ViewParent parent = getParent();
            // Detaching from the parent comes first and destroy() comes last, because the WebView
            // cannot be used after destroy(). Any exception during teardown is swallowed.
            if (parent != null) {
                ((ViewGroup) parent).removeView(this);
            }
            stopLoading();
            getSettings().setJavaScriptEnabled(false);

            clearHistory();
            removeAllViews();

            destroy();
        } catch (Exception e) {
        }

    }

}
