/*
 * Full-size white TextView overlay that shows a status message. doTipsView hides it on success and
 * shows it otherwise, and a tap calls the retry listener.
 */
package com.android.jcj.pigcheck.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 盖在布局上的状态提示（无数据、无网络），点击重试
 */
public class TipsViews extends TextView {

    public enum TIPS_STATUS {
        TASK_SUCCESS, TASK_NODATA, TASK_NONETWORK
    }

    public interface TipsOnClickListener {
        void OnTipsClick();
    }

    public TipsViews(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        setTextColor(Color.DKGRAY);
    }

    public void doTipsView(TIPS_STATUS status) {
        // Null text shows as empty, so a non-success status shows the overlay with no message.
        doTipsView(status, null);
    }

    public void doTipsView(TIPS_STATUS status, String message) {
        // Only TASK_SUCCESS hides the overlay. TASK_NODATA and TASK_NONETWORK both show it and
        // differ only in the message the caller passes.
        setVisibility(status == TIPS_STATUS.TASK_SUCCESS ? GONE : VISIBLE);
        setText(message);
    }

    public void setTipsClickListener(final TipsOnClickListener listener) {
        // Each call wraps the given listener and replaces any earlier click listener on the view.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnTipsClick();
            }
        });
    }
}
