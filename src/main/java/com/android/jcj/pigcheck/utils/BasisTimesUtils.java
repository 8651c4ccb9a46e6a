/*
 * Wraps Android's DatePickerDialog, forwarding either the picked date or a cancel to one listener.
 */
package com.android.jcj.pigcheck.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

public class BasisTimesUtils {

    /**
     * 选择日期，month从0开始，和Calendar一致
     */
    public static void showDatePickerDialog(Context context, String title, int year, int month, int day,
                                            final OnDatePickerListener listener) {
        // The month given to onConfirm is zero-based like the input, so picking March yields 2.
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                listener.onConfirm(year, month, dayOfMonth);
            }
        }, year, month, day);
        // Cancel covers the back key and a touch outside the dialog; the listener is called
        // without a null check, so it must be non-null.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onCancel();
            }
        });
        // A null or empty title keeps the dialog's default title.
        if (!StringUtil.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.show();
    }

    public interface OnDatePickerListener {
        void onConfirm(int year, int month, int dayOfMonth);

        void onCancel();
    }
}
