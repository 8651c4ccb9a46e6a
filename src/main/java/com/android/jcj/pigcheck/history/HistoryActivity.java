/*
 * Shows a user's temperature history as a bar chart that splits readings into a green normal set
 * and a red abnormal set. init() styles the title bar, legend and axes, then asks the presenter
 * for data. The presenter closes the loading dialog and then answers through onSuccess, onFail or
 * onError. onSuccess rebuilds both entry lists from a JSON array, and inits() pushes them into the
 * chart, reusing the existing data sets on later loads. A tap on the tips view repeats the same
 * request.
 */
package com.android.jcj.pigcheck.history;

import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryActivity extends BaseView<HistoryPresenter, HistoryContract.IView>
        implements HistoryContract.IView {
    @BindView(R.id.chart)
    BarChart chart;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.rl_root)
    RelativeLayout tipsLayout;
    //正常体温
    ArrayList<BarEntry> yVals1 = new ArrayList<>();
    //异常体温
    ArrayList<BarEntry> yVals2 = new ArrayList<>();
    /**
     * set1 holds the normal entries and set2 the abnormal ones; inits() reads them back as data
     * sets 0 and 1, in the order it first added them.
     */
    BarDataSet set1;
    BarDataSet set2;
    //正常体温最高
    private final float normalHighTemp = 39.6f;
    //正常体温最低
    private final float normalLowTemp = 38.0f;
    /**
     * Set from both lists in inits(), so it counts every bar; it is used only to choose the bar
     * width.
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
        titleView.setTitleName("历史数据");
        titleView.setLeftRelativeLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 不显示图表的说明 hide the description
        chart.getDescription().setEnabled(false);
        //不能双指同时缩放
        chart.setPinchZoom(false);
        // 每组柱子是否有柱子的阴影背景
        chart.setDrawBarShadow(false);
        // 不绘制网格背景
        chart.setDrawGridBackground(false);
        //设置为false，以禁止通过双击对图表进行缩放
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
//        设置x轴显示的效果
        XAxis xAxis = chart.getXAxis();
        // Granularity 1 keeps x labels on whole steps, matching the integer index that onSuccess
        // gives each entry as its x value.
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setEnabled(true);//可以设置为false来禁止绘制X轴
        // Labels print the raw float, so the bar at index 3 is labelled "3.0".
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf(value);
            }
        });
//        设置y轴显示效果
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularity(1f);
        // The y range is fixed at 35 to 45 in steps of 1, and y scaling is turned off below, so
        // only horizontal zoom and drag change the view.
        leftAxis.setAxisMaximum(45);
        leftAxis.setAxisMinimum(35);
        //取消y轴缩放
        chart.setScaleYEnabled(false);
        chart.setDragXEnabled(true);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        // Starts the load; the result arrives later through onSuccess, onFail or onError, each
        // called after the presenter closes the loading dialog.
        presenter.getContract().getData(UserInfo.getInstance().getUserId());
    }

    //初始化数据
    private void inits() {
        // A chart that already has data, for example after a retry from the tips view, gets new
        // values in its two existing sets and is told the data changed, instead of building new
        // sets.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            set2 = (BarDataSet) chart.getData().getDataSetByIndex(1);
            set2.setValues(yVals2);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // First load: builds the green and red sets on the same list objects that
            // clearArrayList empties before each later load.
            set1 = new BarDataSet(yVals1, "体温正常");
            set1.setColor(Color.GREEN);
            set1.setValueFormatter(new CusValueFormatter());
            set2 = new BarDataSet(yVals2, "体温异常");
            set2.setColor(Color.RED);
            set2.setValueFormatter(new CusValueFormatter());

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);

            BarData data = new BarData(dataSets);

            chart.setData(data);
        }
        dataTotal = yVals1.size() + yVals2.size();
        // specify the width each bar should have
        if (dataTotal > 14) {
            chart.getBarData().setBarWidth(0.85f);
            Matrix matrix = new Matrix();
            matrix.postScale(2f, 1f);
            chart.getViewPortHandler().refresh(matrix, chart, false);
        } else {
            // Up to 14 bars, the width grows with the count: 5 bars give 0.35 and 14 give 0.98.
            // With no bars the width is 0.
            chart.getBarData().setBarWidth(0.07f * dataTotal);
        }
        // Redraws once after either branch, so the new width and values show together.
        chart.invalidate();
    }

    @Override
    protected ViewGroup tipsLayout() {
        return tipsLayout;
    }

    /**
     * Retry from the tips view; it sends the same request as init().
     */
    @Override
    public void OnTipsClick() {
        presenter.getContract().getData(UserInfo.getInstance().getUserId());
    }

    /**
     * Empties the list in place, so the list objects the data sets were built on stay the same.
     */
    private void clearArrayList(ArrayList<BarEntry> d) {
        if (d != null)
            d.clear();
    }

    @Override
    public HistoryPresenter getPresenter() {
        return new HistoryPresenter();
    }

    /**
     * Shows the dialog only if it exists and is not already showing, so a retry during a load does
     * not show it again.
     */
    @Override
    public void showLoading(String content) {
        if (mDialog != null) {
            if (!mDialog.isShowing()) {
                mDialog.setMessage(content);
                mDialog.show();
            }
        }
    }

    @Override
    public void dismissLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Treats obj as a JSON array of records. Each record's array index becomes its bar's x value,
     * so a bar's position is its order in the response. Both lists are emptied first, so a repeat
     * load does not add to the previous one.
     */
    @Override
    public void onSuccess(Object obj, String message) {
        doTipsView(TipsViews.TIPS_STATUS.TASK_SUCCESS, null);
        try {
            clearArrayList(yVals1);
            clearArrayList(yVals2);
            JSONArray jsonArray = new JSONArray(obj.toString());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                float endWd1 = (float) jsonObject.optDouble("endWd1");
                // For example, 40.1 goes to the abnormal list, while 39.6 and 38.0 stay normal
                // because both bounds are compared strictly.
                BarEntry barEntry = new BarEntry(i, endWd1);
                // Values above 39.6 or below 38.0 are abnormal. A missing endWd1 gives NaN from
                // optDouble, which compares false and goes to the normal set.
                if (endWd1 > normalHighTemp || endWd1 < normalLowTemp) {
                    yVals2.add(barEntry);
                } else {
                    yVals1.add(barEntry);
                }
            }
            inits();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the no-data tips state with the server's message.
     */
    @Override
    public void onFail(Object obj, String message) {
        doTipsView(TipsViews.TIPS_STATUS.TASK_NODATA, message);
    }

    /**
     * Shows the no-network tips state with the error text.
     */
    @Override
    public void onError(String message) {
        doTipsView(TipsViews.TIPS_STATUS.TASK_NONETWORK, message);
    }

    /**
     * Asks the presenter to stop its request before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        //停止请求
        presenter.getContract().stopRequest();
        super.onDestroy();
    }

    @Override
    public HistoryContract.IView getContract() {
        return this;
    }
}
