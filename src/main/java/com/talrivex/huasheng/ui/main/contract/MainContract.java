/*
 * Declares a Presenter that requests version info and a View that receives it with a boolean force
 * flag.
 */
package com.talrivex.huasheng.ui.main.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.main.bean.VersionInfoBean;

public interface MainContract {
    interface Presenter {
        void getVersionInfo();
    }

    interface View extends BaseView {
        void getVersionSuccess(VersionInfoBean bean, boolean force);
    }
}
