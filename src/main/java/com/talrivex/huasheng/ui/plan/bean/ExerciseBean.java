/*
 * Exercise plan detail: a playback rule plus three ordered video lists for warm-up, training and
 * stretching, all read-only.
 */
package com.talrivex.huasheng.ui.plan.bean;

import java.util.List;

/**
 * 运动方案详情（getProgrammeDetail）
 */
public class ExerciseBean {

    private VideoRuleBean rule;
    private VideoAllBean videoAllVO;

    public VideoRuleBean getRule() {
        return rule;
    }

    public VideoAllBean getVideoAllVO() {
        return videoAllVO;
    }

    /**
     * 热身、训练、拉伸三段视频
     */
    public static class VideoAllBean {
        // 热身
        private List<VideoBean> hotList;
        // 训练，按 groupCount 重复
        private List<VideoBean> doingList;
        // 拉伸
        private List<VideoBean> afterList;

        public List<VideoBean> getHotList() {
            return hotList;
        }

        /**
         * Holds one pass of training that is played groupCount times, so three videos with a
         * groupCount of 2 give six plays. Any of the three lists is null if nothing sets it, so
         * check before iterating.
         */
        public List<VideoBean> getDoingList() {
            return doingList;
        }

        public List<VideoBean> getAfterList() {
            return afterList;
        }
    }
}
