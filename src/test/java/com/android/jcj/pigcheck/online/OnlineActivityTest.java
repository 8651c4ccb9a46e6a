package com.android.jcj.pigcheck.online;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.jcj.pigcheck.AppTest;
import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.views.TipsViews;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OnlineActivityTest extends AppTest {
    private static final String E = "SelDateWdOneCont";

    public static String bars(BarChart c, int set) {
        if (c.getData() == null) return "";
        IBarDataSet s = c.getData().getDataSetByIndex(set);
        String r = "";
        for (int i = 0; i < s.getEntryCount(); i++) r += s.getEntryForIndex(i).getY() + " ";
        return r;
    }

    private void stopsPolling(OnlineActivity a) throws Exception {
        assertTrue(a.isFinishing());
        int n = requestCount(E);
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(requestCount(E) <= n + 1);
    }

    @Test
    public void newIdsBecomeBarsOnceAndBackKeyStops() throws Exception {
        answers.put(E, ok("[{\"id\":1,\"endWd1\":40},{\"id\":2,\"endWd1\":40.1}]"));
        OnlineActivity a = launch(OnlineActivity.class);
        waitFor(() -> requestCount(E) >= 3);
        assertTrue(lastBody(E).contains("uid=7"));
        assertEquals("40.0 ", bars(a.chart, 0));
        assertEquals("40.1 ", bars(a.chart, 1));
        answers.put(E, ok("[{\"id\":2,\"endWd1\":40.1},{\"id\":3,\"endWd1\":36}]"));
        waitFor(() -> bars(a.chart, 0).length() > 5);
        int n = requestCount(E);
        waitFor(() -> requestCount(E) > n + 2);
        assertEquals("40.0 36.0 ", bars(a.chart, 0));
        assertEquals("40.1 ", bars(a.chart, 1));
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        stopsPolling(a);
    }

    @Test
    public void tipsShowRefusalAndNetworkErrorsRetryFillsAndTitleCloses() throws Exception {
        answers.put(E, refused("暂无数据"));
        OnlineActivity a = launch(OnlineActivity.class);
        ViewGroup root = a.findViewById(R.id.rl_root);
        TipsViews tips = (TipsViews) root.getChildAt(root.getChildCount() - 1);
        waitFor(() -> text(tips).equals("暂无数据") && tips.getVisibility() == View.VISIBLE);
        answers.put(E, "{\"STATUS\":2}");
        waitFor(() -> text(tips).equals("网络异常"));
        answers.put(E, DISCONNECT);
        waitFor(() -> text(tips).equals("服务器链接不稳定"));
        tips.performClick();
        answers.put(E, ok("[{\"id\":5,\"endWd1\":39}]"));
        waitFor(() -> tips.getVisibility() == View.GONE && bars(a.chart, 0).equals("39.0 "));
        a.findViewById(R.id.rl_left).performClick();
        stopsPolling(a);
    }

    public static String text(TipsViews tips) {
        return tips.getText().toString();
    }
}
