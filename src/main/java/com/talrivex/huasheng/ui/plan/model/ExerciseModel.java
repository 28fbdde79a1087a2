/*
 * Forwards exercise requests to the Retrofit API as RxJava Observables and builds flat playlists
 * for playback. A playlist is a map with a "video" list and a "restTime" list of equal length,
 * where entry i is the rest after video i. getSingleVideo builds one from an ExerciseBean using
 * its VideoRuleBean, and editSpecialVideo builds one from a SpecialVideoBean. Both expand each
 * source list through a private helper that adds intro clips and then join warm-up, repeated main
 * groups and cool-down in that order. The class keeps no state between calls.
 */
package com.talrivex.huasheng.ui.plan.model;

import com.blankj.utilcode.util.StringUtils;
import com.talrivex.huasheng.base.BaseResponse;
import com.talrivex.huasheng.net.RetrofitClient;
import com.talrivex.huasheng.ui.plan.bean.ExerciseBean;
import com.talrivex.huasheng.ui.plan.bean.SpecialVideoBean;
import com.talrivex.huasheng.ui.plan.bean.VideoBean;
import com.talrivex.huasheng.ui.plan.bean.VideoRuleBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Query;

public class ExerciseModel {


    //上传运动开始
    public Observable<BaseResponse<String>> upLoadSportStart(RequestBody body) {
        return RetrofitClient.getInstance().getApi().upLoadSportStart(body);
    }

    /**
     * Passes param and place unchanged to getTSCourseList; the contract calls them key and grade.
     */
    public Observable<BaseResponse<SpecialVideoBean>> getSpecialVideo(String param, int place) {
        return RetrofitClient.getInstance().getApi().getTSCourseList(param, place);
    }

    //组装运动视频(part 0为热身+主运动+放松 1为只取热身 2为只取放松)
    public Map<String, Object> getSingleVideo(ExerciseBean exerciseBean, int part) {
        //解析运动视频链接
        ExerciseBean.VideoAllBean videoAllBean = exerciseBean.getVideoAllVO();
        //解析运动规则
        VideoRuleBean ruleBean = exerciseBean.getRule();
        //总视频
        List<VideoBean> totalVideos = new ArrayList<>();
        // Must stay index-aligned with totalVideos, so every add to one list needs a matching add
        // to the other.
        List<Integer> totalRestTimes = new ArrayList<>();

        // Callers read both keys back with unchecked casts, so the values must stay lists of
        // exactly these types.
        Map<String, Object> totalMap = new HashMap();
        //获取热身
        if (part != 2) {
            // Any part other than 2 includes warm-up. An unexpected part such as 3 gets warm-up
            // and cool-down but no main list, and none of the lists here is null-checked.
            Map<String, Object> hotMap = getSingleVideo(videoAllBean.getHotList());
            totalVideos.addAll((Collection<? extends VideoBean>) hotMap.get("video"));
            totalRestTimes.addAll((Collection<? extends Integer>) hotMap.get("restTime"));
        }
        //获取主运动
        if (part == 0) {
            // Example: a doing list with rests 10 and 15, groupCount 3 and groupOutRestTime 60
            // gives rests 10,60,10,60,10,15, because the last group keeps its own final rest. The
            // same VideoBean objects appear once per group.
            for (int i = 0; i < ruleBean.getGroupCount(); i++) {
                Map<String, Object> singleGroupMap = getSingleVideo(videoAllBean.getDoingList());
                totalVideos.addAll((Collection<? extends VideoBean>) singleGroupMap.get("video"));
                totalRestTimes.addAll((Collection<? extends Integer>) singleGroupMap.get("restTime"));
                //每组都最后添加一个休息时间之后，把最后一个休息时间设置为组间休息
                if (i != ruleBean.getGroupCount() - 1 &&  ruleBean.getGroupOutRestTime() != 0) {
                    // Math.toIntExact throws ArithmeticException if the long rest does not fit in
                    // an int.
                    totalRestTimes.set(totalRestTimes.size() - 1, Math.toIntExact(ruleBean.getGroupOutRestTime()));
                }
            }
        }
        if (part != 1) {
            //获取放松运动
            Map<String, Object> afterMap = getSingleVideo(videoAllBean.getAfterList());
            totalVideos.addAll((Collection<? extends VideoBean>) afterMap.get("video"));
            totalRestTimes.addAll((Collection<? extends Integer>) afterMap.get("restTime"));
        }
        totalMap.put("video", totalVideos);
        totalMap.put("restTime", totalRestTimes);
        return totalMap;
    }

    /**
     * Expands a list by putting an intro clip before any video with a non-empty headUrl. The intro
     * copies the static url, name and desc, with rest and duration 0, so no pause follows it.
     * Example: [A with head, B] gives [A-intro, A, B] with rests [0, A's rest, B's rest].
     */
    private Map<String, Object> getSingleVideo(List<VideoBean> videoBeans) {
        Map<String, Object> videoMap = new HashMap<>();
        List<Integer> restTimes = new ArrayList<>();
        List<VideoBean> videos = new ArrayList<>();
        for (VideoBean bean : videoBeans) {
            if (!StringUtils.isEmpty(bean.getHeadUrl())) {
                //如果有头部附加就添加进去
                VideoBean videoBean = new VideoBean();
                videoBean.setUrl(bean.getHeadUrl());
                videoBean.setStaticUrl(bean.getStaticUrl());
                videoBean.setName(bean.getName());
                videoBean.setDesc(bean.getDesc());
                videoBean.setRestTime(0L);
                videoBean.setDuration(0);
                videos.add(videoBean);
                restTimes.add(0);
            }
            videos.add(bean);
            // Math.toIntExact throws ArithmeticException if the rest exceeds int range.
            restTimes.add(Math.toIntExact(bean.getRestTime()));
        }
        videoMap.put("video", videos);
        videoMap.put("restTime", restTimes);
        return videoMap;
    }

    /**
     * Works like the list overload but keeps only the first comma-separated url and drops a bean
     * whose url is empty. That bean's intro clip is still added, because the headUrl check comes
     * first.
     */
    private Map<String, Object> getSingleSpecialVideo(List<VideoBean> videoBeans) {
        Map<String, Object> videoMap = new HashMap<>();
        List<Integer> restTimes = new ArrayList<>();
        List<VideoBean> videos = new ArrayList<>();
        for (VideoBean bean : videoBeans) {
            if (!StringUtils.isEmpty(bean.getHeadUrl())) {
                //如果有头部附加就添加进去
                VideoBean videoBean = new VideoBean();
                videoBean.setUrl(bean.getHeadUrl());
                videoBean.setStaticUrl(bean.getStaticUrl());
                videoBean.setName(bean.getName());
                videoBean.setDesc(bean.getDesc());
                videoBean.setRestTime(0L);
                videoBean.setDuration(0);
                videos.add(videoBean);
                restTimes.add(0);
            }
            //url可能是由逗号分隔的多个url，只取第一个
            if (!StringUtils.isEmpty(bean.getUrl())) {
                // A url made only of commas splits to an empty array, so that bean is dropped;
                // ",b" gives an empty first part, which is kept.
                String[] splitUrl = bean.getUrl().split(",");
                if (splitUrl.length > 0) {
                    // Writes the trimmed url back into the caller's bean. Later passes over the
                    // same main list therefore split a single url and get the same result.
                    bean.setUrl(splitUrl[0]);
                    videos.add(bean);
                    restTimes.add(Math.toIntExact(bean.getRestTime()));
                }
            }
        }
        videoMap.put("video", videos);
        videoMap.put("restTime", restTimes);
        return videoMap;
    }

    public Observable<BaseResponse<String>> getVideoBgSound(@Query("type") String param) {
        return RetrofitClient.getInstance().getApi().getVideoBgSound(param);
    }


    public Observable<BaseResponse<ExerciseBean>> getProgrammeDetail(String param, long id, int place) {
        return RetrofitClient.getInstance().getApi().getProgrammeDetail(param, id, place);
    }

    /**
     * 特训的视频制作
     */
    public Map<String, Object> editSpecialVideo(SpecialVideoBean data) {
        // Each of the three lists is skipped when null, so a bean with only a main list yields
        // just the repeated main videos.
        Map<String, Object> videoMap = new HashMap<>();
        List<VideoBean> videos = new ArrayList<>();
        List<Integer> restTimes = new ArrayList<>();
        //处理运动前
        if (data.getBeforeSportContentList() != null) {
            Map<String, Object> singleMap = getSingleSpecialVideo(data.getBeforeSportContentList());
            videos.addAll((Collection<? extends VideoBean>) singleMap.get("video"));
            restTimes.addAll((Collection<? extends Integer>) singleMap.get("restTime"));
        }
        if (data.getMainSportContentList()!=null){
            // Example: grepeat 2, gresttime 30 and main rests [5,8] give [5,30,5,8]; a grepeat of
            // 0 or less adds nothing from the main list.
            for (int i=0;i<data.getGrepeat();i++){
                Map<String, Object> singleMap = getSingleSpecialVideo(data.getMainSportContentList());
                videos.addAll((Collection<? extends VideoBean>) singleMap.get("video"));
                restTimes.addAll((Collection<? extends Integer>) singleMap.get("restTime"));
                if (i != data.getGrepeat() - 1 && data.getGresttime() != 0) {
                    restTimes.set(restTimes.size() - 1, Math.toIntExact(data.getGresttime()));
                }
            }
        }
        //再处理运动后
        if (data.getAfterSportContentList()!=null){
            Map<String, Object> singleMap = getSingleSpecialVideo(data.getAfterSportContentList());
            videos.addAll((Collection<? extends VideoBean>) singleMap.get("video"));
            restTimes.addAll((Collection<? extends Integer>) singleMap.get("restTime"));
        }
        videoMap.put("video", videos);
        videoMap.put("restTime", restTimes);
        return videoMap;
    }
}
