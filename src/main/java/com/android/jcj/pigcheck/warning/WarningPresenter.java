/*
 * Sits between WarningActivity and WarningModel. getData shows the loading dialog and starts the
 * fetch, and each submit method closes the dialog before passing the outcome to the view.
 */
package com.android.jcj.pigcheck.warning;

import com.android.jcj.pigcheck.application.MyApplication;
import com.android.jcj.pigcheck.base.BasePresenter;

public class WarningPresenter extends BasePresenter<WarningModel,WarningActivity,WarningContract.IPresenter> implements WarningContract.IPresenter {

    @Override
    public WarningModel getModel() {
        // Returns a new model bound to this presenter on every call.
        return new WarningModel(this);
    }

    @Override
    public void getData(String userId) {
        // Loading is shown before the request starts so it stays up for the whole fetch; the
        // activity skips it if the dialog is already visible.
        getView().getContract().showLoading(MyApplication.getLoadingContent());
        m.getContract().getData(userId);
    }

    @Override
    public void submitSuccess(Object data, String msg) {
        // The dialog is dismissed first on every outcome, so success, failure and error all close
        // it before the view updates.
        getView().getContract().dismissLoading();
        getView().getContract().onSuccess(data,msg);
    }

    @Override
    public void submitFail(Object data, String msg) {
        getView().getContract().dismissLoading();
        getView().getContract().onFail(data,msg);
    }

    @Override
    public void submitError(String msg) {
        getView().getContract().dismissLoading();
        getView().getContract().onError(msg);
    }

    @Override
    public WarningContract.IPresenter getContract() {
        return this;
    }
}
