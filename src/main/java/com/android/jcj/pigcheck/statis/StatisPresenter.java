/*
 * Relays between the statistics screen and its model. getData shows a loading indicator and starts
 * polling, and stopRequest ends polling. Each model outcome first dismisses the loading indicator
 * and then reaches the view's matching callback.
 */
package com.android.jcj.pigcheck.statis;

import com.android.jcj.pigcheck.application.MyApplication;
import com.android.jcj.pigcheck.base.BasePresenter;

public class StatisPresenter extends BasePresenter<StatisModel, StatisActivity, StatisContract.IPresenter> implements StatisContract.IPresenter {
    @Override
    public StatisModel getModel() {
        // Builds a new model bound to this presenter on every call.
        return new StatisModel(this);
    }

    @Override
    public StatisContract.IPresenter getContract() {
        return this;
    }

    @Override
    public void getData(String uid) {
        // Loading is shown before polling starts, because the first result only arrives after the
        // model's first three-second tick.
        getView().getContract().showLoading(MyApplication.getLoadingContent());
        m.getContract().getData(uid);
    }

    @Override
    public void stopRequest() {
        m.getContract().stopRequest();
    }

    @Override
    public void submitSuccess(Object o,String msg) {
        getView().getContract().dismissLoading();
        getView().getContract().onSuccess(o,msg);
    }

    @Override
    public void submitFail(Object o,String msg) {
        getView().getContract().dismissLoading();
        getView().getContract().onFail(o,msg);
    }

    @Override
    public void submitError(String msg) {
        getView().getContract().dismissLoading();
        getView().getContract().onError(msg);
    }
}
