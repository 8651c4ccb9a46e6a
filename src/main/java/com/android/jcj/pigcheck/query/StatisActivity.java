/*
 * Lets the user pick a start date and an end date, asks for a summary of that range, and draws the
 * result as a two-slice pie chart with a paged list of records below it. A query can start from
 * the title's right button, from the first load or from a tips click, and goes through the
 * presenter's getData. The summary reply reaches onSuccess, which resets paging and asks for page
 * 1 of the list. Each list reply reaches onListSuccess, which appends rows and advances pages, and
 * the adapter's load-more callback asks for the next page with the same dates. sDate and eDate are
 * shared by every request and change only when a date is confirmed in a picker.
 */
package com.android.jcj.pigcheck.query;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.base.BaseView;
import com.android.jcj.pigcheck.beans.StatisBean;
import com.android.jcj.pigcheck.beans.UserInfo;
import com.android.jcj.pigcheck.utils.BasisTimesUtils;
import com.android.jcj.pigcheck.utils.StringUtil;
import com.android.jcj.pigcheck.views.TipsViews;
import com.android.jcj.pigcheck.views.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisActivity extends BaseView<StatisPresenter, StatisContract.IView> implements StatisContract.IView {

    @BindView(R.id.chart)
    PieChart chart;

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.rl_root)
    RelativeLayout tipsLayout;

    @BindView(R.id.tv_stime)
    TextView tvStart;

    @BindView(R.id.tv_etime)
    TextView tvEnd;

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;

    /**
     * One Calendar serves both date pickers, so each picker opens on the date last confirmed in
     * either of them.
     */
    private Calendar calendar;
    SimpleDateFormat dateFormat;
    /**
     * Reused slice list for the pie chart; setData clears it before each redraw.
     */
    ArrayList<PieEntry> yVals1 = new ArrayList<>();
    private String sDate = "";
    private String eDate = "";

    private MyAdapter adapter;
    private List<StatisBean> listDatas = new ArrayList<>();
    /**
     * A reading above normalHighTemp or below normalLowTemp marks a row as abnormal; readings
     * equal to either bound count as normal.
     */
    private float normalHighTemp = 40.0f;
    private float normalLowTemp = 38.0f;
    /**
     * Next list page to request, starting at 1; onSuccess sets it back to 1 and onListSuccess
     * raises it after each parsed page.
     */
    private int pages = 1;
    private int pageData = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The adapter is built over listDatas, and the activity later clears and appends to that
        // same list and then notifies the adapter.
        adapter = new MyAdapter(listDatas);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        titleView.setLeftImageViewImage(R.mipmap.icon_back);
        titleView.setLeftRelativeLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setRightTextViewName("查询");
        titleView.setRightRelativeLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the query button needs both dates; the first load and the tips retry send
                // whatever is set, which is empty strings before any pick.
                if (StringUtil.isEmpty(sDate) || StringUtil.isEmpty(eDate)) {
                    showToast("请选择查询时间段");
                    return;
                }

                presenter.getContract().getData(getParams(sDate,eDate));
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Hides the chart's description text; the first-load query that follows runs with empty
        // dates because none has been picked yet.
        chart.getDescription().setEnabled(false);
        //第一次进入页面，加载查询图表
        presenter.getContract().getData(getParams(sDate,eDate));

        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests page number pages with pageData (20) rows for the current dates; only
                // onListSuccess moves the page counter forward.
                presenter.getContract().getListData(getParams(sDate, eDate, pages, pageData));
            }
        }, recyclerView);
    }

    /**
     * Summary parameters are the user id plus the raw date strings.
     */
    private Map<String, Object> getParams(String sTime, String eTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", UserInfo.getInstance().getUserId());
        params.put("stime", sTime);
        params.put("etime", eTime);

        return params;
    }

    /**
     * List parameters add the one-based page number and the page size to the summary keys.
     */
    private Map<String, Object> getParams(String sTime, String eTime, int pageCurrent, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", UserInfo.getInstance().getUserId());
        params.put("stime", sTime);
        params.put("etime", eTime);
        params.put("pageCurrent", pageCurrent);
        params.put("pageSize", pageSize);

        return params;
    }

    @OnClick({R.id.tv_stime, R.id.tv_etime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_stime:

                BasisTimesUtils.showDatePickerDialog(this, "", calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new BasisTimesUtils.OnDatePickerListener() {
                            @Override
                            public void onConfirm(int year, int month, int checkedDay) {

                                // calendar.set takes a zero-based month, matching the
                                // calendar.get(Calendar.MONTH) value that seeded the picker; the
                                // date is then formatted as zero-padded yyyy-MM-dd.
                                calendar.set(year, month, checkedDay);
                                sDate = dateFormat.format(calendar.getTime());
                                tvStart.setText(sDate);

                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                break;
            case R.id.tv_etime:

                BasisTimesUtils.showDatePickerDialog(this, "", calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new BasisTimesUtils.OnDatePickerListener() {
                            @Override
                            public void onConfirm(int year, int month, int checkedDay) {

                                // Works like the start picker but writes eDate; nothing compares
                                // it with sDate.
                                calendar.set(year, month, checkedDay);
                                eDate = dateFormat.format(calendar.getTime());
                                tvEnd.setText(eDate);

                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                break;
            default:
                break;
        }
    }


    /**
     * slaughterNum receives the slaughter total and errorNum the abnormal count. Entries and colors
     * pair by index: the first slice is colorPrimary, the second material_red.
     */
    private void setData(float slaughterNum, float errorNum) {
        // Cleared first so a repeated query replaces the two slices instead of adding more.
        yVals1.clear();

        PieEntry slaughterEntry = new PieEntry(slaughterNum, "屠宰量");
        PieEntry errorEntry = new PieEntry(errorNum, "异常数");

        yVals1.add(slaughterEntry);
        yVals1.add(errorEntry);

        PieDataSet dataSet = new PieDataSet(yVals1, "");

        dataSet.setValueTextColor(getResources().getColor(R.color.white));//数据旁边图标值的显示颜色
        dataSet.setValueTextSize(15);           //数据旁边图标值的大小

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.colorPrimary));
        colors.add(getResources().getColor(R.color.material_red));
        dataSet.setColors(colors);


        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(true);
        chart.setData(pieData);
        chart.invalidate();
    }

    @Override
    public StatisPresenter getPresenter() {
        return new StatisPresenter();
    }

    @Override
    public StatisContract.IView getContract() {
        return this;
    }

    @Override
    public void showLoading(String content) {
        // Shows the dialog only when it is not already showing, so overlapping queries keep one
        // dialog with the first message.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.setMessage(content);
            mDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (mDialog != null)
            mDialog.dismiss();
    }

    @Override
    public void onSuccess(Object s, String msg) {
        try {
            int tipsNumber = 0, slaughterNumber = 0;

            // A new summary lists its range afresh from page 1.
            pages = 1;
            // Clearing and notifying before the list request keeps rows from an earlier range from
            // mixing with the new ones.
            listDatas.clear();
            adapter.notifyDataSetChanged();
            //加载列表数据
            presenter.getContract().getListData(getParams(sDate, eDate, pages, pageData));

            // The list request above is sent before this parse, so a malformed or empty summary
            // array still refreshes the list; getJSONObject(0) then throws and setData is skipped,
            // so the chart keeps its old data.
            JSONArray array = new JSONArray(s.toString());

            /**
             * total: 屠宰总量
             * flagtota：屠宰异常数
             */
            JSONObject object = array.getJSONObject(0);

            // optInt gives 0 when a key is missing, so that slice is drawn as 0.
            tipsNumber = object.optInt("flagtota");
            //屠宰数量
            slaughterNumber = object.optInt("total");

            // The ints widen to float for the pie entries; for example total 120 and flagtota 3
            // give slices of 120 and 3.
            setData(slaughterNumber, tipsNumber);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Object o, String msg) {
        showToast(msg);
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void OnTipsClick() {
        // A retry from the tips view reruns the summary for the current dates, and the summary
        // reply reloads the list in turn.
        presenter.getContract().getData(getParams(sDate,eDate));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected ViewGroup tipsLayout() {
        // Supplies rl_root as the container the base class uses for tips views.
        return tipsLayout;
    }

    @Override
    public void onListSuccess(Object s, String msg) {
        try {
            // Reports TASK_SUCCESS to the tips view before parsing, so this happens even when the
            // parse below fails.
            doTipsView(TipsViews.TIPS_STATUS.TASK_SUCCESS, null);
            JSONArray array = new JSONArray(s.toString());
            List<StatisBean> list = new ArrayList<>();

            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                // optDouble gives NaN when endWd1 is missing, and NaN fails both comparisons
                // below, so such a row is not flagged.
                float temp = (float) jsonObject.optDouble("endWd1");
                String date = jsonObject.optString("zpc");

                if (temp > normalHighTemp || temp < normalLowTemp) {
                    // Row numbers continue across pages: with 20 rows already shown, the first row
                    // of the next page is numbered 21.
                    StatisBean bean = new StatisBean(i + 1 + listDatas.size(), temp, date, true);
                    list.add(bean);
                } else {
                    StatisBean bean = new StatisBean(i + 1 + listDatas.size(), temp, date, false);
                    list.add(bean);
                }

            }

            listDatas.addAll(list);

            // pages advances only here, after a page has parsed, so a parse failure leaves it
            // unchanged and the next load-more asks for the same page.
            adapter.loadMoreComplete();
            pages++;
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onListFail(Object o, String msg) {
        // A failed list reply signals the end of data to the adapter instead of a retryable
        // failure.
        adapter.loadMoreEnd();
    }

    @Override
    public void onListError(String msg) {
        // An error reply marks the load as failed and leaves pages unchanged, so a retry asks for
        // the same page.
        adapter.loadMoreFail();
    }

    private class MyAdapter extends BaseQuickAdapter<StatisBean, BaseViewHolder> {

        public MyAdapter(@Nullable List<StatisBean> data) {
            super(R.layout.view_query_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StatisBean item) {
            // The number and the temperature become text by concatenation with an empty string.
            helper.setText(R.id.tv_num, item.getCount() + "");
            helper.setText(R.id.tv_temp, item.getTemp() + "");
            helper.setText(R.id.tv_date, item.getDate());
        }
    }
}
