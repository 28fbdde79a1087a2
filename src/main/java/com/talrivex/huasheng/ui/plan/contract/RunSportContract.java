/*
 * Pairs presenter calls that end a sport session or report an abnormal exit with one view success
 * callback for each.
 */
package com.talrivex.huasheng.ui.plan.contract;

import com.talrivex.huasheng.base.BaseView;

import java.util.Map;

import okhttp3.RequestBody;

public interface RunSportContract {
    interface Presenter {
        void endSport(RequestBody body);

        void exceptionExit(Map<String, String> param);
    }

    interface View extends BaseView {

        void onEndSportSuccess(String data);

        void onExceptionExitSuccess();

    }

}
