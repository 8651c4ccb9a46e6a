/*
 * Defines the notice screen's model, view and presenter roles. getData takes a user id, and the
 * presenter relays success, fail or error.
 */
package com.android.jcj.pigcheck.notice;

import com.android.jcj.pigcheck.base.BaseContract;

public interface NoticeContract {
    interface IModel {
        void getData(String uid);
    }

    interface IView extends BaseContract {
    }

    interface IPresenter {
        void getData(String uid);
        void submitSuccess(Object data, String msg);
        void submitFail(Object data, String msg);
        void submitError(String msg);
    }
}
