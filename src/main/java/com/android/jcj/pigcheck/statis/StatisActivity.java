/*
 * Shows body-temperature readings as a two-colour bar chart that updates on each poll result and
 * scrolls itself when there are many bars. init configures the chart and asks the presenter to
 * start polling for the current user. Each successful result arrives in onSuccess, which splits
 * the readings into normal and abnormal lists and passes them to inits to build or update the
 * chart. When the data outgrow one screen, a one-second timer moves the view right unless the
 * chart is being touched. onDestroy stops polling and the timers before the base teardown.
 */
package com.android.jcj.pigcheck.statis;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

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
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisActivity extends BaseView<StatisPresenter, StatisContract.IView> implements StatisContract.IView {

    @BindView(R.id.chart)
    BarChart chart;
    @BindView(R.id.titleView)
    TitleView titleView;

    /**
     * After inits has run, these are the chart's first (normal) and second (abnormal) data sets.
     */
    BarDataSet set1,set2;
    /**
     * Entries for readings inside the normal range; refilled in place on every successful poll and
     * passed to set1.
     */
    ArrayList<BarEntry> yVals1 = new ArrayList<>();
    ArrayList<BarEntry> yVals2 = new ArrayList<>();

    @BindView(R.id.rl_root)
    RelativeLayout tipsLayout;

    /**
     * Number of bars in the latest result; it also sets the scroll step.
     */
    private int dataTotal;
    /**
     * Written by the chart's touch listener and read by the scroll timer, both on the main thread.
     */
    boolean isTouch = false;
    /**
     * Left edge, in x units, that the scroll timer moves the view to; it only grows.
     */
    float distance = 0.0f;
    private Disposable disposable;
    private Disposable disposable1;

    /**
     * A reading above the high bound or below the low bound counts as abnormal; the bounds
     * themselves count as normal.
     */
    float normalHighTemp = 39.5f;
    float normalLowTemp = 38f;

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
                finish();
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
        l.setXOffset(10f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);

        XAxis xAxis = chart.getXAxis();
        // One label per whole x value, centred between grid lines, with the value cut to an
        // integer.
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        // pause auto scrolling while the user touches the chart
        chart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only DOWN, and UP or CANCEL, change isTouch. Returning false leaves the event to
                // the chart's own drag and zoom handling.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isTouch = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isTouch = false;
                        break;
                }
                return false;
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        // Keeps 35% headroom above the tallest bar, which leaves room for the legend drawn inside
        // the chart; bars are measured from 1 on the y axis.
        leftAxis.setSpaceTop(35f);
        leftAxis.setGranularity(1);
        leftAxis.setAxisMinimum(1f);

        chart.getAxisRight().setEnabled(false);

        // presenter.getContract() returns the presenter itself, so this starts the model polling
        // for the logged-in user; results come back through onSuccess, onFail or onError.
        presenter.getContract().getData(UserInfo.getInstance().getUserId());
    }

    private void inits() {

        // On later polls the chart already holds both data sets, so only their values are replaced
        // and the chart is told to recalculate. On the first result the sets are built with their
        // colours and legend labels.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set2 = (BarDataSet) chart.getData().getDataSetByIndex(1);

            set1.setValues(yVals1);
            set2.setValues(yVals2);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            set1 = new BarDataSet(yVals1, "体温正常");
            set1.setColor(Color.GREEN);

            set2 = new BarDataSet(yVals2, "体温异常");
            set2.setColor(Color.RED);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            chart.setData(data);
        }

        dataTotal = yVals1.size() + yVals2.size();
        // Example with dataDivider at 20: 15 bars get width 0.5 and no scrolling, while 30 bars
        // get width 20 * 0.01 = 0.2 and the scroll timer starts.
        if (dataTotal < dataDivider){
            chart.getBarData().setBarWidth(0.5f);
        }else {
            chart.getBarData().setBarWidth(dataDivider*0.01f);
            startAutoScroll();
        }
        chart.getXAxis().setAxisMinimum(0);
        // The x range gives one unit per reading, because each entry's x value is the reading's
        // index in the result.
        chart.getXAxis().setAxisMaximum(yVals1.size() + yVals2.size());
        // At most dataDivider x units are visible at once, so a longer series has to be scrolled.
        chart.setVisibleXRange(0, dataDivider);

        chart.invalidate();
    }

    /**
     * Bar count at which the chart switches to narrow bars and auto scrolling.
     */
    private int dataDivider = 20;
    private void startAutoScroll(){
        // The null check keeps a single timer, even though every poll result calls inits again.
        if (disposable == null){
            disposable = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (!isTouch) {
                                // Each tick moves by a tenth of the bar count; for example, 30
                                // bars move the view 3 units per second, animated over 500 ms.
                                distance += dataTotal*0.1f;
                                chart.moveViewToAnimated(distance, 0, YAxis.AxisDependency.RIGHT, 500);
                            }
                        }
                    });
        }
    }

    @Override
    public StatisPresenter getPresenter() {
        return new StatisPresenter();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void dismissLoading() {
        // Only the dismissal is handled here; showLoading does nothing on this screen.
        if (mDialog != null){
            mDialog.dismiss();
        }
    }

    @Override
    protected ViewGroup tipsLayout() {
        return tipsLayout;
    }

    private void clearArrayList(ArrayList<BarEntry> mArrayList){
        if(mArrayList!=null){
            mArrayList.clear();
        }
    }

    @Override
    public void onSuccess(Object o, String msg) {
        doTipsView(TipsViews.TIPS_STATUS.TASK_SUCCESS,null);
        try {
            // Both lists are emptied first, so each poll replaces the chart contents instead of
            // adding to them.
            clearArrayList(yVals1);
            clearArrayList(yVals2);

            JSONArray array = new JSONArray(o.toString());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // optDouble gives NaN for a missing or non-numeric temperature. NaN fails both
                // range comparisons, so such a reading lands in the normal list.
                float temperature = (float) object.optDouble("temperature");
                BarEntry barEntry = new BarEntry(i,temperature);
                // For example, 39.8 and 37.5 go to the abnormal set, while 38.0 and 39.5 stay
                // normal.
                if (barEntry.getY() > normalHighTemp || barEntry.getY() < normalLowTemp){
                    yVals2.add(barEntry);
                }else {
                    yVals1.add(barEntry);
                }
            }
            inits();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Object o, String msg) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void OnTipsClick() {
        super.OnTipsClick();
    }

    @Override
    protected void onDestroy() {
        // Polling is stopped first, so no further result reaches this screen while it is being
        // torn down.
        presenter.getContract().stopRequest();
        if (disposable != null) disposable.dispose();
        if (disposable1 != null) disposable1.dispose();
        super.onDestroy();
    }

    @Override
    public StatisContract.IView getContract() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statis;
    }
}
