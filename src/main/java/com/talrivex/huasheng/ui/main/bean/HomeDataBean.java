/*
 * Models the home response as one read-only tree. status decides which ReadyVos list supplies the
 * card, and switchTo asks for an identity change. The navigation, banner and category lists fill
 * the rest of the page. ReadyVos groups the ReadyVo, PregnantHomeVO and PostpartumDayChange lists,
 * and Page wraps ClassroomArticleBean from the separate findByPage request. No class here has
 * setters, so any list missing from the response stays null and any missing int stays 0.
 */
package com.talrivex.huasheng.ui.main.bean;

import java.util.List;

/**
 * 首页数据（index/first）
 */
public class HomeDataBean {

    // 0 备孕(readyVoList)，1 怀孕，2 产后，3 身材管理(readyVoList1)
    private int status;
    // "toPostpartum" / "toNormal" 时提示切换身份
    private String switchTo;
    private List<NavigationDto> navigationDtoList;
    private List<Banner> banners;
    private List<InformationCategory> informationCategoryList;
    /**
     * All four card lists arrive together, and status picks the one to read. For example, status 3
     * takes the first item of readyVoList1, not readyVoList, even though both hold ReadyVo. An
     * empty list leaves no card to show.
     */
    private ReadyVos readyVos;

    public int getStatus() {
        return status;
    }

    public String getSwitchTo() {
        return switchTo;
    }

    public List<NavigationDto> getNavigationDtoList() {
        return navigationDtoList;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public List<InformationCategory> getInformationCategoryList() {
        return informationCategoryList;
    }

    public ReadyVos getReadyVos() {
        return readyVos;
    }

    /**
     * 轮播图/广告
     */
    public static class Banner {
        private String imgUrl;
        // http 链接或 H5 路由
        private String linkUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * MineFragment.openAd treats a value starting with "http" as a web page and any other
         * non-empty value as an in-app H5 path. An empty value opens nothing.
         */
        public String getLinkUrl() {
            return linkUrl;
        }
    }

    /**
     * 课堂文章（findByPage 的 records）
     */
    public static class ClassroomArticleBean {
        private String title;
        private String content;
        private String picUrl;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * 资讯分类 tab
     */
    public static class InformationCategory {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 首页功能入口
     */
    public static class NavigationDto {
        private String icon;
        private String name;
        // H5 路由
        private String pageUrl;
        // 0 H5，1 定制方案，3 切到咨询 tab，4 营养打卡
        private int skipType;
        // skipType 1 时传给 CustomActivity 的 type
        private String skipContent;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        /**
         * A missing skipType stays 0, the same as an explicit H5 entry.
         */
        public int getSkipType() {
            return skipType;
        }

        public String getSkipContent() {
            return skipContent;
        }
    }

    /**
     * findByPage 的分页结果，只用到 records
     */
    public static class Page {
        /**
         * Only records is mapped, so any other fields of the paged response are not kept on this
         * object.
         */
        private List<ClassroomArticleBean> records;

        public List<ClassroomArticleBean> getRecords() {
            return records;
        }
    }

    /**
     * 产后卡片
     */
    public static class PostpartumDayChange {
        // 产后第几天
        private int afterChildbirthDay;
        private String motherWeight;
        private String babyWeight;
        private String babyHeight;
        private String babyChanges;
        private String motherChanges;

        /**
         * Stays 0 if the response leaves it out, which cannot be told apart from a real day 0.
         */
        public int getAfterChildbirthDay() {
            return afterChildbirthDay;
        }

        public String getMotherWeight() {
            return motherWeight;
        }

        public String getBabyWeight() {
            return babyWeight;
        }

        public String getBabyHeight() {
            return babyHeight;
        }

        public String getBabyChanges() {
            return babyChanges;
        }

        public String getMotherChanges() {
            return motherChanges;
        }
    }

    /**
     * 孕期卡片
     */
    public static class PregnantHomeVO {
        /**
         * week and day stay 0 when absent, which looks the same as a real zero.
         */
        private int week;
        private int day;
        // 1 孕早期，2 孕中期，3 孕晚期
        private int type;
        // 预产期
        private String perBirth;
        // 顶臀长
        private String buttockLength;
        private String babyChange;
        private String momChange;

        public int getWeek() {
            return week;
        }

        public int getDay() {
            return day;
        }

        public int getType() {
            return type;
        }

        public String getPerBirth() {
            return perBirth;
        }

        public String getButtockLength() {
            return buttockLength;
        }

        public String getBabyChange() {
            return babyChange;
        }

        public String getMomChange() {
            return momChange;
        }
    }

    /**
     * 备孕卡片
     */
    public static class ReadyVo {
        // 受孕几率
        private int percent;
        private String ing;
        private String percentMsg;
        // 距离排卵日天数
        private int days;
        private String tips;

        /**
         * percent is a whole number; any fraction from the server cannot be held in this int
         * field.
         */
        public int getPercent() {
            return percent;
        }

        public String getIng() {
            return ing;
        }

        public String getPercentMsg() {
            return percentMsg;
        }

        public int getDays() {
            return days;
        }

        public String getTips() {
            return tips;
        }
    }

    /**
     * 各身份的状态卡片数据，按 status 取其中一个列表的第一项
     */
    public static class ReadyVos {
        private List<ReadyVo> readyVoList;
        /**
         * Same element type as readyVoList, so mixing the two up compiles fine but shows the other
         * mode's card.
         */
        private List<ReadyVo> readyVoList1;
        private List<PregnantHomeVO> pregnantHomeVOList;
        private List<PostpartumDayChange> postpartumDayChangeList;

        public List<ReadyVo> getReadyVoList() {
            return readyVoList;
        }

        public List<ReadyVo> getReadyVoList1() {
            return readyVoList1;
        }

        public List<PregnantHomeVO> getPregnantHomeVOList() {
            return pregnantHomeVOList;
        }

        public List<PostpartumDayChange> getPostpartumDayChangeList() {
            return postpartumDayChangeList;
        }
    }

    /**
     * 专栏
     */
    public static class SpecialColumn {
        // 图片地址，逗号分隔
        private String img;
        private String name;

        /**
         * Splitting on "," gives each address. A value with no comma yields one element, and an
         * empty string yields one empty element rather than none.
         */
        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }
    }
}
