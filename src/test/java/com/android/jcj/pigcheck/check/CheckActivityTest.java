/*
 * Drives CheckActivity's SelWdCont load through its tips overlay. A refusal shows the server's
 * message; an unknown status and a dropped connection each show a network text; and each tap on
 * the tip sends the request again.
 */
package com.android.jcj.pigcheck.check;

import android.view.View;

import com.android.jcj.pigcheck.AppTest;
import com.android.jcj.pigcheck.views.TipsViews;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CheckActivityTest extends AppTest {
    private static final String E = "SelWdCont";

    private TipsViews load(String answer) {
        answers.put(E, answer);
        return tips(launch(CheckActivity.class));
    }

    @Test
    public void refusalShowsMessageAndRetryHidesTip() throws Exception {
        TipsViews tips = load(refused("没有检测数据"));
        waitFor(() -> tips.getText().toString().equals("没有检测数据") && tips.getVisibility() == View.VISIBLE);
        // The request body carries the user id 7 that the shared test setup stores.
        assertEquals("uid=7", lastBody(E));
        answers.put(E, ok("[{\"temperature\":38.5}]"));
        tips.performClick();
        waitFor(() -> tips.getVisibility() == View.GONE);
        assertEquals(2, requestCount(E));
    }

    @Test
    public void errorsShowNetworkTipAndEachTapRetries() throws Exception {
        // STATUS 2 is neither the 0 that ok builds nor the 1 that refused builds, and it is
        // expected to show 网络异常.
        TipsViews tips = load("{\"STATUS\":2}");
        waitFor(() -> tips.getText().toString().equals("网络异常") && tips.getVisibility() == View.VISIBLE);
        // DISCONNECT makes the server drop the socket at once, which is expected to show a
        // different message than a bad status.
        answers.put(E, DISCONNECT);
        tips.performClick();
        waitFor(() -> tips.getText().toString().equals("服务器链接不稳定"));
        assertEquals(2, requestCount(E));
    }
}
