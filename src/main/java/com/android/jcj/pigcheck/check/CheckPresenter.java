/*
 * Links the check view and model: getData shows the loading dialog and starts the model request,
 * and each submit callback hides the dialog before passing the result on to the view.
 */
package com.android.jcj.pigcheck.check;

import com.android.jcj.pigcheck.application.MyApplication;
import com.android.jcj.pigcheck.base.BasePresenter;

public class CheckPresenter extends BasePresenter<CheckModel, CheckActivity, CheckContract.IPresenter> implements CheckContract.IPresenter {

    @Override
    public CheckModel getModel() {
        // Builds a new model on every call, so each getData uses a fresh CheckModel bound to this
        // presenter.
        return new CheckModel(this);
    }

    @Override
    public void getData(String userId) {
        getView().getContract().showLoading(MyApplication.getLoadingContent());
        getModel().getContract().getData(userId);
    }

    @Override
    public void submitSuccess(Object o, String message) {

        // Dismissing first means the dialog is gone before onSuccess shows the tips view, and the
        // fail and error paths keep this order.
        getView().getContract().dismissLoading();
        getView().getContract().onSuccess(o, message);
    }

    @Override
    public void submitFail(Object o, String fail) {
        getView().getContract().dismissLoading();
        getView().getContract().onFail(o, fail);
    }

    @Override
    public void submitError(String errMsg) {
        getView().getContract().dismissLoading();
        getView().getContract().onError(errMsg);
    }

    @Override
    public CheckContract.IPresenter getContract() {
        return this;
    }
}
