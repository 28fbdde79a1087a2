/*
 * The presenter either deletes the user or logs out, and the view has a separate success callback
 * for each action.
 */
package com.talrivex.huasheng.ui.mine.contract;

import com.talrivex.huasheng.base.BaseView;

public interface SettingContract {
    interface Presenter {
        public void delUser();
        public void logout();
    }

    interface View extends BaseView {
        public void logoutSuccess();
        public void delUserSuccess();
    }
}
