/*
 * Presents album, take-photo and cancel choices in a full-width popup, forwards each tap to a
 * SelectPhotoListener, then closes. The dismiss listener calls cancel on every close, so back or
 * touch outside also reaches the caller as cancel. Unlike the other popups in this package, it
 * keeps the default PopupWindow background and focus settings.
 */
package com.talrivex.huasheng.widget.popupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.databinding.LayoutSelectPhotoBinding;

public class SelectPhotoWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    LayoutSelectPhotoBinding mBinding;
    /**
     * Package-private and set through setListener; it may stay null.
     */
    SelectPhotoListener listener;

    public SelectPhotoWindow(Context context) {
        this(context, null);
    }

    public SelectPhotoWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectPhotoWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public SelectPhotoWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView();
    }

    public void setListener(SelectPhotoListener listener) {
        this.listener = listener;
    }

    private void initView() {
        setContentView((mBinding = LayoutSelectPhotoBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.layout_select_photo, null))).getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding.tvAlbum.setOnClickListener(this);
        mBinding.tvTakePhoto.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each branch calls the listener first and dismiss() second, so the choice is delivered
        // before the dismiss listener runs.
        switch (v.getId()) {
            case R.id.tv_album:
                if (listener != null) {
                    listener.onAlbum();
                }
                dismiss();
                break;
            case R.id.tv_take_photo:
                if (listener != null) {
                    listener.takePhoto();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
                break;
        }
    }

    /**
     * A null listener is allowed, since every call site checks for null first.
     */
    public interface SelectPhotoListener {
        void onAlbum();

        void takePhoto();

        void cancel();
    }
}
