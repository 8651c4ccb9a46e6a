/*
 * Finds the three text views and the title bar in the detail screen's window, assigns them to its
 * fields, and clears them again on unbind.
 */
package com.android.jcj.pigcheck.warning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.views.TitleView;

public class WarningDetailActivity_ViewBinding implements Unbinder {
  private WarningDetailActivity target;

  @UiThread
  public WarningDetailActivity_ViewBinding(WarningDetailActivity target) {
    // Uses the decor view as the search root, which holds these ids only once the content layout
    // is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningDetailActivity_ViewBinding(WarningDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name, if the id is missing or the view has the
    // wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningDetailActivity target = this.target;
    // A repeated unbind is rejected; the reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;
    target.titleView = null;
  }
}
