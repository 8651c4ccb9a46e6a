/*
 * Binds the statistics screen's chart, title bar and root layout to the activity's fields, and
 * clears those fields in unbind. No click handlers are set, and each view must be found or binding
 * fails.
 */
package com.android.jcj.pigcheck.statis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.views.TitleView;
import com.github.mikephil.charting.charts.BarChart;

public class StatisActivity_ViewBinding implements Unbinder {
  private StatisActivity target;

  @UiThread
  public StatisActivity_ViewBinding(StatisActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisActivity_ViewBinding(StatisActivity target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'tipsLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisActivity target = this.target;
    // A second unbind is rejected instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.titleView = null;
    target.tipsLayout = null;
  }
}
