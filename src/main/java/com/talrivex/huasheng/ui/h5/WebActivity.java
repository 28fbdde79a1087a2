/*
 * Hosts the app's H5 pages in a WebView and registers itself with page scripts as the "ecdApp"
 * bridge. The launching intent's "params" JSON sets up the title bar and picks the page to load.
 * Scripts then call the @JavascriptInterface methods to open native screens, post EventBus events,
 * pick and upload photos, share, and start payments. Results go back to the page as
 * loadUrl("javascript:...") calls. Payment is a chain of presenter round trips: buyVip, then
 * createExternalOrder, then WeChat or Alipay, then queryOrderPayStatus. The orderId, payType and
 * isH5Pay fields carry state between those steps.
 */
package com.talrivex.huasheng.ui.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityWebBinding;
import com.talrivex.huasheng.event.NotifyH5FollowEvent;
import com.talrivex.huasheng.event.RefreshDataEvent;
import com.talrivex.huasheng.event.RefreshPageEvent;
import com.talrivex.huasheng.event.WxPaySuccessEvent;
import com.talrivex.huasheng.inter.DialogListener;
import com.talrivex.huasheng.ui.consultation.activity.ChatActivity;
import com.talrivex.huasheng.ui.login.activity.LoginActivity;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.main.activity.CustomActivity;
import com.talrivex.huasheng.ui.main.activity.MainActivity;
import com.talrivex.huasheng.ui.mine.activity.ConsumptionActivity;
import com.talrivex.huasheng.ui.mine.bean.BuyVipBean;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.talrivex.huasheng.ui.mine.bean.VipInfoBean;
import com.talrivex.huasheng.ui.plan.activity.ExerciseActivity;
import com.talrivex.huasheng.ui.social.activity.OtherHomePageActivity;
import com.talrivex.huasheng.ui.social.activity.SocialDetailActivity;
import com.talrivex.huasheng.utils.AliOssUtils;
import com.talrivex.huasheng.utils.GlideEngine;
import com.talrivex.huasheng.widget.dialog.GiveUpOpenVipDialog;
import com.talrivex.huasheng.widget.dialog.OpenVipSuccessDialog;
import com.talrivex.huasheng.widget.dialog.SelectPayTypeDialog;
import com.talrivex.huasheng.widget.popupwindow.SelectPhotoWindow;
import com.talrivex.huasheng.widget.toast.MyToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends BaseActivity<ActivityWebBinding, WebPresenter> implements WebContract.View {
    /**
     * Starts as an empty object so that onResume and clickBack still have something to read if the
     * intent JSON fails to parse; their getString calls then throw JSONException, which they
     * catch.
     */
    private JSONObject params = new JSONObject();
    /**
     * Set when a page load fails. onBackPressed reads it to decide whether to ask the page's
     * handleBack script or simply finish.
     */
    private boolean isError = false;
    /**
     * Created on the first selectPhoto call and reused afterwards, so its listener is attached
     * only once.
     */
    private SelectPhotoWindow selectPhotoWindow;
    /**
     * Lower-case page names whose page reloads on every onResume. The intent's "URL" value is
     * lower-cased before the lookup, so "BabyRecord" matches "babyrecord".
     */
    List<String> needRefreshPage = new ArrayList<String>() {{
        add("vaccineschedule");
        add("babyrecord");
        add("menstrualcalendar");
        add("laborinspectionassistant");
        add("dietprogramdetail");
        add("sportprogramdetail");
    }};
    private String sportName;
    /**
     * Album selection limit. The default is 9, and each selectPhoto call replaces it with the
     * number the page passes.
     */
    int canSelectImageMax = 9;
    /**
     * Collects local file paths from the camera or album callbacks until sendImage copies and
     * clears them.
     */
    List<String> urls = new ArrayList<>();
    UserBean user;
    BuyVipBean buyVipBean;
    /**
     * "wx" selects WeChat in createExternalOrderSuccess; any other value goes to Alipay.
     */
    String payType = "wx";
    String vipPackageId;
    String buyVipName;
    SelectPayTypeDialog selectPayTypeDialog;
    /**
     * The order whose payment status is queried after WeChat or Alipay returns. Both the native
     * VIP flow and offlineSetMealPay overwrite it.
     */
    String orderId;
    /**
     * True for orders started by the page through offlineSetMealPay. A successful payment then
     * skips the native VIP-info dialog.
     */
    boolean isH5Pay;
    private static final String H5_BASE_URL = "https://h5.example/page-h5/h5-page/peanut/dist/#/";

    private static boolean isH5Page(String url) {
        String host = Uri.parse(url).getHost();
        return "https".equals(Uri.parse(url).getScheme()) && host != null && host.equalsIgnoreCase(Uri.parse(H5_BASE_URL).getHost());
    }

    @Override
    public ActivityWebBinding getViewBinding() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // The presenter is built and attached before any bridge call can reach it, because the
        // page only loads further down this method.
        mPresenter = new WebPresenter();
        mPresenter.attachView(this);
        sportName = getIntent().getStringExtra("sportName");
        // The stored user is read once here; buyVipSuccess and shareToApp later use its nickname,
        // id and phone.
        user = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
        // Pushes the custom title layout below the status bar by that bar's height, for the case
        // where it is drawn over a transparent status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.layoutTitle.getRoot().getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        mBinding.layoutTitle.getRoot().setLayoutParams(layoutParams);
        mBinding.layoutTitle.rlBack.setOnClickListener(view -> {
            clickBack();
        });
        // The right-hand title text does not act natively; it only calls the page's handleRight
        // script.
        mBinding.layoutTitle.tvRight.setOnClickListener(view -> mBinding.webView.loadUrl("javascript:handleRight()"));
        String stringExtra = getIntent().getStringExtra("params");
        try {
            // getString throws JSONException when a key is missing, so titleText, textColor,
            // leftIcon, showNav, navType and bgColor are required. A missing one skips everything
            // after it, including loading the page. rightText, URL and params use optString and
            // default to empty strings.
            params = new JSONObject(stringExtra);
            setTitle(params.getString("titleText"));
            if (!StringUtils.isEmpty(params.optString("rightText"))){
                setRightText(params.optString("rightText"));
                mBinding.layoutTitle.tvRight.setText(params.optString("rightText"));
            }
            mBinding.layoutTitle.tvTitle.setText(params.getString("titleText"));
            if (!StringUtils.isEmpty(params.getString("textColor"))) {
                getTitleView().setTextColor(Color.parseColor(params.getString("textColor")));
                mBinding.layoutTitle.tvTitle.setTextColor(Color.parseColor(params.getString("textColor")));
            }
            // leftIcon "0" leaves the back icon's tint as it is. "1" tints it white, "2" uses the
            // second_title colour, and any other value tints it black.
            if (!params.getString("leftIcon").equals("0")) {
                if (params.getString("leftIcon").equals("1")) {
                    getLeftIconView().setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                    mBinding.layoutTitle.ivBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                } else if (params.getString("leftIcon").equals("2")) {
                    getLeftIconView().setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.second_title)));
                    mBinding.layoutTitle.ivBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.second_title)));
                } else {
                    getLeftIconView().setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
                    mBinding.layoutTitle.ivBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
                }
            }
            if (params.getString("showNav").equals("0")){
                hideTitle();
                mBinding.layoutTitle.getRoot().setVisibility(View.GONE);
            }
            // navType "1" shows the activity's own title layout with a transparent background over
            // a transparent status bar. Because this runs after the showNav check, it makes that
            // layout visible again even when showNav is "0".
            if (params.getString("navType").equals("1")){
                hideTitle();
                ImmersionBar.with(this)
                        .statusBarColor(R.color.transparent)
                        .fitsSystemWindows(false)
                        .init();
                mBinding.layoutTitle.getRoot().setVisibility(View.VISIBLE);
                mBinding.layoutTitle.rlTitleParent.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            }
            // With no navigation bar of either kind, the status bar is still made transparent so
            // the page can draw under it.
            if (params.getString("showNav").equals("0") && params.getString("navType").equals("0")){
                ImmersionBar.with(this)
                        .statusBarColor(R.color.transparent)
                        .fitsSystemWindows(false)
                        .init();
            }
            getTitleParent().setBackgroundColor(Color.parseColor(params.getString("bgColor")));
            // Exposes this activity's @JavascriptInterface methods to page scripts as
            // window.ecdApp.
            mBinding.webView.addJavascriptInterface(this, "ecdApp");
            mBinding.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    return true;
                }
            });
            mBinding.webView.setWebViewClient(new WebViewClient() {
                /**
                 * 本应用H5页面在WebView内加载，其他http/https链接在外链页面打开，其余链接不处理
                 */
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        // Plain http/https links to other hosts open in CommonWebctivity, and
                        // links to the H5 host stay in this WebView. Returning true consumes every
                        // URL, so non-http schemes do nothing. Returning false on an exception
                        // hands the URL back to the WebView.
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            if (isH5Page(url)) {
                                view.loadUrl(url);
                            } else {
                                startActivity(new Intent(WebActivity.this, CommonWebctivity.class).putExtra("type", 0).putExtra("url", url).putExtra("title", ""));
                            }
                        }
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    hideLoading();
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // Only main-frame failures mark the page as broken; a failed image or script
                    // inside a loaded page does not change back handling.
                    if (request.isForMainFrame()) {
                        isError = true;
                    }
                    hideLoading();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // The older overload has no request to inspect, so every error it reports
                    // counts as a page failure.
                    isError = true;
                    hideLoading();
                }
            });
            // The hash route is built by concatenation. URL "babyrecord" with params "?id=3" loads
            // H5_BASE_URL plus "babyrecord?id=3".
            mBinding.webView.loadUrl(H5_BASE_URL + params.optString("URL") + params.optString("params"));

            // 10s后页面还没加载完成的话，自动移除加载中提示
            showLoading();
            // Hides the loading indicator after 10000 ms whether or not onPageFinished or an error
            // already hid it.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                        }
                    });
                }
            }, 10000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same action as tapping tvRight, for the title view provided by the base activity.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void clickRightText() {
        mBinding.webView.loadUrl("javascript:handleRight()");
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Reloading here refreshes data the listed pages may show after a native screen opened
            // on top of them returns.
            if (needRefreshPage.contains(params.getString("URL").toLowerCase(Locale.ROOT))) {
                mBinding.webView.reload();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unregistering before destroying the WebView keeps the EventBus subscribers from calling
        // loadUrl on a destroyed view.
        if (mBinding.webView != null) {
            mBinding.webView.destroy();
        }
    }

    /**
     * 在新的Web页面打开Web页面
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void openNewWeb(String params) {
        // The string is passed through unchanged, so the page must send the same JSON shape that
        // initView parses.
        startActivity(new Intent(this, WebActivity.class).putExtra("params", params));
    }

    /**
     * 销毁Web页
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void destroyWeb(String params) {
        // The argument must be a decimal integer; otherwise parseInt throws NumberFormatException.
        // The loop never reaches the list's last entry. With 4 activities and num 2, it finishes
        // entries 0 and 1. With 2 activities and num 5, it finishes only entry 0.
        int num = Integer.parseInt(params);
        List<Activity> activityList = ActivityUtils.getActivityList();
        for (int i = 0; i < activityList.size() - 1; i++) {
            Activity a = activityList.get(i);
            if (i < num)
                a.finish();
        }
    }

    /**
     * 切换到App的tab和子页面
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void goHomeTab(String params, int params2) {
        // The string is parsed as the tab index and passed as MainActivity's "type" extra. The int
        // is the sub-page, passed as "page".
        int x = Integer.parseInt(params);
        startActivity(new Intent(this, MainActivity.class).putExtra("type", x).putExtra("page", params2));
    }

    /**
     * 切换到App的tab
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void goHomeTab(String params) {
        int x = Integer.parseInt(params);
        startActivity(new Intent(this, MainActivity.class).putExtra("type", x));
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void coverHeaderColor(String colorParam, String colorType) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void cancelHeaderColor() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 获取token
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public String getToken(String token, String proCallback) {
        // The token is delivered twice: returned straight to the caller, and posted back through
        // the named callback once the main thread runs sendToken.
        sendToken(token, proCallback);
        return SPUtils.getInstance("USER").getString("TOKEN");
    }

    public void sendToken(String token, String proCallback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The JSON key is whatever name the page passes. For the name "auth" and a stored
                // token "abc", the page receives cb('{"auth":"abc"}').
                JSONObject obj = new JSONObject();
                try {
                    obj.put(token, SPUtils.getInstance("USER").getString("TOKEN"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mBinding.webView.loadUrl("javascript:" + proCallback + "('" + obj.toString() + "')");
            }
        });
    }

    /**
     * 获取状态栏高度
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public int getStatusHeight() {
        // The height is in pixels, as BarUtils reports it; the page must scale it if it works in
        // CSS pixels.
        return BarUtils.getStatusBarHeight();
    }

    /**
     * The message text is ignored; any call posts a fresh RefreshDataEvent.
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void refreshTab(String msg) {
        EventBus.getDefault().post(new RefreshDataEvent());
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void refreshPage(String pageName) {
        EventBus.getDefault().post(new RefreshPageEvent(pageName));
    }

    /**
     * 打开App中的原生页面
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void openAppWeb(String data) {
        // Bridge calls reach Java on a WebView background thread, so the navigation runs on the
        // main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject params = new JSONObject(data);
                    // The "flag" value picks one native destination. An unknown flag does nothing,
                    // and malformed JSON is only logged.
                    if (StringUtils.equals("chat", params.optString("flag"))) {
                        toChat(params.optString("id"), params.optString("type"),
                                params.optInt("canProgramme"));
                        return;
                    }
                    if (StringUtils.equals("custom", params.optString("flag"))){
                        toCustom(params.optString("type"));
                        return;
                    }
                    if (StringUtils.equals("consumption", params.optString("flag"))){
                        toConsumption();
                        return;
                    }
                    if (StringUtils.equals("circle", params.optString("flag"))){
                        // The circle detail screen gets its id as a long; optLong gives 0 when the
                        // id is missing or not numeric. The user screen below gets it as a string.
                        startActivity(new Intent(WebActivity.this, SocialDetailActivity.class).putExtra("id", params.optLong("id")));
                        return;
                    }
                    if (StringUtils.equals("user", params.optString("flag"))){
                        startActivity(new Intent(WebActivity.this, OtherHomePageActivity.class).putExtra("id", params.optString("id")));
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void toConsumption() {
        startActivity(new Intent(this, ConsumptionActivity.class));
    }

    private void toCustom(String type) {
        Intent customIntent = new Intent(this, CustomActivity.class);
        customIntent.putExtra("type", type);
        startActivity(customIntent);
    }

    private void toChat(String id, String canProgrammeType, int canProgramme) {
        // Reads the user afresh from preferences instead of using the field loaded in initView.
        UserBean user = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
        JSONObject object = new JSONObject();
        try {
            object.put("askType", 2);
            object.put("canProgrammeType", canProgrammeType);
            object.put("canProgramme", canProgramme);
            object.put("doctorId", id);
            // The id is a String, so + concatenates. User id 12 and doctor id "34" give objectId
            // "1234".
            object.put("objectId", user.getId() + id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), Constant.TYPE_JSON);
        // The chat screen opens only after the presenter reports back through createChatSuccess.
        mPresenter.createChat(requestBody);
    }

    /**
     * 打开外链Web页面
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void openOuterPage(String url, String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(WebActivity.this, CommonWebctivity.class).putExtra("type", 0).putExtra("url", url).putExtra("title", title));
            }
        });
    }

    /**
     * 登录后回退到原页面
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void userLogin(String data) {
        Intent intent = new Intent(this, LoginActivity.class).putExtra("from", WebActivity.class.getName());
        // Request code 2 is what onActivityResult checks to reload the page after login.
        startActivityForResult(intent, 2);
    }

    /**
     * 进入视频播放页
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void videoStartPlay(String courseId, String type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Integer.valueOf throws NumberFormatException for non-numeric type or courseId.
                // sportName comes from this activity's own launching intent.
                Intent intent = new Intent(WebActivity.this, ExerciseActivity.class)
                        .putExtra("type", Integer.valueOf(type))
                        .putExtra("courseId", Integer.valueOf(courseId))
                        .putExtra("sportName", sportName);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void clickBack() {
        // Defaults to closing one entry when "goBack" is missing. A present but non-numeric value
        // makes parseInt throw NumberFormatException, which this catch does not handle.
        int num = 1;
        try {
            num = Integer.parseInt(params.getString("goBack"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<Activity> activityList = ActivityUtils.getActivityList();
        // Uses the same loop as destroyWeb: the first num entries are finished, and the list's
        // last entry never is.
        for (int i = 0; i < activityList.size() - 1; i++) {
            Activity a = activityList.get(i);
            if (i < num)
                a.finish();
        }
    }

    @SuppressLint("JavascriptInterface")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onBackPressed() {
        // A failed page has no working handleBack script, so the activity closes itself rather
        // than waiting for the page.
        if (isError) {
            finish();
        } else {
            mBinding.webView.loadUrl("javascript:handleBack()");
        }
    }


    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void savePhoto() {
        String time = TimeUtils.date2String(new Date(), "yyyyMMdd");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result code, so cancelling login also refreshes the page.
        if (requestCode == 2) {
            mBinding.webView.reload();
        }
    }

    @JavascriptInterface
    public void selectPhoto(int maxNum) {
        // Stored before the picker opens, so openAlbum uses the limit from the latest call.
        canSelectImageMax = maxNum;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (selectPhotoWindow == null) {
                    selectPhotoWindow = new SelectPhotoWindow(WebActivity.this);
                    selectPhotoWindow.setListener(new SelectPhotoWindow.SelectPhotoListener() {
                        @Override
                        public void onAlbum() {
                            openAlbum();
                        }

                        @Override
                        public void cancel() {
                            setBackground(1.0f);
                        }

                        @Override
                        public void takePhoto() {
                            WebActivity.this.takePhoto();
                        }
                    });
                }
                // Dims the activity window while the popup is open. Only the popup's cancel
                // callback restores full opacity.
                setBackground(0.5f);
                selectPhotoWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        });
    }

    private void takePhoto() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        // Each captured file is copied into the app sandbox, and the copy's path
                        // is queued for upload.
                        String sandboxPath = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
                        urls.add(sandboxPath);
                        if (call != null) {
                            call.onCallback(srcPath, sandboxPath);
                        }
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // On Android Q and later, the list relies on the paths the sandbox engine
                        // queued. Below Q, the first result's available path is queued here.
                        if (null != result && result.size() > 0) {
                            boolean isAndroidQ = SdkVersionUtils.isQ();
                            if (!isAndroidQ) {
                                urls.add(result.get(0).getAvailablePath());
                            }
                        }
                        // Also runs when the result is empty; sendImage then starts a thread with
                        // nothing to upload.
                        sendImage();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void sendImage() {
        // The uploads block until each one ends, so they run on a worker thread over a copy of the
        // picked paths; each URL is handed to the page on the main thread.
        List<String> picked = new ArrayList<>(urls);
        new Thread(() -> {
            for (String url : picked) {
                String uploadUrl = AliOssUtils.upload(url);
                runOnUiThread(() -> mBinding.webView.loadUrl("javascript:getImgUrl('" + uploadUrl + "')"));
            }
        }).start();
        urls.clear();
    }

    private void openAlbum() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(canSelectImageMax)
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        String sandboxPath = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
                        urls.add(sandboxPath);
                        if (call != null) {
                            call.onCallback(srcPath, sandboxPath);
                        }
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (null != result && result.size() > 0) {
                            boolean isAndroidQ = SdkVersionUtils.isQ();
                            if (!isAndroidQ) {
                                // Below Android Q, every selected item is queued, and each one
                                // later becomes its own getImgUrl call.
                                for (LocalMedia media : result) {
                                    urls.add(media.getAvailablePath());
                                }
                            }
                        }
                        sendImage();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void setBackground(float f) {
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // 0.5 dims the activity window behind the photo popup, and 1.0 restores it.
        // FLAG_DIM_BEHIND is added each time.
        wl.alpha = f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(wl);
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void showPayAlertView(String packageId, String name) {
        // The package id and name are kept so the give-up dialog can restart the purchase with the
        // same package.
        vipPackageId = packageId;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                buyVipName = name;
                mPresenter.buyVip(packageId);
            }
        });
    }

    @Override
    public void buyVipSuccess(BuyVipBean bean) {
        // Starts the native VIP flow. Clearing isH5Pay makes a successful payment fetch VIP info
        // afterwards.
        orderId = bean.getOrderId();
        isH5Pay = false;
        buyVipBean = bean;
        selectPayTypeDialog = new SelectPayTypeDialog();
        selectPayTypeDialog.setListener(new DialogListener() {
            @Override
            public void onCancel() {
                GiveUpOpenVipDialog giveUpOpenVipDialog = new GiveUpOpenVipDialog();
                giveUpOpenVipDialog.setListener(new DialogListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm(String str) {
                        // Confirming in the give-up dialog calls showPayAlertView again, which
                        // asks the presenter for a new order.
                        showPayAlertView(vipPackageId, buyVipName);
                    }
                });
                giveUpOpenVipDialog.show(getSupportFragmentManager(), "confirm");
            }

            @Override
            public void onConfirm(String str) {
                // The dialog's chosen pay type is stored here, then read in
                // createExternalOrderSuccess to pick WeChat or Alipay.
                payType = str;
                mPresenter.createExternalOrder(bean.getOrderId(), payType);
            }
        });
        selectPayTypeDialog.setMoney(bean.getAmount());
        // Shows the package name followed by the stored user's nickname in brackets, for example
        // "Gold(Anna)".
        selectPayTypeDialog.setNameStr(buyVipName + "(" + user.getNickname() + ")");
        selectPayTypeDialog.show(getSupportFragmentManager(), "payType");
    }

    @Override
    public void createExternalOrderSuccess(Object result) {
        // Only "wx" selects WeChat; any other pay type, including one set by offlineSetMealPay,
        // goes to Alipay.
        if (StringUtils.equals("wx", payType)) {
            wxPay(result);
        } else {
            aliPay(result);
        }
    }

    private void wxPay(Object result) {
        try {
            // The presenter's result object is re-serialised with Gson so its fields can be read
            // by JSON key. A missing appid, partnerid, prepayid, noncestr, timestamp or sign
            // throws JSONException, and no request is sent.
            JSONObject param = new JSONObject(GsonUtils.toJson(result));
            LogUtils.e(param.toString());
            PayReq req = new PayReq();
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            // Without the WeChat client, the user gets a toast and no order query follows.
            if (!api.isWXAppInstalled()) {
                MyToastUtils.showToast("请先安装微信客户端");
                return;
            }
            api.registerApp("YOUR_WX_APP_ID");
            req.appId = param.getString("appid");
            req.partnerId = param.getString("partnerid");
            req.prepayId = param.getString("prepayid");
            // "Sign=WXPay" is the fixed package value that the WeChat SDK app-payment request
            // expects.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = param.getString("noncestr");
            req.timeStamp = param.getString("timestamp");
            req.sign = param.getString("sign");
            // WeChat reports completion separately; this screen reacts to the WxPaySuccessEvent
            // that then arrives in wxPaySuccess.
            api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static final int SDK_PAY_FLAG = 111;
    /**
     * Created during construction on the main thread, so it handles messages there. Every message
     * starts a status query for orderId. The Alipay result map it carries is not inspected, so the
     * server's order status alone decides success.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            mPresenter.queryOrderPayStatus(orderId);
        }
    };

    private void aliPay(Object result) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(WebActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why this runs on its own
                // thread. The presenter's result is passed as the order string through
                // String.valueOf.
                Map<String, String> result1 = alipay.payV2(String.valueOf(result), true);
                LogUtils.e(result1);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result1;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyFollowUser(NotifyH5FollowEvent event) {
        // Passes both values as quoted string arguments to the page's focusedSomeUser function.
        mBinding.webView.loadUrl("javascript:focusedSomeUser('" + event.getId() + "','" + event.getType() + "')");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(WxPaySuccessEvent event) {
        // Uses whichever orderId was set last, by the native VIP flow or by offlineSetMealPay.
        mPresenter.queryOrderPayStatus(orderId);
    }

    @Override
    public void queryOrderPayStatusSuccess(boolean isSuccess) {
        // On success the page is told first and the pay-type dialog is closed. A VIP info request
        // follows only for native VIP orders, and isH5Pay is reset in both cases. On failure only
        // the page is told, and isH5Pay stays as it was.
        if (isSuccess) {
            mBinding.webView.loadUrl("javascript:paymentSuccessCallback()");
            if (selectPayTypeDialog != null) {
                selectPayTypeDialog.dismiss();
            }
            if (!isH5Pay) {
                mPresenter.getUserBaseVipInfo();
            }
            isH5Pay = false;
        } else {
            mBinding.webView.loadUrl("javascript:paymentErrorCallback()");
        }
    }

    @Override
    public void getUserBaseVipInfoSuccess(VipInfoBean result) {
        OpenVipSuccessDialog openVipSuccessDialog = new OpenVipSuccessDialog();
        openVipSuccessDialog.setContent("恭喜您获得" + result.getVipName() + ",已充值到您的会员账号：");
        openVipSuccessDialog.setName(result.getNickName());
        openVipSuccessDialog.setTime("有效期：" + result.getValidTime());
        openVipSuccessDialog.show(getSupportFragmentManager(), "success");
        // The page is reloaded and user info refreshed so the new VIP status appears both in the
        // H5 page and natively.
        mBinding.webView.reload();
        mPresenter.reUserInfo();
    }

    @Override
    public void createChatSuccess(ChatBean chat) {
        Intent intent = new Intent(this, ChatActivity.class);
        Bundle bundle = new Bundle();
        // The chat screen gets a display name only when the chat includes doctor info; the whole
        // ChatBean is passed either way.
        if (chat.getDoctorInfo() != null) {
            bundle.putString("name", chat.getDoctorInfo().getRealName());
        }
        bundle.putSerializable("chat", chat);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void shareToApp(String data) {
        try {
            JSONObject obj = new JSONObject(data);
            WXMediaMessage msg = new WXMediaMessage();
            // shareType "image" decodes base64 content into a bitmap. "link" builds a page URL.
            // Any other value leaves mediaObject unset.
            if (StringUtils.equals("image", obj.optString("shareType"))) {
                byte[] decode = Base64.decode(obj.optJSONObject("shareContent").optString("content"), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                WXImageObject imgObj = new WXImageObject(bitmap);
                msg.mediaObject = imgObj;
            }else if (StringUtils.equals("link", obj.optString("shareType"))){
                WXWebpageObject webPage = new WXWebpageObject();
                // The content must end where a query value starts, because the user id is appended
                // directly. For example, content "invite?uid=" and user id 7 give
                // ".../#/invite?uid=7&phone=" followed by the user's phone.
                webPage.webpageUrl = "http://h5.example/page-h5/h5-page/peanut/dist/#/" + obj.optJSONObject("shareContent").optString("content") + user.getId() + "&phone=" + user.getPhone();
                msg.mediaObject = webPage;
            }
            msg.title = obj.optJSONObject("shareContent").optString("title");
            msg.description = obj.optJSONObject("shareContent").optString("detail");
            // The thumbnail is always the bundled share_icon as a quality-100 JPEG, whatever is
            // being shared.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_icon);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            msg.thumbData = baos.toByteArray();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "SHARE";
            req.message = msg;
            // "wechatSession" shares to a chat; any other shareWay value posts to the timeline.
            if (StringUtils.equals("wechatSession", obj.optString("shareWay"))){
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }else{
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            req.userOpenId = "YOUR_WX_APP_ID";
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            if (!api.isWXAppInstalled()) {
                MyToastUtils.showToast("请先安装微信客户端");
                return;
            }
            api.registerApp("YOUR_WX_APP_ID");
            api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void offlineConsultService(String name) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("name", name);
        // The chat screen gets the page-supplied name and a fixed id.
        intent.putExtra("id", "94710117862244681");
        startActivity(intent);
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void offlineSetMealPay(String orderId, String payType) {
        // Marking the order as page-started means a successful payment calls
        // paymentSuccessCallback but skips the native VIP-info dialog.
        isH5Pay = true;
        this.orderId = orderId;
        // Both fields are set before the request, because createExternalOrderSuccess reads payType
        // and the later status query reads orderId.
        this.payType = payType;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.createExternalOrder(orderId, payType);
            }
        });
    }


}
