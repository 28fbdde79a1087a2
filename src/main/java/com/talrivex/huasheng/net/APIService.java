/*
 * Declares the app's HTTP endpoints as a Retrofit interface: Retrofit turns each method into a
 * request from its annotations, and DownLoadRetrofitClient.getApi builds the implementation
 * against its base URL and OkHttp client. Callers pass data in one of three ways: as query
 * parameters, as a request body, or as one path segment in queryOrderPayStatus. A prebuilt okhttp
 * RequestBody is sent exactly as the caller built it, while bean bodies such as LoginVo, UserBean,
 * BasePageVo and EditPhoneVo are serialized by the Gson converter. Every method except
 * downloadFile expects the server's BaseResponse envelope around its payload, and each returns an
 * RxJava Observable.
 */
package com.talrivex.huasheng.net;

import com.talrivex.huasheng.base.BasePageBean;
import com.talrivex.huasheng.base.BasePageVo;
import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.ui.home.bean.HomeNewsBean;
import com.talrivex.huasheng.ui.home.bean.MarkStatisticsBean;
import com.talrivex.huasheng.ui.home.bean.MonthMarkRecordBean;
import com.talrivex.huasheng.ui.home.bean.NutrientElementBean;
import com.talrivex.huasheng.ui.home.bean.NutrientMarkBean;
import com.talrivex.huasheng.ui.login.bean.LoginResBean;
import com.talrivex.huasheng.ui.login.bean.LoginVo;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.main.bean.DoctorBean;
import com.talrivex.huasheng.ui.main.bean.DoctorRule;
import com.talrivex.huasheng.ui.main.bean.HomeDataBean;
import com.talrivex.huasheng.ui.main.bean.HomeFoodBean;
import com.talrivex.huasheng.ui.main.bean.MyNotifyNumBean;
import com.talrivex.huasheng.ui.main.bean.SearchKeyBean;
import com.talrivex.huasheng.ui.main.bean.SettingBean;
import com.talrivex.huasheng.ui.main.bean.SocialItemBean;
import com.talrivex.huasheng.ui.main.bean.SpecialClassBean;
import com.talrivex.huasheng.ui.main.bean.VersionInfoBean;
import com.talrivex.huasheng.ui.mine.bean.BuyVipBean;
import com.talrivex.huasheng.ui.mine.bean.ChatBean;
import com.talrivex.huasheng.ui.mine.bean.EditPhoneVo;
import com.talrivex.huasheng.ui.mine.bean.FeedBackBean;
import com.talrivex.huasheng.ui.mine.bean.MyNotifyBean;
import com.talrivex.huasheng.ui.mine.bean.NotifyRepeatBean;
import com.talrivex.huasheng.ui.mine.bean.OrderItemBean;
import com.talrivex.huasheng.ui.mine.bean.PlanItemBean;
import com.talrivex.huasheng.ui.mine.bean.VipInfoBean;
import com.talrivex.huasheng.ui.mine.bean.WalletBean;
import com.talrivex.huasheng.ui.mine.bean.WithdrawBean;
import com.talrivex.huasheng.ui.plan.bean.ExerciseBean;
import com.talrivex.huasheng.ui.plan.bean.PlanFoodData;
import com.talrivex.huasheng.ui.plan.bean.SpecialVideoBean;
import com.talrivex.huasheng.ui.plan.bean.SportBean;
import com.talrivex.huasheng.ui.social.bean.ArticleTagBean;
import com.talrivex.huasheng.ui.social.bean.ArticleUserBean;
import com.talrivex.huasheng.ui.social.bean.FansBean;
import com.talrivex.huasheng.ui.social.bean.SocialRepeatBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Each returned Observable is cold: no request goes out until it is subscribed, and each new
 * subscription sends the request again. Retrofit parses a method's annotations on its first
 * invocation by default, so a bad annotation fails at call time, not when the proxy is created.
 */
public interface APIService {
    /**
     * 自定义线程下载文件
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * 短信验证码
     *
     * @param phone 手机号
     * @return
     */
    @GET("ph-health-config/sms/getVerifyCode")
    Observable<BaseResponse<String>> getPhoneCode(@Query("phone") String phone);

    /**
     * 绑定账号和手机
     *
     * @param params 入参
     * @return
     */
    @POST("ph-user-boot/user/binding")
    Observable<BaseResponse<Object>> bindAccount(@Body RequestBody params);

    /**
     * 登录
     *
     * @param params 入参
     * @return
     */
    @POST("/ph-user-boot/user/login")
    Observable<BaseResponse<LoginResBean>> register(@Body LoginVo params);

    /**
     * 修改绑定手机
     *
     * @param params 入参
     * @return
     */
    @POST("/ph-user-boot/user/mdfBindPhone")
    Observable<BaseResponse<String>> updatePhone(@Body RequestBody params);


    /**
     * 用户信息
     *
     * @return
     */
    @GET("ph-health-client/client/userInfo/getUserInfo")
    Observable<BaseResponse<UserBean>> getUserInfo();

    /**
     * 修改个人信息
     *
     * @param params 入参
     * @return
     */
    @POST("ph-user-boot/user/updateUserExtendInfo")
    Observable<BaseResponse<String>> updateUser(@Body UserBean params);

    /**
     * 新闻分页列表
     *
     * @param params 入参
     * @return
     */
    @POST("ph-health-client/client/information/page")
    Observable<BaseResponse<BasePageBean<HomeNewsBean>>> getHomeInformation(@Body RequestBody params);

    /**
     * 获取首页数据
     *
     * @return
     */
    @POST("ph-health-client/client/index/first")
    Observable<BaseResponse<HomeDataBean>> getHomeData();

    /**
     * 获取轮播图
     *
     * @param params 入参
     * @return
     */
    @POST("ph-health-client/client/banner/getList")
    Observable<BaseResponse<List<HomeDataBean.Banner>>> getAd(@Body RequestBody params);


    /**
     * 创建问诊
     *
     * @param params 入参
     * @return
     */
    @POST("ph-health-client/client/askInfo/createAsk")
    Observable<BaseResponse<ChatBean>> createAsk(@Body RequestBody params);

    /**
     * 我的历史问诊列表
     *
     * @param params 入参
     * @return
     */
    @POST("ph-health-client/client/askInfo/getAskInfoListByClientUser")
    Observable<BaseResponse<List<ChatBean>>> getChatList(@Body BasePageVo params);

    /**
     * 营养元素
     *
     * @return
     */
    @GET("ph-health-client/client/user/element/items")
    Observable<BaseResponse<List<NutrientElementBean>>> getNutrientElement();

    /**
     * 查询问诊详情
     *
     * @param id askId
     * @return
     */
    @GET("ph-health-client/client/askInfo/getAskDetail")
    Observable<BaseResponse<ChatBean>> getAskDetail(@Query("id") String id);

    /**
     * 给问诊添加聊天记录
     */
    @POST("ph-health-client/client/askInfo/updateAsk")
    Observable<BaseResponse<Object>> updateAsk(@Body RequestBody params);

    /**
     * 查询购买vip信息
     *
     * @return
     */
    @GET("ph-health-client/client/vipInfo/getUserBaseVipInfo")
    Observable<BaseResponse<VipInfoBean>> getUserBaseVipInfo();

    /**
     * 购买vip
     *
     * @param vipPackageId
     * @return
     */
    @POST("ph-health-order/order/order/buyVip")
    Observable<BaseResponse<BuyVipBean>> buyVip(@Query("vipPackageId") String vipPackageId);

    /**
     * 营养元素记录
     *
     * @param elementId 元素id
     * @return
     */
    @GET("ph-health-client/client/user/element/mark/record")
    Observable<BaseResponse<List<MonthMarkRecordBean>>> getMonthRecordForOne(@Query("date") String date, @Query("elementId") int elementId);

    /**
     * 体重统计
     *
     * @param elementId 元素id
     * @return
     */
    @GET("ph-health-client/client/user/element/management")
    Observable<BaseResponse<MarkStatisticsBean>> getStatistics(@Query("elementId") int elementId);

    /**
     * 营养元素记录
     *
     * @return
     */
    @GET("ph-health-client/client/user/element/mark/record")
    Observable<BaseResponse<List<MonthMarkRecordBean>>> getMonthRecord(@Query("date") String date);

    /**
     * 营养元素记录记录
     *
     * @return
     */
    @GET("ph-health-client/client/user/element/date/mark/info")
    Observable<BaseResponse<List<NutrientMarkBean>>> getDayMarkInfo(@Query("date") String date);

    /**
     * 营养元素标记
     *
     * @param params 入参
     * @return
     */
    @POST("ph-health-client/client/user/element/mark")
    Observable<BaseResponse<Object>> markNutrition(@Body RequestBody params);

    /**
     * 保存营养素设置时间
     *
     * @param params 入参
     * @return
     */
    @POST("ph-health-client/client/user/element/setClock")
    Observable<BaseResponse<Object>> saveClock(@Body RequestBody params);

    /**
     * 删除营养素设置时间
     *
     * @param id
     * @return
     */
    @POST("ph-health-client/client/user/element/clock/del")
    Observable<BaseResponse<Object>> deleteClock(@Query("id") int id);

    /**
     * 获取APP初始化设置
     *
     * @return
     */
    @GET("ph-health-config/config/code/list")
    Observable<BaseResponse<SettingBean>> getAppSetting(@Query("keys") String keys);

    /**
     * 营养运动方案
     *
     * @return
     */
    @POST("ph-health-client/client/food-recipe/getFoodData")
    Observable<BaseResponse<PlanFoodData>> getFoodData();

    /**
     * 营养运动方案明细
     *
     * @param params 入参
     * @return
     */
    @POST("ph-health-client/client/food-recipe/getRecipeDetail")
    Observable<BaseResponse<HomeFoodBean>> getRecipeDetail(@Body RequestBody params);

    /**
     * 构建营养方案的日期
     *
     * @return
     */
    @GET("ph-health-client/tUserProgramme/getDayPlan")
    Observable<BaseResponse<Object>> getDayPlan();

    /**
     * 分页查询我的运动方案
     *
     * @param params 入参
     * @return
     */
    @POST("ph-health-client/tUserProgramme/page")
    Observable<BaseResponse<BasePageBean<Object>>> getUserProgramme(@Body RequestBody params);

    /***
     * 检查能否加购
     *
     * @return
     */
    @GET("ph-health-client/tUserProgramme/isCanOrder")
    Observable<BaseResponse<Object>> isCanOrder();

    /**
     * 方案详情
     *
     * @param date programId type
     * @return
     */
    @GET("ph-health-client/tUserProgramme/getProgrammeDetail")
    Observable<BaseResponse<ExerciseBean>> getProgrammeDetail(@Query("date") String date, @Query("id") long id, @Query("type") int type);

    /**
     * The BasePageVo is written to the JSON body by Gson. The reply is typed as a bare List,
     * unlike getHomeInformation's BasePageBean, so no page metadata is parsed from it.
     */
    @POST("ph-health-client/client/foodPlanExecute/getFoodPlanList")
    Observable<BaseResponse<List<PlanItemBean>>> getFoodPlanList(@Body BasePageVo params);

    /**
     * Takes no parameters. The only per-user data in the request is the Authorization header,
     * which the client adds once a token is stored.
     */
    @GET("ph-health-client/client/foodPlanExecute/getSystemFoodPlan")
    Observable<BaseResponse<PlanItemBean>> getSystemFoodPlan();

    /**
     * Reuses VipInfoBean, the type getUserBaseVipInfo returns. A null type leaves the query
     * parameter out of the URL.
     */
    @GET("ph-health-client/client/vipInfo/getRightsRemainTimes")
    Observable<BaseResponse<VipInfoBean>> getRightsRemainTimes(@Query("type") String type);

    /**
     * Sends both type and client as query strings. The reply is a list, so more than one
     * VersionInfoBean may come back.
     */
    @GET("ph-health-client/client/app/version/getVersion")
    Observable<BaseResponse<List<VersionInfoBean>>> getVersionInfo(@Query("type") String type, @Query("client") String client);

    /**
     * The counterpart of getRightsRemainTimes. Which right to reduce and by how much are carried
     * in the caller-built body.
     */
    @POST("ph-health-client/client/vipInfo/reduceRightsRemainTimes")
    Observable<BaseResponse<Object>> reduceRightsRemainTimes(@Body RequestBody params);

    /**
     * Returns top-level comments. getSecAndThirdCommList serves the nested levels beneath them.
     */
    @POST("ph-health-client/client/article/getFirstCommentList")
    Observable<BaseResponse<List<SocialRepeatBean>>> getFirstCommentList(@Body RequestBody params);

    /**
     * The id is a primitive long, so it is always sent; there is no null case that would omit it.
     */
    @GET("ph-health-client/client/article/getFirstCommentDetail")
    Observable<BaseResponse<SocialRepeatBean>> getFirstCommentDetail(@Query("id") long id);

    /**
     * Returns second- and third-level replies. Which parent comment they belong to is set in the
     * caller-built body.
     */
    @POST("ph-health-client/client/article/getSecAndThirdCommList")
    Observable<BaseResponse<List<SocialRepeatBean>>> getSecAndThirdCommList(@Body RequestBody params);

    /**
     * A bodiless GET that returns the counts in MyNotifyNumBean.
     */
    @GET("ph-health-client/client/article/getMyNotifyNum")
    Observable<BaseResponse<MyNotifyNumBean>> getMyNotifyNum();

    /**
     * Paging fields go in the caller-built body. The reply is a plain list, not a BasePageBean.
     */
    @POST("ph-health-client/client/article/getNotifyListByPage")
    Observable<BaseResponse<List<MyNotifyBean>>> getNotifyListByPage(@Body RequestBody params);

    /**
     * Sends a flag update in the caller-built body. No payload type is parsed from the reply.
     */
    @POST("ph-health-client/client/article/mdfMyFansIsNew")
    Observable<BaseResponse<Object>> mdfMyFansIsNew(@Body RequestBody params);

    /**
     * Returns NotifyRepeatBean entries, a different item type from getNotifyListByPage's
     * MyNotifyBean.
     */
    @POST("ph-health-client/client/article/getMyHomeReplyLikeList")
    Observable<BaseResponse<List<NotifyRepeatBean>>> getMyHomeReplyLikeList(@Body RequestBody params);

    /**
     * Shares SocialItemBean with getArticles, getMyArticleList and getArticleDetail, so a change
     * to that bean affects all four.
     */
    @POST("ph-health-client/client/article/getIndexArticleList")
    Observable<BaseResponse<List<SocialItemBean>>> getIndexArticleList(@Body RequestBody params);

    /**
     * The reply is the created comment as a SocialRepeatBean, the same type that the comment list
     * calls return.
     */
    @POST("ph-health-client/client/article/addArticleComment")
    Observable<BaseResponse<SocialRepeatBean>> addArticleComment(@Body RequestBody params);

    /**
     * The type is a primitive int, so it is always present in the query.
     */
    @GET("ph-health-client/client/article/getArticleTagList")
    Observable<BaseResponse<List<ArticleTagBean>>> getArticleTagList(@Query("type") int type);

    /**
     * No payload type is parsed from the reply. The article content and tags come entirely from
     * the caller-built body.
     */
    @POST("ph-health-client/client/article/publishArticle")
    Observable<BaseResponse<Object>> publishArticle(@Body RequestBody params);

    /**
     * The articleId is a long here, while removeArticle takes the same query name as a String.
     */
    @GET("ph-health-client/client/article/getArticleDetail")
    Observable<BaseResponse<SocialItemBean>> getArticleDetail(@Query("articleId") long articleId);

    /**
     * The userId is a String, so a null value drops the parameter from the URL.
     */
    @GET("ph-health-client/client/article/getUserHome")
    Observable<BaseResponse<ArticleUserBean>> getUserHome(@Query("userId") String userId);

    /**
     * 分页查询探索
     *
     * @param params
     * @return
     */
    @POST("ph-health-client/client/article/getMyArticleList")
    Observable<BaseResponse<List<SocialItemBean>>> getArticles(@Body RequestBody params);

    /**
     * 分页查询收藏
     *
     * @param params
     * @return
     */
    @POST("ph-health-client/client/article/getMyCollectArticleList")
    Observable<BaseResponse<List<SocialItemBean>>> getMyArticleList(@Body RequestBody params);

    /**
     * Sent as a GET. Its path isn't the login path, so the header interceptor still attaches the
     * stored token to it.
     */
    @GET("ph-user-boot/user/logOut")
    Observable<BaseResponse<String>> logout();

    /**
     * 保存用户健康信息
     */
    @POST("ph-health-client/client/user-pregnant/warehousing")
    Observable<BaseResponse<String>> saveIdentityInfo(@Body RequestBody paramsMap);

    /**
     * Takes no parameters and returns the keyword list.
     */
    @GET("ph-health-client/client/search/getSearchKeywordList")
    Observable<BaseResponse<List<SearchKeyBean>>> getSearchKeywordList();

    /**
     * A GET with no parameters. Which account to act on can only come from the request headers.
     */
    @GET("ph-user-boot/user/applyLogOff")
    Observable<BaseResponse<String>> deluser();

    /**
     * Returns a single String for the given type.
     */
    @GET("ph-health-config/config/getVideoBgSound")
    Observable<BaseResponse<String>> getVideoBgSound(@Query("type") String type);

    /**
     * A POST whose only input is a query string. Retrofit sends an empty body. The caller chooses
     * how several ids are joined into elementIds.
     */
    @POST("ph-health-client/client/user/element/addUserElements")
    Observable<BaseResponse<Object>> addUserElements(@Query("elementIds") String elementIds);

    /**
     * The reply is typed as HomeDataBean.Page, not BasePageBean, so its paging fields follow that
     * nested class.
     */
    @POST("ph-health-client/client/rp/classroomArticle/findByPage")
    Observable<BaseResponse<HomeDataBean.Page>> findByPage(@Body RequestBody body);

    /**
     * Whether the list holds follows or fans is decided by the caller-built body. Both kinds map
     * to FansBean.
     */
    @POST("ph-health-client/client/article/getFollowAndFansList")
    Observable<BaseResponse<List<FansBean>>> getFollowAndFansList(@Body RequestBody body);

    /**
     * Returns FansBean items, the same type as getFollowAndFansList, which can feed
     * batchFollowUsers.
     */
    @GET("ph-health-client/client/article/recommendFollowUsers")
    Observable<BaseResponse<List<FansBean>>> recommendFollowUsers();

    /**
     * The user ids to follow go in the caller-built body. No payload type is parsed from the
     * reply.
     */
    @POST("ph-health-client/client/article/batchFollowUsers")
    Observable<BaseResponse<Object>> batchFollowUsers(@Body RequestBody body);

    /**
     * Uses a different path from getDayPlan and is the only day-plan call with a typed result,
     * SportBean.
     */
    @GET("ph-health-client/tUserProgramme/getDayPlanApp")
    Observable<BaseResponse<SportBean>> getDayPlanApp(@Query("date") String date);

    /**
     * Sends the caller-built body and returns a String payload.
     */
    @POST("ph-health-client/userAfterSportRecord/save")
    Observable<BaseResponse<String>> upLoadSportStart(@Body RequestBody paramsMap);

    /**
     * An overload of getDayPlan() on the same path that adds a date query. A null date sends the
     * same request as the no-argument version.
     */
    @GET("ph-health-client/tUserProgramme/getDayPlan")
    Observable<BaseResponse<Object>> getDayPlan(@Query("date") String date);

    /**
     * Removes the article through a GET. The articleId is a String, unlike getArticleDetail's
     * long.
     */
    @GET("ph-health-client/client/article/removeArticle")
    Observable<BaseResponse<Object>> removeArticle(@Query("articleId") String articleId);

    /**
     * Unlike most list calls here, this reply is wrapped in BasePageBean.
     */
    @POST("ph-health-order/order/order/page")
    Observable<BaseResponse<BasePageBean<OrderItemBean>>> getOrderList(@Body RequestBody body);

    /**
     * A bodiless GET on the doctor service, returning the rules as a list.
     */
    @GET("ph-health-doctor/doctor/user/info/getDoctorRules")
    Observable<BaseResponse<List<DoctorRule>>> getDoctorRules();

    /**
     * Pages through doctors, with the result wrapped in BasePageBean.
     */
    @POST("ph-health-doctor/doctor/user/info/getDoctorList")
    Observable<BaseResponse<BasePageBean<DoctorBean>>> getDoctorList(@Body RequestBody body);

    /**
     * Returns the created order as an OrderItemBean. queryOrderPayStatus and createExternalOrder
     * both take an orderId string.
     */
    @POST("ph-health-order/order/order/consultation")
    Observable<BaseResponse<OrderItemBean>> createConsultationOrder(@Body RequestBody body);

    /**
     * The orderId replaces {orderId} as a single URL-encoded segment, so a slash in it does not
     * add a path level. Retrofit throws on a null path value.
     */
    @GET("ph-health-order/order/order/queryOrderPayStatus/{orderId}")
    Observable<BaseResponse<Boolean>> queryOrderPayStatus(@Path("orderId") String orderId);

    /**
     * Returns a Boolean payload for the plan in the caller-built body.
     */
    @POST("ph-health-client/client/article/checkPlanIsExpired")
    Observable<BaseResponse<Boolean>> checkPlanIsExpired(@Body RequestBody body);

    /**
     * Both values travel as query parameters, and Retrofit sends an empty POST body. A null value
     * drops its parameter.
     */
    @POST("ph-health-order/order/order/createExternalOrder")
    Observable<BaseResponse<Object>> createExternalOrder(@Query("orderId") String orderId, @Query("type") String type);

    /**
     * A bodiless GET returning the help entries as FeedBackBean items.
     */
    @GET("ph-health-config/helpFeedback/list")
    Observable<BaseResponse<List<FeedBackBean>>> getHelpFeedbackList();

    /**
     * The feedback content comes from the caller-built body. No payload type is parsed from the
     * reply.
     */
    @POST("ph-health-config/helpFeedback/save")
    Observable<BaseResponse<Object>> saveHelpFeedback(@Body RequestBody body);

    /**
     * The path is under health-rule-boot, a different prefix from the ph- services.
     * sportMethodLevel is a primitive int, so it is always sent.
     */
    @GET("health-rule-boot/tsCourse/v2/getTSCourseDetail")
    Observable<BaseResponse<SpecialVideoBean>> getTSCourseList(@Query("id") String id, @Query("sportMethodLevel") int sportMethodLevel);

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to the base URL's path. The base URL in DownLoadRetrofitClient has no path, so both forms
     * reach the same URL.
     */
    @POST("/ph-health-order/order/withdrawRecord/page")
    Observable<BaseResponse<BasePageBean<WithdrawBean>>> getWithdrawRecordList(@Body RequestBody body);

    /**
     * Shares the health-rule-boot prefix with getTSCourseList and returns the groups as a list.
     */
    @GET("health-rule-boot/tsCourse/v2/getTSCourseGroup")
    Observable<BaseResponse<List<SpecialClassBean>>> getTSCourseGroup();

    /**
     * A bodiless GET returning the wallet summary as WalletBean.
     */
    @GET("ph-health-order/order/wallet/account/info")
    Observable<BaseResponse<WalletBean>> getAccountInfo();

    /**
     * Also rooted at the host by its leading slash. The amount and target come in the caller-built
     * body.
     */
    @POST("/ph-health-order/order/wallet/account/withdraw")
    Observable<BaseResponse<String>> withdraw(@Body RequestBody body);

    /**
     * The complaint details come from the caller-built body. No payload type is parsed from the
     * reply.
     */
    @POST("ph-health-client/client/complain/addComplaint")
    Observable<BaseResponse<Object>> addComplaint(@Body RequestBody body);

    /**
     * EditPhoneVo is serialized by Gson. The endpoint sits on the same sms service as
     * getPhoneCode.
     */
    @POST("ph-health-config/sms/verify")
    Observable<BaseResponse<String>> check(@Body EditPhoneVo vo);

    /**
     * Which article to act on and what to do come from the caller-built body.
     */
    @POST("ph-health-client/client/article/handleFav")
    Observable<BaseResponse<Object>> handleFav(@Body RequestBody body);

    /**
     * Deletes a comment through a GET with a String id, while getFirstCommentDetail takes a long.
     */
    @GET("ph-health-client/client/article/removeArticleComment")
    Observable<BaseResponse<Object>> removeArticleComment(@Query("id") String id);
}
