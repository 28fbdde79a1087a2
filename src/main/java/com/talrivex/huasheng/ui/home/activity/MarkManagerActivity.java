/*
 * Shows a monthly calendar of mark records and the mark statistics for one nutrient element at a
 * time, plus a calendar reminder for that element. The element list comes in as JSON in the "data"
 * intent extra. setKind loads the selected element: it tints the arrows, asks the presenter for
 * that month's records and for the statistics. The presenter answers through getMonthRecordsBack,
 * which rebuilds the grid, and getStatisticsBack, which stores markStatisticsBean and switches the
 * reminder buttons. selectIndex and mCalendar are the shared state: changing the element reloads
 * records and statistics, while changing the month reloads only the records.
 */
package com.talrivex.huasheng.ui.home.activity;

import android.Manifest;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityMarkManagerBinding;
import com.talrivex.huasheng.inter.ConfirmListener;
import com.talrivex.huasheng.inter.DialogListener;
import com.talrivex.huasheng.ui.home.adapter.CalAdapter;
import com.talrivex.huasheng.ui.home.bean.CalBean;
import com.talrivex.huasheng.ui.home.bean.MarkStatisticsBean;
import com.talrivex.huasheng.ui.home.bean.MonthMarkRecordBean;
import com.talrivex.huasheng.ui.home.bean.NutrientElementBean;
import com.talrivex.huasheng.ui.home.contract.MarkManagerContract;
import com.talrivex.huasheng.ui.home.presenter.MarkManagerPresenter;
import com.talrivex.huasheng.utils.CalendarReminderUtils;
import com.talrivex.huasheng.widget.dialog.AddCalendarDialog;
import com.talrivex.huasheng.widget.dialog.ConfirmDialog;
import com.talrivex.huasheng.widget.dialog.MonthPickDialog;
import com.talrivex.huasheng.widget.toast.MyToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 打卡管理页面
 */
public class MarkManagerActivity extends BaseActivity<ActivityMarkManagerBinding, MarkManagerPresenter> implements View.OnClickListener, MarkManagerContract.ViewImpl {

    @Override
    public ActivityMarkManagerBinding getViewBinding() {
        return ActivityMarkManagerBinding.inflate(getLayoutInflater());
    }

    /**
     * Index into nutrientElementBeans of the element on screen; the arrow handlers keep it between
     * 0 and size minus one.
     */
    private int selectIndex = 0;
    /**
     * Month on screen; its year and month feed both the records query and the grid built in
     * getLocalCal.
     */
    Calendar mCalendar;

    @Override
    protected void initView() {
        setTitle("打卡管理");
        // Without this extra, nutrientElementBeans stays null, setKind returns at once, and no
        // request is made.
        String str = getIntent().getStringExtra("data");
        if (str != null) {
            nutrientElementBeans = GsonUtils.fromJson(str, new TypeToken<List<NutrientElementBean>>() {
            }.getType());
        }
        // The presenter must be attached before setKind runs at the end of this method, because
        // setKind calls into it.
        mPresenter = new MarkManagerPresenter();
        mPresenter.attachView(this);
        mBinding.ivLeft.setOnClickListener(this);
        mBinding.ivRight.setOnClickListener(this);
        mBinding.tvTime.setOnClickListener(this);
        mBinding.tvOpen.setOnClickListener(this);
        mBinding.tvClose.setOnClickListener(this);
        mCalendar = Calendar.getInstance();
        mBinding.tvTime.setText(TimeUtils.millis2String(mCalendar.getTimeInMillis(), "yyyy-MM"));
        calAdapter = new CalAdapter();
        // getLocalCal clears and refills this same calBeans list and then notifies the adapter, so
        // the field is never reassigned.
        calAdapter.setNewInstance(calBeans);
        // Seven columns, one per weekday, which the leading blank cells in getLocalCal line up
        // against.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        mBinding.rvDate.setLayoutManager(gridLayoutManager);
        mBinding.rvDate.setAdapter(calAdapter);
        // Starts on today's day of the month; a month change resets it to 1.
        calAdapter.setDay(mCalendar.get(Calendar.DAY_OF_MONTH));
        setKind();
    }

    List<NutrientElementBean> nutrientElementBeans;
    CalAdapter calAdapter;
    List<CalBean> calBeans = new ArrayList<>();

    /**
     * Greys the left arrow at the first element and the right arrow at the last. With three
     * elements and selectIndex 1, both arrows are active; at index 2 only the left one is.
     */
    private void setKind() {
        if (nutrientElementBeans == null || nutrientElementBeans.size() <= selectIndex)
            return;
        mBinding.tvName.setText(nutrientElementBeans.get(selectIndex).getName());
        if (selectIndex == 0) {
            mBinding.ivLeft.setImageTintList(ContextCompat.getColorStateList(this, R.color.col_ddd));
        } else {
            mBinding.ivLeft.setImageTintList(ContextCompat.getColorStateList(this, R.color.login_bg_color));
        }
        if (selectIndex < nutrientElementBeans.size() - 1) {
            mBinding.ivRight.setImageTintList(ContextCompat.getColorStateList(this, R.color.login_bg_color));
        } else {
            mBinding.ivRight.setImageTintList(ContextCompat.getColorStateList(this, R.color.col_ddd));
        }
        // Records for the shown month are requested first, then the statistics for the same
        // element id.
        getData();
        mPresenter.getStatistics(nutrientElementBeans.get(selectIndex).getId());
    }

    /**
     * The month goes to the presenter as four year digits followed by two month digits, taken from
     * mCalendar.
     */
    private void getData() {
        if (nutrientElementBeans == null || nutrientElementBeans.size() <= selectIndex)
            return;
        mPresenter.getMonthRecords(TimeUtils.millis2String(mCalendar.getTimeInMillis(), "yyyyMM"),
                nutrientElementBeans.get(selectIndex).getId());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // No lower bound is needed beyond this check, since the index only moves by one.
                if (selectIndex != 0) {
                    selectIndex--;
                    setKind();
                }
                break;
            case R.id.iv_right:
                // Unlike the left arrow, this branch checks for null because it reads the list
                // size.
                if (nutrientElementBeans != null && selectIndex < nutrientElementBeans.size() - 1) {
                    selectIndex++;
                    setKind();
                }
                break;
            case R.id.tv_close:
                ConfirmDialog dialog = new ConfirmDialog();
                dialog.setContent("是否确认关闭打卡提醒？");
                dialog.setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // For a reminder with source "android", equipmentId holds the local
                        // calendar event id, which is parsed to a long and deleted. The clock is
                        // then replaced with an empty UserMarkClock, so a later showSetRecommend
                        // finds no plan time and starts from the current time.
                        if (StringUtils.equals("android", markStatisticsBean.getClockInfo().getSource())) {
                            CalendarReminderUtils.deleteCalendarEvent(MarkManagerActivity.this, Long.parseLong(markStatisticsBean.getClockInfo().getEquipmentId()));
                        }
                        markStatisticsBean.setClockInfo(new MarkStatisticsBean.UserMarkClock());
                        mBinding.tvClose.setVisibility(View.GONE);
                        mBinding.tvOpen.setText("开启提醒");
                        // The server copy is removed by element id after the local state is
                        // already cleared.
                        mPresenter.deleteCLock(nutrientElementBeans.get(selectIndex).getId());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show(getSupportFragmentManager(), "delete");

                break;
            case R.id.tv_open:
                showSetRecommend();
                break;
            case R.id.tv_time:
                showSelectMonth();
                break;
        }
    }

    MarkStatisticsBean markStatisticsBean;

    /**
     * 显示设置打卡时间
     */
    private void showSetRecommend() {
        // Both calendar permissions are requested; the reminder dialog opens only when they are
        // granted, otherwise a toast asks for them.
        PermissionUtils.permission(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> list) {
                        AddCalendarDialog dialog = new AddCalendarDialog();
                        // Defaults the dialog to the current hour and minute.
                        Calendar calendar = Calendar.getInstance();
                        dialog.setHour(calendar.get(Calendar.HOUR_OF_DAY));
                        dialog.setMin(calendar.get(Calendar.MINUTE));
                        // An existing reminder counts only if its plan time is non-empty. It then
                        // pre-fills months, frequency and the time, parsed with "yyyy-MM-dd
                        // HH:mm". For source "android" it also passes the stored event id.
                        if (markStatisticsBean != null && markStatisticsBean.getClockInfo() != null && !StringUtils.isEmpty(markStatisticsBean.getClockInfo().getPlanTime())) {
                            dialog.setTime(markStatisticsBean.getClockInfo().getPlanMonths());
                            dialog.setRate(markStatisticsBean.getClockInfo().getFrequency());
                            calendar.setTime(TimeUtils.string2Date(markStatisticsBean.getClockInfo().getPlanTime(), "yyyy-MM-dd HH:mm"));
                            dialog.setHour(calendar.get(Calendar.HOUR_OF_DAY));
                            dialog.setMin(calendar.get(Calendar.MINUTE));
                            if (StringUtils.equals("android", markStatisticsBean.getClockInfo().getSource())) {
                                dialog.setCalId(Long.parseLong(markStatisticsBean.getClockInfo().getEquipmentId()));
                            }
                        }
                        // If the selected index is out of range, the dialog still opens but has no
                        // element id, title or listener.
                        if (nutrientElementBeans != null && nutrientElementBeans.size() > selectIndex) {
                            dialog.setNutritionElementId(nutrientElementBeans.get(selectIndex).getId());
                            dialog.setTitle(nutrientElementBeans.get(selectIndex).getName());
                            dialog.setDialogListener(new DialogListener() {
                                @Override
                                public void onConfirm(String result) {
                                    // The result string is parsed as a UserMarkClock for local
                                    // state and also sent unchanged as the JSON request body. The
                                    // local copy is updated only once the statistics have arrived.
                                    MarkStatisticsBean.UserMarkClock clock = GsonUtils.fromJson(result, MarkStatisticsBean.UserMarkClock.class);
                                    if (markStatisticsBean != null)
                                        markStatisticsBean.setClockInfo(clock);
                                    mPresenter.saveClock(RequestBody.Companion.create(result, Constant.TYPE_JSON));
                                    mBinding.tvClose.setVisibility(View.VISIBLE);
                                    mBinding.tvOpen.setText("编辑提醒");
                                    MyToastUtils.showToast("提醒设置成功");
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                        dialog.show(getSupportFragmentManager(), "cal");
                    }

                    @Override
                    public void onDenied(@NonNull List<String> list, @NonNull List<String> list1) {
                        MyToastUtils.showToast("需要打开日历权限");
                    }
                }).request();
    }


    /**
     * 显示选择
     */
    private void showSelectMonth() {
        // Opens on the shown year and a 1-based month, because Calendar.MONTH counts from 0.
        MonthPickDialog dialog = new MonthPickDialog();
        dialog.setYear(mCalendar.get(Calendar.YEAR));
        dialog.setMonth(mCalendar.get(Calendar.MONTH) + 1);
        dialog.setListener(new DialogListener() {
            @Override
            public void onConfirm(String result) {
                // Expects "year-month" with a 1-based month; any result without exactly two parts
                // is ignored.
                String[] args = result.split("-");
                if (args.length == 2) {
                    // 先置为1号，避免目标月份天数较少时日期溢出到下个月
                    mCalendar.set(Calendar.DAY_OF_MONTH, 1);
                    mCalendar.set(Calendar.YEAR, Integer.parseInt(args[0]));
                    mCalendar.set(Calendar.MONTH, Integer.parseInt(args[1]) - 1);
                    mBinding.tvTime.setText(TimeUtils.millis2String(mCalendar.getTimeInMillis(), "yyyy-MM"));
                    // Only the records are reloaded, since the statistics do not depend on the
                    // month.
                    calAdapter.setDay(1);
                    getData();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getSupportFragmentManager(), "month");
    }

    /**
     * Number of blank cells before day 1. DAY_OF_WEEK is 1 for Sunday, so the grid starts on
     * Sunday: a month beginning on Wednesday (4) gets 3 blanks.
     */
    int firstDayWeek = 0;

    /**
     * 本地生成日历
     */
    private void getLocalCal(List<MonthMarkRecordBean> beans) {
        // Builds one cell per day of mCalendar's month, then adds the leading blanks.
        calBeans.clear();
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, mCalendar.get(Calendar.YEAR));
        cal.set(Calendar.MONTH, mCalendar.get(Calendar.MONTH));
        cal.set(Calendar.DAY_OF_MONTH, 1);
        firstDayWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        // Rolling day 1 back by one wraps within the same month to its last day without changing
        // the month, so max is the day count, for example 30 for a 30-day month.
        cal.roll(Calendar.DAY_OF_MONTH, -1);
        int max = cal.get(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= max; i++) {
            CalBean calBean = new CalBean(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, i);
            // Records are matched by position: entry i-1 marks day i, and days past the end of the
            // list stay unmarked.
            if (beans != null && beans.size() >= i) {
                calBean.setMarked(beans.get(i - 1).isMarked());
            }
            calBeans.add(calBean);
        }
        // Each blank is inserted at the front, so after firstDayWeek inserts day 1 sits in its
        // weekday column.
        for (int i = 0; i < firstDayWeek; i++) {
            calBeans.add(0, new CalBean());
        }
        calAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMonthRecordsBack(List<MonthMarkRecordBean> beans) {
        // Rebuilds the grid from the records for the month that was requested.
        getLocalCal(beans);
    }

    @Override
    public void getStatisticsBack(MarkStatisticsBean bean) {
        markStatisticsBean = bean;
        // A reminder counts as set only when clock info exists and its plan time is non-empty;
        // this decides between "开启提醒" and "编辑提醒" and whether the close button shows.
        if (markStatisticsBean.getClockInfo() == null || StringUtils.isEmpty(markStatisticsBean.getClockInfo().getPlanTime())) {
            mBinding.tvClose.setVisibility(View.GONE);
            mBinding.tvOpen.setText("开启提醒");
        } else {
            mBinding.tvClose.setVisibility(View.VISIBLE);
            mBinding.tvOpen.setText("编辑提醒");
        }
        // Total days and creation date are shown as returned by the server, with no formatting.
        mBinding.tvTotalDay.setText("总坚持天数：" + bean.getDays() + "天");
        mBinding.tvCreateTime.setText("目标建立时间：" + bean.getDate());
    }
}
