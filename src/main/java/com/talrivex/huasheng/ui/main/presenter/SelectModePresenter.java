/*
 * Declares no members, so it has only what BasePresenter provides.
 */
package com.talrivex.huasheng.ui.main.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.ui.main.contract.SelectModeContract;

public class SelectModePresenter extends BasePresenter<SelectModeContract.View> {
}
