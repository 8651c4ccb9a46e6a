/*
 * Sits between ModifyActivity and ModifyModel. modify shows the loading dialog with the app's
 * loading text and forwards the request to the model. Each of the three outcome methods first
 * dismisses that dialog and then calls the matching view callback.
 */
package com.android.jcj.pigcheck.modify;

import com.android.jcj.pigcheck.application.MyApplication;
import com.android.jcj.pigcheck.base.BasePresenter;

public class ModifyPresenter extends BasePresenter<ModifyModel, ModifyActivity, ModifyContract.IPresenter> implements ModifyContract.IPresenter {

    @Override
    public ModifyModel getModel() {
        return new ModifyModel(this);
    }

    @Override
    public void modify(String old, String new_, String uuid) {
        // The dialog is shown before the model call, so any reply's dismissLoading comes after it.
        getView().getContract().showLoading(MyApplication.getLoadingContent());
        m.getContract().modify(old,new_, uuid);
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
    public ModifyContract.IPresenter getContract() {
        return this;
    }
}
