/*
 * Binds the empty doctor detail contract to the base presenter, adding no behavior of its own.
 */
package com.talrivex.huasheng.ui.consultation.presenter;

import com.talrivex.huasheng.base.BasePresenter;
import com.talrivex.huasheng.ui.consultation.contract.DoctorDetailContract;

public class DoctorPresenter extends BasePresenter<DoctorDetailContract.View> implements DoctorDetailContract.Presenter {

}
