/*
 * Declares the warning screen's three roles: the view receives results, the presenter starts loads
 * and relays outcomes, and the model fetches by user id.
 */
package com.android.jcj.pigcheck.warning;

import com.android.jcj.pigcheck.base.BaseContract;

public interface WarningContract {
    interface IPresenter {
        void getData(String userId);
        void submitSuccess(Object data, String msg);
        void submitFail(Object data, String msg);
        void submitError(String msg);
    }

    interface IModel {
        void getData(String userId);
    }

    interface IView extends BaseContract {

    }
}
