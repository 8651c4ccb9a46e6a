/*
 * Exercises MainActivity in four areas. Tile and settings clicks must open their screens, and the
 * repeated SelDateWdOneCont poll must change the shown temperature only when a new record id
 * arrives. Slow answers and the back key must stop polling, while odd answers must not. Push
 * broadcasts must raise the warning tile's badge until the warning list opens.
 */
package com.android.jcj.pigcheck.home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;

import com.android.jcj.pigcheck.AppTest;
import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.history.HistoryActivity;
import com.android.jcj.pigcheck.online.OnlineActivity;
import com.android.jcj.pigcheck.query.StatisActivity;
import com.android.jcj.pigcheck.set.SetActivity;
import com.android.jcj.pigcheck.warning.WarningActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import q.rorbin.badgeview.QBadgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    /**
     * Builds a success answer holding one record with the given id and temperature.
     */
    private static String temp(String id, double wd) {
        return ok("[{\"id\":\"" + id + "\",\"endWd1\":" + wd + "}]");
    }

    /**
     * Returns the tile view at adapter position i, or null if that position is not laid out.
     */
    private static View tile(MainActivity a, int i) {
        return a.recyclerView.getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void tilesAndSettingsOpenTheirScreens() {
        MainActivity a = launch(MainActivity.class);
        // Tiles 0 to 3 must open these screens in this order; tile 2, the warning screen, matches
        // PushReceiver's position 2.
        Class<?>[] screens = {OnlineActivity.class, HistoryActivity.class, WarningActivity.class, StatisActivity.class};
        for (int i = 0; i < 4; i++) {
            tile(a, i).performClick();
            // idle lets the work the click queued on the main looper run before the started intent
            // is read.
            idle();
            assertEquals(screens[i].getName(), started(a));
        }
        a.findViewById(R.id.rl_right).performClick();
        assertEquals(SetActivity.class.getName(), started(a));
    }

    @Test
    public void pollingShowsEachRecordOnceAndBackStopsIt() throws Exception {
        answers.put("SelDateWdOneCont", temp("1", 38.5));
        // Built directly rather than through launch, so this test pauses, stops and destroys it
        // itself at the end.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        waitFor(() -> "38.5".equals(a.tvTemp.getText().toString()));
        assertEquals(View.VISIBLE, a.tvTips.getVisibility());
        assertTrue(lastBody("SelDateWdOneCont").contains("uid=7"));
        // Same id 1 with a new temperature: after two more polls the text must still read 38.5, so
        // records are told apart by id, not by value.
        answers.put("SelDateWdOneCont", temp("1", 39.0));
        int n = requestCount("SelDateWdOneCont");
        waitFor(() -> requestCount("SelDateWdOneCont") > n + 1);
        idle();
        assertEquals("38.5", a.tvTemp.getText().toString());
        // A new id 2 must be displayed, which shows that new records still get through.
        answers.put("SelDateWdOneCont", temp("2", 39.5));
        waitFor(() -> "39.5".equals(a.tvTemp.getText().toString()));

        // onKeyDown must consume the back key. stopsPolling then allows at most one request beyond
        // the one under way during 3 seconds.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        stopsPolling(a, "SelDateWdOneCont", 3000);
        c.pause().stop().destroy();
    }

    @Test
    public void slowAnswerDelaysNextPollAndBackWhileWaitingStops() throws Exception {
        answers.put("SelDateWdOneCont", temp("1", 38.5));
        MainActivity a = launch(MainActivity.class);
        // 1000 ms is the poll period that the shared helper checks the spacing of requests
        // against.
        pollsOneAtATimeAndBackStops(a, "SelDateWdOneCont", 1000);
        assertTrue(a.isFinishing());
    }

    @Test
    public void pollingGoesOnAfterUnknownStatusOrNonObjectAnswer() throws Exception {
        // STATUS 3 and a bare array must each leave polling running, proved by two more requests
        // arriving before the valid answer is shown.
        answers.put("SelDateWdOneCont", "{\"STATUS\":3}");
        MainActivity a = launch(MainActivity.class);
        waitFor(() -> requestCount("SelDateWdOneCont") >= 2);
        answers.put("SelDateWdOneCont", "[]");
        int n = requestCount("SelDateWdOneCont");
        waitFor(() -> requestCount("SelDateWdOneCont") >= n + 2);
        answers.put("SelDateWdOneCont", temp("1", 38.5));
        waitFor(() -> "38.5".equals(a.tvTemp.getText().toString()));
    }

    @Test
    public void pushesRaiseWarningBadgeUntilListOpens() throws Exception {
        MainActivity a = launch(MainActivity.class);
        for (int i = 0; i < 2; i++) {
            // Two push broadcasts go through PushReceiver, whose sticky PushBean counts 1 and then
            // 2.
            RuntimeEnvironment.getApplication().sendBroadcast(
                    new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "高温"));
            idle();
        }
        // The badge is expected to be the second child of the warning tile icon's parent.
        ViewGroup box = (ViewGroup) tile(a, 2).findViewById(R.id.iv).getParent();
        waitFor(() -> ((QBadgeView) box.getChildAt(1)).getBadgeNumber() == 2);
        assertEquals("2", ((QBadgeView) box.getChildAt(1)).getText().toString());
        launch(WarningActivity.class);
        // Opening WarningActivity must bring the warning badge back to 0.
        waitFor(() -> ((QBadgeView) box.getChildAt(1)).getBadgeNumber() == 0);
    }
}
