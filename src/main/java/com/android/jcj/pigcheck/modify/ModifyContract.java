/*
 * Groups the three roles of the password change screen. The model sends the request, the presenter
 * starts it and relays one of three outcomes, and the view extends BaseContract.
 */
package com.android.jcj.pigcheck.modify;

import com.android.jcj.pigcheck.base.BaseContract;

public interface ModifyContract {
    interface IModel {
        void modify(String old, String new_, String uuid);
    }

    interface IView extends BaseContract {
    }

    interface IPresenter {
        void modify(String old, String new_, String uuid);
        void submitSuccess(Object data, String msg);
        void submitFail(Object data, String msg);
        void submitError(String msg);
    }
}
