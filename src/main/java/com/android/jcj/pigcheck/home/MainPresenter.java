/*
 * Relays between the view and MainModel. Requests go down through m.getContract(), and results
 * come back through the submit methods and destroy to the view's contract. Each upward method
 * returns quietly when getView() is null, so results that arrive after the view is gone are
 * dropped.
 */
package com.android.jcj.pigcheck.home;

import com.android.jcj.pigcheck.base.BasePresenter;

public class MainPresenter extends BasePresenter<MainModel, MainActivity, MainContract.IPresenter> implements MainContract.IPresenter {
    @Override
    public MainModel getModel() {
        // Each call builds a new model that keeps this presenter as p and reports back through it.
        return new MainModel(this);
    }

    @Override
    public void getData(String userId) {
        m.getContract().getData(userId);
    }

    @Override
    public void stopRequest() {
        m.getContract().stopRequest();
    }

    @Override
    public void submitSuccess(Object data, String msg) {
        if (getView() == null) return;
        getView().getContract().onSuccess(data, msg);
    }

    @Override
    public void submitFail(Object data, String msg) {
        if (getView() == null) return;
        getView().getContract().onFail(data, msg);
    }

    @Override
    public void submitError(String error) {
        if (getView() == null) return;
        getView().getContract().onError(error);
    }

    @Override
    public void destroy() {
        if (getView() == null) return;
        getView().getContract().destroy();
    }

    @Override
    public void isAttach(boolean isA) {
        // When false, the model's timer keeps ticking but sends no requests.
        m.getContract().isAttach(isA);
    }

    @Override
    public MainContract.IPresenter getContract() {
        return this;
    }

}
