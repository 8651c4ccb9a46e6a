/*
 * Connects NoticeActivity and NoticeModel. getData shows the loading dialog and forwards the user
 * id to the model. Each outcome method dismisses the dialog before calling the view's matching
 * onSuccess, onFail or onError.
 */
package com.android.jcj.pigcheck.notice;

import com.android.jcj.pigcheck.application.MyApplication;
import com.android.jcj.pigcheck.base.BasePresenter;

public class NoticePresenter extends BasePresenter<NoticeModel, NoticeActivity, NoticeContract.IPresenter> implements NoticeContract.IPresenter {

    @Override
    public NoticeModel getModel() {
        // Creates a model holding this presenter, which the model calls back with each result.
        return new NoticeModel(this);
    }

    @Override
    public void getData(String uid) {
        getView().getContract().showLoading(MyApplication.getLoadingContent());
        m.getContract().getData(uid);
    }

    @Override
    public void submitSuccess(Object data, String msg) {
        getView().getContract().dismissLoading();
        getView().getContract().onSuccess(data, msg);
    }

    @Override
    public void submitFail(Object data, String msg) {
        getView().getContract().dismissLoading();
        getView().getContract().onFail(data, msg);
    }

    @Override
    public void submitError(String msg) {
        getView().getContract().dismissLoading();
        getView().getContract().onError(msg);
    }

    @Override
    public NoticeContract.IPresenter getContract() {
        return this;
    }
}
