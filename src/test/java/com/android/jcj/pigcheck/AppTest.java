package com.android.jcj.pigcheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.android.jcj.pigcheck.beans.UserInfo;
import com.android.jcj.pigcheck.https.MyHttps;
import com.android.jcj.pigcheck.views.TipsViews;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against a farm server that the test controls: each endpoint answers what the test
 * put in {@link #answers} under its name, until changed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String DISCONNECT = "disconnect";
    protected final Map<String, String> answers = new ConcurrentHashMap<>();
    protected final List<RecordedRequest> requests = new ArrayList<>();
    protected MockWebServer server = new MockWebServer();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                String answer = answers.get(request.getPath().replaceAll(".*/|\\.json", ""));
                if (answer == null) return new MockResponse().setResponseCode(404);
                if (answer.equals(DISCONNECT)) return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
                return new MockResponse().setBody(answer);
            }
        });
        server.start();
        System.setProperty("pigcheck.server", "http://127.0.0.1:" + server.getPort());
        Field instance = MyHttps.class.getDeclaredField("myHttpsInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        EventBus.getDefault().removeAllStickyEvents();
        UserInfo.getInstance().setUserId("7");
    }

    @After
    public void stopServer() throws Exception {
        idle();
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        RxJavaPlugins.reset();
        // Polling threads of the screens left open are stopped with the schedulers.
        Schedulers.shutdown();
        Schedulers.start();
        server.shutdown();
    }

    protected static String ok(String result) {
        return "{\"STATUS\":0,\"RESULT\":" + result + ",\"ERRMSG\":\"\"}";
    }

    protected static String refused(String message) {
        return "{\"STATUS\":1,\"RESULT\":\"" + message + "\",\"ERRMSG\":\"\"}";
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, null);
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controllers.add(controller);
        return controller.setup().get();
    }

    /** Runs what the main looper holds, such as ButterKnife's re-enabling of clicks. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tips view that the base activity put last into the layout's rl_root. */
    protected static TipsViews tips(Activity activity) {
        ViewGroup root = activity.findViewById(R.id.rl_root);
        return (TipsViews) root.getChildAt(root.getChildCount() - 1);
    }

    /** Pulls to refresh: calls the listener that the support library keeps private. */
    protected static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The y values of one of the chart's bar sets, e.g. "38.0 39.5 ". */
    protected static String bars(BarChart chart, int set) {
        if (chart.getData() == null) return "";
        IBarDataSet s = chart.getData().getDataSetByIndex(set);
        String r = "";
        for (int i = 0; i < s.getEntryCount(); i++) r += s.getEntryForIndex(i).getY() + " ";
        return r;
    }

    /** The last activity that the given one started, or null. */
    protected static String started(Activity activity) {
        String last = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) last = next.getComponent().getClassName();
        }
        return last;
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }

    /**
     * Holds the polling screen's answers on the main looper for a while, then checks that the next
     * poll still waits its period after the answer instead of catching up on queued ticks, and
     * that the back key while an answer is awaited stops polling with no undelivered error.
     */
    protected void pollsOneAtATimeAndBackStops(Activity activity, String endpoint, long period) throws Exception {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        Thread.sleep(3 * period + 500);
        int n = requestCount(endpoint);
        for (long end = System.currentTimeMillis() + period / 2; System.currentTimeMillis() < end; Thread.sleep(10)) idle();
        assertEquals(n, requestCount(endpoint));
        Thread.sleep(period + 300);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Thread.sleep(200);
        assertEquals("[]", errors.toString());
    }

    /**
     * Checks that the screen closes and that, for the given time, no poll starts after the one
     * already under way.
     */
    protected void stopsPolling(Activity activity, String endpoint, long millis) throws Exception {
        assertTrue(activity.isFinishing());
        int n = requestCount(endpoint);
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(10)) idle();
        assertTrue(requestCount(endpoint) <= n + 1);
    }

    protected int requestCount(String endpoint) {
        int count = 0;
        synchronized (requests) {
            for (RecordedRequest request : requests) {
                if (request.getPath().endsWith("/" + endpoint + ".json")) count++;
            }
        }
        return count;
    }

    protected String lastBody(String endpoint) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).getPath().endsWith("/" + endpoint + ".json")) {
                    return requests.get(i).getBody().clone().readUtf8();
                }
            }
        }
        return null;
    }
}
