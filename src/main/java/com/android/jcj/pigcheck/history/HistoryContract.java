/*
 * Declares the history screen's model, view and presenter interfaces. The model fetches data by
 * user id, and the presenter relays each outcome to the view.
 */
package com.android.jcj.pigcheck.history;

import com.android.jcj.pigcheck.base.BaseContract;

public interface HistoryContract {
    interface IModel {
        void getData(String userId);

        void stopRequest();
    }

    interface IView extends BaseContract {

    }

    interface IPresenter {
        void getData(String useId);

        void submitSuccess(Object obj,String msg);

        void submitFail(Object obj,String msg);

        void submitError(String errorMsg);

        void stopRequest();
    }
}
