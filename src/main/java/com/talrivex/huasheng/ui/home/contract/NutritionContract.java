/*
 * MVP pairing for nutrient tracking. The presenter loads selectable elements, saves the user's
 * chosen element ids, marks a nutrient from a request body, and fetches a day's mark states and a
 * month's records by time string. The view gets a callback for each, including success signals for
 * saving elements and for marking.
 */
package com.talrivex.huasheng.ui.home.contract;

import com.talrivex.huasheng.base.BaseView;
import com.talrivex.huasheng.ui.home.bean.MonthMarkRecordBean;
import com.talrivex.huasheng.ui.home.bean.NutrientElementBean;
import com.talrivex.huasheng.ui.home.bean.NutrientMarkBean;

import java.util.List;

import okhttp3.RequestBody;

public interface NutritionContract {
    interface ViewImpl extends BaseView {
        void getElementItemsBack(List<NutrientElementBean> items);

        void addUserElementsSuccess();

        void markNutritionSuccess();

        void getDayMarkStateBack(List<NutrientMarkBean> items);

        void getMonthRecordsBack(List<MonthMarkRecordBean> items);
    }

    interface Presenter {
        void getElementItems();

        void addUserElements(String elementId);

        void markNutrition(RequestBody requestBody);

        void getDayMarkState(String time);

        void getMonthRecords(String time);
    }
}
