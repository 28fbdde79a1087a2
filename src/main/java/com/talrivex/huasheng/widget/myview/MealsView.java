/*
 * Draws a bottom-aligned stack of meal cards from a list of plan recipe entries, one card per
 * entry, where each later card is narrower and taller and is drawn over the earlier ones. Only the
 * top card, which is the last list entry, reacts to touch. Dragging it left shrinks its width, and
 * on release it either snaps back or, past a threshold, is moved to the front of the list so the
 * next entry comes on top. A quick tap on the top card opens a web page for that meal instead.
 * Every change rebuilds all cards through initView, and the list given to setMealsBeans is
 * reordered in place.
 */
package com.talrivex.huasheng.widget.myview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.plan.bean.PlanFoodData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MealsView extends RelativeLayout {
    /**
     * X of the previous touch event on the top card. changeViewSize reads it before it is updated,
     * so each move shrinks the card by the distance covered since the last event.
     */
    float lastX;
    /**
     * Wall-clock time of ACTION_DOWN, compared on ACTION_UP to tell a tap (under 200 ms) from a
     * drag.
     */
    long downTime;

    /**
     * X at ACTION_DOWN. toDetail compares it with the final lastX so that a fast swipe of more
     * than 50 px is not taken as a tap.
     */
    private float firstX = 0;
    /**
     * Held by reference. changeOrder removes and re-inserts entries, so the caller's list is
     * reordered too and must support remove and add.
     */
    List<PlanFoodData.FoodRecipeListBean> mealsBeans;
    ImageView ivComplete;
    Context mContext;

    public MealsView(@NonNull Context context) {
        this(context, null);
    }

    public MealsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MealsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public MealsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }


    /**
     * Stores the list and rebuilds all cards at once. A null or empty list leaves the view empty.
     */
    public void setMealsBeans(List<PlanFoodData.FoodRecipeListBean> mealsBeans) {
        this.mealsBeans = mealsBeans;
        initView();
    }

    /**
     * Only stored here. Its visibility is set on the next rebuild, so set it before setMealsBeans
     * to have it match the first list.
     */
    public void setIvComplete(ImageView ivComplete) {
        this.ivComplete = ivComplete;
    }

    private void initView() {
        // Clears the old cards first, which also discards any width left over from an unfinished
        // drag.
        removeAllViews();
        if (mealsBeans != null && mealsBeans.size() > 0) {
            if (ivComplete != null) {
                // The completion icon follows the check-in flag of the last entry, which is the
                // card currently on top.
                if (mealsBeans.get(mealsBeans.size() - 1).getIsChenckIn() == 1) {
                    ivComplete.setVisibility(VISIBLE);
                } else {
                    ivComplete.setVisibility(GONE);
                }
            }
            // Cards are added in list order, so the last entry becomes the last child and is drawn
            // on top in this RelativeLayout.
            for (int i = 0; i < mealsBeans.size(); i++) {
                addView(getChildView(mealsBeans.get(i), i));
            }
            // Only the top card gets a listener. Returning true consumes the gesture, so the MOVE
            // and UP events that follow keep arriving here.
            getChildAt(getChildCount() - 1).setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            lastX = event.getX();
                            firstX = event.getX();
                            downTime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Only leftward motion shrinks the card. Moving right never grows it
                            // back, though lastX still follows the finger.
                            if (event.getX() < lastX) {
                                changeViewSize(event.getX());
                            }
                            lastX = event.getX();
                            break;
                        // A cancelled gesture is settled like a slow release: the card snaps back
                        // or the entries rotate.
                        case MotionEvent.ACTION_CANCEL:
                            isNeedChange();
                            break;
                        case MotionEvent.ACTION_UP:
                            // A release within 200 ms of the press counts as a tap, but toDetail
                            // still checks how far the finger moved.
                            if (System.currentTimeMillis() - downTime < 200) {
                                toDetail();
                            } else {
                                isNeedChange();
                            }
                            break;
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Opens the recipe detail page for the top card's meal, unless the finger moved more than 50
     * px left since the press. For example, firstX 300 and lastX 240 give 60, which is handled as
     * a swipe.
     */
    private void toDetail() {
        if (firstX - lastX > 50) {
            isNeedChange();
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                // Meal numbers 0 to 5 map to a title. Any other number leaves titleText out of the
                // JSON.
                switch (mealsBeans.get(mealsBeans.size() - 1).getMealOfNumber()) {
                    case 0:
                        jsonObject.put("titleText", mContext.getResources().getString(R.string.breakfast));
                        break;
                    case 1:
                        jsonObject.put("titleText", "早加餐");
                        break;
                    case 2:
                        jsonObject.put("titleText", mContext.getResources().getString(R.string.lunch));
                        break;
                    case 3:
                        jsonObject.put("titleText", "午加餐");
                        break;
                    case 4:
                        jsonObject.put("titleText", mContext.getResources().getString(R.string.dinner));
                        break;
                    case 5:
                        jsonObject.put("titleText", "晚加餐");
                        break;
                }
                jsonObject.put("URL", "recipeDetails?");
                jsonObject.put("showNav", "1");
                jsonObject.put("navType", "0");
                jsonObject.put("bgColor", "#ffffff");
                jsonObject.put("textColor", "#3d3d3d");
                jsonObject.put("leftIcon", "2");
                jsonObject.put("goBack", "1");
                jsonObject.put("rightIcon", "0");
                jsonObject.put("rightText", "");
                // The page receives the top entry's meal number, e.g. mealOfNumber=2 for the entry
                // titled with the lunch string.
                jsonObject.put("params", "mealOfNumber=" + mealsBeans.get(mealsBeans.size() - 1).getMealOfNumber());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The activity is started even if a put failed, carrying whatever keys were added
            // before the exception.
            mContext.startActivity(new Intent(mContext, WebActivity.class).putExtra("params", jsonObject.toString()));
        }
    }


    /**
     * Settles the top card after a drag. If its width has fallen below seven eighths of this
     * view's width minus (n-1) dp_10 steps, the entry is rotated to the front; otherwise all cards
     * are rebuilt at full size. Example: a 400 px view, dp_10 = 30 px and 3 entries give (400 -
     * 60) * 7 / 8 = 297 in integer math, so a card dragged to 296 px rotates.
     */
    private void isNeedChange() {
        if (getChildCount() > 0) {
            RelativeLayout.LayoutParams childLayoutParams = (LayoutParams) getChildAt(getChildCount() - 1).getLayoutParams();
            if (childLayoutParams.width < ((getWidth() - (mealsBeans.size() - 1) * mContext.getResources().getDimensionPixelSize(R.dimen.dp_10))) * 7 / 8) {
                changeOrder();
            } else {
                initView();
            }
        }
    }

    /**
     * Moves the top (last) entry to index 0 and rebuilds, so the entry that was second from the
     * end becomes the new top card.
     */
    private void changeOrder() {
        PlanFoodData.FoodRecipeListBean foodRecipeListBean = mealsBeans.remove(mealsBeans.size() - 1);
        mealsBeans.add(0, foodRecipeListBean);
        initView();
    }

    /**
     * Narrows the top card by the leftward distance since the previous event, clamped at 0. For
     * example, width 300, lastX 200 and x 180 give 280. The card keeps its left edge because only
     * bottom alignment is set.
     */
    private void changeViewSize(float x) {
        View lastChild = getChildAt(getChildCount() - 1);
        RelativeLayout.LayoutParams childLayoutParams = (LayoutParams) lastChild.getLayoutParams();
        childLayoutParams.width = Math.max(0, (int) ((childLayoutParams.width - (lastX - x))));
        lastChild.setLayoutParams(childLayoutParams);
    }

    /**
     * Builds one card. Width shrinks by dp_10 per position from the start and height by dp_10 per
     * position from the end. With 3 entries, card 0 is dp_140 wide and dp_120 minus two dp_10
     * high, and card 2 is dp_140 minus two dp_10 wide and dp_120 high.
     */
    private LinearLayout getChildView(PlanFoodData.FoodRecipeListBean bean, int sort) {
        LayoutParams params = new LayoutParams(mContext.getResources().getDimensionPixelSize(R.dimen.dp_140) - mContext.getResources().getDimensionPixelSize(R.dimen.dp_10) * sort,
                mContext.getResources().getDimensionPixelSize(R.dimen.dp_120) - mContext.getResources().getDimensionPixelSize(R.dimen.dp_10) * (mealsBeans.size() - 1 - sort));
        params.addRule(ALIGN_PARENT_BOTTOM);
        LinearLayout llMeal = new LinearLayout(mContext);
        llMeal.setOrientation(LinearLayout.VERTICAL);
        llMeal.setGravity(Gravity.CENTER_HORIZONTAL);
        llMeal.setLayoutParams(params);

        ImageView ivIcon = new ImageView(mContext);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(mContext.getResources().getDimensionPixelSize(R.dimen.dp_27),
                mContext.getResources().getDimensionPixelSize(R.dimen.dp_27));
        params1.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_22);
        llMeal.addView(ivIcon, params1);

        TextView tvName = new TextView(mContext);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_15));
        tvName.setTypeface(Typeface.DEFAULT_BOLD);
        tvName.setTextColor(ContextCompat.getColor(mContext, R.color.sport_name));
        params2.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_17);
        llMeal.addView(tvName, params2);

        TextView tvCalorie = new TextView(mContext);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvCalorie.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_12));
        tvCalorie.setTypeface(Typeface.DEFAULT_BOLD);
        tvCalorie.setTextColor(ContextCompat.getColor(mContext, R.color.bbb));
        params3.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
        llMeal.addView(tvCalorie, params3);
        // Meal numbers 0 to 5 pick the icon, name, calorie text in kilocalories and background.
        // Any other number leaves the icon and texts empty with no background set. The order of
        // the cases has no effect.
        switch (bean.getMealOfNumber()) {
            case 0:
                ivIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.breakfast));
                tvName.setText(mContext.getResources().getString(R.string.breakfast));
                tvCalorie.setText(bean.getCal() + "千卡");
                llMeal.setBackgroundColor(Color.parseColor("#E6FBF5"));
                break;
            case 3:
                ivIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.extra_meal));
                tvName.setText("午加餐");
                tvCalorie.setText(bean.getCal() + "千卡");
                llMeal.setBackgroundColor(Color.parseColor("#FFEFED"));
                break;
            case 1:
                ivIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.extra_meal));
                tvName.setText("早加餐");
                tvCalorie.setText(bean.getCal() + "千卡");
                llMeal.setBackgroundColor(Color.parseColor("#FFEFED"));
                break;
            case 2:
                ivIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.lunch));
                tvName.setText(mContext.getResources().getString(R.string.lunch));
                tvCalorie.setText(bean.getCal() + "千卡");
                llMeal.setBackgroundColor(Color.parseColor("#FBF4E6"));
                break;
            case 5:
                ivIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.extra_meal));
                tvName.setText("晚加餐");
                tvCalorie.setText(bean.getCal() + "千卡");
                llMeal.setBackgroundColor(Color.parseColor("#FFEFED"));
                break;
            case 4:
                ivIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.dinner));
                tvName.setText(mContext.getResources().getString(R.string.dinner));
                tvCalorie.setText(bean.getCal() + "千卡");
                llMeal.setBackgroundColor(Color.parseColor("#FAF5FF"));
                break;
        }
        return llMeal;
    }
}
