/*
 * Tests the warning list fed by SelEarlyList; rows renders each laid-out row as title and date,
 * and answers A and B have known row strings. Pull-to-refresh and a JPush message broadcast must
 * both reload the list and replace it rather than append to it. A refusal and a STATUS 2 answer
 * each show tips whose tap retries, and a good answer hides the tips.
 */
package com.android.jcj.pigcheck.warning;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.android.jcj.pigcheck.AppTest;
import com.android.jcj.pigcheck.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WarningActivityTest extends AppTest {
    /**
     * The value is shown as sent, so 41 appears as 41, not 41.0.
     */
    private static final String A = ok("[{\"dateWd\":40.5,\"updateDate\":\"2024-05-01 06:00\"},{\"dateWd\":41,\"updateDate\":\"2024-05-01 07:00\"}]");
    private static final String B = ok("[{\"dateWd\":39.8,\"updateDate\":\"2024-05-02 08:00\"}]");
    private static final String A_ROWS = "温度：40.5 2024-05-01 06:00;温度：41 2024-05-01 07:00;";
    private static final String B_ROWS = "温度：39.8 2024-05-02 08:00;";

    /**
     * Joins the title and date of each attached child, ending each with ';'.
     */
    private static String rows(WarningActivity a) {
        RecyclerView r = a.recyclerView;
        String s = "";
        for (int i = 0; i < r.getChildCount(); i++) {
            View v = r.getChildAt(i);
            s += ((TextView) v.findViewById(R.id.tv_title)).getText() + " " + ((TextView) v.findViewById(R.id.tv_date)).getText() + ";";
        }
        return s;
    }

    @Test
    public void listsWarningsAndPullReplacesThem() throws Exception {
        answers.put("SelEarlyList", A);
        WarningActivity a = launch(WarningActivity.class);
        waitFor(() -> rows(a).equals(A_ROWS));
        assertTrue(lastBody("SelEarlyList").contains("uid=7"));
        answers.put("SelEarlyList", B);
        pullToRefresh(a.refreshLayout);
        waitFor(() -> rows(a).equals(B_ROWS));
        assertFalse(a.refreshLayout.isRefreshing());
        assertEquals(View.GONE, tips(a).getVisibility());
    }

    @Test
    public void failureAndErrorShowTipsThatRetry() throws Exception {
        answers.put("SelEarlyList", refused("暂无预警"));
        WarningActivity a = launch(WarningActivity.class);
        // A refusal shows its message in the visible tips view.
        waitFor(() -> tips(a).getVisibility() == View.VISIBLE && "暂无预警".equals(tips(a).getText().toString()));
        answers.put("SelEarlyList", "{\"STATUS\":2}");
        tips(a).performClick();
        // A STATUS 2 answer keeps the tips visible but changes the text to the network error.
        waitFor(() -> "网络异常".equals(tips(a).getText().toString()));
        assertEquals(View.VISIBLE, tips(a).getVisibility());
        answers.put("SelEarlyList", A);
        tips(a).performClick();
        waitFor(() -> rows(a).equals(A_ROWS));
        assertEquals(View.GONE, tips(a).getVisibility());
        // Exactly three requests, the launch and two tip taps, means neither failure was retried
        // on its own.
        assertEquals(3, requestCount("SelEarlyList"));
    }

    @Test
    public void pushReloadsOpenList() throws Exception {
        answers.put("SelEarlyList", A);
        WarningActivity a = launch(WarningActivity.class);
        waitFor(() -> rows(a).equals(A_ROWS));
        answers.put("SelEarlyList", B);
        // A message broadcast with the JPush action reloads the list while it is open.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "高温"));
        idle();
        waitFor(() -> rows(a).equals(B_ROWS));
        // Two requests: the launch, plus the one reload that the broadcast caused.
        assertEquals(2, requestCount("SelEarlyList"));
    }
}
