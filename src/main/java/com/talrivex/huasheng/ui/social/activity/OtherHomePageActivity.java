/*
 * Shows one user's profile page: a header built from that user's profile data and a tabbed, paged
 * list of posts. onResume asks the presenter for the profile, and onUserBack stores it in
 * articleUserBean and draws the header through setTopView. If neither user has blocked the other
 * and the list is empty, onUserBack fetches a page through getData; otherwise it clears every
 * cached list. getData picks its endpoint from the selected tab, and onArticlesBack appends the
 * results to that tab's cache in mapData and copies them into showBeans, the list the adapter
 * shows. Item buttons, follow and block actions send handleFav requests, and HandleFvEvent posts
 * with toPage 1 keep matching items in step.
 */
package com.talrivex.huasheng.ui.social.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityOtherHomePageBinding;
import com.talrivex.huasheng.event.HandleFvEvent;
import com.talrivex.huasheng.event.NotifyH5FollowEvent;
import com.talrivex.huasheng.inter.AppBarStateChangeListener;
import com.talrivex.huasheng.inter.ConfirmListener;
import com.talrivex.huasheng.inter.SocialDialogListener;
import com.talrivex.huasheng.ui.consultation.activity.ComplaintActivity;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.main.adapter.SocialChildAdapter;
import com.talrivex.huasheng.ui.main.bean.SocialItemBean;
import com.talrivex.huasheng.ui.mine.activity.PersonalInfoActivity;
import com.talrivex.huasheng.ui.social.bean.ArticleUserBean;
import com.talrivex.huasheng.ui.social.contract.HomePageContract;
import com.talrivex.huasheng.ui.social.presenter.HomePagePresenter;
import com.talrivex.huasheng.utils.GlideUtils;
import com.talrivex.huasheng.utils.MyLocalUtils;
import com.talrivex.huasheng.widget.dialog.ConfirmDialog;
import com.talrivex.huasheng.widget.dialog.ShowShareDialog;
import com.talrivex.huasheng.widget.dialog.SocialMenuDialog;
import com.talrivex.huasheng.widget.toast.MyToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherHomePageActivity extends BaseActivity<ActivityOtherHomePageBinding, HomePagePresenter> implements HomePageContract.ViewImpl, OnItemChildClickListener, View.OnClickListener, OnItemClickListener {


    /**
     * Bound to showBeans through setNewInstance, so any change to showBeans must be followed by a
     * notify call before it appears on screen.
     */
    SocialChildAdapter adapter;
    /**
     * Items for the selected tab only. This list is separate from the lists in mapData, but it
     * holds the same item objects, so changing an item's fields updates both.
     */
    List<SocialItemBean> showBeans = new ArrayList<>();
    /**
     * Items loaded so far for each tab, keyed by tab position. Position 0 is the circle tab and
     * position 1 is the collections tab, which exists only on your own page.
     */
    Map<Integer, List<SocialItemBean>> mapData = new HashMap<>();
    /**
     * Current page number for each tab. A missing key counts as page 1, both when a request is
     * built and when load-more adds one to it.
     */
    Map<Integer, Integer> mapIndex = new HashMap<>();
    /**
     * Sent as the page size and also used in onArticlesBack to tell when the last page has been
     * reached.
     */
    int pageSize = 10;

    String userId;
    /**
     * Position of the selected tab. getData sends the collection request only when it is 1.
     */
    int selectIndex = 0;
    /**
     * Stays null until the first profile response arrives. The refresh, load-more and follow
     * handlers check it for null before using it.
     */
    ArticleUserBean articleUserBean;

    /**
     * The logged-in user, parsed from the "USER_INFO" entry of the "USER" preferences. Comparing
     * its id with userId switches the page into own-profile mode.
     */
    UserBean selfUserBean;

    @Override
    public ActivityOtherHomePageBinding getViewBinding() {
        return ActivityOtherHomePageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

        // Makes the status bar transparent with dark icons and lets the content draw beneath it,
        // so the blurred header image reaches the top of the screen.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).fitsSystemWindows(false).keyboardEnable(true).init();

        hideTitle();
        // The presenter is attached before any request is made. Responses come back through the
        // HomePageContract.ViewImpl methods of this class.
        mPresenter = new HomePagePresenter();
        mPresenter.attachView(this);
        // Lets onHandFlv receive events. The matching unregister call is in onDestroy.
        EventBus.getDefault().register(this);
        userId = getIntent().getStringExtra("id");

        selfUserBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
        // On your own page the per-post more button is hidden and the black-list entry is shown.
        // On anyone else's page the black-list entry is hidden.
        if (StringUtils.equals(userId, selfUserBean.getId())) {
            mBinding.rlMore.setVisibility(View.GONE);
            mBinding.llBlack.setVisibility(View.VISIBLE);
        } else {
            mBinding.llBlack.setVisibility(View.GONE);
        }


        // initList creates the adapter and its empty view, which setTopView reads later through
        // getEmptyLayout.
        initList();

        initListener();

    }

    private void initList() {

        // Fields only, no overview: showBeans is the adapter's backing list, and the empty view
        // shown when it is empty is the same layout that setTopView later relabels and resizes.
        mBinding.ivBack.setImageTintList(ContextCompat.getColorStateList(this, R.color.white));

        adapter = new SocialChildAdapter();
        adapter.setNewInstance(showBeans);
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        TextView tvEmpty = layout.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无数据哦～");
        adapter.setEmptyView(layout);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvSocial.setLayoutManager(manager);
        mBinding.rvSocial.setAdapter(adapter);

        // The first tab gets the selected text style by hand. TabLayout selects the first tab it
        // is given, but the selection listener is only added further down, so onTabSelected never
        // runs for this first tab.
        TabLayout.Tab tab = mBinding.tabType.newTab().setCustomView(R.layout.tab_layout);
        if (StringUtils.equals(selfUserBean.getId(), userId)) {
            TextView tvTab = tab.getCustomView().findViewById(R.id.tv_text);
            tvTab.setText("我的圈子");
        } else {
            TextView tvTab = tab.getCustomView().findViewById(R.id.tv_text);
            tvTab.setText("Ta的圈子");
        }
        TextView tvTab = tab.getCustomView().findViewById(R.id.tv_text);
        tvTab.setTextColor(ContextCompat.getColor(this, R.color.second_title));
        tvTab.setTextAppearance(R.style.my_custom_selected_tablayout);

        mBinding.tabType.addTab(tab);
        // Only your own page gets a second tab, so a selectIndex of 1 and the collection endpoint
        // can only be reached there.
        if (StringUtils.equals(selfUserBean.getId(), userId)) {
            TabLayout.Tab tab2 = mBinding.tabType.newTab().setCustomView(R.layout.tab_layout);
            TextView tvTab2 = tab2.getCustomView().findViewById(R.id.tv_text);
            tvTab2.setText("我的收藏");

            TextView tvTab1 = tab2.getCustomView().findViewById(R.id.tv_text);
            tvTab1.setTextColor(ContextCompat.getColor(this, R.color.second_title));
            tvTab1.setTextAppearance(R.style.my_custom_tablayout);

            mBinding.tabType.addTab(tab2);
        }


        // When the header is fully collapsed, the fan counts are swapped for a small avatar and a
        // compact follow button. That button appears only on someone else's page where either the
        // other user has not blocked the viewer or the viewer has blocked them. For example,
        // beInBlack 1 with isInBlack 0 keeps it hidden.
        mBinding.barTop.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    mBinding.llFansInfo.setVisibility(View.VISIBLE);
                    mBinding.ivTitleHead.setVisibility(View.GONE);
                    mBinding.tvTitleFollowState.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    mBinding.llFansInfo.setVisibility(View.INVISIBLE);
                    mBinding.ivTitleHead.setVisibility(View.VISIBLE);
                    if ((articleUserBean.getBeInBlack() == 0 || articleUserBean.getIsInBlack() == 1) && articleUserBean.getIsSelf() == 0)
                        mBinding.tvTitleFollowState.setVisibility(View.VISIBLE);

                } else {
                    mBinding.llFansInfo.setVisibility(View.VISIBLE);
                    mBinding.ivTitleHead.setVisibility(View.GONE);
                    mBinding.tvTitleFollowState.setVisibility(View.GONE);
                }

            }
        });

        // Taps on these item views go to onItemChildClick. Taps anywhere else on an item go to
        // onItemClick.
        adapter.addChildClickViewIds(R.id.ll_share, R.id.ll_collection, R.id.ll_repeat, R.id.ll_star, R.id.rl_more, R.id.iv_head);

        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        // On a tab switch, the cached items for that tab are shown again. A tab with nothing
        // cached fetches its stored page, which is page 1 on first use.
        mBinding.tabType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Tabs without a custom view are skipped, because their label cannot be restyled.
                if (tab.getCustomView() == null) return;
                TextView tvTab = tab.getCustomView().findViewById(R.id.tv_text);
                tvTab.setTextAppearance(R.style.my_custom_selected_tablayout);
                selectIndex = tab.getPosition();

                showBeans.clear();
                showBeans.addAll(mapData.getOrDefault(selectIndex, new ArrayList<>()));
                if (showBeans.size() == 0) {
                    getData();
                } else {
                    adapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) return;
                TextView tvTab = tab.getCustomView().findViewById(R.id.tv_text);
                tvTab.setTextAppearance(R.style.my_custom_tablayout);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Loads the next page only once the profile is known and neither user has blocked the
        // other. For example, page 1 becomes 2. In every other case the spinner is stopped at
        // once, so it does not keep turning.
        mBinding.srlData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (articleUserBean != null && articleUserBean.getIsInBlack() != 1 && articleUserBean.getBeInBlack() != 1) {
                    // The missing-key default of 1 means the first load-more asks for page 2.
                    mapIndex.put(selectIndex, mapIndex.getOrDefault(selectIndex, 1) + 1);
                    getData();
                    return;
                }
                mBinding.srlData.finishLoadMore();
            }
        });
        // Resets only the selected tab: its page goes back to 1 and its cache and the visible list
        // are emptied before page 1 is fetched again. Load-more is switched back on because a
        // short page may have turned it off.
        mBinding.srlData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (articleUserBean != null && articleUserBean.getIsInBlack() != 1 && articleUserBean.getBeInBlack() != 1) {
                    mBinding.srlData.setEnableLoadMore(true);
                    mapIndex.put(selectIndex, 1);
                    mapData.put(selectIndex, new ArrayList<>());
                    showBeans.clear();
                    adapter.notifyDataSetChanged();
                    getData();
                    return;
                }
                mBinding.srlData.finishRefresh();
            }
        });
    }

    private void initListener() {
        mBinding.tvFollowState.setOnClickListener(this);
        mBinding.tvTitleFollowState.setOnClickListener(this);
        mBinding.llFans.setOnClickListener(this);
        mBinding.llFollow.setOnClickListener(this);
        mBinding.ivMore.setOnClickListener(this);
        mBinding.rlBack.setOnClickListener(this);
        mBinding.llBlack.setOnClickListener(this);
    }

    /**
     * Builds the JSON body from the selected tab's page number, pageSize and the viewed user's id.
     * The response arrives in onArticlesBack.
     */
    private void getData() {
        JSONObject obj = new JSONObject();
        try {
            // A tab with no stored page starts at page 1.
            obj.put("pageIndex", mapIndex.getOrDefault(selectIndex, 1));
            obj.put("pageSize", pageSize);
            obj.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (selectIndex==1){
            mPresenter.getMyCollectList(RequestBody.Companion.create(obj.toString(), Constant.TYPE_JSON));
        }else {
            mPresenter.getArticles(RequestBody.Companion.create(obj.toString(), Constant.TYPE_JSON));
        }

    }


    /**
     * Receives the profile, draws the header, and then decides what the list should hold.
     */
    @Override
    public void onUserBack(ArticleUserBean articleUserBean) {
        this.articleUserBean = articleUserBean;

        setTopView();
        // If either user has blocked the other, the caches and page numbers of both tabs are
        // dropped. The list then shows the empty view, whose block message setTopView has just
        // set.
        if (articleUserBean.getIsInBlack() == 1 || articleUserBean.getBeInBlack() == 1) {
            mapData.clear();
            mapIndex.clear();
            showBeans.clear();
            adapter.notifyDataSetChanged();

        } else {
            // Fetches only while nothing is shown. onResume reloads the profile on every resume,
            // so this keeps a filled list from being fetched again each time the page returns to
            // the front.
            if (showBeans.size() == 0) {
                getData();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile each time the page becomes visible, so changes made on other pages
        // appear in the header.
        mPresenter.getUserHome(userId);
    }

    /**
     * Draws the header and the empty view from articleUserBean, so it must not run before
     * onUserBack has stored the profile.
     */
    private void setTopView() {
        mBinding.tvName.setText(articleUserBean.getNickname());
        GlideUtils.loadCircleImage(this, articleUserBean.getPicUrl(), mBinding.ivHead);
        GlideUtils.loadCircleImage(this, articleUserBean.getPicUrl(), mBinding.ivTitleHead);
        // The empty view's icon is resized to suit its state: 30dp square with the block icon when
        // either user is blocked, and 300 by 200dp with the empty picture otherwise.
        ImageView ivIcon = adapter.getEmptyLayout().findViewById(R.id.iv_icon);
        ViewGroup.LayoutParams params = ivIcon.getLayoutParams();
        // When either user has blocked the other, the introduction, mode and location are hidden
        // and both counts show "--". The VIP badge still follows isVip.
        if (articleUserBean.getIsInBlack() == 1 || articleUserBean.getBeInBlack() == 1) {
            mBinding.tvDes.setText("看不到简介了哦～");
            mBinding.tvUserMode.setVisibility(View.GONE);
            mBinding.tvLocate.setVisibility(View.GONE);
            mBinding.ivVip.setVisibility(articleUserBean.getIsVip() == 1 ? View.VISIBLE : View.GONE);
            mBinding.tvFansCount.setText("--");
            mBinding.tvFollowCount.setText("--");
            params.height = SizeUtils.dp2px(30);
            params.width = SizeUtils.dp2px(30);
            ivIcon.setLayoutParams(params);
            GlideUtils.loadImage(this, R.mipmap.icon_black, ivIcon);
            // The message depends on who blocked whom: beInBlack 1 uses the "blocked by the other
            // user" text, and otherwise the "you blocked them" text is used.
            if (articleUserBean.getBeInBlack() == 1) {
                TextView tvEmpty = adapter.getEmptyLayout().findViewById(R.id.tv_empty);
                tvEmpty.setText("您已被对方拉黑,无法看到Ta的主页");
            } else {
                TextView tvEmpty = adapter.getEmptyLayout().findViewById(R.id.tv_empty);
                tvEmpty.setText("您已将对方拉黑，无法看到Ta的主页");
            }
            // A user the viewer has blocked gets no more menu, and the main button offers to
            // remove them from the black list.
            if (articleUserBean.getIsInBlack() == 1) {
                mBinding.ivMore.setVisibility(View.GONE);
                mBinding.tvFollowState.setText("移出黑名单");
            } else {
                mBinding.ivMore.setVisibility(View.VISIBLE);
            }
        } else {
            params.height = SizeUtils.dp2px(200);
            params.width = SizeUtils.dp2px(300);
            ivIcon.setLayoutParams(params);
            TextView tvEmpty = adapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tvEmpty.setText("暂无数据哦～");
            GlideUtils.loadImage(this, R.mipmap.empty_view, ivIcon);
            mBinding.ivMore.setVisibility(View.VISIBLE);
            mBinding.tvDes.setText(articleUserBean.getIntroduce());
            mBinding.tvUserMode.setVisibility(View.VISIBLE);
            mBinding.tvLocate.setVisibility(View.VISIBLE);
            mBinding.tvUserMode.setText(articleUserBean.getCurrentModeName());
            // Location is shown only when a province is present. It is written as province and
            // city joined by "·".
            if (StringUtils.isEmpty(articleUserBean.getProvince())) {
                mBinding.tvLocate.setVisibility(View.GONE);
            } else {
                mBinding.tvLocate.setVisibility(View.VISIBLE);
                mBinding.tvLocate.setText(articleUserBean.getProvince() + "·" + articleUserBean.getCity());
            }

            mBinding.ivVip.setVisibility(articleUserBean.getIsVip() == 1 ? View.VISIBLE : View.GONE);
            // Fan and follow counts pass through MyLocalUtils.numberTransformation before display.
            mBinding.tvFansCount.setText(MyLocalUtils.numberTransformation(articleUserBean.getFans()));
            mBinding.tvFollowCount.setText(MyLocalUtils.numberTransformation(articleUserBean.getFollowNum()));
        }
        // On your own page the main button becomes an edit-profile button. The black-list count
        // and the new-fans dot are also filled in.
        if (articleUserBean.getIsSelf() == 1) {
            mBinding.tvBlackCount.setText(MyLocalUtils.numberTransformation(articleUserBean.getBlackNum()));
            mBinding.viewNewFans.setVisibility(articleUserBean.getIsHasNewFans() == 1 ? View.VISIBLE : View.GONE);
            mBinding.tvFollowState.setText("编辑资料");
            mBinding.tvFollowState.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#30ffffff")));
        } else {
            mBinding.viewNewFans.setVisibility(View.GONE);
            // For someone else's page: having blocked them gives remove-from-black-list, being
            // blocked by them hides both buttons, and otherwise the button shows followed or
            // follow styling according to isFollow.
            if (articleUserBean.getIsInBlack() == 1) {
                mBinding.tvFollowState.setVisibility(View.VISIBLE);
                mBinding.tvFollowState.setText("移出黑名单");
                mBinding.tvTitleFollowState.setText("移出黑名单");
                mBinding.tvTitleFollowState.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#30ffffff")));
                mBinding.tvFollowState.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#30ffffff")));
            } else if (articleUserBean.getBeInBlack() == 1) {
                mBinding.tvFollowState.setVisibility(View.GONE);
                mBinding.tvTitleFollowState.setVisibility(View.GONE);
            } else {
                mBinding.tvFollowState.setVisibility(View.VISIBLE);
                if (articleUserBean.getIsFollow() == 1) {
                    mBinding.tvFollowState.setText("已关注");
                    mBinding.tvTitleFollowState.setText("已关注");
                    mBinding.tvFollowState.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#30ffffff")));
                    mBinding.tvTitleFollowState.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#30ffffff")));
                } else {
                    mBinding.tvFollowState.setText("+关注");
                    mBinding.tvTitleFollowState.setText("+关注");
                    mBinding.tvFollowState.setTextColor(ContextCompat.getColor(this, R.color.white));
                    mBinding.tvTitleFollowState.setTextColor(ContextCompat.getColor(this, R.color.white));

                    mBinding.tvFollowState.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.login_bg_color));
                    mBinding.tvTitleFollowState.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.login_bg_color));
                }
            }

        }


        // A blurred copy of the avatar is used as the header background.
        GlideUtils.loadBlurImage(this, articleUserBean.getPicUrl(), mBinding.ivBg, 80);
    }


    /**
     * Both indicators are finished because it is not known whether a refresh or a load-more
     * started this request.
     */
    @Override
    public void onArticlesBack(List<SocialItemBean> list) {
        mBinding.srlData.finishRefresh();
        mBinding.srlData.finishLoadMore();
        // Load-more is turned off when a page is empty or not a whole multiple of pageSize. With
        // pageSize 10, 7 items turn it off, while 10 items leave it on, so the next load-more
        // returns 0 items and turns it off then.
        if (list == null || list.size() == 0 || list.size() % pageSize != 0) {
            mBinding.srlData.setEnableLoadMore(false);
        }

        showBeans.clear();
        // The new items are added to the tab's cache in mapData, and the whole cache is copied
        // into showBeans, so showBeans always mirrors the cache in order.
        List<SocialItemBean> list1 = mapData.getOrDefault(selectIndex, new ArrayList<>());
        if (list != null) {
            list1.addAll(list);
        }
        showBeans.addAll(list1);
        mapData.put(selectIndex, list1);


        // RecyclerView throws if the adapter is notified while it is computing a layout, so the
        // redraw is skipped in that case.
        if (!mBinding.rvSocial.isComputingLayout()) adapter.notifyDataSetChanged();
    }


    /**
     * After a follow, unfollow or block request, the profile is reloaded. This redraws the header
     * and, through onUserBack, decides whether the list should be cleared.
     */
    @Override
    public void followBack() {
        mPresenter.getUserHome(userId);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item is read from the adapter's data, which is showBeans, so changing it here also
        // changes the tab cache.
        SocialItemBean itemBean = (SocialItemBean) adapter.getData().get(position);
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", itemBean.getId());
            switch (view.getId()) {
                case R.id.ll_share:

                    ShowShareDialog shareDialog = new ShowShareDialog();
                    shareDialog.setSocialItemBean(itemBean);
                    shareDialog.setListener(new ShowShareDialog.ShareListener() {
                        @Override
                        public void share(SocialItemBean socialItemBean) {
                            // The share count is raised locally only when the dialog reports a
                            // share.
                            showBeans.get(position).setTransmitNum(showBeans.get(position).getTransmitNum() + 1);
                            adapter.notifyItemChanged(position);
                        }
                    });
                    shareDialog.show(getSupportFragmentManager(), "share");
                    break;
                // Changes the item on screen first and then sends the request, with type 20 and
                // flag 1 to add or 0 to remove. For example, isCollect 1 with collectNum 5 sends
                // flag 0 and leaves collectNum at 4.
                case R.id.ll_collection:
                    obj.put("type", 20);
                    if (itemBean.getIsCollect() == 1) {
                        obj.put("flag", 0);
                        itemBean.setIsCollect(0);
                        itemBean.setCollectNum(itemBean.getCollectNum() - 1);
                    } else {
                        obj.put("flag", 1);
                        itemBean.setIsCollect(1);
                        itemBean.setCollectNum(itemBean.getCollectNum() + 1);
                    }
                    handleFav(obj.toString());
                    break;
                case R.id.ll_repeat:
                    // A status of 1 opens the detail page. Any other status only shows the
                    // deleted-post toast.
                    if (itemBean.getStatus() == 1) {
                        startActivity(new Intent(this, SocialDetailActivity.class).putExtra("id", itemBean.getId()));
                    } else {
                        MyToastUtils.showToast("该帖子已经删除");
                    }
                    break;
                // Works the same way as collecting, with type 30 and the like fields.
                case R.id.ll_star:
                    obj.put("type", 30);
                    if (itemBean.getIsLike() == 1) {
                        obj.put("flag", 0);
                        itemBean.setIsLike(0);
                        itemBean.setLikeNum(itemBean.getLikeNum() - 1);
                    } else {
                        obj.put("flag", 1);
                        itemBean.setIsLike(1);
                        itemBean.setLikeNum(itemBean.getLikeNum() + 1);
                    }
                    handleFav(obj.toString());
                    break;
                case R.id.rl_more:
                    showMoreDialog(itemBean);
                    break;
                case R.id.iv_head:
                    // Opens another instance of this page for the post's author.
                    startActivity(new Intent(this, OtherHomePageActivity.class).putExtra("id", itemBean.getUserId()));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the list so the local toggle shows at once, then sends the request. The second
     * argument is false here, while the follow and block requests pass true.
     */
    private void handleFav(String json) {
        adapter.notifyDataSetChanged();
        mPresenter.handleFav(RequestBody.Companion.create(json, Constant.TYPE_JSON), false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_black:
                startActivity(new Intent(this, BlackActivity.class));
                break;
            // The fan and follow lists open only on your own page. The fans row passes type 1 and
            // the follow row passes type 0.
            case R.id.ll_fans:
                if (StringUtils.equals(userId, selfUserBean.getId())) {
                    startActivity(new Intent(this, FansActivity.class).putExtra("type", 1));
                }
                break;
            case R.id.ll_follow:
                if (StringUtils.equals(userId, selfUserBean.getId())) {
                    startActivity(new Intent(this, FansActivity.class).putExtra("type", 0));
                }
                break;
            case R.id.iv_more:
                showRightDialog();
                break;
            case R.id.tv_follow_state:
            case R.id.tv_title_follow_state:
                clickFollow();
                break;
            case R.id.rl_back:
                finish();
                break;
        }

    }

    /**
     * On your own page the button opens the profile editor, and its result arrives in
     * activityResult. On anyone else's page it does nothing until the profile has loaded.
     */
    private void clickFollow() {
        if (StringUtils.equals(userId, selfUserBean.getId())) {
            mResultLauncher.launch(new Intent(OtherHomePageActivity.this, PersonalInfoActivity.class));
        } else {
            if (articleUserBean == null) return;
            JSONObject object = new JSONObject();
            try {
                object.put("id", userId);
                // Branches are checked in order. A blocked user gets type 60 with flag 0. A user
                // already followed goes through the confirm dialog in cancelFollow. Anyone else
                // gets type 40 with flag 1, after a NotifyH5FollowEvent with 1 is posted.
                if (articleUserBean.getIsInBlack() == 1) {
                    object.put("type", 60);
                    object.put("flag", 0);
                } else if (articleUserBean.getIsFollow() == 1) {
                    cancelFollow();
                    return;
                } else {
                    EventBus.getDefault().post(new NotifyH5FollowEvent(articleUserBean.getId(), 1));
                    object.put("type", 40);
                    object.put("flag", 1);

                }
                mPresenter.handleFav(RequestBody.Companion.create(object.toString(), Constant.TYPE_JSON), true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Nothing happens unless the user confirms. On confirm, a NotifyH5FollowEvent with 0 is posted
     * and type 40 with flag 0 is sent. Cancelling does nothing.
     */
    private void cancelFollow() {
        ConfirmDialog cancelFollowDialog = new ConfirmDialog();
        cancelFollowDialog.setContent("确认不再关注？");
        cancelFollowDialog.setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                EventBus.getDefault().post(new NotifyH5FollowEvent(articleUserBean.getId(), 0));
                JSONObject object = new JSONObject();
                try {
                    object.put("id", userId);
                    object.put("type", 40);
                    object.put("flag", 0);
                    mPresenter.handleFav(RequestBody.Companion.create(object.toString(), Constant.TYPE_JSON), true);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        cancelFollowDialog.show(getSupportFragmentManager(), "tip");
    }

    /**
     * Menu for the whole profile, opened with tag 1. Only takeInBlack does anything: it sends type
     * 60 with flag 1 for this user. The other two callbacks are empty.
     */
    private void showRightDialog() {
        SocialMenuDialog dialog = new SocialMenuDialog();
        dialog.setTag(1);
        dialog.setListener(new SocialDialogListener() {
            @Override
            public void takeInBlack() {
                JSONObject object = new JSONObject();

                try {
                    object.put("id", userId);
                    object.put("type", 60);
                    object.put("flag", 1);
                    mPresenter.handleFav(RequestBody.Companion.create(object.toString(), Constant.TYPE_JSON), true);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void complaint() {


            }

            @Override
            public void delete() {

            }
        });
        dialog.show(getSupportFragmentManager(), "more");

    }


    /**
     * Menu for one post. Tag 2 is used for the viewer's own posts and tag 0 for everyone else's.
     * takeInBlack is left empty here.
     */
    private void showMoreDialog(SocialItemBean socialItemBean) {
        SocialMenuDialog dialog = new SocialMenuDialog();
        if (socialItemBean.getIsSelf() == 1) {
            dialog.setTag(2);
        } else {
            dialog.setTag(0);
        }
        dialog.setListener(new SocialDialogListener() {
            @Override
            public void takeInBlack() {

            }

            @Override
            public void complaint() {

                // The complaint page gets fromType 20 and the post id as a string.
                startActivity(new Intent(OtherHomePageActivity.this, ComplaintActivity.class).putExtra("fromType", 20).putExtra("complaintToId", socialItemBean.getId() + ""));

            }

            @Override
            public void delete() {
                ConfirmDialog confirmDialog = new ConfirmDialog();
                confirmDialog.setContent("是否确认删除该圈子");
                confirmDialog.setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        MyToastUtils.showToast("删除成功");
                        // The removal request is sent, and the post is taken out of both showBeans
                        // and the selected tab's cache, so switching tabs does not bring it back.
                        mPresenter.removeArticle(socialItemBean.getId() + "");
                        showBeans.remove(socialItemBean);
                        mapData.get(selectIndex).remove(socialItemBean);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }

                });
                confirmDialog.show(getSupportFragmentManager(), "confirm");
            }
        });


        dialog.show(getSupportFragmentManager(), "dialog");

    }

    /**
     * Only result code 2 reloads the profile. Any other result leaves the header as it is.
     */
    @Override
    protected void activityResult(ActivityResult result) {
        if (result.getResultCode() == 2) {
            mPresenter.getUserHome(userId);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reacts only to events with toPage 1. It finds the first shown item with the event's id and
     * ignores the event if there is none. Type 1 toggles collect, type 2 toggles like, and type 3
     * removes the item from showBeans.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandFlv(HandleFvEvent event) {
        if (event.getToPage() != 1) return;
        SocialItemBean itemBean = null;
        int index = -1;
        for (int i = 0; i < showBeans.size(); i++) {
            if (showBeans.get(i).getId() == event.getId()) {
                itemBean = showBeans.get(i);
                index = i;
                break;
            }
        }
        if (itemBean == null) return;
        switch (event.getType()) {
            case 1:


                // Flips the state and moves the count by one. For example, isCollect 0 with
                // collectNum 3 becomes 1 with 4.
                if (itemBean.getIsCollect() == 1) {
                    itemBean.setIsCollect(0);
                    itemBean.setCollectNum(itemBean.getCollectNum() - 1);
                } else {
                    itemBean.setIsCollect(1);
                    itemBean.setCollectNum(itemBean.getCollectNum() + 1);
                }
                adapter.notifyItemChanged(index);
                break;
            case 2:
                if (itemBean.getIsLike() == 1) {
                    itemBean.setIsLike(0);
                    itemBean.setLikeNum(itemBean.getLikeNum() - 1);
                } else {
                    itemBean.setIsLike(1);
                    itemBean.setLikeNum(itemBean.getLikeNum() + 1);
                }
                adapter.notifyItemChanged(index);
                break;
            case 3:
                showBeans.remove(index);
                adapter.notifyItemRemoved(index);
                break;
        }
    }

    /**
     * Same rule as the repeat button: a status of 1 opens the detail page, and any other status
     * shows the deleted-post toast.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        SocialItemBean itemBean = (SocialItemBean) adapter.getData().get(position);
        if (itemBean.getStatus() == 1) {
            startActivity(new Intent(this, SocialDetailActivity.class).putExtra("id", itemBean.getId()));
        } else {
            MyToastUtils.showToast("该帖子已经删除");
        }
    }
}
