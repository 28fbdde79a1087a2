/*
 * Pairs a Presenter that requests images and order availability for a type with a ViewImpl that
 * receives the image list and an untyped status object.
 */
package com.talrivex.huasheng.ui.main.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.main.bean.SettingBean;

import java.util.List;

public interface CustomContract {
    interface Presenter {
        void getImages(String type);
        void isCanOrder(String type);
    }

    interface ViewImpl extends BaseView {
        void getImageSuccess(List<SettingBean.SportImgBean> images);
        void getOrderStatus(Object object);
    }
}
