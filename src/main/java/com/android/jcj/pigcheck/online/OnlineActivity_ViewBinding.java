/*
 * Fills the activity's chart, title bar and tips container by looking up their ids in a view tree
 * and casting them, and clears the three fields on unbind.
 */
package com.android.jcj.pigcheck.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.views.TitleView;
import com.github.mikephil.charting.charts.BarChart;

public class OnlineActivity_ViewBinding implements Unbinder {
    private OnlineActivity target;

    @UiThread
    public OnlineActivity_ViewBinding(OnlineActivity target) {
        // Without an explicit root, the search runs over the window's decor view, so the content
        // layout has to be in place before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnlineActivity_ViewBinding(OnlineActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view is of
        // another type.
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'tipsLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineActivity target = this.target;
        // A second unbind throws because the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chart = null;
        target.titleView = null;
        target.tipsLayout = null;
    }
}
