/*
 * Tests HistoryActivity's SelDateWdCont loading: a refusal tip, then a retry whose temperatures
 * are spread over two bar sets, then a reload that replaces the bars instead of adding to them. It
 * also covers retries after a bad status and after a dropped connection.
 */
package com.android.jcj.pigcheck.history;

import android.view.View;

import com.android.jcj.pigcheck.AppTest;
import com.android.jcj.pigcheck.views.TipsViews;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HistoryActivityTest extends AppTest {
    private static final String E = "SelDateWdCont";

    @Test
    public void refusalTipThenRetryShowsSplitBarsAndReloadReplaces() throws Exception {
        answers.put(E, refused("暂无历史数据"));
        HistoryActivity a = launch(HistoryActivity.class);
        TipsViews tips = tips(a);
        waitFor(() -> tips.getText().toString().equals("暂无历史数据") && tips.getVisibility() == View.VISIBLE);
        // With 38, 39.6, 39.7 and 41, the first two values are expected in set 0 and the last two
        // in set 1.
        answers.put(E, ok("[{\"endWd1\":38},{\"endWd1\":39.6},{\"endWd1\":39.7},{\"endWd1\":41}]"));
        tips.performClick();
        waitFor(() -> tips.getVisibility() == View.GONE && a.chart.getData() != null);
        assertEquals("uid=7", lastBody(E));
        assertEquals("38.0 39.6 ", bars(a.chart, 0));
        assertEquals("39.7 41.0 ", bars(a.chart, 1));
        // After the reload, 37.9 and 40 are both expected in set 1 and set 0 ends up empty, which
        // shows the old bars were cleared.
        answers.put(E, ok("[{\"endWd1\":37.9},{\"endWd1\":40}]"));
        tips.performClick();
        // Waiting for the third request makes sure the bars reflect the reload's answer, not the
        // earlier one.
        waitFor(() -> requestCount(E) == 3 && bars(a.chart, 1).equals("37.9 40.0 "));
        assertEquals("", bars(a.chart, 0));
        // The bar width after the reload must be 0.14, within 0.001.
        assertEquals(0.14f, a.chart.getBarData().getBarWidth(), 0.001f);
    }

    @Test
    public void errorsShowNetworkTipAndRetrySendsAgain() throws Exception {
        answers.put(E, "{\"STATUS\":2}");
        HistoryActivity a = launch(HistoryActivity.class);
        TipsViews tips = tips(a);
        waitFor(() -> tips.getText().toString().equals("网络异常") && tips.getVisibility() == View.VISIBLE);
        // After the bad-status text appears, the connection is dropped to check that a second
        // retry shows the connection message, and a third retry recovers.
        answers.put(E, DISCONNECT);
        tips.performClick();
        waitFor(() -> tips.getText().toString().equals("服务器链接不稳定"));
        answers.put(E, ok("[{\"endWd1\":38.5}]"));
        tips.performClick();
        waitFor(() -> tips.getVisibility() == View.GONE && bars(a.chart, 0).equals("38.5 "));
    }
}
