/*
 * Declares a presenter interface and a BaseView extension that add no methods.
 */
package com.talrivex.huasheng.ui.plan.contract;

import com.talrivex.huasheng.base.BaseView;

public interface PlayerContract {

    interface Presenter {

    }

    interface View extends BaseView {

    }
}
