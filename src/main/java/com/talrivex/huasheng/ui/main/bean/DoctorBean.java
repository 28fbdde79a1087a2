/*
 * Read-only record for one doctor, with nested ServiceStatus and ServiceType objects. No class
 * here has setters or constructors, so the fields only get values when the response is
 * deserialized. The lists and nested objects stay null when the response leaves them out.
 */
package com.talrivex.huasheng.ui.main.bean;

import java.util.List;

/**
 * 咨询页的医生（getDoctorList 的 records）
 */
public class DoctorBean {

    private String id;
    private String realName;
    private String picUrl;
    private String hospital;
    // 职称等标签，显示第一个
    private List<String> rules;
    // 服务类型，第一个的 code 用于打开医生页
    private List<ServiceType> serviceTypes;
    /**
     * Null when the response has no status object, so reading
     * getServiceStatus().getServiceStatus() needs a null check first. A missing int inside it
     * stays 0, which reads as resting.
     */
    private ServiceStatus serviceStatus;

    public String getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getHospital() {
        return hospital;
    }

    public List<String> getRules() {
        return rules;
    }

    public List<ServiceType> getServiceTypes() {
        return serviceTypes;
    }

    public ServiceStatus getServiceStatus() {
        return serviceStatus;
    }

    public static class ServiceStatus {
        // 0 休息中，其他在线
        private int serviceStatus;
        private String serviceStatusDesc;
        // 例如 09:00-18:00
        private String serviceTime;

        public int getServiceStatus() {
            return serviceStatus;
        }

        public String getServiceStatusDesc() {
            return serviceStatusDesc;
        }

        public String getServiceTime() {
            return serviceTime;
        }
    }

    public static class ServiceType {
        private String code;
        private String name;

        /**
         * Callers that use the first service type's code need serviceTypes to be non-null and
         * non-empty first.
         */
        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
