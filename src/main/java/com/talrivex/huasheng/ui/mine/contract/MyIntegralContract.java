/*
 * Declares empty presenter and view interfaces; the view has only what BaseView declares.
 */
package com.talrivex.huasheng.ui.mine.contract;

import com.talrivex.huasheng.base.BaseView;

public interface MyIntegralContract {

    interface Presenter {

    }

    interface View extends BaseView {

    }
}
