/*
 * Declares empty Presenter and View contracts; the View inherits only BaseView's members.
 */
package com.talrivex.huasheng.ui.main.contract;

import com.talrivex.huasheng.base.BaseView;

public interface SelectModeContract {
    interface Presenter {
    }

    interface View extends BaseView {
    }
}
