/*
 * Bottom dialog whose setters must run before it is shown, since onViewCreated reads hour, min,
 * rate, time and title to seed the pickers and the highlights. Chip taps update rate or time, and
 * showSelected then redraws all eight chips. Confirm runs save. save builds the repeat rule from
 * RULES[rate] with an UNTIL set time months ahead in UTC, deletes the event named by calId, adds
 * the new one, dismisses, then hands the JSON to the listener. Cancel dismisses and calls
 * onCancel.
 */
package com.talrivex.huasheng.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.TimeUtils;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.databinding.LayoutAddCalendarBinding;
import com.talrivex.huasheng.inter.DialogListener;
import com.talrivex.huasheng.utils.CalendarReminderUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Sets a nutrient's check-in reminder: time of day, frequency (0 每天, 1 每两天, 2 每三天, 3 每周)
 * and duration (3, 6, 9 or 12 months). Confirm writes a repeating event to the system calendar
 * (replacing the one given by setCalId) and sends the clock as JSON: elementId, planTime
 * "yyyy-MM-dd HH:mm" (today at the chosen time), planMonths, frequency, and, when the event was
 * written, source "android" with the event id as equipmentId.
 */
public class AddCalendarDialog extends DialogFragment implements View.OnClickListener {
    /**
     * The index is the frequency code stored in rate, and the order must match rateViews (tvRate0
     * to tvRate3).
     */
    static final String[] RULES = {"FREQ=DAILY", "FREQ=DAILY;INTERVAL=2", "FREQ=DAILY;INTERVAL=3", "FREQ=WEEKLY"};
    /**
     * Same order as timeViews. time holds the month count, not the index, so a time outside this
     * list highlights no duration chip.
     */
    static final int[] MONTHS = {3, 6, 9, 12};
    LayoutAddCalendarBinding mBinding;
    DialogListener dialogListener;
    TextView[] rateViews;
    TextView[] timeViews;
    int hour;
    int min;
    /**
     * Frequency code, an index into RULES.
     */
    int rate = 0;
    /**
     * Duration in months, one of MONTHS.
     */
    int time = 3;
    int nutritionElementId;
    /**
     * Calendar event id of the reminder being edited; 0 when there is none.
     */
    long calId;
    /**
     * When null, the header keeps the layout's own text and the event title is just "打卡提醒".
     */
    String title;

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setNutritionElementId(int nutritionElementId) {
        this.nutritionElementId = nutritionElementId;
    }

    public void setCalId(long calId) {
        this.calId = calId;
    }

    /**
     * The nutrient's name.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = LayoutAddCalendarBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (title != null) {
            ((TextView) view.findViewById(R.id.tv_title)).setText(title + "打卡提醒");
        }
        // Hours 0-23 and minutes 0-59, shown in two digits (7 as "07").
        initPicker(mBinding.npHour, 23, hour);
        initPicker(mBinding.npMin, 59, min);
        rateViews = new TextView[]{mBinding.tvRate0, mBinding.tvRate1, mBinding.tvRate2, mBinding.tvRate3};
        timeViews = new TextView[]{mBinding.tvTime3, mBinding.tvTime6, mBinding.tvTime9, mBinding.tvTime12};
        // Both chip arrays have four entries, as do RULES and MONTHS; the loops rely on that.
        for (int i = 0; i < 4; i++) {
            rateViews[i].setOnClickListener(this);
            timeViews[i].setOnClickListener(this);
        }
        showSelected();
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
    }

    private void initPicker(NumberPicker picker, int max, int value) {
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.CHINA, "%02d", value);
            }
        });
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change only by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.tvCancel) {
            dismiss();
            if (dialogListener != null) {
                dialogListener.onCancel();
            }
        } else if (v == mBinding.tvConfirm) {
            save();
        } else {
            // A chip matches at most one branch: a rate chip stores its index, a duration chip
            // stores MONTHS[i].
            for (int i = 0; i < 4; i++) {
                if (v == rateViews[i]) {
                    rate = i;
                } else if (v == timeViews[i]) {
                    time = MONTHS[i];
                }
            }
            showSelected();
        }
    }

    private void showSelected() {
        for (int i = 0; i < 4; i++) {
            select(rateViews[i], rate == i);
            select(timeViews[i], time == MONTHS[i]);
        }
    }

    private void select(TextView view, boolean selected) {
        view.setBackgroundResource(selected ? R.drawable.ra_20_red : R.drawable.ra_20_grey);
        view.setTextColor(ContextCompat.getColor(requireContext(), selected ? R.color.login_bg_color : R.color.text_color));
    }

    private void save() {
        Calendar start = Calendar.getInstance();
        // Today at the picked time, even if that time has passed. Seconds and milliseconds are
        // zeroed so the event start and planTime agree to the minute.
        start.set(Calendar.HOUR_OF_DAY, mBinding.npHour.getValue());
        start.set(Calendar.MINUTE, mBinding.npMin.getValue());
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = (Calendar) start.clone();
        // E.g. 08:00 today with time 6 ends at 08:00 on the same day six months on.
        end.add(Calendar.MONTH, time);
        // RFC 5545 wants UNTIL in UTC.
        SimpleDateFormat utc = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // E.g. rate 1 gives "FREQ=DAILY;INTERVAL=2;UNTIL=" followed by the end time written in
        // UTC.
        String rule = RULES[rate] + ";UNTIL=" + utc.format(end.getTime());
        // Deleting before adding makes an edit replace the old reminder instead of leaving two;
        // calId 0 skips the delete.
        if (calId != 0) {
            CalendarReminderUtils.deleteCalendarEvent(requireContext(), calId);
        }
        long eventId = CalendarReminderUtils.addCalendarEvent(requireContext(), (title == null ? "" : title) + "打卡提醒", "别忘了今天的营养打卡哦", start.getTimeInMillis(), rule);
        JSONObject clock = new JSONObject();
        try {
            clock.put("elementId", nutritionElementId);
            clock.put("planTime", TimeUtils.millis2String(start.getTimeInMillis(), "yyyy-MM-dd HH:mm"));
            clock.put("planMonths", time);
            clock.put("frequency", rate);
            // A non-positive event id leaves out source and equipmentId, so the JSON carries no
            // calendar link.
            if (eventId > 0) {
                clock.put("source", "android");
                clock.put("equipmentId", String.valueOf(eventId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Dismisses before calling the listener, in the same order as cancel; with no listener,
        // confirm only writes the event and closes.
        dismiss();
        if (dialogListener != null) {
            dialogListener.onConfirm(clock.toString());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so the layout is set here: full width, at the
        // bottom, with a transparent background so only the layout's own background shows.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
