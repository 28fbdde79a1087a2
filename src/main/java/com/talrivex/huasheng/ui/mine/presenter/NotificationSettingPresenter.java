/*
 * Presenter for the notification settings screen that adds no behaviour beyond BasePresenter.
 */
package com.talrivex.huasheng.ui.mine.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.ui.mine.contract.NotificationSettingContract;

public class NotificationSettingPresenter extends BasePresenter<NotificationSettingContract.ViewImpl> implements NotificationSettingContract.Presenter {
}
