/*
 * Declares empty presenter and view interfaces for the doctor detail screen.
 */
package com.talrivex.huasheng.ui.consultation.contract;

import com.talrivex.huasheng.base.BaseView;

public interface DoctorDetailContract {
    interface Presenter {

    }

    interface View extends BaseView {

    }
}
