/*
 * Shows a month calendar grid and, below it, the nutrient check-in rows for the selected day, and
 * sends check-in and element-selection requests through the presenter. All requests format one
 * shared Calendar, calendarSelect, so changing its day or month and then refetching is how the
 * screen moves. Loading starts with the element list. Its callback either loads the month records
 * or, if no element is chosen, pre-checks the first one and opens the selection dialog. The
 * calendar list is padded at the front with blank cells so that day d sits at index firstDayWeek +
 * d - 1, which the mark callback relies on to update the right cell.
 */
package com.talrivex.huasheng.ui.home.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.base.BaseActivity;
import com.talrivex.huasheng.config.Constant;
import com.talrivex.huasheng.databinding.ActivityNutritionBinding;
import com.talrivex.huasheng.inter.DialogListener;
import com.talrivex.huasheng.ui.home.adapter.CalAdapter;
import com.talrivex.huasheng.ui.home.adapter.NutritionMarkAdapter;
import com.talrivex.huasheng.ui.home.bean.CalBean;
import com.talrivex.huasheng.ui.home.bean.MonthMarkRecordBean;
import com.talrivex.huasheng.ui.home.bean.NutrientElementBean;
import com.talrivex.huasheng.ui.home.bean.NutrientMarkBean;
import com.talrivex.huasheng.ui.home.contract.NutritionContract;
import com.talrivex.huasheng.ui.home.presenter.NutritionPresenter;
import com.talrivex.huasheng.widget.dialog.MonthPickDialog;
import com.talrivex.huasheng.widget.dialog.SelectNutritionDialog;
import com.talrivex.huasheng.widget.itemdecoration.CommonItemDecoration;
import com.talrivex.huasheng.widget.toast.MyToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View side of NutritionContract. The presenter replies through the getXxxBack and xxxSuccess
 * callbacks below.
 */
public class NutritionActivity extends BaseActivity<ActivityNutritionBinding, NutritionPresenter> implements NutritionContract.ViewImpl {

    //日历
    CalAdapter calAdapter;
    //打卡列表
    NutritionMarkAdapter markAdapter;

    /**
     * Handed to calAdapter by reference, so it is cleared and refilled in place and then notified,
     * never reassigned. Blank CalBeans with day 0 pad the start of the month.
     */
    List<CalBean> calBeans = new ArrayList<>();

    /**
     * Handed to markAdapter by reference. Its whole content is replaced by getDayMarkStateBack.
     */
    List<NutrientMarkBean> markBeans = new ArrayList<>();

    //选择日期
    Calendar calendarSelect;

    //营养元素列表
    List<NutrientElementBean> nutrientElementBeans;

    //当前点击的打卡位置
    int markIndex = 0;

    //当月第一天星期几 从周日开始计算0-6
    int firstDayWeek = 0;

    @Override
    public ActivityNutritionBinding getViewBinding() {
        return ActivityNutritionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The presenter must be attached before init(), which calls it immediately.
        mPresenter = new NutritionPresenter();
        mPresenter.attachView(this);
        setRightText("编辑");
        calendarSelect = Calendar.getInstance();
        setTitle(TimeUtils.millis2String(calendarSelect.getTimeInMillis(), "yyyy-MM"));
        init();
    }

    private void init() {
        mBinding.tvManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the checked elements are passed, as JSON under "data". If the element list
                // has not arrived yet, the intent carries no extra.
                Intent intent = new Intent(NutritionActivity.this, MarkManagerActivity.class);
                if (nutrientElementBeans != null) {
                    List<NutrientElementBean> list = new ArrayList<>();
                    for (NutrientElementBean elementBean : nutrientElementBeans) {
                        if (elementBean.isChecked()) {
                            list.add(elementBean);
                        }
                    }
                    intent.putExtra("data", GsonUtils.toJson(list));
                }
                startActivity(intent);
            }
        });


        //日历
        calAdapter = new CalAdapter();
        calAdapter.setNewInstance(calBeans);
        // Seven columns, one per weekday starting on Sunday, matching the 0-6 value in
        // firstDayWeek.
        GridLayoutManager manager = new GridLayoutManager(this, 7);
        mBinding.rvCal.setLayoutManager(manager);
        mBinding.rvCal.setAdapter(calAdapter);
        calAdapter.setDay(calendarSelect.get(Calendar.DAY_OF_MONTH));
        calAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Padding cells have day 0 and ignore taps. A tap changes only the day within the
                // same month, so only the day record is refetched.
                if (calBeans.get(position).getDay() != 0) {
                    calendarSelect.set(Calendar.DAY_OF_MONTH, calBeans.get(position).getDay());
                    calAdapter.setDay(calendarSelect.get(Calendar.DAY_OF_MONTH));
                    calAdapter.notifyDataSetChanged();
                    getDayRecord();
                }
            }
        });

        //打卡列表
        markAdapter = new NutritionMarkAdapter();
        markAdapter.setNewInstance(markBeans);
        // Both buttons go to the same request. Whether the row counts as marked or cancelled is
        // decided from its isMarked() value once the server succeeds.
        markAdapter.addChildClickViewIds(R.id.cv_cancel, R.id.cv_mark);
        markAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Rows that cannot be marked ignore taps. markIndex is remembered so
                // markNutritionSuccess knows which row to flip.
                if (markBeans.get(position).isIsCanMark()) {
                    markIndex = position;
                    mark(markBeans.get(position).getElement_id());
                }
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvMark.setLayoutManager(manager1);
        mBinding.rvMark.setAdapter(markAdapter);
        mBinding.rvMark.addItemDecoration(new CommonItemDecoration(this).setColor(R.color.ededed));

        // The month records are requested later, from getElementItemsBack. The day state is
        // requested here straight away.
        mPresenter.getElementItems();
        mPresenter.getDayMarkState(TimeUtils.millis2String(calendarSelect.getTimeInMillis(), "yyyy-MM-dd"));
    }

    //更新本地日历数据
    private void getLocalCal(List<MonthMarkRecordBean> list) {
        calBeans.clear();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendarSelect.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, calendarSelect.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, 1);//先设为1号
        // DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting 1 gives the count of blank cells. A
        // month starting on Wednesday (4) gets 3.
        firstDayWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        //回滚到本月最后一天，获得这个月最大天数
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        int daysOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= daysOfMonth; i++) {
            CalBean bean = new CalBean(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, i);
            // The list is positional: entry i-1 holds day i. A null or shorter list leaves the
            // remaining days unmarked.
            if (list != null && list.size() >= i) {
                bean.setMarked(list.get(i - 1).isMarked());
            }
            calBeans.add(bean);
        }
        // The padding goes in after the day cells, so day 1 ends up at index firstDayWeek.
        for (int i = 0; i < firstDayWeek; i++) {
            calBeans.add(0, new CalBean());
        }
        calAdapter.notifyDataSetChanged();
    }

    //获取当月记录
    private void getMonthRecord() {
        // The month key uses "yyyyMM", while the day requests use "yyyy-MM-dd".
        mPresenter.getMonthRecords(TimeUtils.millis2String(calendarSelect.getTimeInMillis(), "yyyyMM"));
        getDayRecord();
    }

    //获取当天用户打卡状态
    private void getDayRecord() {
        mPresenter.getDayMarkState(TimeUtils.millis2String(calendarSelect.getTimeInMillis(), "yyyy-MM-dd"));
    }


    /**
     * mvp回调
     */
    @Override
    public void getElementItemsBack(List<NutrientElementBean> beans) {
        // A null or empty reply leaves the element list unset and loads nothing else.
        if (beans != null && beans.size() != 0) {
            nutrientElementBeans = beans;
            for (NutrientElementBean bean : beans) {
                // One checked element is enough to load the month. Otherwise the first element is
                // pre-checked and the dialog opens so the user saves a selection, whose success
                // reloads the month.
                if (bean.isChecked()) {
                    getMonthRecord();
                    return;
                }
            }
            nutrientElementBeans.get(0).setChecked(true);
            showSelectDialog();
        }
    }

    @Override
    public void addUserElementsSuccess() {
        if (selectNutritionDialog != null && selectNutritionDialog.isVisible()) {
            selectNutritionDialog.dismiss();
        }
        getMonthRecord();
        getDayRecord();
    }

    @Override
    public void markNutritionSuccess() {
        // The day state is refetched from the server. The local flip below updates the UI at once,
        // and the refetch later replaces markBeans.
        mPresenter.getDayMarkState(TimeUtils.millis2String(calendarSelect.getTimeInMillis(), "yyyy-MM-dd"));
        boolean isMarked = markBeans.get(markIndex).isMarked();
        // isMarked() is read before the flip, so an already marked row shows the cancel text.
        MyToastUtils.showToast(isMarked ? "取消打卡成功" : "打卡成功");
        markBeans.get(markIndex).setMarked(!isMarked);
        markAdapter.notifyItemChanged(markIndex);
        // This is the cell of the selected day: with firstDayWeek 3 and day 10 it is index 12. It
        // needs calBeans to have been built for the current month.
        CalBean calBean = calBeans.get(firstDayWeek + calAdapter.getDay() - 1);
        // The calendar dot stays on while any row of the day is marked. It is cleared only when
        // none are.
        for (NutrientMarkBean bean : markBeans) {
            if (bean.isMarked()) {
                calBean.setMarked(true);
                calAdapter.notifyItemChanged(firstDayWeek + calAdapter.getDay() - 1);
                return;
            }
        }
        calBean.setMarked(false);
        calAdapter.notifyItemChanged(firstDayWeek + calAdapter.getDay() - 1);
    }

    @Override
    public void getMonthRecordsBack(List<MonthMarkRecordBean> list) {
        getLocalCal(list);
    }

    @Override
    public void getDayMarkStateBack(List<NutrientMarkBean> nutrientMarkBeans) {
        // A null reply leaves the list empty.
        markBeans.clear();
        if (nutrientMarkBeans != null) {
            markBeans.addAll(nutrientMarkBeans);
        }
        markAdapter.notifyDataSetChanged();
    }


    private void mark(long element) {
        // The body is {"elementId", "date"} for the selected day, sent as JSON through
        // Constant.TYPE_JSON.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("elementId", element);
            jsonObject.put("date", TimeUtils.millis2String(calendarSelect.getTimeInMillis(), "yyyy-MM-dd"));
            RequestBody requestBody = RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON);
            mPresenter.markNutrition(requestBody);
        } catch (JSONException e) {
            // On a JSONException nothing is sent.
            e.printStackTrace();
        }
    }

    /**
     * 右侧编辑
     */
    @Override
    protected void clickRightText() {
        showSelectDialog();
    }

    /**
     * 编辑弹框
     */
    SelectNutritionDialog selectNutritionDialog;

    private void showSelectDialog() {
        if (selectNutritionDialog == null) {
            selectNutritionDialog = new SelectNutritionDialog();
            selectNutritionDialog.setSelectNutritionListener(new SelectNutritionDialog.SelectNutritionListener() {
                @Override
                public void onSelect(List<NutrientElementBean> elementBeans) {
                    // The dialog's list becomes the activity's element list, used by the manager
                    // button and the next time the dialog is shown.
                    nutrientElementBeans = elementBeans;
                    // The ids of the checked elements are joined with commas: ids 3 and 7 give
                    // "3,7", and none checked gives an empty string.
                    StringBuilder elementStr = new StringBuilder();
                    for (NutrientElementBean bean : elementBeans) {
                        if (bean.isChecked()) {
                            if (elementStr.length() != 0) {
                                elementStr.append(",");
                            }
                            elementStr.append(bean.getId());
                        }
                    }
                    mPresenter.addUserElements(elementStr.toString());
                    // This toast appears as soon as the request is sent, before addUserElements
                    // answers.
                    MyToastUtils.showToast("保存成功");
                }
            });
        }
        // The list is re-applied on every show so the dialog reflects the latest selection.
        selectNutritionDialog.setElementBeans(nutrientElementBeans);
        selectNutritionDialog.show(getSupportFragmentManager(), "select");
    }


    /**
     * 选择月份
     */
    @Override
    protected void clickTitle() {
        showSelectMonth();
    }

    private void showSelectMonth() {
        MonthPickDialog monthPickDialog = new MonthPickDialog();
        monthPickDialog.setYear(calendarSelect.get(Calendar.YEAR));
        monthPickDialog.setMonth(calendarSelect.get(Calendar.MONTH) + 1);
        monthPickDialog.setListener(new DialogListener() {
            @Override
            public void onConfirm(String result) {
                // The result is expected as "year-month". Any other shape is ignored.
                String[] strings = result.split("-");
                if (strings.length == 2) {
                    // The day is moved to 1 before the month changes, so a 31st cannot overflow
                    // into the following month. The old day is then clamped: from the 31st,
                    // picking a 30-day month gives the 30th.
                    int day = calendarSelect.get(Calendar.DAY_OF_MONTH);
                    calendarSelect.set(Calendar.DAY_OF_MONTH, 1);
                    calendarSelect.set(Calendar.YEAR, Integer.parseInt(strings[0]));
                    calendarSelect.set(Calendar.MONTH, Integer.parseInt(strings[1]) - 1);
                    calendarSelect.set(Calendar.DAY_OF_MONTH, Math.min(day, calendarSelect.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    calAdapter.setDay(calendarSelect.get(Calendar.DAY_OF_MONTH));
                    setTitle(TimeUtils.millis2String(calendarSelect.getTimeInMillis(), "yyyy-MM"));
                    // This reloads the month grid and then the day's rows for the new date.
                    getMonthRecord();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        monthPickDialog.show(getSupportFragmentManager(), "month");
    }
}
