/*
 * Collects the old password, a new password and its confirmation, checks them locally, and hands a
 * valid set with the current user id to ModifyPresenter. The presenter shows the loading dialog
 * and passes the request to ModifyModel, whose result comes back through the presenter into
 * onSuccess, onFail or onError here. On success the activity starts LoginActivity in a fresh task
 * and finishes. On fail or error it shows a toast and calls setSubmitClickable(true), undoing the
 * setSubmitClickable(false) made just before the request.
 */
package com.android.jcj.pigcheck.modify;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.base.BaseView;
import com.android.jcj.pigcheck.beans.UserInfo;
import com.android.jcj.pigcheck.login.LoginActivity;
import com.android.jcj.pigcheck.utils.StringUtil;
import com.android.jcj.pigcheck.views.TitleView;

/**
 * 修改密码
 */
public class ModifyActivity extends BaseView<ModifyPresenter, ModifyContract.IView> implements ModifyContract.IView {

    @BindView(R.id.loginButton)
    TextView tvSubmit;

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.textlayout_old)
    TextInputLayout textLayoutOld;

    @BindView(R.id.textlayout_pwd)
    TextInputLayout textLayoutPwd;

    @BindView(R.id.textlayout_confirm)
    TextInputLayout textLayoutComfirm;

    @BindView(R.id.tied_old)
    TextInputEditText oldText;

    @BindView(R.id.tied_pwd)
    TextInputEditText newText;

    @BindView(R.id.tied_comfirm)
    TextInputEditText confirmText;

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

        // tvSubmit is handed to the base class here, and the later setSubmitClickable calls in
        // this class take no view argument.
        setSubmitView(tvSubmit);
    }

    @OnClick(R.id.loginButton)
    public void onClick() {
        String old = oldText.getText().toString();
        String new_ = newText.getText().toString();
        String confirm = confirmText.getText().toString();

        // The checks run in order and && stops at the first false, so one tap marks at most one
        // field. For example, an empty old password leaves the new and confirm fields unchecked.
        if (validateOld(old)
                && validatePassword(new_)
                && validateConfirmPassword(confirm, new_)) {
            // Paired with setSubmitClickable(true) in onFail and onError. onSuccess does not
            // re-enable it because the activity finishes there.
            setSubmitClickable(false);
            presenter.getContract().modify(old, new_, UserInfo.getInstance().getUserId());
        }
    }

    private void setTextLayoutError(TextInputLayout textLayout, String msg) {
        // Returns quietly when the layout reference is null, as it is once the bindings have been
        // cleared by unbind.
        if (textLayout == null) {
            return;
        }
        textLayout.setError(msg);
    }

    private boolean validateOld(String old) {
        if (StringUtil.isEmpty(old)) {
            setTextLayoutError(textLayoutOld, "旧密码不能为空");
            return false;
        }
        return true;
    }

    private boolean validatePassword(String pwd) {
        if (StringUtil.isEmpty(pwd)) {
            setTextLayoutError(textLayoutPwd, "密码不能为空");
            return false;
        } else if (pwd.length() < 6 || pwd.length() > 18) {
            setTextLayoutError(textLayoutPwd, "密码长度为6-18位");
            return false;
        }
        return true;
    }

    private boolean validateConfirmPassword(String confirm, String new_) {
        if (StringUtil.isEmpty(confirm)) {
            setTextLayoutError(textLayoutComfirm, "确认密码不能为空");
            return false;
        } else if (!confirm.equals(new_)) {
            setTextLayoutError(textLayoutComfirm, "密码不一致");
            return false;
        }
        return true;
    }

    @Override
    public ModifyPresenter getPresenter() {
        // Returns a fresh ModifyPresenter on every call.
        return new ModifyPresenter();
    }

    @Override
    public void showLoading(String msg) {
        // Acts only when the dialog exists and is not already open, so a repeat call neither
        // re-shows it nor changes the message of an open dialog.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.setMessage(msg);
            mDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(Object data, String msg) {
        //修改成功，重新登录
        Intent intent = new Intent(ModifyActivity.this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the current task, so pressing back on the
        // login screen does not return to this screen or the ones before it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFail(Object data, String msg) {
        // The toast shows the failure data object's text, not msg.
        showToast(data.toString());
        setSubmitClickable(true);
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
        setSubmitClickable(true);
    }

    @Override
    public ModifyContract.IView getContract() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify;
    }
}
