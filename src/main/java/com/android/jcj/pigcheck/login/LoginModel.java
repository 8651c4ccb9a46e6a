/*
 * Sends the login request. It puts the username and password into a map, gets an Observable from
 * the MyHttps Retrofit service and hands it to MyHttps.request with a callback. Success, Failure
 * and Error each forward their arguments to the matching presenter method (submitSuccess,
 * submitFail, submitError), so the model never touches the view.
 */
package com.android.jcj.pigcheck.login;

import com.android.jcj.pigcheck.base.BaseModel;
import com.android.jcj.pigcheck.https.BaseObserver;
import com.android.jcj.pigcheck.https.MyHttps;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class LoginModel extends BaseModel<LoginPresenter, LoginContract.IModel> implements LoginContract.IModel {

    public LoginModel(LoginPresenter loginPresenter) {
        super(loginPresenter);
    }

    @Override
    public void login(String username, String pwd) {
        loginExecute(username, pwd);
    }

    private void loginExecute(String username, String pwd) {
        Map<String, String> body = new HashMap<>();
        // The username goes in the body under the key "name", not "username".
        body.put("name", username);
        body.put("password", pwd);
        Observable<Object> observable = MyHttps.getInstance().getRetrofitService().login(body);
        // Exactly one callback method receives each outcome.
        MyHttps.getInstance().request(observable, new BaseObserver.HttpCallBack() {
            @Override
            public void Success(Object bean, String msg) {
                p.getContract().submitSuccess(bean, msg);
            }

            @Override
            public void Failure(Object bean, String msg) {
                p.getContract().submitFail(bean, msg);
            }

            @Override
            public void Error(String error) {
                p.getContract().submitError(error);
            }
        });
    }

    @Override
    public LoginContract.IModel getContract() {
        return this;
    }
}
