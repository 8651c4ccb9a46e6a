/*
 * Tests the query screen. It loads a summary from SelDateFlagWd into a two-entry chart and pages
 * rows from selDateFlagInfo into a RecyclerView with a load-more footer. Pages hold 20 rows, so
 * the adapter count is the row count plus one footer, and bringing the footer into view requests
 * the next page. Dates are picked through DatePickerDialogs, and a query needs both of them. A new
 * query restarts the list at page one with only its own rows, and request bodies are compared as
 * sets of form pairs.
 */
package com.android.jcj.pigcheck.query;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.android.jcj.pigcheck.AppTest;
import com.android.jcj.pigcheck.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StatisActivityTest extends AppTest {
    /**
     * A summary with total 30 and flagtota 4, which become the chart's two entries in that order.
     */
    private static final String SUMMARY = ok("[{\"total\":30,\"flagtota\":4}]");
    private StatisActivity a;

    /**
     * Builds a full page of 20 rows at 38.5 whose zpc is the prefix plus the index, e.g. d0 to
     * d19, so rows from different queries can be told apart.
     */
    private static String rows(String date) {
        StringBuilder s = new StringBuilder("[");
        for (int i = 0; i < 20; i++) s.append(i > 0 ? "," : "").append("{\"endWd1\":38.5,\"zpc\":\"").append(date).append(i).append("\"}");
        return ok(s + "]");
    }

    /**
     * Passes when the last body sent to the endpoint contains every given pair, in any order.
     */
    private void sent(String endpoint, String... pairs) {
        assertTrue(Arrays.asList(lastBody(endpoint).split("&")).containsAll(Arrays.asList(pairs)));
    }

    /**
     * Scrolls the position into view so that its holder exists, then reads its text; id 0 reads
     * the row view itself, which is how the footer text is read.
     */
    private String row(int position, int id) {
        a.recyclerView.scrollToPosition(position);
        idle();
        android.view.View v = a.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) (id == 0 ? v : v.findViewById(id))).getText().toString();
    }

    /**
     * The extra item is the load-more footer.
     */
    private void page(int count) throws Exception {
        waitFor(() -> a.recyclerView.getAdapter().getItemCount() == count + 1);
    }

    private float value(int i) {
        return a.chart.getData().getDataSet().getEntryForIndex(i).getValue();
    }

    private void firstPage() throws Exception {
        answers.put("SelDateFlagWd", SUMMARY);
        answers.put("selDateFlagInfo", rows("d"));
        a = launch(StatisActivity.class);
        page(20);
    }

    @Test
    public void firstLoadFillsChartAndPagesList() throws Exception {
        firstPage();
        // Empty stime and etime on the first load mean that no range has been picked yet.
        sent("SelDateFlagWd", "uid=7", "stime=", "etime=");
        assertEquals(2, a.chart.getData().getDataSet().getEntryCount());
        assertEquals(30f, value(0), 0);
        assertEquals(4f, value(1), 0);
        sent("selDateFlagInfo", "uid=7", "pageCurrent=1", "pageSize=20");
        // tv_num is the 1-based position, so row 20 on page two shows 21.
        assertEquals("1", row(0, R.id.tv_num));
        assertEquals("38.5", row(0, R.id.tv_temp));
        assertEquals("d0", row(0, R.id.tv_date));
        // Position 20 is the footer after 20 rows, and binding it asks for page 2.
        a.recyclerView.scrollToPosition(20);
        page(40);
        sent("selDateFlagInfo", "pageCurrent=2", "pageSize=20");
        assertEquals("21", row(20, R.id.tv_num));
    }

    @Test
    public void failedPageIsRetriedAndRefusedPageEndsLoading() throws Exception {
        firstPage();
        answers.put("selDateFlagInfo", "{\"STATUS\":2}");
        a.recyclerView.scrollToPosition(20);
        // The failed page leaves the footer showing the retry text after exactly two requests, so
        // the failure was not retried on its own.
        waitFor(() -> "加载失败，点击重试".equals(row(20, 0)));
        assertEquals(2, requestCount("selDateFlagInfo"));
        answers.put("selDateFlagInfo", refused("无数据"));
        // Tapping the footer after a failure requests page 2 again; a refusal then ends loading
        // for good.
        a.recyclerView.findViewHolderForAdapterPosition(20).itemView.performClick();
        waitFor(() -> "没有更多数据".equals(row(20, 0)));
        sent("selDateFlagInfo", "pageCurrent=2");
        assertEquals(3, requestCount("selDateFlagInfo"));
    }

    private void pick(int id, int day) {
        idle();
        a.findViewById(id).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 3 is April, shown as 2020-04-day.
        dialog.updateDate(2020, 3, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void queryNeedsBothDatesAndSendsThem() throws Exception {
        // The query sent on launch is refused, and the toast shows it has completed before any
        // dates are picked.
        answers.put("SelDateFlagWd", refused("查询失败"));
        a = launch(StatisActivity.class);
        waitFor(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));
        pick(R.id.tv_stime, 1);
        assertEquals("2020-04-01", a.tvStart.getText().toString());
        // rl_right runs the query; with only the start date set, it shows a toast and sends
        // nothing.
        a.findViewById(R.id.rl_right).performClick();
        assertEquals("请选择查询时间段", ShadowToast.getTextOfLatestToast());
        assertEquals(1, requestCount("SelDateFlagWd"));
        pick(R.id.tv_etime, 9);
        assertEquals("2020-04-09", a.tvEnd.getText().toString());
        a.findViewById(R.id.rl_right).performClick();
        waitFor(() -> requestCount("SelDateFlagWd") == 2);
        sent("SelDateFlagWd", "uid=7", "stime=2020-04-01", "etime=2020-04-09");
    }

    @Test
    public void newQueryListsOnlyItsRangeFromPageOne() throws Exception {
        firstPage();
        pick(R.id.tv_stime, 1);
        pick(R.id.tv_etime, 9);
        // New rows are prefixed r, so row 0 reading r0 with number 1 shows the list was replaced
        // rather than appended to.
        answers.put("selDateFlagInfo", rows("r"));
        a.findViewById(R.id.rl_right).performClick();
        waitFor(() -> requestCount("selDateFlagInfo") == 2);
        page(20);
        assertEquals("r0", row(0, R.id.tv_date));
        assertEquals("1", row(0, R.id.tv_num));
        sent("selDateFlagInfo", "stime=2020-04-01", "etime=2020-04-09", "pageCurrent=1");
    }
}
