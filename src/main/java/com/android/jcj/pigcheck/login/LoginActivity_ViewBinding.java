/*
 * Wires LoginActivity's fields and handlers to views in its layout. The constructor looks up each
 * view by id; Butter Knife's required lookups throw when a view is absent or of the wrong type. It
 * then assigns the fields and attaches listeners. Clicks on the login button and on the protocol
 * link go to onClick, and checkbox changes go to checkChanged. The views that carry listeners are
 * kept so that unbind can detach them, null the activity's fields, and refuse a second call.
 */
package com.android.jcj.pigcheck.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jcj.pigcheck.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * These three references exist only so that unbind can remove the listeners.
     */
    private View loginButtonView;
    private View protocolCheckBoxView;
    private View protocolLinkView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // The window's decor view is the root, so the whole activity hierarchy is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.textLayoutAccount = Utils.findRequiredViewAsType(source, R.id.textlayout_count, "field 'textLayoutAccount'", TextInputLayout.class);
        target.textLayoutPwd = Utils.findRequiredViewAsType(source, R.id.textlayout_pwd, "field 'textLayoutPwd'", TextInputLayout.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etAccount'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.tied_pwd, "field 'etPwd'", TextInputEditText.class);
        // One lookup serves both the field and the listener. The description string appears in the
        // exception if the view is missing.
        View view = Utils.findRequiredView(source, R.id.loginButton, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.loginButton, "field 'tvSubmit'", TextView.class);
        loginButtonView = view;
        // Butter Knife's debouncing listener ignores further clicks that come in quick succession,
        // so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_protocol, "field 'cbProtocol' and method 'checkChanged'");
        target.cbProtocol = Utils.castView(view, R.id.cb_protocol, "field 'cbProtocol'", AppCompatCheckBox.class);
        protocolCheckBoxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // castParam casts the CompoundButton to AppCompatCheckBox for checkChanged.
                // isChecked is not passed on, so checkChanged reads the state from the box itself.
                target.checkChanged(Utils.castParam(buttonView, "onCheckedChanged", 0, "checkChanged", 0, AppCompatCheckBox.class));
            }
        });
        // No field is bound here, only the handler. Both clickable views share onClick, which
        // branches on the view id.
        protocolLinkView = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
        protocolLinkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws, because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textLayoutAccount = null;
        target.textLayoutPwd = null;
        target.etAccount = null;
        target.etPwd = null;
        target.tvSubmit = null;
        target.cbProtocol = null;

        // Removing the listeners stops the views from holding references back to the activity.
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        ((CompoundButton) protocolCheckBoxView).setOnCheckedChangeListener(null);
        protocolCheckBoxView = null;
        protocolLinkView.setOnClickListener(null);
        protocolLinkView = null;
    }
}
