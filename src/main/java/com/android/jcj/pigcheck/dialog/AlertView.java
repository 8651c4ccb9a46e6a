/*
 * Builds an AlertDialog with a vertical LinearLayout of extra buttons, one per destructive label
 * and then one per other label, and reports clicks by index to a single listener. The stock
 * negative button reports -1. Each extra button dismisses the dialog before notifying the
 * listener.
 */
package com.android.jcj.pigcheck.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 提示框：按钮依次为position 0、1…，取消为-1，点击后关闭
 */
public class AlertView {

    public enum Style {
        Alert
    }

    private AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener onItemClickListener) {
        // Destructive labels come first, so destructive {"Delete"} with others {"Save","Share"}
        // gives Delete 0, Save 1, Share 2; a null array adds nothing.
        List<String> buttons = new ArrayList<>();
        if (destructive != null) buttons.addAll(Arrays.asList(destructive));
        if (others != null) buttons.addAll(Arrays.asList(others));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The negative button is a standard dialog button, so the dialog closes on it by itself
        // and the listener only receives -1.
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setView(layout)
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onItemClickListener != null) onItemClickListener.onItemClick(AlertView.this, -1);
                    }
                }).create();
        for (int i = 0; i < buttons.size(); i++) {
            // Copied into a final local so that each click listener reports its own index.
            final int position = i;
            Button button = new Button(context);
            button.setText(buttons.get(i));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Buttons inside a custom view do not close the dialog automatically, so it is
                    // dismissed here before the callback runs.
                    dialog.dismiss();
                    if (onItemClickListener != null) onItemClickListener.onItemClick(AlertView.this, position);
                }
            });
            layout.addView(button);
        }
    }

    public void show() {
        dialog.show();
    }
}
