/*
 * Fetches the warning list for a user id through the shared MyHttps client. Each of the three
 * callback outcomes becomes the matching submit call on p's contract.
 */
package com.android.jcj.pigcheck.warning;

import com.android.jcj.pigcheck.base.BaseModel;
import com.android.jcj.pigcheck.https.BaseObserver;
import com.android.jcj.pigcheck.https.MyHttps;

import io.reactivex.Observable;

public class WarningModel extends BaseModel<WarningPresenter,WarningContract.IModel> implements WarningContract.IModel {

    public WarningModel(WarningPresenter warningPresenter) {
        super(warningPresenter);
    }

    @Override
    public void getData(String userId) {
        getDataExecute(userId);
    }

    private void getDataExecute(String userId) {
        Observable<Object> observable = MyHttps.getInstance().getRetrofitService().SelEarlyList(userId);
        // Success, Failure and Error map one to one onto submitSuccess, submitFail and
        // submitError, and data and msg pass through unchanged.
        MyHttps.getInstance().request(observable, new BaseObserver.HttpCallBack() {
            @Override
            public void Success(Object data, String msg) {
                p.getContract().submitSuccess(data,msg);
            }

            @Override
            public void Failure(Object data, String msg) {
                p.getContract().submitFail(data,msg);
            }

            @Override
            public void Error(String msg) {
                p.getContract().submitError(msg);
            }
        });
    }

    @Override
    public WarningContract.IModel getContract() {
        return this;
    }
}
