/*
 * Drives the app's home screen: it reads the stored user from the "USER" preferences, then asks
 * the presenter for home data, search keywords and order status. The presenter answers through the
 * HomeContract.View callbacks below. getHomeDataSuccess fills the navigation row, banner and news
 * tabs, and picks one of three status cards by the response's status. getOrderStatus resets the
 * four plan views and, when a plan exists, calls getPlan so the food and sport callbacks can fill
 * them. Load-more on the news list goes out as a HomeNewsEvent of type 0, and a type 1 event ends
 * the footer's loading state. Two prompts, keyed in the "SYSTEM" preferences, appear at most once
 * per calendar day.
 */
package com.talrivex.huasheng.ui.main.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseFragment;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.FragmentHomeBinding;
import com.talrivex.huasheng.event.ChangeMainTabEvent;
import com.talrivex.huasheng.event.HomeNewsEvent;
import com.talrivex.huasheng.event.RefreshDataEvent;
import com.talrivex.huasheng.inter.DialogListener;
import com.talrivex.huasheng.ui.h5.CommonWebctivity;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.home.activity.NutritionActivity;
import com.talrivex.huasheng.ui.home.fragment.HomeNewsFragment;
import com.talrivex.huasheng.ui.login.activity.BabyBornInitActivity;
import com.talrivex.huasheng.ui.login.activity.PreparePregnancyInitActivity;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.main.activity.CustomActivity;
import com.talrivex.huasheng.ui.main.adapter.HomeModuleAdapter;
import com.talrivex.huasheng.ui.main.bean.HomeDataBean;
import com.talrivex.huasheng.ui.main.bean.HomeFoodBean;
import com.talrivex.huasheng.ui.main.bean.SearchKeyBean;
import com.talrivex.huasheng.ui.main.contract.HomeContract;
import com.talrivex.huasheng.ui.main.presenter.HomePresenter;
import com.talrivex.huasheng.ui.mine.activity.ChangeModeActivity;
import com.talrivex.huasheng.ui.plan.bean.SportBean;
import com.talrivex.huasheng.utils.GlideUtils;
import com.talrivex.huasheng.widget.dialog.BabyBornDialog;
import com.talrivex.huasheng.widget.dialog.HomeChangeDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomePresenter> implements HomeContract.View,
        View.OnClickListener {

    /**
     * Backs the horizontal navigation row; setModule replaces its items on every home-data load.
     */
    HomeModuleAdapter homeModuleAdapter = new HomeModuleAdapter();
    /**
     * Latest home response, null until the first success. The click and load-more listeners read
     * it, so each of them checks for null first.
     */
    HomeDataBean homeDataBean;
    /**
     * Only the first entry of the status-specific list is kept in the next three fields, and the
     * card for that status is filled from it.
     */
    HomeDataBean.ReadyVo readyVo;
    HomeDataBean.PregnantHomeVO pregnantHomeVO;
    HomeDataBean.PostpartumDayChange postpartumDayChange;
    /**
     * Text shown in tv_change and handed to the change dialog on tap; it stays null until some
     * status card has been filled.
     */
    String changeTips;
    UserBean userBean;
    /**
     * Flags copied from the order-status response; optInt turns a missing key into 0.
     */
    int isNew = 0;
    int havePlan = 0;
    int haveDayPlan = 0;

    @Override
    public FragmentHomeBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        // The presenter must be created and attached here, before initData at the end of this
        // method, because initData calls it straight away.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        mBinding.tsvSearch.setOnClickListener(this);
        mBinding.tvChange.setOnClickListener(this);
        mBinding.tvJingqirili.setOnClickListener(this);
        mBinding.tvYunzhouChange.setOnClickListener(this);
        mBinding.tvBabyChange.setOnClickListener(this);
        mBinding.llModeName.setOnClickListener(this);
        mBinding.rlBaomu.setOnClickListener(this);
        mBinding.rlQingxu.setOnClickListener(this);
        mBinding.rlTijian.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rvModule.setLayoutManager(linearLayoutManager);
        mBinding.rvModule.setAdapter(homeModuleAdapter);
        // Row positions match getNavigationDtoList indexes because the same list is fed to the
        // adapter in setModule.
        homeModuleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps that arrive before any home data has loaded are ignored.
                if (homeDataBean == null || homeDataBean.getNavigationDtoList() == null) return;
                toModuleDetail(homeDataBean.getNavigationDtoList().get(position));
            }
        });
        // Pull-to-refresh is off, so this layout only drives the load-more footer; fresh data
        // comes through RefreshDataEvent instead.
        mBinding.srlData.setEnableRefresh(false);
        mBinding.srlData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The selected tab's category code is posted with type 0 so the matching news page
                // can load its next page; the size check skips the post when no category exists at
                // that index.
                int index = mBinding.tabInformation.getSelectedTabPosition();
                if (homeDataBean != null && homeDataBean.getInformationCategoryList() != null && homeDataBean.getInformationCategoryList().size() > index) {
                    String code = homeDataBean.getInformationCategoryList().get(index).getCode();
                    HomeNewsEvent event = new HomeNewsEvent(code, 0);
                    EventBus.getDefault().post(event);
                }
            }
        });
        initData();
    }

    /**
     * Only type 1 events stop the footer. The type 0 events this fragment posts itself also reach
     * subscribers, and they must not end the load they just started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishLoadMore(HomeNewsEvent event) {
        if (event.getType() == 1) {
            mBinding.srlData.finishLoadMore();
        }
    }

    /**
     * Any RefreshDataEvent reruns the whole initial load: user, home data, keywords and order
     * status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reFreshData(RefreshDataEvent event) {
        initData();
    }

    private void initData() {
        // The user is stored as JSON and parsed again on every load, so a mode change saved
        // elsewhere shows up after a refresh.
        userBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
        if (userBean != null && userBean.getUserExtensionDto() != null) {
            mBinding.tvModeName.setText(userBean.getUserExtensionDto().getCurrentModeName());
        }
        mPresenter.getHomeData();
        mPresenter.getSearchKey();
        // Month and day joined by a dot, each two digits with a leading zero where needed.
        String nowTime = TimeUtils.date2String(new Date(), "MM.dd");
        mBinding.tvDate.setText(nowTime);
        // The response arrives in getOrderStatus, which decides whether getPlan runs at all.
        mPresenter.isCanOrder();
    }

    /**
     * Only called from getOrderStatus when havePlan is 1. It sends an empty JSON object as the
     * recipe request body, and results come back through getFoodPlanSuccess and getSportSuccess.
     */
    private void getPlan(){
        JSONObject object = new JSONObject();
        mPresenter.getRecipeDetail(RequestBody.Companion.create(object.toString(), Constant.TYPE_JSON));
        // Today's date as four-digit year, month and day joined by hyphens selects the sport plan.
        String now = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
        mPresenter.getSportPlan(now);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tsv_search:
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // getIndex is the position of the keyword the switcher is showing. It lines up
                // with the order built in getSearchKeySuccess, so the presenter can build search
                // params for that word.
                intent.putExtra("params", mPresenter.getToSearchParams(mBinding.tsvSearch.getIndex()));
                startActivity(intent);
                break;
            case R.id.tv_change:
                HomeChangeDialog changeDialog = new HomeChangeDialog();
                // Shows whichever tips the last status card set; before any card is filled this is
                // null.
                changeDialog.setText(changeTips);
                changeDialog.show(getParentFragmentManager(), "change");
                break;
            case R.id.tv_jingqirili:
                // The negative codes -1, -2 and -3 are only interpreted by the presenter's
                // getH5Params.
                toH5(-1);
                break;
            case R.id.tv_yunzhou_change:
                toH5(-2);
                break;
            case R.id.tv_baby_change:
                toH5(-3);
                break;
            case R.id.ll_mode_name:
                startActivity(new Intent(getActivity(), ChangeModeActivity.class));
                break;
            case R.id.rl_baomu:
                toXianXiaH5(2);
                break;
            case R.id.rl_qingxu:
                toXianXiaH5(0);
                break;
            case R.id.rl_tijian:
                toXianXiaH5(1);
                break;
        }
    }

    /**
     * Builds the JSON params WebActivity expects. Type 0 and type 1 reuse one page path with
     * different query values, and type 2 uses a separate path. A type with no case adds no URL or
     * title but still launches.
     */
    private void toXianXiaH5(int type){
        JSONObject object = new JSONObject();
        try {
            switch (type) {
                case 0:
                    object.put("URL", "emotionManager?type=emotion");
                    object.put("titleText", "情绪管理");
                    break;
                case 1:
                    object.put("URL", "emotionManager?type=hosptial");
                    object.put("titleText", "备孕体检");
                    break;
                case 2:
                    object.put("URL", "nanny");
                    object.put("titleText", "月嫂/保姆");
                    break;
            }
            // The navigation settings from here on are the same for all three types; only the URL
            // and title vary.
            object.put("showNav", "1");
            object.put("navType", "0");
            object.put("bgColor", "#ffffff");
            object.put("textColor", "#3d3d3d");
            object.put("leftIcon", "2");
            object.put("goBack", "1");
            object.put("rightIcon", "0");
            object.put("rightText", "");
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("params", object.toString());
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getHomeDataSuccess(HomeDataBean data) {
        // The field is assigned before the null check, so a null response also clears the old data
        // that the listeners read.
        homeDataBean = data;
        if (homeDataBean == null) return;
        // The server's switchTo value decides which daily prompt may appear. Any other value shows
        // neither prompt.
        if (StringUtils.equals("toPostpartum", homeDataBean.getSwitchTo())) {
            isShowBabyBorn();
        } else if (StringUtils.equals("toNormal", homeDataBean.getSwitchTo())) {
            isShowUpLevel();
        }
        if (homeDataBean.getNavigationDtoList() != null) {
            setModule();
        }
        if (data.getBanners() != null) {
            setBanner();
        }
        if (data.getInformationCategoryList() != null) {
            setInformation();
        }
        // Status picks the card: 2 is postpartum, 1 is pregnant, and both 0 and 3 use the prepare
        // card, with 3 reading getReadyVoList1. An empty list, or a status outside 0 to 3, leaves
        // the previously shown card unchanged.
        if (data.getReadyVos() != null) {
            if (homeDataBean.getStatus() == 2) {
                List<HomeDataBean.PostpartumDayChange> list = homeDataBean.getReadyVos().getPostpartumDayChangeList();
                if (list != null && list.size() > 0) {
                    postpartumDayChange = list.get(0);
                    setPostpartum();
                }
            } else if (homeDataBean.getStatus() == 1) {
                List<HomeDataBean.PregnantHomeVO> list = homeDataBean.getReadyVos().getPregnantHomeVOList();
                if (list != null && list.size() > 0) {
                    pregnantHomeVO = list.get(0);
                    setPregnant();
                }
            } else if (homeDataBean.getStatus() == 0) {
                List<HomeDataBean.ReadyVo> list = homeDataBean.getReadyVos().getReadyVoList();
                if (list != null && list.size() > 0) {
                    readyVo = list.get(0);
                    setPrepare();
                }
            } else if (homeDataBean.getStatus() == 3) {
                List<HomeDataBean.ReadyVo> list = homeDataBean.getReadyVos().getReadyVoList1();
                if (list != null && list.size() > 0) {
                    readyVo = list.get(0);
                    setPrepare();
                }
            }
        }
    }

    @Override
    public void getSearchKeySuccess(List<SearchKeyBean> list) {
        // Only groups whose type is 10 contribute keywords, kept in server order. The switcher's
        // index in onClick relies on that order.
        List<String> searchList = new ArrayList<>();
        for (SearchKeyBean searchKeyBean : list) {
            if (searchKeyBean.getType() == 10) {
                List<SearchKeyBean.Bean> beanList = searchKeyBean.getList();
                for (SearchKeyBean.Bean bean : beanList) {
                    searchList.add(bean.getKeyword());
                }
            }
        }
        mBinding.tsvSearch.setResource(searchList);
    }

    @Override
    public void getFoodPlanSuccess(HomeFoodBean bean) {
        mBinding.hpvFood.setData(bean);
    }

    @Override
    public void getSportSuccess(SportBean bean) {
        mBinding.hpvYouYang.setData(bean);
        mBinding.hpvKangZu.setData(bean);
        mBinding.hpvKangFu.setData(bean);
    }

    @Override
    public void getOrderStatus(Object data) {
        // Every plan view is first given its type (0 food, 1 to 3 sport) and an empty bean, so
        // data from an earlier load is cleared before the flags decide what to show.
        mBinding.hpvFood.setType(0);
        mBinding.hpvFood.setData(new HomeFoodBean());
        mBinding.hpvYouYang.setType(1);
        mBinding.hpvYouYang.setData(new SportBean());
        mBinding.hpvKangZu.setType(2);
        mBinding.hpvKangZu.setData(new SportBean());
        mBinding.hpvKangFu.setType(3);
        mBinding.hpvKangFu.setData(new SportBean());
        JSONObject object = null;
        try {
            // The response object is serialized with Gson and read back as a JSONObject so each
            // flag can be read with optInt, where an absent key counts as 0.
            object = new JSONObject(GsonUtils.toJson(data));
            isNew = object.optInt("isNew");
            havePlan = object.optInt("havePlan");
            haveDayPlan = object.optInt("haveDayPlan");
            mBinding.hpvFood.setIsNew(isNew);
            mBinding.hpvYouYang.setIsNew(isNew);
            mBinding.hpvKangZu.setIsNew(isNew);
            mBinding.hpvKangFu.setIsNew(isNew);
            // havePlan 1 marks the views as having no day plan yet and then fetches today's plan,
            // which overwrites them on success. Any other value shows the no-plan state and
            // fetches nothing.
            if (havePlan == 1) {
                mBinding.hpvFood.setNoDayPlan();
                mBinding.hpvYouYang.setNoDayPlan();
                mBinding.hpvKangZu.setNoDayPlan();
                mBinding.hpvKangFu.setNoDayPlan();
                getPlan();
            } else {
                mBinding.hpvFood.setNoPlan();
                mBinding.hpvYouYang.setNoPlan();
                mBinding.hpvKangZu.setNoPlan();
                mBinding.hpvKangFu.setNoPlan();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setModule() {
        // Old decorations are removed first; without this each reload would stack another set of
        // offsets.
        while (mBinding.rvModule.getItemDecorationCount() > 0) {
            mBinding.rvModule.removeItemDecorationAt(0);
        }
        homeModuleAdapter.setNewInstance(homeDataBean.getNavigationDtoList());
        // Usable width is the screen minus dp_20, and each icon is taken as dp_60 wide.
        int width = ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.dp_20);
        // With more than four items, 4.5 icons and 5 gaps fill the width. 9 * dp60 / 2 is
        // evaluated first, so width 1060 and dp60 180 give (1060 - 810) / 5 = 50. With n items,
        // for n four or fewer, n icons share n + 1 equal gaps: n = 3 gives (1060 - 540) / 4 = 130.
        int padding = homeDataBean.getNavigationDtoList().size() > 4 ? (width - 9 * getResources().getDimensionPixelSize(R.dimen.dp_60) / 2) / 5 : (width - getResources().getDimensionPixelSize(R.dimen.dp_60) * homeDataBean.getNavigationDtoList().size()) / (homeDataBean.getNavigationDtoList().size() + 1);
        // A copy for the anonymous decoration below to capture.
        int finalPadding = padding;
        mBinding.rvModule.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets the gap on its left, and the last also gets one on its right,
                // which gives the n + 1 gaps the formula assumes.
                if (parent.getChildLayoutPosition(view) == homeDataBean.getNavigationDtoList().size() - 1) {
                    outRect.left = finalPadding;
                    outRect.right = finalPadding;
                } else {
                    outRect.left = finalPadding;
                }

            }
        });
    }

    private void setBanner() {
        // Each banner image is drawn with 20dp rounded corners. The lifecycle observer ties the
        // banner's playback to this fragment's lifecycle.
        mBinding.bnTop.setAdapter(new BannerImageAdapter<HomeDataBean.Banner>(homeDataBean.getBanners()) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeDataBean.Banner data, int position, int size) {
                GlideUtils.loadRoundCircleImage(getActivity(), data.getImgUrl(), holder.imageView, SizeUtils.dp2px(20));
            }
        }).addBannerLifecycleObserver(this).setIndicator(new RectangleIndicator(getActivity()));
        mBinding.bnTop.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The position indexes the same banner list given to the adapter. A banner with no
                // link does nothing.
                String url = homeDataBean.getBanners().get(position).getLinkUrl();
                if (url == null) return;
                Intent intent = null;
                // Links starting with "http", which also covers https, open as a plain URL.
                // Anything else is passed as the page path inside WebActivity's JSON params, with
                // the navigation bar hidden (showNav "0").
                if (url.startsWith("http")) {
                    intent = new Intent(getActivity(), CommonWebctivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "");
                } else {
                    intent = new Intent(getActivity(), WebActivity.class);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("URL", url);
                        object.put("showNav", "0");
                        object.put("navType", "0");
                        object.put("bgColor", "#ffffff");
                        object.put("titleText", "");
                        object.put("textColor", "#3d3d3d");
                        object.put("leftIcon", "2");
                        object.put("goBack", "1");
                        object.put("rightIcon", "0");
                        object.put("rightText", "");
                        object.put("params", "");
                        intent.putExtra("params", object.toString());
                    } catch (JSONException e) {
                    }
                }
                // If building the JSON failed, the intent is still started, just without params.
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * One news page per category, in category order. The adapter below reads this list directly,
     * so it is cleared and rebuilt on each setInformation call.
     */
    List<HomeNewsFragment> newsFragments = new ArrayList<>();


    private void setInformation() {
        List<HomeDataBean.InformationCategory> informationCategories = homeDataBean.getInformationCategoryList();
        newsFragments.clear();
        for (HomeDataBean.InformationCategory category : informationCategories) {
            newsFragments.add(HomeNewsFragment.newInstance(category.getCode()));
        }
        // A new adapter is set on every load so the page count follows the fresh category list.
        mBinding.vpNews.setAdapter(new FragmentStateAdapter(getActivity()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return newsFragments.get(position);
            }

            @Override
            public int getItemCount() {
                return newsFragments.size();
            }
        });
        // The page limit equals the number of categories (at least one), so every news page stays
        // alive and keeps what it has loaded when tabs are switched.
        mBinding.vpNews.setOffscreenPageLimit(Math.max(1, homeDataBean.getInformationCategoryList().size()));
        // The mediator creates one tab per adapter page, each with a custom view whose text is the
        // category name at that position.
        new TabLayoutMediator(mBinding.tabInformation, mBinding.vpNews, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setCustomView(R.layout.tab_home_layout);
                TextView textView = tab.getCustomView().findViewById(R.id.tv_text);
                textView.setText(informationCategories.get(position).getName());
                TextView textView1 = tab.getCustomView().findViewById(R.id.tv_text);
                // Every tab starts with the selected style; the page callback below resets the
                // others once a page is selected.
                textView1.setTextAppearance(R.style.home_tab_select);
            }
        }).attach();
        mBinding.vpNews.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Restyles all tabs so that only the tab at the selected position keeps the
                // selected appearance.
                for (int i = 0; i < mBinding.tabInformation.getTabCount(); i++) {
                    TabLayout.Tab tab = mBinding.tabInformation.getTabAt(i);
                    TextView textView = tab.getCustomView().findViewById(R.id.tv_text);
                    if (tab.getPosition() == position) {
                        textView.setTextAppearance(R.style.home_tab_select);
                    } else {
                        textView.setTextAppearance(R.style.home_tab_unselect);
                    }
                }
            }
        });
    }

    private void setPostpartum() {
        // Each card setter shows its own layout and hides the other two, so only one status card
        // is ever visible.
        mBinding.llPostpartum.setVisibility(View.VISIBLE);
        mBinding.llPregnancy.setVisibility(View.GONE);
        mBinding.llPrepare.setVisibility(View.GONE);
        if (postpartumDayChange == null) return;
        // Appending "" turns the day count into text for setText.
        mBinding.tvPostpartum.setText(postpartumDayChange.getAfterChildbirthDay() + "");
        mBinding.tvMotherWeight.setText("妈妈体重:" + postpartumDayChange.getMotherWeight());
        mBinding.tvBabyWeight.setText("体重:" + postpartumDayChange.getBabyWeight());
        mBinding.tvBabyHeight.setText("身高:" + postpartumDayChange.getBabyHeight());
        // Baby changes and mother changes are joined on two lines, and the same text feeds the
        // change dialog.
        changeTips = postpartumDayChange.getBabyChanges() + "\n" + postpartumDayChange.getMotherChanges();
        mBinding.tvChange.setText(changeTips);
    }

    private void setPregnant() {
        mBinding.llPregnancy.setVisibility(View.VISIBLE);
        mBinding.llPostpartum.setVisibility(View.GONE);
        mBinding.llPrepare.setVisibility(View.GONE);
        // The card is made visible before this check, so a null entry would show an unfilled card.
        if (pregnantHomeVO == null) return;
        // The week picks the first bracket it falls below: week 7 fails < 6 but passes < 9 and
        // gets baby_6, week 12 lands in < 14 and gets baby_11, and week 36 or later gets baby_36.
        if (pregnantHomeVO.getWeek() < 3) {
            GlideUtils.loadImage(getActivity(), R.mipmap.baby_0, mBinding.ivBabyState);
        } else if (pregnantHomeVO.getWeek() < 4) {
            GlideUtils.loadImage(getActivity(), R.mipmap.baby_3, mBinding.ivBabyState);
        } else if (pregnantHomeVO.getWeek() < 5) {
            GlideUtils.loadImage(getActivity(), R.mipmap.baby_4, mBinding.ivBabyState);
        } else if (pregnantHomeVO.getWeek() < 6) {
            GlideUtils.loadImage(getActivity(), R.mipmap.baby_5, mBinding.ivBabyState);
        } else if (pregnantHomeVO.getWeek() < 9) {
            GlideUtils.loadImage(getActivity(), R.mipmap.baby_6, mBinding.ivBabyState);
        } else if (pregnantHomeVO.getWeek() < 10) {
            GlideUtils.loadImage(getActivity(), R.mipmap.baby_9, mBinding.ivBabyState);
        } else if (pregnantHomeVO.getWeek() < 11) {
            GlideUtils.loadImage(getActivity(), R.mipmap.baby_10, mBinding.ivBabyState);
        } else if (pregnantHomeVO.getWeek() < 14) {  //11-13周
            GlideUtils.loadImage(getActivity(), R.mipmap.baby_11, mBinding.ivBabyState);
        } else if (pregnantHomeVO.getWeek() < 21) {  //14-20周
            GlideUtils.loadImage(getActivity(), R.mipmap.baby_14, mBinding.ivBabyState);
        } else if (pregnantHomeVO.getWeek() < 29) {  //21-28
            GlideUtils.loadImage(getActivity(), R.mipmap.baby_21, mBinding.ivBabyState);
        } else if (pregnantHomeVO.getWeek() < 36) {  //29-35周
            GlideUtils.loadImage(getActivity(), R.mipmap.baby_29, mBinding.ivBabyState);
        } else {  //36周-分娩
            GlideUtils.loadImage(getActivity(), R.mipmap.baby_36, mBinding.ivBabyState);
        }
        // Week 12 with day 3 becomes "孕12周3天".
        mBinding.tvPregnancyDate.setText("孕" + pregnantHomeVO.getWeek() + "周" + pregnantHomeVO.getDay() + "天");
        // Types 1 to 3 map to early, middle and late stages; any other type leaves the previous
        // label in place.
        if (pregnantHomeVO.getType() == 1) {
            mBinding.tvPregnancyState.setText("孕早期");
        } else if (pregnantHomeVO.getType() == 2) {
            mBinding.tvPregnancyState.setText("孕中期");
        } else if (pregnantHomeVO.getType() == 3) {
            mBinding.tvPregnancyState.setText("孕晚期");
        }
        mBinding.tvReadyPostpartumDate.setText("预产期:" + pregnantHomeVO.getPerBirth());
        mBinding.tvDtc.setText("顶臀长:" + pregnantHomeVO.getButtockLength());
        changeTips = pregnantHomeVO.getBabyChange() + "\n" + pregnantHomeVO.getMomChange();
        mBinding.tvChange.setText(changeTips);
    }

    private void setPrepare() {
        mBinding.llPrepare.setVisibility(View.VISIBLE);
        mBinding.llPregnancy.setVisibility(View.GONE);
        mBinding.llPostpartum.setVisibility(View.GONE);
        // The callers only reach this with an entry taken from a non-empty list, so readyVo is
        // set.
        mBinding.tvPercent.setText(readyVo.getPercent() + "");
        mBinding.tvPrepareIng.setText(readyVo.getIng());
        mBinding.tvPercentState.setText(readyVo.getPercentMsg());
        // The days value is placed inside a fixed sentence about the days left until ovulation.
        mBinding.tvPrepareDay.setText("距离排卵日还有" + readyVo.getDays() + "天");
        changeTips = readyVo.getTips();
        mBinding.tvChange.setText(changeTips);
    }

    private void toModuleDetail(HomeDataBean.NavigationDto dto) {
        // skipType 0 opens a web page built from pageUrl and the item name. Type 1 opens
        // CustomActivity with skipContent as "type". Type 3 asks the main screen, over EventBus,
        // to switch to tab 3. Type 4 opens the nutrition screen. Other values do nothing.
        if (dto.getSkipType() == 0) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("params", mPresenter.getModuleParams(dto.getPageUrl(), dto.getName()));
            startActivity(intent);
        } else if (dto.getSkipType() == 1) {
            Intent intent = new Intent(getActivity(), CustomActivity.class);
            intent.putExtra("type", dto.getSkipContent());
            startActivity(intent);
        } else if (dto.getSkipType() == 3) {
            EventBus.getDefault().post(new ChangeMainTabEvent(3));
        } else if (dto.getSkipType() == 4) {
            startActivity(new Intent(getActivity(), NutritionActivity.class));
        }
    }

    private void toH5(int type) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        // The presenter turns the type code into WebActivity's JSON params.
        intent.putExtra("params", mPresenter.getH5Params(type));
        startActivity(intent);
    }

    private void isShowBabyBorn() {
        // Holds the last time this prompt was shown, stored with TimeUtils' default pattern, so
        // string2Date can read back what date2String wrote.
        String time = SPUtils.getInstance("SYSTEM").getString("show_baby_born");
        if (!StringUtils.isEmpty(time)) {
            Calendar calendarLast = Calendar.getInstance();
            calendarLast.setTime(TimeUtils.string2Date(time));
            Calendar calendarNow = Calendar.getInstance();
            // Year, month and day are compared one by one, so the prompt is suppressed for the
            // rest of the same calendar day whatever the hour.
            if (calendarLast.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR) && calendarLast.get(Calendar.MONTH) == calendarNow.get(Calendar.MONTH) && calendarLast.get(Calendar.DAY_OF_MONTH) == calendarNow.get(Calendar.DAY_OF_MONTH)) {
                return;
            }
        }
        // The timestamp is saved before showing. A dismissed or failed dialog still counts as
        // shown, so it is not repeated that day.
        SPUtils.getInstance("SYSTEM").put("show_baby_born", TimeUtils.date2String(new Date()));
        BabyBornDialog dialog = new BabyBornDialog();
        dialog.setCancelText("还没有");
        dialog.setIcon(R.mipmap.in_pregnancy);
        dialog.setConfirmText("已出生");
        dialog.setContent("您的宝宝是否已出生？\n是否帮您切换到产后状态");
        dialog.setPopupListener(new DialogListener() {
            @Override
            public void onConfirm(String content) {
                // Confirming opens the born-baby setup screen; cancelling only closes the dialog.
                startActivity(new Intent(getActivity(), BabyBornInitActivity.class));
            }

            @Override
            public void onCancel() {
            }
        });
        // show throws IllegalStateException if the fragment manager has already saved its state,
        // for example when the response arrives while the screen is in the background. The prompt
        // is then skipped until the next day, because the date is already stored.
        try {
            dialog.show(getParentFragmentManager(), "tip");
        } catch (IllegalStateException e) {

        }
    }

    private void isShowUpLevel() {
        // Same once-per-day rule as isShowBabyBorn, under its own key, so the two prompts are
        // counted separately.
        String time = SPUtils.getInstance("SYSTEM").getString("show_up_level");
        if (!StringUtils.isEmpty(time)) {
            Calendar calendarLast = Calendar.getInstance();
            calendarLast.setTime(TimeUtils.string2Date(time));
            Calendar calendarNow = Calendar.getInstance();
            if (calendarLast.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR) && calendarLast.get(Calendar.MONTH) == calendarNow.get(Calendar.MONTH) && calendarLast.get(Calendar.DAY_OF_MONTH) == calendarNow.get(Calendar.DAY_OF_MONTH)) {
                return;
            }
        }
        SPUtils.getInstance("SYSTEM").put("show_up_level", TimeUtils.date2String(new Date()));
        BabyBornDialog dialog = new BabyBornDialog();
        dialog.setCancelText("取消谢谢");
        dialog.setIcon(R.mipmap.in_pregnancy);
        dialog.setConfirmText("好的切换");
        dialog.setContent("恭喜您成功升级\n帮您切换到正常体质状态");
        dialog.setPopupListener(new DialogListener() {
            @Override
            public void onConfirm(String content) {
                // Confirming opens the pregnancy setup screen with mode 3; cancelling does
                // nothing.
                startActivity(new Intent(getActivity(), PreparePregnancyInitActivity.class).putExtra("mode", 3));
            }

            @Override
            public void onCancel() {
            }
        });
        // As in isShowBabyBorn, a show that fails after state is saved is dropped, and the stored
        // date stops a retry that day.
        try {
            dialog.show(getParentFragmentManager(), "tip");
        } catch (IllegalStateException e) {

        }
    }
}
