/*
 * Mirrors a config response keyed by config code. Each field name matches its key exactly,
 * uppercase included, so renaming a field breaks its mapping. Every key maps to a list, and a
 * single-value key keeps its value in the first element's codeVal. Keys not requested stay null.
 */
package com.talrivex.huasheng.ui.main.bean;

import java.util.List;

/**
 * 系统配置（config/code/list），key 为配置编码，只返回请求的 keys
 */
public class SettingBean {

    // [0].codeVal 为价格 JSON 数组
    private List<SportImgBean> PRICE;
    // [0].codeVal 为逗号分隔的敏感词
    private List<SportImgBean> PROFANITY_CODE;
    // 投诉类型
    private List<ComplaintTypeBean> COMPLAINT_CONFIG;
    /**
     * The three image keys share SportImgBean. Each one is read as getX().get(0).getCodeVal()
     * after a null and size check.
     */
    private List<SportImgBean> NUTRITION_IMG;
    private List<SportImgBean> SPORT_IMG;
    private List<SportImgBean> ASKDOCTOR_IMG;

    public List<SportImgBean> getPRICE() {
        return PRICE;
    }

    public List<SportImgBean> getPROFANITY_CODE() {
        return PROFANITY_CODE;
    }

    public List<ComplaintTypeBean> getCOMPLAINT_CONFIG() {
        return COMPLAINT_CONFIG;
    }

    public List<SportImgBean> getNUTRITION_IMG() {
        return NUTRITION_IMG;
    }

    public List<SportImgBean> getSPORT_IMG() {
        return SPORT_IMG;
    }

    public List<SportImgBean> getASKDOCTOR_IMG() {
        return ASKDOCTOR_IMG;
    }

    /**
     * 投诉类型：codeVal 提交，codeDesc 显示
     */
    public static class ComplaintTypeBean {
        private String codeVal;
        private String codeDesc;

        /**
         * This value is the one submitted, so it must not be swapped with codeDesc when building a
         * complaint.
         */
        public String getCodeVal() {
            return codeVal;
        }

        public String getCodeDesc() {
            return codeDesc;
        }
    }

    /**
     * 只有一个值的配置项，例如逗号分隔的图片地址
     */
    public static class SportImgBean {
        private String codeVal;

        public String getCodeVal() {
            return codeVal;
        }
    }
}
