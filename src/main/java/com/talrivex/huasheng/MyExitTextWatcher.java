/*
 * Trims an EditText's text after each edit so that at most digits characters follow the first '.',
 * then moves the cursor to the end; setDigits returns the watcher so it can be chained when adding
 * it.
 */
package com.talrivex.huasheng;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a number field to at most the given count of decimal places (two unless set).
 */
public class MyExitTextWatcher implements TextWatcher {
    private final EditText editText;
    private int digits = 2;

    public MyExitTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public MyExitTextWatcher setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        // With digits 2, "3.14159" has its dot at 1 and 5 characters after it, so index 4 onward
        // is deleted, leaving "3.14". The delete runs this method again, which then finds nothing
        // to trim.
        if (dot >= 0 && text.length() - dot - 1 > digits) {
            s.delete(dot + digits + 1, text.length());
            editText.setSelection(s.length());
        }
    }
}
