package com.android.jcj.pigcheck.check;

import android.view.View;
import android.view.ViewGroup;

import com.android.jcj.pigcheck.AppTest;
import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.views.TipsViews;

import org.junit.Test;

import static com.android.jcj.pigcheck.online.OnlineActivityTest.text;
import static org.junit.Assert.assertEquals;

public class CheckActivityTest extends AppTest {
    private static final String E = "SelWdCont";

    private TipsViews load(String answer) {
        answers.put(E, answer);
        ViewGroup root = launch(CheckActivity.class).findViewById(R.id.rl_root);
        return (TipsViews) root.getChildAt(root.getChildCount() - 1);
    }

    @Test
    public void refusalShowsMessageAndRetryHidesTip() throws Exception {
        TipsViews tips = load(refused("没有检测数据"));
        waitFor(() -> text(tips).equals("没有检测数据") && tips.getVisibility() == View.VISIBLE);
        assertEquals("uid=7", lastBody(E));
        answers.put(E, ok("[{\"temperature\":38.5}]"));
        tips.performClick();
        waitFor(() -> tips.getVisibility() == View.GONE);
        assertEquals(2, requestCount(E));
    }

    @Test
    public void errorsShowNetworkTipAndEachTapRetries() throws Exception {
        TipsViews tips = load("{\"STATUS\":2}");
        waitFor(() -> text(tips).equals("网络异常") && tips.getVisibility() == View.VISIBLE);
        answers.put(E, DISCONNECT);
        tips.performClick();
        waitFor(() -> text(tips).equals("服务器链接不稳定"));
        assertEquals(2, requestCount(E));
    }
}
