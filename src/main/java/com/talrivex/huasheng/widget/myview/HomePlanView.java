/*
 * Renders one home-screen plan card: a diet card, or one of three exercise cards chosen by type.
 * Taps go either to a native exercise screen or to web pages opened through WebActivity. The host
 * calls setType first, since it stores type and styles the card, and then calls one of the two
 * setData overloads, setNoDayPlan or setNoPlan. Both setData overloads reload the stored user
 * profile and write into the shared selectIndex, which the click handlers read later to choose
 * which course or meal to open. Each web target is described by a JSON string passed in the params
 * extra.
 */
package com.talrivex.huasheng.widget.myview;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.databinding.LayoutHomePlanBinding;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.home.adapter.HomeFoodAdapter;
import com.talrivex.huasheng.ui.login.bean.UserBean;
import com.talrivex.huasheng.ui.main.bean.HomeFoodBean;
import com.talrivex.huasheng.ui.plan.activity.ExerciseActivity;
import com.talrivex.huasheng.ui.plan.bean.SportBean;
import com.talrivex.huasheng.utils.GlideUtils;
import com.talrivex.huasheng.widget.popupwindow.HomeSelectSportWindow;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePlanView extends RelativeLayout {
    private LayoutHomePlanBinding mBind;
    private Context mContext;
    //    '0:饮食,1:有氧,2:抗阻,3:康复',
    private int type = 0;
    /**
     * Shared cursor with two meanings: after the sport setData it is an index into sportList, and
     * after the food setData it is a meal slot from 0 to 5; setSportTime, toSport and toSportH5
     * read the first meaning, toFoodH5 the second.
     */
    int selectIndex = 0;

    /**
     * Read only by toPerfectInformation, where a value of 1 opens the customisation page even when
     * the user is not a VIP.
     */
    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    /**
     * Hides both the food list and the sport selector so that the following setData call decides
     * which one shows; each of the four types sets its own tint and bottom image, and types 1 to 3
     * also set the title, while the diet card's title is set by the food setData.
     */
    public void setType(int type) {
        this.type = type;
        mBind.rvFood.setVisibility(View.GONE);
        mBind.rlSelect.setVisibility(View.GONE);
        switch (type) {
            case 0:
                mBind.viewTop.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#61C877")));
                GlideUtils.loadImage(mContext, R.mipmap.home_food_plan, mBind.ivBottom);
                break;
            case 1:
                mBind.viewTop.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF7859")));
                GlideUtils.loadImage(mContext, R.mipmap.home_youyang_plan, mBind.ivBottom);
                mBind.tvTitle.setText("有氧运动");
                break;
            case 2:
                mBind.viewTop.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFC23B")));
                GlideUtils.loadImage(mContext, R.mipmap.home_kangzu_plan, mBind.ivBottom);
                mBind.tvTitle.setText("抗阻运动");
                break;
            case 3:
                mBind.viewTop.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#6898FC")));
                GlideUtils.loadImage(mContext, R.mipmap.home_recovery_plan, mBind.ivBottom);
                mBind.tvTitle.setText("康复");
                break;
        }
    }


    public HomePlanView(Context context) {
        this(context, null);
    }

    public HomePlanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePlanView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The shorter constructors all chain into this one, so init runs exactly once per instance
     * whichever constructor the inflater uses.
     */
    public HomePlanView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }

    /**
     * Inflates the layout with this view as its parent, so the layout's views become children of
     * this RelativeLayout, then parses the saved user profile from the USER preferences file.
     */
    private void init() {
        mBind = LayoutHomePlanBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.layout_home_plan, this));
        String json = SPUtils.getInstance("USER").getString("USER_INFO");
        userBean = GsonUtils.fromJson(json, UserBean.class);
    }

    /**
     * Exercise items for this card's type only; filled by the sport setData and read for the name,
     * the time line, the selector and the tap target.
     */
    List<SportBean.SportItemBean> sportList = new ArrayList<>();

    /**
     * Rebuilds sportList from the day's plan, keeping programme lists whose group type equals this
     * view's type and skipping groups whose list is null or empty. With one match its name goes in
     * the tip line; with two or more the selector shows the first name and opens a dropdown that
     * changes selectIndex. The card itself gets a tap listener only when at least one item
     * matched.
     */
    public void setData(SportBean bean) {
        sportList.clear();
        // Reset before refilling so an index left from a longer earlier list cannot point past the
        // end of the new one.
        selectIndex = 0;
        String json = SPUtils.getInstance("USER").getString("USER_INFO");
        userBean = GsonUtils.fromJson(json, UserBean.class);
        // Current mode 1 replaces the plan with a fixed tip, so sportList stays empty and no item
        // name, time or tap target is shown.
        if (userBean.getUserExtensionDto().getCurrentMode() == 1) {
            mBind.tvTip.setText("孕期不推荐运动");
        } else {
            if (bean == null) {
                mBind.tvTip.setText("今日暂无安排");
            } else {
                mBind.tvTip.setText("");
                // A bean whose list is null leaves the tip blank and returns before any listener
                // or time line is set.
                if (bean.getList() == null) return;
                for (SportBean.ListBean bean1 : bean.getList()) {
                    if (bean1.getProgrammeList() != null && bean1.getProgrammeList().size() > 0) {
                        if (bean1.getType() == type) {
                            sportList.addAll(bean1.getProgrammeList());
                        }
                    }
                }
                if (sportList.size() > 0) {
                    setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toSport();
                        }
                    });
                }
                if (sportList.size() == 0) {
                    mBind.tvTip.setText("今日暂无安排");
                } else if (sportList.size() == 1) {
                    mBind.tvTip.setText(sportList.get(0).getName());
                    setSportTime();
                } else {
                    mBind.rlSelect.setVisibility(View.VISIBLE);
                    mBind.tvSpName.setText(sportList.get(0).getName());
                    setSportTime();
                    mBind.rlSelect.setVisibility(View.VISIBLE);
                    mBind.rlSelect.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HomeSelectSportWindow window = new HomeSelectSportWindow(mContext);
                            window.setSportList(sportList);
                            window.showAsDropDown(mBind.rlSelect);
                            // The chosen index updates the time line and the shown name, and a
                            // later tap on the card opens that item.
                            window.setSelectSportListener(new HomeSelectSportWindow.SelectSportListener() {
                                @Override
                                public void select(int index) {
                                    selectIndex = index;
                                    setSportTime();
                                    mBind.tvSpName.setText(sportList.get(selectIndex).getName());
                                }
                            });
                        }
                    });
                }
            }
        }
    }

    /**
     * Parsed again from preferences in init and at the start of each setData, so a profile saved
     * elsewhere takes effect on the next bind; setSportTime and toPerfectInformation read it.
     */
    UserBean userBean;

    /**
     * Recipes grouped by mealOfNumber; cleared and rebuilt on every food setData and searched by
     * getFood.
     */
    Map<Integer, List<HomeFoodBean.RecommendRecipeListBean>> mapFood = new HashMap<>();
    int isNew = 0;

    /**
     * Picks a meal slot from the clock, groups the recipes by slot, then shows the first slot at
     * or after it that has recipes. The title is set twice: first from the clock slot so it is
     * right even when there are no recipes, then from the slot actually shown.
     */
    public void setData(HomeFoodBean bean) {
        mapFood.clear();
        String json = SPUtils.getInstance("USER").getString("USER_INFO");
        userBean = GsonUtils.fromJson(json, UserBean.class);
        // Only hour and minute are set, so the date, seconds and milliseconds stay as now. The
        // cut-offs are: up to 8:30 gives slot 0, up to 10:30 gives 1, up to 13:00 gives 2, up to
        // 16:00 gives 3, up to 19:00 gives 4, and later gives 5. At 12:00 it is past 8:30 and past
        // 10:30 but not past 13:00, so the slot is 2.
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY, 8);
        instance.set(Calendar.MINUTE, 30);
        int timeFood = 0;//早餐时间及以前为早餐
        if (System.currentTimeMillis() > instance.getTimeInMillis()) {
            instance.set(Calendar.HOUR_OF_DAY, 10);
            instance.set(Calendar.MINUTE, 30);
            if (System.currentTimeMillis() <= instance.getTimeInMillis()) {
                //早加餐时间及以前为早加餐
                timeFood = 1;
            } else {
                instance.set(Calendar.HOUR_OF_DAY, 13);
                instance.set(Calendar.MINUTE, 0);
                if (System.currentTimeMillis() <= instance.getTimeInMillis()) {
                    //午餐时间及以前为中餐
                    timeFood = 2;
                } else {
                    instance.set(Calendar.HOUR_OF_DAY, 16);
                    instance.set(Calendar.MINUTE, 0);
                    if (System.currentTimeMillis() <= instance.getTimeInMillis()) {
                        //午加餐及以前
                        timeFood = 3;
                    } else {
                        instance.set(Calendar.HOUR_OF_DAY, 19);
                        instance.set(Calendar.MINUTE, 0);
                        if (System.currentTimeMillis() <= instance.getTimeInMillis()) {
                            //晚餐及以前
                            timeFood = 4;
                        } else {
                            //晚加餐
                            timeFood = 5;
                        }
                    }
                }
            }

        }
        switch (timeFood) {
            case 0:
                mBind.tvTitle.setText(mContext.getResources().getString(R.string.breakfast));
                break;
            case 1:
                mBind.tvTitle.setText("早加餐");
                break;
            case 2:
                mBind.tvTitle.setText(mContext.getResources().getString(R.string.lunch));
                break;
            case 3:
                mBind.tvTitle.setText("午加餐");
                break;
            case 4:
                mBind.tvTitle.setText(mContext.getResources().getString(R.string.dinner));
                break;
            case 5:
                mBind.tvTitle.setText("晚加餐");
                break;
        }
        if (bean == null || bean.getRecommendRecipeList() == null || bean.getRecommendRecipeList().size() == 0) {
            mBind.tvTip.setText("今日暂无安排");
        } else {
            mBind.tvTip.setText("");
            for (HomeFoodBean.RecommendRecipeListBean bean1 : bean.getRecommendRecipeList()) {
                // A fresh list is created on each pass but kept only when the key is new; for a
                // key already present the existing list is appended to in place.
                List<HomeFoodBean.RecommendRecipeListBean> orDefault = mapFood.getOrDefault(bean1.getMealOfNumber(), new ArrayList<>());
                orDefault.add(bean1);
                mapFood.put(bean1.getMealOfNumber(), orDefault);
            }
            // Example: at 12:00 (slot 2) with recipes only for slots 0 and 4, getFood tries 2,
            // then 3, then returns 4, so the dinner recipes are shown.
            selectIndex = getFood(timeFood);
            List<HomeFoodBean.RecommendRecipeListBean> orDefault = mapFood.getOrDefault(selectIndex, new ArrayList<>());
            // The calories sum every recipe in the slot, even though the list below shows at most
            // the first three.
            int sumHot = 0;
            for (HomeFoodBean.RecommendRecipeListBean bean1 : orDefault) {
                sumHot += bean1.getHot();
            }
            mBind.rvFood.setVisibility(View.VISIBLE);
            HomeFoodAdapter foodAdapter = new HomeFoodAdapter();
            List<HomeFoodBean.RecommendRecipeListBean> list = new ArrayList<>();
            // subList returns a view backed by orDefault, so its items are copied into a new list
            // before being given to the adapter.
            if (orDefault.size() > 3) {
                list.addAll(orDefault.subList(0, 3));
            } else {
                list.addAll(orDefault);
            }
            foodAdapter.setNewInstance(list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mBind.rvFood.setLayoutManager(layoutManager);
            mBind.rvFood.setAdapter(foodAdapter);
            // Both an item tap and a tap on the card open the web recipe page for the slot in
            // selectIndex.
            foodAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    toFoodH5();
                }
            });

            mBind.tvBottom.setText("推荐热量" + sumHot + "大卡");

            switch (selectIndex) {
                case 0:
                    mBind.tvTitle.setText(mContext.getResources().getString(R.string.breakfast));
                    break;
                case 1:
                    mBind.tvTitle.setText("早加餐");
                    break;
                case 2:
                    mBind.tvTitle.setText(mContext.getResources().getString(R.string.lunch));
                    break;
                case 3:
                    mBind.tvTitle.setText("午加餐");
                    break;
                case 4:
                    mBind.tvTitle.setText(mContext.getResources().getString(R.string.dinner));
                    break;
                case 5:
                    mBind.tvTitle.setText("晚加餐");
                    break;
            }
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    toFoodH5();
                }
            });
        }
    }

    //如没有选中状态的数据，循环取后一个
    private int getFood(int old) {
        // Tries old, then old + 1, wrapping from 5 back to 0, until it finds a slot with recipes.
        // It returns only on a key from 0 to 5 holding a non-empty list, so the caller must first
        // have put at least one recipe with such a mealOfNumber into mapFood, as the food setData
        // does.
        if (mapFood.get(old) != null && mapFood.get(old).size() > 0) {
            return old;
        } else {
            old = old == 5 ? 0 : old + 1;
            return getFood(old);
        }
    }

    private void setSportTime() {
        // Shows the selected item's time in minutes; current mode 1, or an index at or past the
        // end of sportList, blanks the line instead.
        if (userBean.getUserExtensionDto().getCurrentMode() == 1) {
            mBind.tvBottom.setText("");
        } else if (sportList.size() <= selectIndex) {
            mBind.tvBottom.setText("");
        } else {
            //进行单位转换，毫秒转分钟，保留一位小数，去末尾无效 0
            BigDecimal bigDecimal = new BigDecimal(sportList.get(selectIndex).getTime()).divide(new BigDecimal(60*1000), 1, RoundingMode.DOWN);
            mBind.tvBottom.setText("推荐时长" + bigDecimal.stripTrailingZeros().toPlainString() + "分钟");
        }
    }

    public void setNoDayPlan() {
        // Resets the bottom line's background, colour and text, undoing the button styling that
        // setNoPlan applies.
        mBind.tvTip.setText("今日暂无安排");
        mBind.tvBottom.setBackground(null);
        mBind.tvBottom.setTextColor(Color.parseColor("#777777"));
        mBind.tvBottom.setText("");
    }

    public void setNoPlan() {
        // Turns the bottom line into a button, coloured to match type, that opens the
        // customisation or VIP page; call this after setType, since the colours follow the stored
        // type.
        mBind.tvTip.setText("还未生成此方案");
        mBind.tvBottom.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(4), SizeUtils.dp2px(8), SizeUtils.dp2px(4));
        mBind.tvBottom.setText("去定制>");
        mBind.tvBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                toPerfectInformation();
            }
        });
        switch (type) {
            case 0:
                mBind.tvBottom.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_food_plan));
                mBind.tvBottom.setTextColor(Color.parseColor("#61C877"));
                break;
            case 1:
                mBind.tvBottom.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_you_yang_plan));
                mBind.tvBottom.setTextColor(Color.parseColor("#FF7859"));
                break;
            case 2:
                mBind.tvBottom.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_kang_zu_plan));
                mBind.tvBottom.setTextColor(Color.parseColor("#FFC23B"));
                break;
            case 3:
                mBind.tvBottom.setBackground(ContextCompat.getDrawable(mContext, R.drawable.home_kang_fu_plan));
                mBind.tvBottom.setTextColor(Color.parseColor("#6898FC"));
                break;
        }
    }

    private void toSport() {
        // Opens the item at selectIndex. Type 1 starts ExerciseActivity with the prepared extras,
        // while types 2 to 4 go through toSportH5, which builds its own intent.
        if (sportList != null && sportList.size() > selectIndex) {
            SportBean.SportItemBean itemBean = sportList.get(selectIndex);
            Intent intent = new Intent(mContext, ExerciseActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("sportName", itemBean.getName());
            intent.putExtra("OSportStatus", 1);
            intent.putExtra("courseId", itemBean.getId());
            switch (type) {
                case 0:
                    break;
                case 1:
                    mContext.startActivity(intent);
                    break;
                case 2:
                    toSportH5();
                    break;
                case 3:
                    toSportH5();
                    break;
                case 4:
                    toSportH5();
                    break;
            }
        }
    }

    private void toSportH5() {
        // Builds the WebActivity settings for the course introduction page, passing the item's id
        // and this view's type as a query string in params.
        if (sportList != null && sportList.size() > selectIndex) {
            JSONObject json = new JSONObject();
            try {
                json.put("URL", "courseIntroduction");
                json.put("showNav", "0");
                json.put("navType", "0");
                json.put("bgColor", "#ffffff");
                json.put("titleText", "");
                json.put("textColor", "#3d3d3d");
                json.put("leftIcon", "1");
                json.put("goBack", "1");
                json.put("rightIcon", "0");
                json.put("rightText", "");
                json.put("params", "?courseId=" + sportList.get(selectIndex).getId() + "&type=" + type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("params", json.toString());
            intent.putExtra("sportName", sportList.get(selectIndex).getName());
            mContext.startActivity(intent);
        }
    }

    private void toFoodH5() {
        JSONObject json = new JSONObject();
        try {
            // Expects selectIndex to hold the meal slot set by the food setData; that same slot
            // chooses the page title and is sent to the page as mealOfNumber.
            switch (selectIndex) {
                case 0:
                    json.put("titleText", mContext.getResources().getString(R.string.breakfast));
                    break;
                case 1:
                    json.put("titleText", "早加餐");
                    break;
                case 2:
                    json.put("titleText", mContext.getResources().getString(R.string.lunch));
                    break;
                case 3:
                    json.put("titleText", "午加餐");
                    break;
                case 4:
                    json.put("titleText", mContext.getResources().getString(R.string.dinner));
                    break;
                case 5:
                    json.put("titleText", "晚加餐");
                    break;
            }
            json.put("URL", "recipeDetails?");
            json.put("showNav", "1");
            json.put("navType", "0");
            json.put("bgColor", "#ffffff");
            json.put("textColor", "#3d3d3d");
            json.put("leftIcon", "2");
            json.put("goBack", "1");
            json.put("rightIcon", "0");
            json.put("rightText", "");
            json.put("params", "mealOfNumber=" + selectIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mContext.startActivity(new Intent(mContext, WebActivity.class).putExtra("params", json.toString()));
    }

    ///查看方案
    private void toPerfectInformation() {
        Intent intent = new Intent(mContext, WebActivity.class);
        JSONObject json = new JSONObject();
        // && binds tighter than ||, so this reads as (extension present and VIP flag 1) or isNew
        // equal to 1. Either case opens the customisation page; otherwise the VIP page opens, with
        // an extra label on the right. For example, isNew 1 with a null extension still opens
        // customisation, because the null check makes the left side false without calling
        // getIsVip.
        if (userBean.getUserExtensionDto() != null && userBean.getUserExtensionDto().getIsVip() == 1 || isNew == 1) {
            try {
                json.put("URL", "perfectInformation");
                json.put("showNav", "0");
                json.put("navType", "0");
                json.put("bgColor", "#ffffff");
                json.put("titleText", "定制个性方案");
                json.put("textColor", "#3d3d3d");
                json.put("leftIcon", "2");
                json.put("goBack", "1");
                json.put("rightIcon", "0");
                json.put("rightText", "");
                json.put("params", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                json.put("URL", "vip");
                json.put("showNav", "0");
                json.put("navType", "0");
                json.put("bgColor", "#ffffff");
                json.put("titleText", "vip");
                json.put("textColor", "#3d3d3d");
                json.put("leftIcon", "2");
                json.put("goBack", "1");
                json.put("rightIcon", "0");
                json.put("rightText", "消费明细");
                json.put("params", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        intent.putExtra("params", json.toString());
        mContext.startActivity(intent);
    }

}
