/*
 * Butter Knife binding for StatisActivity: it looks up each bound view by id in the given root,
 * stores it in the activity's field, and routes clicks on both date text views to the activity's
 * onClick through a debouncing listener. unbind reverses this by nulling the fields and removing
 * the listeners, and it may run only once.
 */
package com.android.jcj.pigcheck.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.views.TitleView;
import com.github.mikephil.charting.charts.PieChart;

public class StatisActivity_ViewBinding implements Unbinder {
  private StatisActivity target;

  private View startTimeView;

  private View endTimeView;

  @UiThread
  public StatisActivity_ViewBinding(StatisActivity target) {
    // Given only the activity, binds against its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisActivity_ViewBinding(final StatisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted string names the field in that error.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'tipsLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_stime, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_stime, "field 'tvStart'", TextView.class);
    // The two clickable views are kept so that unbind can remove their listeners.
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_etime, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_etime, "field 'tvEnd'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.titleView = null;
    target.tipsLayout = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.recyclerView = null;

    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
