/*
 * Shows a short toast in the middle of the screen rather than at the default bottom position.
 */
package com.android.jcj.pigcheck.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class UIHelper {

    /**
     * 屏幕中间显示提示
     */
    public static void showToastAsCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Offsets of 0, 0 keep the toast exactly centred.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
