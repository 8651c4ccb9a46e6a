/*
 * On each received push message, raises the warning tile's sticky badge count by one and posts the
 * message text to current subscribers.
 */
package com.android.jcj.pigcheck.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.android.jcj.pigcheck.beans.PushBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 收到推送的预警消息：预警格子红点加一，打开的预警列表刷新
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // The last sticky PushBean holds the running count. With none posted yet the count
            // starts at 0, so the first push posts 1.
            PushBean last = EventBus.getDefault().getStickyEvent(PushBean.class);
            int count = last == null ? 0 : last.getCount();
            // Position 2 is the warning tile. postSticky replaces the earlier sticky PushBean, so
            // subscribers that register later still get the latest count.
            EventBus.getDefault().postSticky(new PushBean(2, count + 1));
            EventBus.getDefault().post(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
        }
    }
}
