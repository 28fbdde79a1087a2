/*
 * Shows a full-width popup with a buy button that reports onConfirm to the DialogListener with an
 * empty string, carrying no selection. The window stays open after the tap, and every dismissal,
 * however it happens, sends onCancel.
 */
package com.talrivex.huasheng.widget.popupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.databinding.LayoutImageTextAdviceWindowBinding;
import com.talrivex.huasheng.inter.DialogListener;

public class BuyExpertAdviceWindow extends PopupWindow {
    private Context mContext;
    LayoutImageTextAdviceWindowBinding mBinding;
    private DialogListener listener;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public BuyExpertAdviceWindow(Context context) {
        this(context, null);
    }

    public BuyExpertAdviceWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuyExpertAdviceWindow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public BuyExpertAdviceWindow(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated with no parent, so the popup's size comes from setWidth and setHeight above.
        mBinding = LayoutImageTextAdviceWindowBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.layout_image_text_advice_window, null));
        setContentView(mBinding.getRoot());
        // Focusable, so the popup takes key and touch input and the back key dismisses it, which
        // triggers the onCancel below.
        setFocusable(true);
        mBinding.byNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setListener may be called any time before
                // the tap.
                if (listener != null) {
                    listener.onConfirm("");
                }
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null)
                    listener.onCancel();
            }
        });

    }
}
