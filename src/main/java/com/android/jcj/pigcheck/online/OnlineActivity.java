/*
 * Plots the polled readings as a bar chart of two datasets: readings above 40 in red and the rest
 * in green. init configures the chart and starts polling. Every successful answer goes through
 * onSuccess, which skips records whose id was seen before, appends new ones to yVals1 or yVals2,
 * and calls inits to push the lists into the chart and size the bars. The back key and the title
 * back button both stop polling, and the screen closes only when the model's stop comes back as
 * destroy.
 */
package com.android.jcj.pigcheck.online;

import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.android.jcj.pigcheck.CusValueFormatter;
import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.base.BaseView;
import com.android.jcj.pigcheck.beans.UserInfo;
import com.android.jcj.pigcheck.views.TipsViews;
import com.android.jcj.pigcheck.views.TitleView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineActivity extends BaseView<OnLinePresenter, OnLineContract.IView> implements OnLineContract.IView {

    /**
     * Ids of records already plotted; kept across polls so repeated server answers add no
     * duplicate bars.
     */
    private Map<String, String> cacheMap = new LinkedHashMap<>();

    @BindView(R.id.chart)
    BarChart chart;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.rl_root)
    RelativeLayout tipsLayout;
    /**
     * These lists accumulate over all polls, and inits hands these same lists to the two datasets.
     */
    ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
    ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
    BarDataSet set1;
    BarDataSet set2;
    /**
     * Counts the entries of both lists, and decides bar width and zoom.
     */
    private int dataTotal;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statis;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        titleView.setLeftImageViewImage(R.mipmap.icon_back);
        titleView.setLeftRelativeLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getContract().stopRequest();
            }
        });


        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        chart.setDoubleTapToZoomEnabled(false);

        Legend l = chart.getLegend();

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(true);
        l.setYOffset(0f);
        l.setXOffset(0f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setEnabled(true);
        // Labels show the raw float, so 3 becomes "3.0".
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf(value);
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularity(1f);
        // The value axis is fixed at 35 to 45 in steps of 1, and vertical scaling is turned off
        // below, so only horizontal drag remains.
        leftAxis.setAxisMaximum(45f);
        leftAxis.setAxisMinimum(35f);

        chart.setScaleYEnabled(false);
        chart.setDragXEnabled(true);


        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        // Starts polling for the logged-in user; the model keeps it running until stopRequest.
        presenter.getContract().getData(UserInfo.getInstance().getUserId());
    }

    private void inits() {
        // After the first success the chart already has both sets, so later calls only refill sets
        // 0 and 1 and notify the chart instead of rebuilding it.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            set2 = (BarDataSet) chart.getData().getDataSetByIndex(1);
            set2.setValues(yVals2);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            // create 2 datasets with different types
            set1 = new BarDataSet(yVals1, "体温正常");
            set1.setColor(Color.GREEN);
            set1.setValueFormatter(new CusValueFormatter());

            set2 = new BarDataSet(yVals2, "体温异常");
            set2.setColor(Color.RED);
            set2.setValueFormatter(new CusValueFormatter());

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            dataSets.add(set2);

            BarData data = new BarData(dataSets);
            chart.setData(data);
        }
        // Normal and abnormal entries both count for width and zoom.
        boolean zoomed = dataTotal > 14;
        // The old total, read into zoomed just above, tells whether the 2× zoom was already
        // applied: going from 12 to 16 bars zooms, but going from 16 to 20 does not.
        dataTotal = yVals1.size() + yVals2.size();
        // Above 14 bars, width is fixed at 0.85 and the x axis is zoomed 2× once, so the user drags
        // to see the rest and later polls keep the drag.
        if (dataTotal > 14) {
            chart.getBarData().setBarWidth(0.85f);
            if (!zoomed) {
                Matrix matrix = new Matrix();
                matrix.postScale(2.0f, 1.0f);
                chart.getViewPortHandler().refresh(matrix, chart, false);
            }
        } else {
            // Up to 14 bars, the width grows with the count, so 10 bars give 0.7 and 14 give 0.98.
            chart.getBarData().setBarWidth(dataTotal * 0.07f);
        }

        chart.invalidate();
    }

    @Override
    protected ViewGroup tipsLayout() {
        return tipsLayout;
    }

    @Override
    public OnLinePresenter getPresenter() {
        return new OnLinePresenter();
    }

    @Override
    public void showLoading(String msg) {
        // Does nothing when there is no dialog or it is already showing, so repeated calls show it
        // once.
        if (mDialog == null || mDialog.isShowing()) {
            return;
        }
        mDialog.setMessage(msg);
        mDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void clearArrayList(ArrayList<BarEntry> arrayList) {
        if (arrayList != null) {
            arrayList.clear();
        }
    }

    @Override
    public void onSuccess(Object object, String msg) {
        doTipsView(TipsViews.TIPS_STATUS.TASK_SUCCESS, null);
        try {
            // The payload is read as a JSON array of records; a parse error only prints the stack
            // trace and leaves the chart unchanged.
            JSONArray jsonArray = new JSONArray(object.toString());
            ArrayList<BarEntry> list1 = new ArrayList<>(); //数据正常
            ArrayList<BarEntry> list2 = new ArrayList<>(); //数据异常
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                String id = json.optString("id");
                // Records with a seen id are skipped, including a repeat within the same answer.
                if (!cacheMap.containsKey(id)) {
                    cacheMap.put(id, id);
                    float v = (float) json.optDouble("endWd1");
                    // x is the record's index in this answer, and the value is its endWd1 field.
                    BarEntry entry = new BarEntry(i, v);
                    // Exactly 40 still counts as normal; only values above it go to the second
                    // list.
                    if(v > 40f){
                        list2.add(entry);
                    } else {
                        list1.add(entry);
                    }
                }
            }
            yVals1.addAll(list1);
            yVals2.addAll(list2);
            inits();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFail(Object object, String msg) {
        doTipsView(TipsViews.TIPS_STATUS.TASK_NODATA, msg);
    }

    @Override
    public void onError(String msg) {
        doTipsView(TipsViews.TIPS_STATUS.TASK_NONETWORK, msg);
    }

    @Override
    public void OnTipsClick() {
        super.OnTipsClick();
        // After the base class handles the tap, retries through the presenter, which shows the
        // loading dialog again.
        presenter.getContract().getData(UserInfo.getInstance().getUserId());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the activity does not close directly; stopRequest ends polling, and
        // the presenter's destroy then calls finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.getContract().stopRequest();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void destroy() {
        // Reached from the model's stopRequest through the presenter.
        finish();
    }

    @Override
    public OnLineContract.IView getContract() {
        return this;
    }
}
