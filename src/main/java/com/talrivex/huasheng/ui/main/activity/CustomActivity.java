/*
 * Shows the introduction screen for one service type (nutrition, sport or doctor consultation) and
 * its start button. On each resume it turns the "type" extra into an image key and a numeric code,
 * asks the presenter for the images and for the user's order status. getOrderStatus stores three
 * flags and sets the button text. toDetail reads the same flags together with the cached user's
 * VIP state to open the plan screen, the personal-info web page or the VIP web page. Both methods
 * follow the same decision table, so they must be changed together.
 */
package com.talrivex.huasheng.ui.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.databinding.ActivityCustomBinding;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.main.bean.SettingBean;
import com.talrivex.huasheng.ui.main.contract.CustomContract;
import com.talrivex.huasheng.ui.main.presenter.CustomPresenter;
import com.talrivex.huasheng.ui.plan.activity.PlanActivity;
import com.talrivex.huasheng.utils.GlideUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomActivity extends BaseActivity<ActivityCustomBinding, CustomPresenter> implements CustomContract.ViewImpl {

    /**
     * Order-status flags, each 1 for true; they stay 0 until getOrderStatus runs, so a tap before
     * then is handled as a user with no plan who is not new.
     */
    int isNew = 0;
    int havePlan = 0;
    int haveNewUserPlan = 0;
    /**
     * Numeric service code ("10", "20" or "30") sent to isCanOrder and passed to PlanActivity as
     * its "type" extra.
     */
    String extra = "10";
    /**
     * Logged-in user read from the "USER" preferences; its VIP flag drives both the button text
     * and the tap target.
     */
    UserBean userBean;

    @Override
    public ActivityCustomBinding getViewBinding() {
        return ActivityCustomBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initView() {
        String userInfo = SPUtils.getInstance("USER").getString("USER_INFO");
        userBean = GsonUtils.fromJson(userInfo, UserBean.class);
        hideTitle();
        // onResume calls the presenter, so it has to be created and attached here.
        mPresenter = new CustomPresenter();
        mPresenter.attachView(this);
        //沉浸式
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .keyboardEnable(true)
                .init();
        mBinding.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the tip banner; the button text and the tap target stay the same.
                mBinding.rlTip.setVisibility(View.GONE);
            }
        });
        mBinding.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDetail();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the plan or web screens reloads the images and
        // the order status. The extra may come as a code or as an image key; e.g. "20" becomes
        // "SPORT_IMG" for getImages and "20" for isCanOrder.
        String type = getIntent().getStringExtra("type");
        if (StringUtils.equals("10", type)) {
            type = "NUTRITION_IMG";
        } else if (StringUtils.equals("20", type)) {
            type = "SPORT_IMG";
        } else if (StringUtils.equals("30", type)) {
            type = "ASKDOCTOR_IMG";
        }

        // An unknown type leaves extra at its previous value, "10" at first, and is passed to
        // getImages as it stands.
        if (StringUtils.equals("NUTRITION_IMG", type)) {
            extra = "10";
        } else if (StringUtils.equals("SPORT_IMG", type)) {
            extra = "20";
        } else if (StringUtils.equals("ASKDOCTOR_IMG", type)) {
            extra = "30";
        }
        mPresenter.getImages(type);
        mPresenter.isCanOrder(extra);
    }

    @Override
    public void getImageSuccess(List<SettingBean.SportImgBean> imageList) {
        // Clearing first keeps repeated resumes from stacking copies of the images.
        mBinding.llImage.removeAllViews();
        if (imageList != null && imageList.size() > 0) {
            // Only the first bean is read; its value is a comma-separated list of image addresses,
            // e.g. "a,b" gives two images stacked in the container.
            String codeVal = imageList.get(0).getCodeVal();
            String[] split = codeVal.split(",");
            for (int i = 0; i < split.length; i++) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i == 0) {
                    //第一张图片不要边距
                } else {
                    // Every image after the first gets 15dp side margins, so only the first one
                    // spans the full width.
                    layoutParams.leftMargin = SizeUtils.dp2px(15);
                    layoutParams.rightMargin = SizeUtils.dp2px(15);
                }
                GlideUtils.loadImage(this, split[i], imageView);
                mBinding.llImage.addView(imageView, layoutParams);
            }
        }
    }

    @Override
    public void getOrderStatus(Object object) {
        try {
            // The response object is turned back into JSON through Gson so it can be read with
            // optInt, which gives 0 for a missing key, so an absent flag counts as not set.
            JSONObject jsonObject = new JSONObject(GsonUtils.toJson(object));
            isNew = jsonObject.optInt("isNew");
            havePlan = jsonObject.optInt("havePlan");
            haveNewUserPlan = jsonObject.optInt("haveNewUserPlan");
            // VIP users see "开始计划" when they have a plan. Non-VIP users see it when they have a
            // new-user plan. Everyone else sees "开始定制".
            if (userBean.getUserExtensionDto() != null && userBean.getUserExtensionDto().getIsVip() == 1) {
                //有vip权限
                if (havePlan == 1) {
                    //查看计划
                    mBinding.tvStart.setText("开始计划");
                } else {
                    //定制计划
                    mBinding.tvStart.setText("开始定制");
                }
            } else {
                //无vip权限
                if (haveNewUserPlan == 1) {
                    //新人计划查看
                    mBinding.tvStart.setText("开始计划");
                } else {
                    // Non-VIP users who are not new and have no new-user plan also get the tip
                    // banner; for them toDetail opens the VIP page.
                    if (isNew == 1) {
                        //新用户，可定制计划
                        mBinding.tvStart.setText("开始定制");
                    } else {
                        //非新用户，显示提示
                        mBinding.rlTip.setVisibility(View.VISIBLE);
                        mBinding.tvStart.setText("开始定制");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void toDetail() {
        // Same branches as getOrderStatus: a VIP user with a plan, or a non-VIP user with a
        // new-user plan, opens PlanActivity. A VIP user without a plan, or a new user, fills in
        // personal information. Everyone else is sent to the VIP page.
        if (userBean.getUserExtensionDto() != null && userBean.getUserExtensionDto().getIsVip() == 1) {
            //有vip权限
            if (havePlan == 1) {
                //查看计划
                startActivity(new Intent(this, PlanActivity.class).putExtra("type", extra));
            } else {
                //定制计划
                toEditPersonalInfo();
            }
        } else {
            //无vip权限
            if (haveNewUserPlan == 1) {
                //新人计划查看
                startActivity(new Intent(this, PlanActivity.class).putExtra("type", extra));
            } else {
                if (isNew == 1) {
                    //新用户，完善个人信息定制计划
                    toEditPersonalInfo();
                } else {
                    toVip();
                }
            }
        }
    }

    /**
     * 个人信息完善
     */
    private void toEditPersonalInfo() {
        // Opens WebActivity with a JSON string in the "params" extra that describes the page and
        // its title bar.
        Intent intent = new Intent(this, WebActivity.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // Does the reverse of onResume and turns an image key back into its code, e.g.
            // "SPORT_IMG" gives "?type=20"; a value that is already a code passes through
            // unchanged.
            String type = getIntent().getStringExtra("type");
            if (StringUtils.equals("NUTRITION_IMG", type)) {
                type = "10";
            } else if (StringUtils.equals("SPORT_IMG", type)) {
                type = "20";
            } else if (StringUtils.equals("ASKDOCTOR_IMG", type)) {
                type = "30";
            }
            jsonObject.put("URL", "perfectInformation");
            jsonObject.put("showNav", "0");
            jsonObject.put("navType", "0");
            jsonObject.put("bgColor", "#ffffff");
            jsonObject.put("titleText", "定制个性方案");
            jsonObject.put("textColor", "#3d3d3d");
            jsonObject.put("leftIcon", "2");
            jsonObject.put("goBack", "1");
            jsonObject.put("rightIcon", "0");
            jsonObject.put("rightText", "");
            jsonObject.put("params", "?type=" + type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.putExtra("params", jsonObject.toString());
        startActivity(intent);
    }

    /**
     * 开通vip
     */
    private void toVip() {
        // Uses the same JSON shape as toEditPersonalInfo but points at the "vip" page, shows
        // "消费明细" on the right and sends no query string.
        Intent intent = new Intent(this, WebActivity.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("URL", "vip");
            jsonObject.put("showNav", "0");
            jsonObject.put("navType", "0");
            jsonObject.put("bgColor", "#ffffff");
            jsonObject.put("titleText", "vip");
            jsonObject.put("textColor", "#3d3d3d");
            jsonObject.put("leftIcon", "2");
            jsonObject.put("goBack", "1");
            jsonObject.put("rightIcon", "0");
            jsonObject.put("rightText", "消费明细");
            jsonObject.put("params", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.putExtra("params", jsonObject.toString());
        startActivity(intent);
    }
}
