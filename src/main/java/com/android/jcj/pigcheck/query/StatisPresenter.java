/*
 * Relays between StatisActivity and StatisModel, passing view requests to the model and model
 * outcomes back to the view's matching callbacks. The summary request shows the loading dialog and
 * all three summary outcomes dismiss it; list failures and errors also dismiss it, but a list
 * success does not.
 */
package com.android.jcj.pigcheck.query;

import com.android.jcj.pigcheck.application.MyApplication;
import com.android.jcj.pigcheck.base.BasePresenter;

import java.util.Map;

public class StatisPresenter extends BasePresenter<StatisModel, StatisActivity, StatisContract.IPresenter> implements StatisContract.IPresenter {

    @Override
    public StatisModel getModel() {
        // Each call returns a new model bound to this presenter.
        return new StatisModel(this);
    }

    @Override
    public void getData(Map<String, Object> map) {
        getView().getContract().showLoading(MyApplication.getLoadingContent());
        m.getContract().getData(map);
    }

    @Override
    public void getListData(Map<String, Object> map) {
        // Unlike getData, shows no loading dialog, so paging runs without it.
        m.getContract().getListData(map);
    }

    @Override
    public void stopRequest() {
        m.getContract().stopRequest();
    }

    @Override
    public void submitSuccess(Object o, String msg) {
        getView().getContract().dismissLoading();
        getView().getContract().onSuccess(o, msg);
    }

    @Override
    public void submitFail(Object o, String msg) {
        getView().getContract().dismissLoading();
        getView().getContract().onFail(o, msg);
    }

    @Override
    public void submitError(String msg) {
        getView().getContract().dismissLoading();
        getView().getContract().onError(msg);
    }

    @Override
    public void submitListSuccess(Object o, String msg) {
        getView().getContract().onListSuccess(o, msg);
    }

    @Override
    public void submitListFail(Object o, String msg) {
        getView().getContract().dismissLoading();
        getView().getContract().onListFail(o, msg);
    }

    @Override
    public void submitListError(String msg) {
        getView().getContract().dismissLoading();
        getView().getContract().onListError(msg);
    }

    @Override
    public StatisContract.IPresenter getContract() {
        return this;
    }
}
