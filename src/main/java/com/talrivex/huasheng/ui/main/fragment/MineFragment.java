/*
 * Runs the mine tab. initView wires every entry to onClick and asks the presenter for banners
 * once. onResume and onHiddenChanged both redraw the user from the preferences cache and ask for
 * unread counts again. The presenter replies through getAdSuccess and getMyNotifyNumSuccess, which
 * fill the banner and the two badges. The last counts are kept in myNotifyNumBean for the
 * notification screen.
 */
package com.talrivex.huasheng.ui.main.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseFragment;
import com.talrivex.huasheng.databinding.FragmentMineBinding;
import com.talrivex.huasheng.ui.h5.CommonWebctivity;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.main.bean.HomeDataBean;
import com.talrivex.huasheng.ui.main.bean.MyNotifyNumBean;
import com.talrivex.huasheng.ui.main.contract.MineContract;
import com.talrivex.huasheng.ui.main.presenter.MinePresenter;
import com.talrivex.huasheng.ui.mine.activity.ChangeModeActivity;
import com.talrivex.huasheng.ui.mine.activity.HelpAndFeedBackActivity;
import com.talrivex.huasheng.ui.mine.activity.MyConsultationActivity;
import com.talrivex.huasheng.ui.mine.activity.MyCustomActivity;
import com.talrivex.huasheng.ui.mine.activity.MyNotifyActivity;
import com.talrivex.huasheng.ui.mine.activity.OrderListActivity;
import com.talrivex.huasheng.ui.mine.activity.PersonalInfoActivity;
import com.talrivex.huasheng.ui.mine.activity.SettingActivity;
import com.talrivex.huasheng.ui.mine.activity.WalletActivity;
import com.talrivex.huasheng.utils.GlideUtils;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The mine tab: the cached user (name, avatar, mode, VIP), the ad banner, the unread message
 * counts (refreshed on resume) and the entries to the account screens.
 */
public class MineFragment extends BaseFragment<FragmentMineBinding, MinePresenter> implements MineContract.View, View.OnClickListener {

    /**
     * Last loaded counts; MyNotifyActivity reads them from its "notify_num" extra.
     */
    MyNotifyNumBean myNotifyNumBean = new MyNotifyNumBean();

    @Override
    public FragmentMineBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves attaching the root to the fragment framework, which adds the
        // returned view to the container itself.
        return FragmentMineBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        // attachView runs before the first presenter request below, so the banner reply has a view
        // to reach.
        mPresenter = new MinePresenter();
        mPresenter.attachView(this);
        // Each view in this array goes through onClick. A view left out never reaches its case,
        // and a view added here without a case starts nothing.
        View[] entries = {mBinding.ivHead, mBinding.tvName, mBinding.ivNotify, mBinding.llNotify, mBinding.rlSetting,
                mBinding.llWallet, mBinding.llOrder, mBinding.llCustom, mBinding.llCon, mBinding.llHelpFeedback,
                mBinding.llChangMode, mBinding.rlVip};
        for (View entry : entries) {
            entry.setOnClickListener(this);
        }
        // Banners load once per view creation, unlike the user info and counts, which refresh
        // every time the tab is resumed or shown.
        mPresenter.getAdvertisement();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the cache again each time, so changes saved elsewhere show without a new request.
        setUserInfo();
        mPresenter.getMyNotifyNum();
    }

    /**
     * Switching to this tab shows it without a resume, so it refreshes here too.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setUserInfo();
            mPresenter.getMyNotifyNum();
        }
    }

    /**
     * Shows the user cached under "USER"/"USER_INFO"; other screens update that cache.
     */
    private void setUserInfo() {
        UserBean userBean = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserBean.class);
        // When the cache gives no user, the method returns early and every view keeps what it
        // showed before.
        if (userBean == null) {
            return;
        }
        mBinding.tvName.setText(userBean.getNickname());
        // An empty picture address skips loading, so ivHead keeps its current image.
        if (!StringUtils.isEmpty(userBean.getPicUrl())) {
            GlideUtils.loadCircleImage(getActivity(), userBean.getPicUrl(), mBinding.ivHead);
        }
        mBinding.tvDes.setText(StringUtils.isEmpty(userBean.getIntroduce()) ? "这个人很懒，什么都没写" : userBean.getIntroduce());
        // Both parts are required. A province with no city hides the line instead of showing half
        // a location.
        boolean hasRegion = !StringUtils.isEmpty(userBean.getProvince()) && !StringUtils.isEmpty(userBean.getCity());
        mBinding.tvLocate.setText(hasRegion ? userBean.getProvince() + userBean.getCity() : "");
        mBinding.tvLocate.setVisibility(hasRegion ? View.VISIBLE : View.GONE);
        UserBean.UserExtensionDto dto = userBean.getUserExtensionDto();
        // Without the extension record, the mode text and the VIP icon keep their previous state.
        if (dto != null) {
            mBinding.tvState.setText(dto.getCurrentModeName());
            // Only isVip 1 shows the icon; 0 or any other value hides it.
            mBinding.ivVipIcon.setVisibility(dto.getIsVip() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getAdSuccess(List<HomeDataBean.Banner> bean) {
        // A null or empty list hides the banner rather than leaving an old or blank one on screen.
        if (bean == null || bean.isEmpty()) {
            mBinding.bnTop.setVisibility(View.GONE);
            return;
        }
        mBinding.bnTop.setVisibility(View.VISIBLE);
        mBinding.bnTop.setAdapter(new BannerImageAdapter<HomeDataBean.Banner>(bean) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeDataBean.Banner data, int position, int size) {
                // Each slide gets 10dp rounded corners, converted to pixels for the current screen
                // density.
                GlideUtils.loadRoundCircleImage(getActivity(), data.getImgUrl(), holder.imageView, SizeUtils.dp2px(10));
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getActivity()));
        // The click looks the link up in the same list given to the adapter, so position indexes
        // bean directly.
        mBinding.bnTop.setOnBannerListener((data, position) -> openAd(bean.get(position).getLinkUrl()));
    }

    /**
     * Like the home banner: an http(s) link opens as a page, any other value is an in-app H5 path.
     */
    private void openAd(String url) {
        // A slide without a link does nothing when tapped.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // This is a prefix test, so https links also match and open with an empty title.
        if (url.startsWith("http")) {
            startActivity(new Intent(getActivity(), CommonWebctivity.class).putExtra("url", url).putExtra("title", ""));
            return;
        }
        // Any other value becomes the URL in a JSON block that WebActivity reads from its "params"
        // extra. The other keys are fixed page settings sent along with it.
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(getActivity(), WebActivity.class).putExtra("params", object.toString()));
    }

    @Override
    public void getMyNotifyNumSuccess(MyNotifyNumBean bean) {
        if (bean == null) {
            return;
        }
        // Stored before the badges update, so the notification screen receives the last counts
        // that loaded.
        myNotifyNumBean = bean;
        // Both badges show the same sum. For example, 3 likes, 120 notices and 0 replies give 123,
        // which shows as "99+".
        int total = bean.getLikeNum() + bean.getNotifyNum() + bean.getReplyNum();
        setBadge(mBinding.tvUnread, total);
        setBadge(mBinding.tvUnreadNotify, total);
    }

    private void setBadge(TextView badge, int count) {
        // Zero or a negative count hides the badge. The text is still set, so it is already right
        // when the badge next appears.
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @Override
    public void onClick(View v) {
        // Plain entries only set target and share the single startActivity at the end. The
        // notification and VIP entries start their own Intent with extras and leave target null.
        Class<?> target = null;
        switch (v.getId()) {
            case R.id.iv_head:
            case R.id.tv_name:
                target = PersonalInfoActivity.class;
                break;
            case R.id.iv_notify:
            case R.id.ll_notify:
                // Sends the last loaded counts, or the fresh bean from field creation if no reply
                // has arrived yet.
                startActivity(new Intent(getActivity(), MyNotifyActivity.class).putExtra("notify_num", myNotifyNumBean));
                break;
            case R.id.rl_setting:
                target = SettingActivity.class;
                break;
            case R.id.ll_wallet:
                target = WalletActivity.class;
                break;
            case R.id.ll_order:
                target = OrderListActivity.class;
                break;
            case R.id.ll_custom:
                target = MyCustomActivity.class;
                break;
            case R.id.ll_con:
                target = MyConsultationActivity.class;
                break;
            case R.id.ll_help_feedback:
                target = HelpAndFeedBackActivity.class;
                break;
            case R.id.ll_chang_mode:
                target = ChangeModeActivity.class;
                break;
            case R.id.rl_vip:
                // The VIP page parameters come from the presenter, not from a JSON block built
                // here as in openAd.
                startActivity(new Intent(getActivity(), WebActivity.class).putExtra("params", mPresenter.getToVipParams()));
                break;
        }
        // Ids with no matching case leave target null, so nothing starts.
        if (target != null) {
            startActivity(new Intent(getActivity(), target));
        }
    }
}
