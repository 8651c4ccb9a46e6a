/*
 * Tests the live chart that keeps polling SelDateWdOneCont. A bar is added only for an id not seen
 * before, so an id repeated across polls is drawn once. The tips view shows different texts for a
 * refusal, a STATUS 2 answer and a dropped connection, and tapping it retries. Each test ends with
 * stopsPolling after the back key or the title's left area, to show that closing the screen ends
 * the requests.
 */
package com.android.jcj.pigcheck.online;

import android.view.KeyEvent;
import android.view.View;

import com.android.jcj.pigcheck.AppTest;
import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.views.TipsViews;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OnlineActivityTest extends AppTest {
    private static final String E = "SelDateWdOneCont";

    @Test
    public void newIdsBecomeBarsOnceAndBackKeyStops() throws Exception {
        // Ids 1 and 2 give one bar each: 40 lands in the first data set and 40.1 in the second.
        answers.put(E, ok("[{\"id\":1,\"endWd1\":40},{\"id\":2,\"endWd1\":40.1}]"));
        OnlineActivity a = launch(OnlineActivity.class);
        // At least three polls pass before the checks, so the same answer has been applied several
        // times without adding duplicate bars.
        waitFor(() -> requestCount(E) >= 3);
        assertTrue(lastBody(E).contains("uid=7"));
        assertEquals("40.0 ", bars(a.chart, 0));
        assertEquals("40.1 ", bars(a.chart, 1));
        assertEquals(0.14f, a.chart.getBarData().getBarWidth(), 0.001f);
        // Id 2 repeats and is ignored; only id 3 (36) adds a bar, and it goes to the first set.
        answers.put(E, ok("[{\"id\":2,\"endWd1\":40.1},{\"id\":3,\"endWd1\":36}]"));
        waitFor(() -> bars(a.chart, 0).length() > 5);
        int n = requestCount(E);
        // Two more polls after the new bar, so a repeat of the same answer must not add that bar
        // twice.
        waitFor(() -> requestCount(E) > n + 2);
        assertEquals("40.0 36.0 ", bars(a.chart, 0));
        assertEquals("40.1 ", bars(a.chart, 1));
        // onKeyDown must return true for back, meaning the activity handled it.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        stopsPolling(a, E, 1000);
    }

    @Test
    public void slowAnswerDelaysNextPollAndBackWhileWaitingStops() throws Exception {
        answers.put(E, ok("[{\"id\":1,\"endWd1\":40}]"));
        OnlineActivity a = launch(OnlineActivity.class);
        pollsOneAtATimeAndBackStops(a, E, 200);
        stopsPolling(a, E, 1000);
    }

    @Test
    public void tipsShowRefusalAndNetworkErrorsRetryFillsAndTitleCloses() throws Exception {
        answers.put(E, refused("暂无数据"));
        OnlineActivity a = launch(OnlineActivity.class);
        TipsViews tips = tips(a);
        waitFor(() -> tips.getText().toString().equals("暂无数据") && tips.getVisibility() == View.VISIBLE);
        // Polling continues while the tips are shown, so each new answer changes the tip text
        // without a tap.
        answers.put(E, "{\"STATUS\":2}");
        waitFor(() -> tips.getText().toString().equals("网络异常"));
        answers.put(E, DISCONNECT);
        waitFor(() -> tips.getText().toString().equals("服务器链接不稳定"));
        // The tap retries; the next good answer hides the tips and draws id 5 as 39.0.
        tips.performClick();
        answers.put(E, ok("[{\"id\":5,\"endWd1\":39}]"));
        waitFor(() -> tips.getVisibility() == View.GONE && bars(a.chart, 0).equals("39.0 "));
        a.findViewById(R.id.rl_left).performClick();
        stopsPolling(a, E, 1000);
    }
}
