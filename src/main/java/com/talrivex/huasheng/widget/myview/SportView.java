/*
 * The constructor inflates the card layout into itself and fixes the card's size and margin.
 * setData then chooses the title, colour and picture from the entry's type and rebuilds one row
 * per programme item. setData stores the type in a field that the row click handlers read, so
 * toSport routes by the type of the latest setData call. Type 1 starts ExerciseActivity with the
 * course id; every other type sends a JSON page description to WebActivity.
 */
package com.talrivex.huasheng.widget.myview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.h5.WebActivity;
import com.talrivex.huasheng.ui.plan.activity.ExerciseActivity;
import com.talrivex.huasheng.ui.plan.bean.SportBean;
import com.talrivex.huasheng.utils.GlideUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Plan-tab card for one day-plan entry (SportBean.ListBean): the type's picture and title, then one
 * row per programme with its recommended duration. Tapping a row opens that programme: aerobic
 * (type 1) in ExerciseActivity, the other types on the H5 course page.
 */
public class SportView extends LinearLayout {
    private Context mContext;
    private ImageView ivBg;
    private TextView tvTitle;
    private LinearLayout llProgramme;
    /**
     * Set by setData and read by toSport when a row is tapped.
     */
    private int type;

    public SportView(Context context) {
        this(context, null);
    }

    public SportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.bg_dialog_white);
        // Clips children, such as the picture, to the outline of the background drawable.
        setClipToOutline(true);
        // Fixed 150dp width with a 10dp right margin; the height follows the number of rows.
        LayoutParams params = new LayoutParams(SizeUtils.dp2px(150), LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, SizeUtils.dp2px(10), 0);
        setLayoutParams(params);
        // With this as root, the inflated views become the card's children; the layout has to
        // provide iv_bg, tv_title and ll_programme for the lookups below.
        LayoutInflater.from(context).inflate(R.layout.layout_sport_view, this);
        ivBg = findViewById(R.id.iv_bg);
        tvTitle = findViewById(R.id.tv_title);
        llProgramme = findViewById(R.id.ll_programme);
    }

    //    '1:有氧,2:抗阻,3/4:康复'
    public void setData(SportBean.ListBean bean) {
        type = bean.getType();
        // The default branch covers 3, 4 and any other value, which all show as 康复.
        switch (type) {
            case 1:
                tvTitle.setText("有氧运动");
                tvTitle.setTextColor(Color.parseColor("#FF7859"));
                GlideUtils.loadImage(mContext, R.mipmap.home_youyang_plan, ivBg);
                break;
            case 2:
                tvTitle.setText("抗阻运动");
                tvTitle.setTextColor(Color.parseColor("#FFC23B"));
                GlideUtils.loadImage(mContext, R.mipmap.home_kangzu_plan, ivBg);
                break;
            default:
                tvTitle.setText("康复");
                tvTitle.setTextColor(Color.parseColor("#6898FC"));
                GlideUtils.loadImage(mContext, R.mipmap.home_recovery_plan, ivBg);
                break;
        }
        // Clearing first lets a card be reused for another entry without keeping its old rows; a
        // null list leaves the card with no rows.
        llProgramme.removeAllViews();
        if (bean.getProgrammeList() == null) {
            return;
        }
        for (SportBean.SportItemBean item : bean.getProgrammeList()) {
            llProgramme.addView(createRow(item));
        }
    }

    private View createRow(SportBean.SportItemBean item) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(VERTICAL);
        row.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(6), SizeUtils.dp2px(10), SizeUtils.dp2px(6));

        TextView tvName = new TextView(mContext);
        tvName.setText(item.getName());
        tvName.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvName.setSingleLine(true);
        row.addView(tvName);

        // time is in milliseconds, shown in minutes with one decimal: 150000 gives "2.5".
        TextView tvTime = new TextView(mContext);
        // Division to one decimal with rounding down: 100000 ms gives 1.6, not 1.7.
        // stripTrailingZeros turns 120000's "2.0" into "2", and toPlainString keeps 600000 as "10"
        // instead of "1E+1".
        BigDecimal minutes = new BigDecimal(item.getTime()).divide(new BigDecimal(60 * 1000), 1, RoundingMode.DOWN);
        tvTime.setText("推荐时长" + minutes.stripTrailingZeros().toPlainString() + "分钟");
        tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.col_aaa));
        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        row.addView(tvTime);

        // The listener captures this row's item, so each row opens its own programme.
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toSport(item);
            }
        });
        return row;
    }

    private void toSport(SportBean.SportItemBean item) {
        if (type == 1) {
            Intent intent = new Intent(mContext, ExerciseActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("sportName", item.getName());
            intent.putExtra("OSportStatus", 1);
            intent.putExtra("courseId", item.getId());
            mContext.startActivity(intent);
            return;
        }
        // The JSON tells WebActivity which page to load and how to dress its bar and colours. If a
        // put throws, the trace is printed and the partly filled object is still sent.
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
            // For example, course id 12 with type 2 gives "?courseId=12&type=2".
            json.put("params", "?courseId=" + item.getId() + "&type=" + type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("params", json.toString());
        intent.putExtra("sportName", item.getName());
        mContext.startActivity(intent);
    }
}
