/*
 * The presenter fetches wallet info with no arguments, and on success the view receives a
 * WalletBean holding the current string.
 */
package com.talrivex.huasheng.ui.mine.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.mine.bean.WalletBean;

public interface WalletContract {

    interface Presenter {
        public void getWalletInfo();
    }

    interface ViewImpl extends BaseView {
        public void getWalletInfoSuccess(WalletBean data);
    }
}
