/*
 * Shows the user's collection screen, which for now only inflates its layout and attaches a
 * presenter, with no data loading or listeners of its own.
 */
package com.talrivex.huasheng.ui.mine.activity;

import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.databinding.ActivityMyCollectionBinding;
import com.talrivex.huasheng.ui.mine.contract.MyCollectionContract;
import com.talrivex.huasheng.ui.mine.presenter.MyCollectionPresenter;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity<ActivityMyCollectionBinding, MyCollectionPresenter> implements MyCollectionContract.ViewImpl {

    @Override
    public ActivityMyCollectionBinding getViewBinding() {
        return ActivityMyCollectionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The presenter is created and attached inside initView because nothing else in this
        // screen sets it up.
        mPresenter=new MyCollectionPresenter();
        mPresenter.attachView(this);
    }
}
