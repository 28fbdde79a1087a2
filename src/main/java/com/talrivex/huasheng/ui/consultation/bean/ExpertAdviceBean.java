package com.talrivex.huasheng.ui.consultation.bean;

/**
 * 专家建议：医生信息见 DoctorInfo（ExpertAdviceAdapter 的条目）
 */
public class ExpertAdviceBean {

    public static class DoctorInfo {
        // 医生姓名
        private String name;
        // 职称
        private String title;
        // 所在医院
        private String hospital;
        // 擅长，逗号分隔，例如 "产后康复,孕期营养"
        private String beGoodAt;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getHospital() {
            return hospital;
        }

        public String getBeGoodAt() {
            return beGoodAt;
        }
    }
}
