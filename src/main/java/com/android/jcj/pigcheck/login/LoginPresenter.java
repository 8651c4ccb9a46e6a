/*
 * Mediates between LoginActivity and LoginModel. login shows the loading dialog before asking the
 * model, and each submit method dismisses the dialog before passing the result to the view, so the
 * dialog closes whatever the outcome.
 */
package com.android.jcj.pigcheck.login;

import com.android.jcj.pigcheck.application.MyApplication;
import com.android.jcj.pigcheck.base.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginModel, LoginActivity, LoginContract.IPresenter>
        implements LoginContract.IPresenter {


    @Override
    public LoginModel getModel() {
        // Each call builds a new model that is bound to this presenter.
        return new LoginModel(this);
    }

    @Override
    public void login(String username, String pwd) {
        // Loading is shown before the request starts, so it is visible before any result can
        // arrive.
        getView().getContract().showLoading(MyApplication.getLoadingContent());
        m.getContract().login(username, pwd);
    }

    @Override
    public void submitSuccess(Object object, String message) {
        getView().getContract().dismissLoading();
        getView().getContract().onSuccess(object, message);
    }

    @Override
    public void submitFail(Object object, String message) {
        getView().getContract().dismissLoading();
        getView().getContract().onFail(object, message);
    }

    @Override
    public void submitError(String message) {
        getView().getContract().dismissLoading();
        getView().getContract().onError(message);
    }

    @Override
    public LoginContract.IPresenter getContract() {
        return this;
    }

}
