package com.talrivex.huasheng.ui.mine.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityMyNotifyBinding;
import com.talrivex.huasheng.ui.main.bean.MyNotifyNumBean;
import com.talrivex.huasheng.ui.mine.bean.MyNotifyBean;
import com.talrivex.huasheng.ui.mine.bean.NotifyRepeatBean;
import com.talrivex.huasheng.ui.mine.contract.MyNotifyContract;
import com.talrivex.huasheng.ui.mine.fragment.MyNotifyFragment;
import com.talrivex.huasheng.ui.mine.fragment.MyRepeatNotifyFragment;
import com.talrivex.huasheng.ui.mine.presenter.MyNotifyPresenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts three pages in one ViewPager2: index 0 is replies, 1 is likes, 2 is notifications.
 * currentIndex is the single index shared by the tab strip, the pager and the one-tap read action.
 */
public class MyNotifyActivity extends BaseActivity<ActivityMyNotifyBinding , MyNotifyPresenter> implements View.OnClickListener , MyNotifyContract.ViewImpl {
    @Override
    public ActivityMyNotifyBinding getViewBinding(){
        return ActivityMyNotifyBinding.inflate(getLayoutInflater());
    }

    MyNotifyNumBean myNotifyNumBean;
    /**
     * The order items are added in fixes the page index, and onClick, initTab and clickRightText
     * all assume that same 0/1/2 mapping.
     */
    List<Fragment> fragments = new ArrayList<>();
    int currentIndex = 0;

    MyRepeatNotifyFragment myRepeatNotifyFragment;
    MyNotifyFragment myNotifyFragment;
    MyRepeatNotifyFragment myLikeNotifyFragment;

    @Override
    public void onBackData(List<NotifyRepeatBean> data) {}

    @Override
    public void onBackNotifyData(List<MyNotifyBean> data) {}

    @Override
    protected void initView() {
        setRightText("一键已读");
        setTitle("我的消息");

        mPresenter = new MyNotifyPresenter();
        mPresenter.attachView(this);

        myNotifyNumBean = (MyNotifyNumBean) getIntent().getExtras().getSerializable("notify_num");

        Bundle mBundle = new Bundle();
        // Type 10 marks the reply list, and reduceUnreadCount reads 10 as the reply count.
        mBundle.putInt("type" , 10);
        myRepeatNotifyFragment = new MyRepeatNotifyFragment();
        myRepeatNotifyFragment.setArguments(mBundle);

        myLikeNotifyFragment = new MyRepeatNotifyFragment();
        Bundle mBun = new Bundle();
        // Type 20 marks the like list, matching the like branch of reduceUnreadCount.
        mBun.putInt("type" , 20);
        myLikeNotifyFragment.setArguments(mBun);

        myNotifyFragment = new MyNotifyFragment();

        fragments.add(myRepeatNotifyFragment);
        fragments.add(myLikeNotifyFragment);
        fragments.add(myNotifyFragment);

        // The adapter has to be set before initTab, because initTab calls setCurrentItem on the
        // pager.
        initFragment();
        initTab();

        mBinding.llNotify.setOnClickListener(this);
        mBinding.llLike.setOnClickListener(this);
        mBinding.llRepeat.setOnClickListener(this);

        // Falls back to a new bean when no "notify_num" extra was passed, so the badge code below
        // has a bean to read.
        if(myNotifyNumBean==null)
            myNotifyNumBean = new MyNotifyNumBean();

        mBinding.tvNotifyCount.setVisibility(myNotifyNumBean.getNotifyNum()==0?View.GONE:View.VISIBLE);
        mBinding.tvLikeCount.setVisibility(myNotifyNumBean.getLikeNum()==0?View.GONE:View.VISIBLE);
        mBinding.tvRepeatCount.setVisibility(myNotifyNumBean.getReplyNum()==0?View.GONE:View.VISIBLE);

        // Counts above 99 are capped, so 150 shows as "99+" and 42 as "42"; a count of 0 hides the
        // badge above.
        mBinding.tvNotifyCount.setText(myNotifyNumBean.getNotifyNum()>99?"99+":String.valueOf(myNotifyNumBean.getNotifyNum()));
        mBinding.tvLikeCount.setText(myNotifyNumBean.getLikeNum()>99?"99+":String.valueOf(myNotifyNumBean.getLikeNum()));
        mBinding.tvRepeatCount.setText(myNotifyNumBean.getReplyNum()>99?"99+":String.valueOf(myNotifyNumBean.getReplyNum()));
    }

    /**
     * Clears every underline and bold label first, then highlights only the current tab. It also
     * moves the pager, which can run from onPageSelected. Setting the item already shown does not
     * select it again, so the cycle stops there.
     */
    private void initTab() {
        mBinding.viewNotify.setVisibility(View.INVISIBLE);
        mBinding.viewLike.setVisibility(View.INVISIBLE);
        mBinding.viewRepeat.setVisibility(View.INVISIBLE);

        mBinding.tvNotify.setTypeface(Typeface.DEFAULT);
        mBinding.tvLike.setTypeface(Typeface.DEFAULT);
        mBinding.tvRepeat.setTypeface(Typeface.DEFAULT);

        switch(currentIndex){
            case 0:
                mBinding.viewRepeat.setVisibility(View.VISIBLE);
                mBinding.tvRepeat.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 1:
                mBinding.viewLike.setVisibility(View.VISIBLE);
                mBinding.tvLike.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 2:
                mBinding.viewNotify.setVisibility(View.VISIBLE);
                mBinding.tvNotify.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }

        mBinding.vpMain.setCurrentItem(currentIndex);
    }

    private void initFragment() {
        // Returns the instances built in initView rather than new ones, so the fields used by
        // clickRightText are the fragments on screen.
        mBinding.vpMain.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        });
        mBinding.vpMain.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position){
                currentIndex = position;
                initTab();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each tab maps to a pager index: notify is 2, like is 1, repeat is 0.
        switch(v.getId()){
            case R.id.ll_notify:
                currentIndex = 2;
                initTab();
                break;
            case R.id.ll_like:
                currentIndex = 1;
                initTab();
                break;
            case R.id.ll_repeat:
                currentIndex = 0;
                initTab();
                break;
        }
    }

    /**
     * 一键已读
     */
    @Override
    protected void clickRightText() {
        // Marks only the visible page as read and hides only its badge. The request types 40/60/70
        // are separate codes from the fragment argument types 10/20.
        try {
            JSONObject jsonObject = new JSONObject();

            switch (currentIndex) {
                case 0:
                    myRepeatNotifyFragment.clearAllNotify();
                    mBinding.tvRepeatCount.setVisibility(View.GONE);

                    jsonObject.put("type", 40);
                    break;

                case 1:
                    myLikeNotifyFragment.clearAllNotify();
                    mBinding.tvLikeCount.setVisibility(View.GONE);

                    jsonObject.put("type", 60);
                    break;

                case 2:
                    myNotifyFragment.clearAllNotify();
                    mBinding.tvNotifyCount.setVisibility(View.GONE);

                    jsonObject.put("type", 70);
                    break;
            }

            mPresenter.mdfMyFansIsNew(RequestBody.create(jsonObject.toString(), Constant.TYPE_JSON));
        }catch(JSONException jsonException){
            jsonException.printStackTrace();
        }
    }

    /**
     * Lowers one unread count by one: type 10 is replies, 20 is likes, and any other value is
     * notifications. All three badges are then redrawn, so going from 100 to 99 changes "99+" to
     * "99".
     */
    public void reduceUnreadCount(int type){
        if(type==10)
            myNotifyNumBean.setReplyNum(myNotifyNumBean.getReplyNum()-1);
        else if(type==20)
            myNotifyNumBean.setLikeNum(myNotifyNumBean.getLikeNum()-1);
        else
            myNotifyNumBean.setNotifyNum(myNotifyNumBean.getNotifyNum()-1);

        // Any count of zero or below hides its badge.
        mBinding.tvNotifyCount.setVisibility(myNotifyNumBean.getNotifyNum()>0?View.VISIBLE:View.GONE);
        mBinding.tvLikeCount.setVisibility(myNotifyNumBean.getLikeNum()>0?View.VISIBLE:View.GONE);
        mBinding.tvRepeatCount.setVisibility(myNotifyNumBean.getReplyNum()>0?View.VISIBLE:View.GONE);

        mBinding.tvNotifyCount.setText(myNotifyNumBean.getNotifyNum()>99?"99+":String.valueOf(myNotifyNumBean.getNotifyNum()));
        mBinding.tvLikeCount.setText(myNotifyNumBean.getLikeNum()>99?"99+":String.valueOf(myNotifyNumBean.getLikeNum()));
        mBinding.tvRepeatCount.setText(myNotifyNumBean.getReplyNum()>99?"99+":String.valueOf(myNotifyNumBean.getReplyNum()));
    }

    @Override
    public void checkPlanIsExpiredResult(boolean data){}

}
