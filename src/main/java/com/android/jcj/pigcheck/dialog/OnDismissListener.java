/*
 * Callback for when a dialog goes away, passing along an Object of data.
 */
package com.android.jcj.pigcheck.dialog;

/**
 * 功能描述：dialog消失的回调接口
 */
public interface OnDismissListener {

    void onDismiss(Object data);
}
