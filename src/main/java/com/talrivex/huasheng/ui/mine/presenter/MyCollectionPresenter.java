/*
 * Binds the collection view contract to the base presenter, adding no requests or state.
 */
package com.talrivex.huasheng.ui.mine.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.ui.mine.contract.MyCollectionContract;

public class MyCollectionPresenter extends BasePresenter<MyCollectionContract.ViewImpl> implements MyCollectionContract.Presenter {
}
