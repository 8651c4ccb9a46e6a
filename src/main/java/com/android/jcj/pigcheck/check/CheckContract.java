/*
 * Groups the check screen's interfaces: a model fetch by id, the view contract, and presenter
 * calls for starting a load and for its three outcomes.
 */
package com.android.jcj.pigcheck.check;

import com.android.jcj.pigcheck.base.BaseContract;

public interface CheckContract {
    interface IModel {

        void getData(String id);
    }

    interface IView extends BaseContract {

    }

    interface IPresenter {

        void getData(String userId);

        void submitSuccess(Object o, String message);

        void submitFail(Object o, String fail);

        void submitError(String error);

    }

}
