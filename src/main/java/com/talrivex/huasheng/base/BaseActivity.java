/*
 * Subclasses supply their binding through getViewBinding and set up their screen in initView.
 * onCreate registers the result launcher, inflates the shared layout, nests the subclass root in
 * flMain, sets the content view, styles the status bar, routes the title-bar clicks to overridable
 * hooks and calls initView last. Presenters reach the loading dialog and the AutoDispose converter
 * through BaseView.
 */
package com.talrivex.huasheng.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.databinding.ActivityBaseBinding;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Base of every screen: puts the subclass's binding under the shared title bar (activity_base)
 * and offers the title-bar calls, the loading indicator and a result launcher.
 */
public abstract class BaseActivity<VB extends ViewBinding, P extends BasePresenter<?>> extends AppCompatActivity implements BaseView {
    protected VB mBinding;
    protected P mPresenter;
    protected ActivityResultLauncher<Intent> mResultLauncher;
    private ActivityBaseBinding baseBinding;
    private ProgressDialog loadingDialog;

    public abstract VB getViewBinding();

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerForActivityResult must run before the activity is started, which is why it is
        // done in onCreate; results arrive at activityResult, which subclasses override.
        mResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::activityResult);
        baseBinding = ActivityBaseBinding.inflate(getLayoutInflater());
        // The subclass root must not have a parent yet, since addView below throws if it already
        // has one.
        mBinding = getViewBinding();
        baseBinding.flMain.addView(mBinding.getRoot());
        setContentView(baseBinding.getRoot());
        // getStatusBarColor returns a color resource id, white unless overridden.
        ImmersionBar.with(this).statusBarColor(getStatusBarColor()).statusBarDarkFont(true).fitsSystemWindows(true).init();
        baseBinding.rlTitle.rlBack.setOnClickListener(v -> clickBack());
        baseBinding.rlTitle.tvRight.setOnClickListener(v -> clickRightText());
        baseBinding.rlTitle.tvTitle.setOnClickListener(v -> clickTitle());
        // Runs last so that mBinding and the title bar already exist when the subclass sets up.
        initView();
    }

    protected void activityResult(ActivityResult result) {
    }

    protected int getStatusBarColor() {
        return R.color.white;
    }

    protected void clickBack() {
        finish();
    }

    protected void clickRightText() {
    }

    protected void clickTitle() {
    }

    /**
     * Writes to the shared title bar, not the window title; a String argument picks this overload
     * over Activity.setTitle(CharSequence).
     */
    public void setTitle(String title) {
        baseBinding.rlTitle.tvTitle.setText(title);
    }

    public void setRightText(String text) {
        baseBinding.rlTitle.tvRight.setText(text);
        // The right text view is made visible here, so a screen that never sets right text does
        // not have it shown by this class.
        baseBinding.rlTitle.tvRight.setVisibility(View.VISIBLE);
    }

    public void hideTitle() {
        baseBinding.rlTitle.getRoot().setVisibility(View.GONE);
    }

    public void hideBack() {
        baseBinding.rlTitle.rlBack.setVisibility(View.GONE);
    }

    /**
     * colorRes is a resource id resolved through getColor, not a packed color value.
     */
    public void setTitleBackGround(int colorRes) {
        baseBinding.rlTitle.rlTitleParent.setBackgroundColor(getColor(colorRes));
    }

    public TextView getTitleView() {
        return baseBinding.rlTitle.tvTitle;
    }

    public ImageView getLeftIconView() {
        return baseBinding.rlTitle.ivBack;
    }

    public View getTitleParent() {
        return baseBinding.rlTitle.rlTitleParent;
    }

    /**
     * Dims the window behind a pop-up: 0.5f while it shows, 1f after.
     */
    public void setBackground(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String msg) {
        // The dialog is created once and reused; it is not cancelable, so back cannot dismiss it
        // while a request runs.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        // The isFinishing check keeps the dialog from being shown on a closing activity; the
        // isShowing check prevents a second show.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // The converter disposes a subscription at the lifecycle event opposite to the one at
        // which it was subscribed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window goes away.
        hideLoading();
        super.onDestroy();
    }
}
