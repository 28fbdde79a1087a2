/*
 * Checks for an app update. It fetches the version list from MainModel and compares each entry's
 * version code with the installed one. It tells the MainContract view only when at least one newer
 * entry exists, flagging the update as mandatory if any newer entry has isUpdate equal to 1.
 */
package com.talrivex.huasheng.ui.main.presenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.talrivex.huasheng.MyApp;
import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.base.MyObserver;
import com.talrivex.huasheng.net.RxScheduler;
import com.talrivex.huasheng.ui.main.bean.VersionInfoBean;
import com.talrivex.huasheng.ui.main.contract.MainContract;
import com.talrivex.huasheng.ui.main.model.MainModel;

import java.util.List;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    MainModel model = new MainModel();

    /**
     * 获取版本
     */
    @Override
    public void getVersionInfo() {
        model.getVersionInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<VersionInfoBean>>() {


                    @Override
                    public void onSuccess(List<VersionInfoBean> list) {
                        if (list != null) {
                            try {

                                PackageManager packageManager = MyApp.myApplication.getPackageManager();
                                PackageInfo packageInfo = packageManager.getPackageInfo(MyApp.myApplication.getPackageName(), 0);
                                long versionCode;
                                // Above API level P the long version code is read; otherwise the
                                // int versionCode field is used, so both paths yield a long for
                                // comparison.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                    versionCode = packageInfo.getLongVersionCode();
                                } else {
                                    versionCode = packageInfo.versionCode;
                                }

                                boolean update = false;
                                boolean mandatoryUpdate = false;

                                // Trace: with installed code 5, entries with codes 4, 6 (isUpdate
                                // 1) and 7 (isUpdate 0) set both update and mandatoryUpdate to
                                // true. An entry at or below 5 changes nothing, and an empty list
                                // leaves both false, so the view is not called and list.get is
                                // never reached.
                                for (VersionInfoBean bean : list) {
                                    if (bean.getVersionCode() > versionCode) {
                                        if (bean.getIsUpdate() == 1) {
                                            mandatoryUpdate = true;
                                        }
                                        update = true;
                                    }
                                }
                                if (update && mView != null) {
                                    // The entry passed is always the last one in the list,
                                    // whichever entry made update true.
                                    mView.getVersionSuccess(list.get(list.size() - 1), mandatoryUpdate);
                                }

                            } catch (PackageManager.NameNotFoundException e) {
                                // If the package info cannot be read, the error is printed and no
                                // view callback is made.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }
}
