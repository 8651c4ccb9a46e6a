/*
 * Declares the home screen's model, view and presenter interfaces. The model and presenter both
 * take a user id, an attach flag and a stop call. The presenter also relays results through its
 * three submit methods, and the view adds destroy() to BaseContract.
 */
package com.android.jcj.pigcheck.home;

import com.android.jcj.pigcheck.base.BaseContract;

public interface MainContract {
    interface IModel {
        void getData(String userId);

        void isAttach(boolean isAttach);

        void stopRequest();

    }

    interface IView extends BaseContract {
        void destroy();

    }

    interface IPresenter {
        void getData(String userId);

        void isAttach(boolean isAttach);

        void destroy();

        void stopRequest();

        void submitSuccess(Object obj, String msg);

        void submitFail(Object obj, String msg);

        void submitError(String errorMsg);
    }
}
