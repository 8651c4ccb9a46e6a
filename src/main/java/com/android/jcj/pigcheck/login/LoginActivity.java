/*
 * Runs the login screen: it restores the saved account and password from ConfigManager and, if a
 * password was saved, logs in at once. Otherwise the login button checks both fields and the
 * protocol checkbox, saves the credentials and passes them to the presenter. The presenter calls
 * showLoading and dismissLoading, then one of onSuccess, onFail or onError. On success the reply's
 * "user" object fills the UserInfo singleton, the push alias is set, the protocol choice is saved,
 * and MainActivity replaces this screen. The failure paths re-enable the submit view that the
 * click disabled.
 */
package com.android.jcj.pigcheck.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.base.BaseView;
import com.android.jcj.pigcheck.beans.UserInfo;
import com.android.jcj.pigcheck.fragments.ProtocolFragment;
import com.android.jcj.pigcheck.home.MainActivity;
import com.android.jcj.pigcheck.utils.ConfigManager;
import com.android.jcj.pigcheck.utils.Constants;
import com.android.jcj.pigcheck.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseView<LoginPresenter, LoginContract.IView> implements LoginContract.IView {

    @BindView(R.id.loginButton)
    TextView tvSubmit;
    @BindView(R.id.textlayout_count)
    TextInputLayout textLayoutAccount;
    @BindView(R.id.textlayout_pwd)
    TextInputLayout textLayoutPwd;
    @BindView(R.id.et_count)
    EditText etAccount;
    @BindView(R.id.tied_pwd)
    TextInputEditText etPwd;
    @BindView(R.id.cb_protocol)
    AppCompatCheckBox cbProtocol;
    private ProtocolFragment protocolFragment;
    /**
     * Mirrors the checkbox. init loads it from "protocol", checkChanged updates it, onClick reads
     * it, and onSuccess writes it back.
     */
    private boolean protocolConfirmed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        // Runtime permission checks exist only from API 23. Only WRITE_EXTERNAL_STORAGE is tested,
        // but when it is denied the whole Constants.permissions set is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_DENIED) {
                requestPermissions(Constants.permissions, 111);
            }
        }

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Created once here and reused by every showProtocol call.
        protocolFragment = new ProtocolFragment();
        String account = ConfigManager.getInstance(this).loadString("modify");
        String pwd = ConfigManager.getInstance(this).loadString("pwd");
        if (!StringUtil.isEmpty(account)) {
            etAccount.setText(account);
        }
        if (!StringUtil.isEmpty(pwd)) {
            etPwd.setText(pwd);
            // A saved password starts a login straight away, skipping the field validation and
            // protocol check that onClick applies.
            presenter.getContract().login(account, pwd);
        }
        protocolConfirmed = ConfigManager.getInstance(this).loadBoolean("protocol");
        cbProtocol.setChecked(protocolConfirmed);
        setSubmitView(tvSubmit);
    }

    private void showProtocol() {
        protocolFragment.show(getSupportFragmentManager(), "protocol");
    }

    @OnClick({R.id.loginButton, R.id.tv_protocol})
    public void onClick(View view) {
        String account = etAccount.getText().toString();
        String pwd = etPwd.getText().toString();
        // Errors are cleared on every click so that a message from an earlier attempt does not
        // stay on screen.
        textLayoutAccount.setErrorEnabled(false);
        textLayoutPwd.setErrorEnabled(false);

        switch (view.getId()) {
            case R.id.loginButton:
                // The && short-circuits, so while the account is empty the password is not
                // validated and its error is not shown.
                if (validateAccount(account) && validatePassword(pwd)) {
                    if (!protocolConfirmed) {
                        showToast("请勾选用户协议及隐私政策");
                        return;
                    }
                    // Disabling submit blocks repeat requests while one is pending; onFail,
                    // onError and a JSON failure in onSuccess turn it back on. The credentials are
                    // stored before the server answers, so they are kept even if the login fails.
                    setSubmitClickable(false);
                    ConfigManager.getInstance(this).putString("modify", account);
                    ConfigManager.getInstance(this).putString("pwd", pwd);
                    presenter.getContract().login(account, pwd);
                }
                break;
            case R.id.tv_protocol:
                showProtocol();
                break;
        }

    }

    @OnCheckedChanged(R.id.cb_protocol)
    public void checkChanged(AppCompatCheckBox checkBox) {
        protocolConfirmed = checkBox.isChecked();
    }


    private void setTextLayoutError(TextInputLayout textInputLayout, CharSequence error) {
        if (textInputLayout == null) {
            return;
        }
        textInputLayout.setError(error);
    }


    private boolean validateAccount(String account) {
        if (StringUtil.isEmpty(account)) {
            setTextLayoutError(textLayoutAccount, "用户名不能为空");
            return false;
        }
        return true;
    }

    private boolean validatePassword(String pwd) {
        if (StringUtil.isEmpty(pwd)) {
            setTextLayoutError(textLayoutPwd, "密码不能为空");
            return false;
        }
        // Bounds are inclusive. Passwords of 5 or 19 characters fail, and those of 6 or 18 pass.
        if (pwd.length() < 6 || pwd.length() > 18) {
            setTextLayoutError(textLayoutPwd, "密码长度为6-18位");
            return false;
        }
        return true;
    }

    @Override
    public LoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void showLoading(String message) {
        // The loading dialog is shown only when it is not already up, so a repeated call leaves
        // the current message in place.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.setMessage(message);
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
    public void onSuccess(Object o, String message) {
        try {
            // Parses o.toString() as JSON. If the "user" object is missing, getJSONObject throws
            // and the catch below handles it; a missing key inside it gives "" from optString.
            JSONObject jsonObject = new JSONObject(o.toString());
            JSONObject user = jsonObject.getJSONObject("user");
            UserInfo userInfo = UserInfo.getInstance();
            userInfo.setLogin_name(user.optString("loginName"));
            userInfo.setName(user.optString("name"));
            userInfo.setUserId(user.optString("id"));

            // The stored "id" is written only when none is saved yet, so it keeps the first user's
            // id. The alias sequence is read from ConfigManager using that stored id as the key.
            String id = ConfigManager.getInstance(this).loadString("id");
            if (StringUtil.isEmpty(id)) {
                ConfigManager.getInstance(this).putString("id", userInfo.getUserId());
            }
            int sequence = ConfigManager.getInstance(this).loadInt(id);
            JPushInterface.setAlias(getApplicationContext(), sequence, userInfo.getUserId());
            // The protocol choice is saved only after a successful login.
            ConfigManager.getInstance(this).putBoolean("protocol", protocolConfirmed);

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // finish removes the login screen, so Back from MainActivity does not return to it.
            finish();
        } catch (JSONException e) {
            // If the reply cannot be parsed, the user stays here and the button can be pressed
            // again.
            e.printStackTrace();
            setSubmitClickable(true);
        }

    }

    @Override
    public void onFail(Object o, String message) {
        // The toast shows o.toString(), not the message argument.
        showToast(o.toString());
        setSubmitClickable(true);
    }


    @Override
    public void onError(String message) {
        showToast(message);
        setSubmitClickable(true);
    }

    @Override
    public LoginContract.IView getContract() {
        return this;
    }
}
