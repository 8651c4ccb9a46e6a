/*
 * Mediates between the activity and the model. View requests go to the model, and each model
 * result dismisses the loading dialog before reaching the view as success, failure or error.
 * destroy passes the model's close request on to the view.
 */
package com.android.jcj.pigcheck.online;

import com.android.jcj.pigcheck.application.MyApplication;
import com.android.jcj.pigcheck.base.BasePresenter;

public class OnLinePresenter extends BasePresenter<OnLineModel, OnlineActivity, OnLineContract.IPresenter> implements OnLineContract.IPresenter {

    @Override
    public OnLineModel getModel() {
        return new OnLineModel(this);
    }

    @Override
    public void getData(String userId) {
        // The dialog is shown only here; each of the three result callbacks dismisses it.
        getView().getContract().showLoading(MyApplication.getLoadingContent());
        m.getContract().getData(userId);
    }


    @Override
    public void stopRequest() {
        m.getContract().stopRequest();
    }

    @Override
    public void submitSuccess(Object object, String msg) {
        // Results that arrive without an attached view are dropped.
        if (getView() == null) return;
        getView().getContract().dismissLoading();
        getView().getContract().onSuccess(object, msg);
    }

    @Override
    public void submitFail(Object object, String msg) {
        if (getView() == null) return;
        getView().getContract().dismissLoading();
        getView().getContract().onFail(object, msg);
    }

    @Override
    public void submitError(String msg) {
        if (getView() == null) return;
        getView().getContract().dismissLoading();
        getView().getContract().onError(msg);
    }

    @Override
    public void destroy() {
        getView().getContract().destroy();
    }

    @Override
    public OnLineContract.IPresenter getContract() {
        return this;
    }
}
