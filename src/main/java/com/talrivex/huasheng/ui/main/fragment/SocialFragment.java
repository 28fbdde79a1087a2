/*
 * Builds a tabbed feed screen. initView creates a SocialPresenter, attaches this fragment and
 * requests the top-level tags. The tag list comes back through returnTopType, which fills a
 * ViewPager2 with one SocialChildFragment per tag and links it to the TabLayout. The edit button
 * opens SendSocialActivity through the inherited mResultLauncher, and activityResult shows a
 * banner for one second when result code 1 arrives. A page-change callback restyles the tab
 * captions so that only the selected one uses the selected style.
 */
package com.talrivex.huasheng.ui.main.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseFragment;
import com.talrivex.huasheng.databinding.FragmentSocialBinding;
import com.talrivex.huasheng.ui.main.contract.SocialContract;
import com.talrivex.huasheng.ui.main.presenter.SocialPresenter;
import com.talrivex.huasheng.ui.social.activity.SendSocialActivity;
import com.talrivex.huasheng.ui.social.bean.ArticleTagBean;
import com.talrivex.huasheng.ui.social.fragment.SocialChildFragment;

import java.util.List;

public class SocialFragment extends BaseFragment<FragmentSocialBinding, SocialPresenter> implements SocialContract.ViewImpl {


    @Override
    public FragmentSocialBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSocialBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // The fragment is attached before the request is made, so the presenter has a view to
        // deliver the tag list to through the contract callback returnTopType.
        mPresenter = new SocialPresenter();
        mPresenter.attachView(this);
        mPresenter.getTopType();

        mBinding.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the inherited result launcher rather than a plain start, so the
                // screen's result code can reach activityResult.
                mResultLauncher.launch(new Intent(getActivity(), SendSocialActivity.class));
            }
        });
    }

    @Override
    protected void activityResult(ActivityResult result) {
        // Base handling runs first. Only result code 1 shows the success banner; any other code
        // leaves it untouched.
        super.activityResult(result);
        if (result.getResultCode() == 1) {
            mBinding.llSendSuccess.setVisibility(View.VISIBLE);
            // Posting to the main looper keeps the hide on the UI thread; the banner disappears
            // 1000 ms after it was shown.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.llSendSuccess.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    @Override
    public void returnTopType(List<ArticleTagBean> data) {
        // Pages are created on demand from the tag at their position, passing only its code and
        // null to the child. The adapter uses the activity's fragment manager and captures data,
        // so the page count stays at data.size() until returnTopType runs again.
        mBinding.vpMain.setAdapter(new FragmentStateAdapter(getActivity()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return SocialChildFragment.newInstance(data.get(position).getCode(), null);
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        });
        // The limit equals the tag count (at least one), so every page stays alive once it has been
        // created.
        mBinding.vpMain.setOffscreenPageLimit(Math.max(1, data.size()));
        // The mediator creates one tab per adapter item and calls onConfigureTab for each.
        // attach() has to come after setAdapter, because TabLayoutMediator refuses to attach to a
        // ViewPager2 without an adapter.
        TabLayoutMediator mediator = new TabLayoutMediator(mBinding.tabType, mBinding.vpMain, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Each tab inflates tab_layout, and its tv_text shows the tag name. Every tab
                // starts with the selected appearance; the page callback below restyles the tabs
                // when a page is selected.
                tab.setCustomView(R.layout.tab_layout);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setText(data.get(position).getName());
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextColor(ContextCompat.getColor(getActivity(), R.color.second_title));
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextAppearance(R.style.social_selected_tablayout);
            }
        });
        mediator.attach();

        // On each selection, walks all tabs and compares each tab's position with the selected
        // one. For example, with three tabs and position 1, tab 1 gets social_selected_tablayout
        // while tabs 0 and 2 get my_custom_tablayout.
        mBinding.vpMain.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                int count = mBinding.tabType.getTabCount();
                for (int i = 0; i < count; i++) {
                    TabLayout.Tab tab = mBinding.tabType.getTabAt(i);
                    TextView text = (TextView) tab.getCustomView();
                    if (tab.getPosition() == position) {
                        // 设置 选中 的样式
                        text.setTextAppearance(R.style.social_selected_tablayout);
                    } else {
                        // 设置 没有选中 的样式
                        text.setTextAppearance(R.style.my_custom_tablayout);
                    }
                }
            }
        });
    }
}
