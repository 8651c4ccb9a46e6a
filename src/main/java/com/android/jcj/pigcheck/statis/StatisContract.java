/*
 * Declares the view, presenter and model roles for the temperature statistics screen; the
 * presenter's submit methods carry model results back toward the view.
 */
package com.android.jcj.pigcheck.statis;

import com.android.jcj.pigcheck.base.BaseContract;

public interface StatisContract {
    interface IView extends BaseContract{

    }

    interface IPresenter{

        void getData(String uid);

        void stopRequest();

        void submitSuccess(Object o, String msg);
        void submitFail(Object o, String msg);
        void submitError(String msg);

    }

    interface IModel{

        void getData(String uid);

        void stopRequest();

    }
}
