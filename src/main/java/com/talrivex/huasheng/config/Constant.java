/*
 * Collects app-wide values as static fields: test and production server roots with their H5 page
 * roots, third-party app ids, request codes, date patterns, string constants whose value equals
 * their own name, a JSON media type for OkHttp bodies, and numbered modes. Most fields are final,
 * but ALI_APPID, MESSAGE_GET_COUNT_DOWN and the two show flags are not, so any class can change
 * them and the change holds until the process ends.
 */
package com.talrivex.huasheng.config;

import okhttp3.MediaType;

public class Constant {


    //测试服
    public static final String TEST_BASE_URl = "http://test.example";
    /**
     * Both H5 roots end in "#/", so a route appended to them lands in the URL fragment and is not
     * sent to the server.
     */
    public static final String H5_TEST = "http://test.example/page-h5/h5-page/peanut/dist/#/";

    //正式服
    public static final String BASE_URl = "http://api.example";
    public static final String H5 = "http://api.example/page-h5/h5-page/peanut/dist/#/";




    public static String ALI_APPID = "YOUR_ALI_APPID";
    //微信开放平台注册的app id
    public static final String WX_APPID = "YOUR_WX_APPID";
    /**
     * The three request codes are distinct (18, 20 and 21 in decimal), which lets a result handler
     * tell camera permission, camera and album replies apart.
     */
    public static final int PERMISSION_CAMERA_REQUEST_CODE = 0X00000012;
    public static final int CAMERA_REQUEST_CODE = 0X00000014;
    public static final int REQUEST_CODE_ALBUM = 0x00000015;  //相册请求码

    public static final String TIME_FORMAT = "yyyy-MM-dd";  //时间格式,日期

    /**
     * HH is the 24-hour field, so half past three in the afternoon formats as 15:30:00.
     */
    public static final String TIME_FORMAT_T = "yyyy-MM-dd HH:mm:ss";  //时间格式,时间

    public static final String USER = "USER";
    public static final String COMPLAINT_TYPE = "COMPLAINT_TYPE";
    public static final String PROFANITY = "PROFANITY";
    public static final String AGREEMENT = "AGREEMENT";
    public static final String SYSTEM = "SYSTEM";
    public static final String PRICE = "PRICE";

    public static final String USER_INFO = "USER_INFO";
    public static final String TOKEN = "TOKEN";
    public static final String IS_FIRST = "IS_FIRST";

    public static final String USER_ID = "USER_ID";
    public static final String VERIFICATION_REST_TIME = "VERIFICATION_REST_TIME";
    public static final String IS_CLOSE_MESSAGE = "IS_CLOSE_MESSAGE";
    public static final String IS_CLOSE_GAODE = "IS_CLOSE_GAODE";
    public static final String IS_CLOSE_TENCENT = "IS_CLOSE_TENCENT";


    /**
     * OkHttp's parse returns null for a malformed string; this one is well formed, so the field is
     * non-null.
     */
    public static final MediaType TYPE_JSON = MediaType.Companion.parse("application/json;charset=utf-8");


    //孕前治疗模式
    public static final int MODE_PREPARE = 0;
    //孕期模式
    public static final int MODE_PREGNANCY = 1;
    //产后恢复模式
    public static final int MODE_POSTPARTUM = 2;
    //体检记录模式
    public static final int MODE_RECORD = 3;


    public static int MESSAGE_GET_COUNT_DOWN = 60;//点击获取验证码之后的倒计时

    /**
     * Being plain statics, both flags start false again whenever the process is recreated.
     */
    public static boolean hasShowUpdate = false;  //是否显示过应用市场更新提示弹窗
    public static boolean HAS_SHOW_BABY_BORN = false;  //是否显示过宝贝初生弹窗
}
