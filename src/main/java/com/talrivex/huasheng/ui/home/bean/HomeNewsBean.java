package com.talrivex.huasheng.ui.home.bean;

import java.io.Serializable;

/**
 * 首页资讯（information/page 的 records），以 Serializable 传给 VideoPlayActivity
 */
public class HomeNewsBean implements Serializable {

    private long id;
    // 2 视频，其他为图文
    private int type;
    private String title;
    private String picUrl;
    // 封面宽高比 "w:h"，例如 "3:4"
    private String spec;
    // 为空时打开 H5 informationRichText?id=
    private String url;
    private String videoUrl;
    private String detailsText;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getSpec() {
        return spec;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getDetailsText() {
        return detailsText;
    }
}
