/*
 * Links HistoryActivity and HistoryModel. getData shows the loading dialog with the application's
 * loading text and then starts the model's request. Each submit method closes the dialog before
 * handing the result to the view's onSuccess, onFail or onError.
 */
package com.android.jcj.pigcheck.history;

import com.android.jcj.pigcheck.application.MyApplication;
import com.android.jcj.pigcheck.base.BasePresenter;

public class HistoryPresenter extends BasePresenter<HistoryModel, HistoryActivity, HistoryContract.IPresenter>
implements HistoryContract.IPresenter{
    @Override
    public HistoryModel getModel() {
        // Creates a model bound to this presenter, so its callbacks reach this instance's submit
        // methods.
        return new HistoryModel(this);
    }


    @Override
    public void getData(String userId) {
        // The dialog is shown before the request starts, and each submit method below closes it
        // before calling the view.
        getView().getContract().showLoading(MyApplication.getLoadingContent());
        m.getContract().getData(userId);
    }

    @Override
    public void submitSuccess(Object obj, String msg) {
        getView().getContract().dismissLoading();
        getView().getContract().onSuccess(obj,msg);
    }

    @Override
    public void submitFail(Object obj, String msg) {
        getView().getContract().dismissLoading();
        getView().getContract().onFail(obj,msg);
    }

    @Override
    public void submitError(String errorMsg) {
        getView().getContract().dismissLoading();
        getView().getContract().onError(errorMsg);
    }

    @Override
    public void stopRequest() {

    }

    @Override
    public HistoryContract.IPresenter getContract() {
        return this;
    }
}
