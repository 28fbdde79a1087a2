/*
 * Subclasses build their binding from the inflater and container and set up in initView. onCreate
 * registers the result launcher, onCreateView makes the binding, onViewCreated registers with
 * EventBus when the class declares @Subscribe methods and then calls initView, and onDestroyView
 * unregisters and clears isLoadData. The loading calls go to the host activity when it is a
 * BaseView.
 */
package com.talrivex.huasheng.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Base of every tab and page fragment: binding, presenter, result launcher, and EventBus
 * registration for the fragments that declare @Subscribe methods.
 */
public abstract class BaseFragment<VB extends ViewBinding, P extends BasePresenter<?>> extends Fragment implements BaseView {
    protected VB mBinding;
    protected P mPresenter;
    protected ActivityResultLauncher<Intent> mResultLauncher;
    protected boolean isLoadData;

    public abstract VB getViewBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, in onCreate, keeps the launcher registration before the fragment is
        // created; results reach activityResult.
        mResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::activityResult);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass should inflate without attaching to container, because the fragment manager
        // adds the returned root itself.
        mBinding = getViewBinding(inflater, container);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws when registering an object that has no @Subscribe methods, hence the
        // check; isRegistered keeps a recreated view from registering twice.
        if (hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    private boolean hasSubscriber() {
        // getDeclaredMethods looks only at the concrete class, so @Subscribe methods declared only
        // in a superclass do not trigger registration.
        for (Method method : getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    protected void activityResult(ActivityResult result) {
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Cleared so that the next view creation loads its data again.
        isLoadData = false;
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        // When the host is not a BaseView, nothing is shown.
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).hideLoading();
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }
}
