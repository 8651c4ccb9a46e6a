/*
 * Declares the login roles: the presenter asks the model to log in, and the model reports back
 * through submitSuccess, submitFail or submitError.
 */
package com.android.jcj.pigcheck.login;

import com.android.jcj.pigcheck.base.BaseContract;

public interface LoginContract {

    interface IView extends BaseContract {

    }

    interface IModel {
        void login(String username, String pwd);
    }

    interface IPresenter {
        void login(String username, String pwd);

        void submitSuccess(Object object, String message);

        void submitFail(Object object, String message);

        void submitError(String message);

    }

}
