/*
 * The presenter saves a user bean, and the view is told once the save succeeds.
 */
package com.talrivex.huasheng.ui.mine.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.login.bean.UserBean;

public interface PersonalInfoContract {

    interface Presenter {
        void saveUser(UserBean bean);
    }

    interface View extends BaseView {
        void onSaveUserSuccess();
    }
}
