/*
 * Tests the notice list. Two rows appear on launch without any canned answer, and tapping a row
 * opens the detail activity, whose intent carries the title, date and content shown there. A
 * refused pull-to-refresh must show the refusal text in the tips view and stop the spinner.
 */
package com.android.jcj.pigcheck.notice;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.jcj.pigcheck.AppTest;
import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.views.TipsViews;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class NoticeActivityTest extends AppTest {

    /**
     * Reads the text of a TextView found by id inside a row or screen; a view of another type with
     * that id throws ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsOpenTheirNotice() {
        NoticeActivity activity = launch(NoticeActivity.class);
        idle();
        assertEquals(2, activity.recyclerView.getChildCount());
        View second = activity.recyclerView.getChildAt(1);
        assertEquals("通知公告内容二", text(second, R.id.tv_content));
        // Under Robolectric the click only records the started intent, so the test launches the
        // detail activity itself with that same intent.
        second.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), intent.getComponent().getClassName());
        NoticeDetailActivity detail = launch(NoticeDetailActivity.class, intent);
        assertEquals("通知：", detail.tvTitle.getText().toString());
        assertEquals("2020-04-07 12:14", detail.tvDate.getText().toString());
        assertEquals("通知公告内容二", detail.tvContent.getText().toString());
    }

    @Test
    public void refusedRefreshShowsMessageAndStopsSpinner() throws Exception {
        // The refresh posts to the endpoint named "login" with the body uid=7, which is checked at
        // the end.
        answers.put("login", refused("暂无公告"));
        NoticeActivity activity = launch(NoticeActivity.class);
        pullToRefresh(activity.refreshLayout);
        TipsViews tips = tips(activity);
        waitFor(() -> tips.getVisibility() == View.VISIBLE);
        assertEquals("暂无公告", tips.getText().toString());
        assertFalse(activity.refreshLayout.isRefreshing());
        assertEquals("uid=7", lastBody("login"));
    }
}
