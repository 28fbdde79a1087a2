/*
 * Asks the user to confirm a switch between three modes, offering to keep or delete existing data.
 * setMode stores the target mode and fills the title and both button texts for it. The class
 * itself handles clicks on the back, save and delete views, reporting the stored mode through
 * Listener.onSave or onDelete before dismissing. The dismiss listener reports onCancel whenever
 * the window closes.
 */
package com.talrivex.huasheng.widget.popupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.databinding.LayoutChangeModeBinding;

public class ChangeModeWindow extends PopupWindow implements View.OnClickListener {
    Listener listener;
    private Context mContext;
    LayoutChangeModeBinding mBinding;
    /**
     * Target mode: setView handles 0, 1 and 2, and the value is passed unchanged to onSave and
     * onDelete.
     */
    int mode;

    public ChangeModeWindow(Context context) {
        this(context, null);
    }

    public ChangeModeWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeModeWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public ChangeModeWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    /**
     * Callbacks for the outcome. onSave and onDelete receive the mode last given to setMode, or 0
     * if setMode was never called.
     */
    public interface Listener {
        void onCancel();

        void onSave(int mode);

        void onDelete(int mode);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Call this before showing the window, because until setView runs the texts stay as the layout
     * defines them.
     */
    public void setMode(int mode) {
        this.mode = mode;
        setView();
    }

    private void initView() {
        mBinding = LayoutChangeModeBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.layout_change_mode, null));
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Fixed height taken from the dp_300 dimension resource instead of wrapping the content.
        setHeight(mContext.getResources().getDimensionPixelSize(R.dimen.dp_300));
        setFocusable(true);
        // All three views share this class as their click listener, so onClick below tells them
        // apart by id.
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvSaveAndChange.setOnClickListener(this);
        mBinding.tvDeleteAndChange.setOnClickListener(this);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null)
                    listener.onCancel();
            }
        });
    }

    private void setView() {
        // Only 0, 1 and 2 change the texts; any other mode leaves whatever text the views already
        // hold.
        switch (mode) {
            case 0:
                mBinding.tvTitle.setText(mContext.getResources().getString(R.string.is_change_to_prepare));
                mBinding.tvDeleteAndChange.setText(mContext.getResources().getString(R.string.delete_data_and_prepare));
                mBinding.tvSaveAndChange.setText(mContext.getResources().getString(R.string.save_data_and_prepare));
                break;
            case 1:
                mBinding.tvTitle.setText(mContext.getResources().getString(R.string.is_change_to_pregnancy));
                mBinding.tvDeleteAndChange.setText(mContext.getResources().getString(R.string.delete_data_and_pregnancy));
                mBinding.tvSaveAndChange.setText(mContext.getResources().getString(R.string.save_data_and_pregnancy));
                break;
            case 2:
                mBinding.tvTitle.setText(mContext.getResources().getString(R.string.is_change_to_postpartum));
                mBinding.tvDeleteAndChange.setText(mContext.getResources().getString(R.string.delete_data_and_postpartum));
                mBinding.tvSaveAndChange.setText(mContext.getResources().getString(R.string.save_data_and_postpartum));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Ids are matched against the three views registered in initView; back only closes the
        // window.
        switch (v.getId()) {
            case R.id.tv_delete_and_change:
                if (listener != null)
                    listener.onDelete(mode);
                dismiss();
                break;
            case R.id.tv_save_and_change:
                if (listener != null)
                    listener.onSave(mode);
                dismiss();
                break;
            case R.id.iv_back:
                dismiss();
                break;
        }
        dismiss();
    }
}
