/*
 * Declares the model, view and presenter roles of the polling screen; the view adds only destroy
 * to the base contract, and the presenter also receives the three result callbacks.
 */
package com.android.jcj.pigcheck.online;

import com.android.jcj.pigcheck.base.BaseContract;

public interface OnLineContract {

    interface IModel{

        void getData(String userId);

        void stopRequest();
    }

    interface IView extends BaseContract{

        void destroy();
    }

    interface IPresenter{

        void getData(String userId);

        void stopRequest();

        void submitSuccess(Object object, String msg);

        void submitFail(Object object, String msg);

        void submitError(String msg);

        void destroy();
    }


}
