/*
 * Binds CheckActivity's tips root and title view fields to the views with those ids, and sets the
 * fields back to null on unbind.
 */
package com.android.jcj.pigcheck.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.views.TitleView;

public class CheckActivity_ViewBinding implements Unbinder {
  private CheckActivity target;

  @UiThread
  public CheckActivity_ViewBinding(CheckActivity target) {
    // With no source view given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckActivity_ViewBinding(CheckActivity target, View source) {
    this.target = target;

    target.vTipsRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'vTipsRoot'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckActivity target = this.target;
    // Only the first unbind clears the fields; a second call throws, because target was already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTipsRoot = null;
    target.titleView = null;
  }
}
