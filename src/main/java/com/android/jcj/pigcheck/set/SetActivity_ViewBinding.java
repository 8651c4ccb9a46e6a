/*
 * Wires the settings screen to its layout. It looks up the title bar and the two clickable items,
 * sends both clicks to the activity's single onClick, and undoes all of this in unbind. The two
 * clickable views are kept so their listeners can be removed later.
 */
package com.android.jcj.pigcheck.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.views.TitleView;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View quitView;

  private View protocolLinkView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onClick'");
    quitView = view;
    // The debouncing listener drops a repeated tap that arrives before the first one has been
    // handled, which keeps the quit dialog from opening twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    protocolLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind fails here and does not touch views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;

    quitView.setOnClickListener(null);
    quitView = null;
    protocolLinkView.setOnClickListener(null);
    protocolLinkView = null;
  }
}
