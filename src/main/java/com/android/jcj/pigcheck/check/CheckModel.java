/*
 * Runs the check request for an id and passes its outcome to the presenter. getDataExecute builds
 * the observable from the Retrofit service and hands it, with a callback, to MyHttps. The
 * callback's Success, Failure and Error map one to one onto the presenter's submitSuccess,
 * submitFail and submitError.
 */
package com.android.jcj.pigcheck.check;

import com.android.jcj.pigcheck.base.BaseModel;
import com.android.jcj.pigcheck.https.BaseObserver;
import com.android.jcj.pigcheck.https.MyHttps;

import io.reactivex.Observable;

public class CheckModel extends BaseModel<CheckPresenter, CheckContract.IModel> implements CheckContract.IModel {

    public CheckModel(CheckPresenter p) {
        super(p);
    }

    @Override
    public void getData(String id) {
        getDataExecute(id);
    }

    private void getDataExecute(String id) {
        Observable<Object> observable = MyHttps.getInstance().getRetrofitService().SelWdCont(id);
        MyHttps.getInstance().request(observable, new BaseObserver.HttpCallBack() {

            @Override
            public void Success(Object o, String message) {
                // p is the presenter given to the constructor, so results go through its contract
                // rather than straight to the view.
                p.getContract().submitSuccess(o, message);
            }

            @Override
            public void Failure(Object o, String fail) {
                p.getContract().submitFail(o, fail);
            }

            @Override
            public void Error(String errMsg) {
                p.getContract().submitError(errMsg);
            }
        });
    }

    @Override
    public CheckContract.IModel getContract() {
        return this;
    }
}
