/*
 * Lets the user step through five entries with left and right arrows and pick one. Both arrows
 * move one index shared by nameList and idList. The label shows nameList at that index, and
 * confirm reports idList at the same index through DialogListener.onConfirm. The buttons set
 * mButtonDismiss before calling dismiss() so the dismiss listener stays silent for them, while a
 * dismissal from anywhere else reports onCancel.
 */
package com.talrivex.huasheng.widget.popupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.databinding.LayoutAddRecoveryWindowBinding;
import com.talrivex.huasheng.inter.DialogListener;

import java.util.ArrayList;
import java.util.List;

public class AddRecoveryWindow extends PopupWindow {
    private Context mContext;
    LayoutAddRecoveryWindowBinding mBinding;
    DialogListener listener;
    /**
     * Current position in both lists. It starts at 0, the first entry, and the arrow handlers keep
     * it within 0 to nameList.size() - 1.
     */
    private int index = 0;
    /**
     * One-shot flag: a button sets it just before dismiss() and the dismiss listener clears it
     * again, so it never carries over to a later dismissal.
     */
    private boolean mButtonDismiss = false;
    /**
     * Labels shown in tvNameType, matched by position to idList.
     */
    List<String> nameList = new ArrayList<String>() {
        {
            add("颈椎康复");
            add("肩部康复");
            add("腰部康复");
            add("膝关节康复");
            add("踝关节康复");
        }
    };

    /**
     * Values sent on confirm. This list must keep the same length and order as nameList, since one
     * index reads both.
     */
    List<String> idList = new ArrayList<String>() {
        {
            add("12811");
            add("12812");
            add("12813");
            add("12814");
            add("12815");
        }
    };

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public AddRecoveryWindow(Context context) {
        this(context, null);
    }

    public AddRecoveryWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddRecoveryWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public AddRecoveryWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView() {
        mBinding = LayoutAddRecoveryWindowBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.layout_add_recovery_window, null));
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding.tvNameType.setText(nameList.get(index));
        setBackgroundDrawable(null);
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal; the cancel and confirm buttons report to the listener
                // themselves, so only other dismissals send onCancel here.
                if (mButtonDismiss) {
                    mButtonDismiss = false;
                    return;
                }
                if (listener != null)
                    listener.onCancel();
            }
        });
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the flag set, the dismiss listener returns early, so the onCancel below is
                // the only one this tap sends.
                mButtonDismiss = true;
                dismiss();
                if (listener != null)
                    listener.onCancel();
            }
        });
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() notifies the dismiss listener first, which skips onCancel for this
                // button dismissal, so the listener gets only onConfirm.
                mButtonDismiss = true;
                dismiss();
                if (listener != null)
                    listener.onConfirm(idList.get(index));
            }
        });
        mBinding.rlLeftType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back with wraparound: from index 0 it jumps to the last entry, which is 4
                // for the five names.
                if (index == 0)
                    index = nameList.size() - 1;
                else
                    index--;
                mBinding.tvNameType.setText(nameList.get(index));
            }
        });
        mBinding.rlRightType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward with wraparound: from the last entry, index 4, it returns to 0.
                if (index == nameList.size() - 1)
                    index = 0;
                else
                    index++;
                mBinding.tvNameType.setText(nameList.get(index));
            }
        });

    }


}
