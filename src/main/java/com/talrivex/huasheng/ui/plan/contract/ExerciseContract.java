/*
 * Links the exercise screen's presenter to its view. getVideo and editSpecial return their
 * playlist at once, as a map whose "video" and "restTime" lists run index by index. The other
 * presenter calls return nothing, and results come back through the View callbacks, including a
 * failure callback for background music.
 */
package com.talrivex.huasheng.ui.plan.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.plan.bean.ExerciseBean;
import com.talrivex.huasheng.ui.plan.bean.SpecialVideoBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface ExerciseContract {
    interface Presenter {
        //上传运动开始
        void upLoadSportStart(RequestBody body);
        //获取配置好心率区间的视频列表  key心率等级 （心率监测返回回来的key string）; grade 课程等级
        void getSpecialVideo(String key, int grade);
        //整理运动视频方法，方便后续的拼接  part 0为热身+主运动+放松 1为只取热身 2为只取放松
        Map<String, Object> getVideo(ExerciseBean exerciseBean, int part);
        //获取运动信息
        void getVideoBean(String param, long id, int place);
        //获取背景音乐
        void getBgMusic(String type);
        //特训的运动视频组装
        Map<String, Object> editSpecial(SpecialVideoBean bean);
    }

    interface View extends BaseView {

        void getVideoBeanSuccess(ExerciseBean exerciseBean);

        void getBgMusicSuccess(String url);

        void getBgMusicFail();

        void getSpecialVideoBeanSuccess(SpecialVideoBean bean);

        void onUploadSportEndSuccess(String data);
    }

}
