/*
 * Binds ModifyActivity's annotated fields to views found by id, connects the submit button's click
 * to ModifyActivity.onClick, and undoes both in unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches the given root. Every lookup is a
 * required, type-checked one, so a missing id or a wrong view class fails at bind time with a
 * message naming the field. unbind nulls each field and removes the click listener, and it can run
 * once: a second call throws IllegalStateException.
 */
package com.android.jcj.pigcheck.modify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.views.TitleView;

public class ModifyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private ModifyActivity target;

  private View loginButtonView;

  @UiThread
  public ModifyActivity_ViewBinding(ModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyActivity_ViewBinding(final ModifyActivity target, View source) {
    this.target = target;

    View view;
    target.textLayoutOld = Utils.findRequiredViewAsType(source, R.id.textlayout_old, "field 'textLayoutOld'", TextInputLayout.class);
    target.textLayoutPwd = Utils.findRequiredViewAsType(source, R.id.textlayout_pwd, "field 'textLayoutPwd'", TextInputLayout.class);
    target.textLayoutComfirm = Utils.findRequiredViewAsType(source, R.id.textlayout_confirm, "field 'textLayoutComfirm'", TextInputLayout.class);
    target.oldText = Utils.findRequiredViewAsType(source, R.id.tied_old, "field 'oldText'", TextInputEditText.class);
    target.newText = Utils.findRequiredViewAsType(source, R.id.tied_pwd, "field 'newText'", TextInputEditText.class);
    target.confirmText = Utils.findRequiredViewAsType(source, R.id.tied_comfirm, "field 'confirmText'", TextInputEditText.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    // One lookup serves both the field and the click handler. The view is kept in loginButtonView
    // so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.loginButton, "field 'tvSubmit'", TextView.class);
    loginButtonView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's handling has
    // been released on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textLayoutOld = null;
    target.textLayoutPwd = null;
    target.textLayoutComfirm = null;
    target.oldText = null;
    target.newText = null;
    target.confirmText = null;
    target.titleView = null;
    target.tvSubmit = null;

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer holds the activity.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
