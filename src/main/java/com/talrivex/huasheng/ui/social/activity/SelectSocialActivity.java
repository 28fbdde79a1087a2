/*
 * Shows the post type list and returns the chosen type code and name to the caller with result
 * code 2. The list is requested from the presenter in initView and bound in getArticleTagSuccess,
 * and the adapter's type marks the current code. An item tap, the title back button and system
 * back all leave through back(), so closing without a tap returns the values that were passed in.
 */
package com.talrivex.huasheng.ui.social.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.databinding.ActivitySelectSocialBinding;
import com.talrivex.huasheng.ui.social.adapter.ArticleTagAdapter;
import com.talrivex.huasheng.ui.social.bean.ArticleTagBean;
import com.talrivex.huasheng.ui.social.contract.SelectSocialContract;
import com.talrivex.huasheng.ui.social.presenter.SelectSocialPresenter;
import com.talrivex.huasheng.widget.itemdecoration.CommonItemDecoration;

import java.util.List;

public class SelectSocialActivity extends BaseActivity<ActivitySelectSocialBinding, SelectSocialPresenter> implements SelectSocialContract.ViewImpl {

    ArticleTagAdapter adapter;
    String type;
    String name;

    @Override
    public ActivitySelectSocialBinding getViewBinding() {
        return ActivitySelectSocialBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mPresenter = new SelectSocialPresenter();
        mPresenter.attachView(this);
        mPresenter.getArticleTagList(20);
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        adapter = new ArticleTagAdapter();
        adapter.setType(type);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                List<ArticleTagBean> data = (List<ArticleTagBean>) baseQuickAdapter.getData();
                // The tapped tag's code becomes type and its name becomes name; back() returns
                // both.
                type = data.get(i).getCode();
                name = data.get(i).getName();
                // Setting the adapter's type and refreshing moves the mark to the tapped row
                // before the screen closes.
                adapter.setType(type);
                baseQuickAdapter.notifyDataSetChanged();
                back();
            }
        });
    }

    @Override
    public void getArticleTagSuccess(List<ArticleTagBean> data) {
        // The RecyclerView gets its layout manager, divider and adapter only here, once the data
        // has arrived.
        adapter.setNewInstance(data);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvTag.setLayoutManager(llm);
        CommonItemDecoration divider = new CommonItemDecoration(this);
        mBinding.rvTag.addItemDecoration(divider);
        mBinding.rvTag.setAdapter(adapter);
    }

    @Override
    protected void clickBack() {
        back();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        // SendSocialActivity.activityResult matches code 2 to read type and name.
        setResult(2, intent);
        finish();
    }
}
