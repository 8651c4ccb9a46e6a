/*
 * Finds the four views the activity needs, writes them into its fields, and clears those fields
 * again on unbind so the activity no longer holds them.
 */
package com.android.jcj.pigcheck.warning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.views.TitleView;

public class WarningActivity_ViewBinding implements Unbinder {
  private WarningActivity target;

  @UiThread
  public WarningActivity_ViewBinding(WarningActivity target) {
    // Searches from the window's decor view, so it has to run after the content layout is set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningActivity_ViewBinding(WarningActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.vTipsRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'vTipsRoot'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningActivity target = this.target;
    // A second unbind throws; the target is dropped before the fields are cleared so that this
    // check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTipsRoot = null;
    target.titleView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
