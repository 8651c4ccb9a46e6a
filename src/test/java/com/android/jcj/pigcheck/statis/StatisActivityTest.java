/*
 * Tests the real-time chart that polls SelWdCont every three seconds and starts scrolling once it
 * holds 20 bars. Both tests replace RxJava's computation scheduler with a TestScheduler and run io
 * work on the calling thread, so time moves only when pass advances the clock. The @After method
 * resets the plugins so that later tests get the normal schedulers back. Temperatures are split
 * into two data sets by range, and closing the activity must stop the polling.
 */
package com.android.jcj.pigcheck.statis;

import android.view.MotionEvent;

import com.android.jcj.pigcheck.AppTest;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;

public class StatisActivityTest extends AppTest {
    private static final String E = "SelWdCont";
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void useTestClock() {
        // The handler must be installed before the activity is built, so that its timers are
        // created on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    /**
     * Builds an ok answer from the given temperatures; substring(1) drops the leading comma, so at
     * least one value is required or it throws.
     */
    private static String temps(double... t) {
        String s = "";
        for (double v : t) s += ",{\"temperature\":" + v + "}";
        return ok("[" + s.substring(1) + "]");
    }

    /**
     * Advances the test clock, then calls idle twice so that work posted by the fired timers is
     * also processed.
     */
    private void pass(long ms) {
        clock.advanceTimeBy(ms, MILLISECONDS);
        idle();
        idle();
    }

    @Test
    public void pollsEveryThreeSecondsSplitsByRangeAndStopsOnClose() throws Exception {
        answers.put(E, temps(37.9, 38, 39.5, 39.6));
        ActivityController<StatisActivity> c = Robolectric.buildActivity(StatisActivity.class).setup();
        StatisActivity a = c.get();
        // Nothing is sent before 3000 ms; the first request goes out at exactly 3000.
        pass(2999);
        assertEquals(0, requestCount(E));
        pass(1);
        waitFor(() -> a.chart.getData() != null);
        assertEquals("uid=7", lastBody(E));
        // 38.0 and 39.5 go to the first set, while 37.9 and 39.6 go to the second.
        assertEquals("38.0 39.5 ", bars(a.chart, 0));
        assertEquals("37.9 39.6 ", bars(a.chart, 1));
        pass(3000);
        assertEquals(2, requestCount(E));
        c.pause().stop().destroy();
        // Another 9000 ms would fire three more polls, but after destroy the count stays at 2.
        pass(9000);
        assertEquals(2, requestCount(E));
    }

    @Test
    public void scrollsFromTwentyBarsWhileNoFingerIsDown() throws Exception {
        double[] t = new double[20];
        Arrays.fill(t, 38.5);
        // With 19 bars, distance stays 0 even after two more seconds.
        answers.put(E, temps(Arrays.copyOf(t, 19)));
        StatisActivity a = launch(StatisActivity.class);
        pass(3000);
        waitFor(() -> bars(a.chart, 0).length() > 0);
        pass(2000);
        assertEquals(0, a.distance, 0);
        answers.put(E, temps(t));
        pass(1000);
        waitFor(() -> a.chart.getData().getDataSetByIndex(0).getEntryCount() == 20);
        pass(1000);
        // 1000 ms after reaching 20 bars, distance is 2; it grows by another 2 in the 1000 ms
        // after the finger lifts.
        assertEquals(2, a.distance, 0.01);
        // While a finger is down, two seconds pass with no change in distance.
        a.chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        pass(2000);
        assertEquals(2, a.distance, 0.01);
        a.chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        pass(1000);
        assertEquals(4, a.distance, 0.01);
    }
}
