/*
 * Fills the amount and name views from fields set before display, then turns the radio group's
 * selection into a pay-type string on confirm. The listener's onCancel is reached by two separate
 * paths. One is the cancel button; the other is DialogFragment.onCancel, which the framework calls
 * for back-key or outside cancellation. setMoney, setNameStr and setListener must be called before
 * the view is created.
 */
package com.talrivex.huasheng.widget.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talrivex.huasheng.R;
import com.talrivex.huasheng.inter.DialogListener;

/**
 * Bottom payment chooser showing the amount and the order name. Confirm sends "wx" for WeChat Pay
 * or "ali" for Alipay (callers treat anything but "wx" as Alipay) and leaves the dialog open:
 * callers dismiss it once the payment is confirmed. Closing it, by button or back key, reports
 * onCancel.
 */
public class SelectPayTypeDialog extends DialogFragment {
    DialogListener listener;
    /**
     * Shown as given after a ¥ sign, e.g. "9.90" appears as ¥9.90. No formatting or rounding is
     * applied.
     */
    String money;
    String nameStr;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_select_pay_type, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_money)).setText("¥" + money);
        ((TextView) view.findViewById(R.id.tv_name)).setText(nameStr);
        // Captured by the confirm handler, which reads the checked button at tap time rather than
        // at creation.
        RadioGroup rgPayType = view.findViewById(R.id.rg_pay_type);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss does not trigger DialogFragment.onCancel, so the listener hears onCancel
                // once here, not twice.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Any checked id other than rb_wx yields "ali". That includes -1, which
                    // RadioGroup returns when nothing is checked.
                    listener.onConfirm(rgPayType.getCheckedRadioButtonId() == R.id.rb_wx ? "wx" : "ali");
                }
            }
        });
    }

    /**
     * Back key or outside tap.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom gravity plus full width and a transparent background turn the window into a
        // bottom sheet.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
