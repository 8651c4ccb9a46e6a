/*
 * Fetches history data for a user id through the shared MyHttps instance and sends the outcome
 * back. Success, Failure and Error each call the matching submit method on p.getContract().
 */
package com.android.jcj.pigcheck.history;

import com.android.jcj.pigcheck.base.BaseModel;
import com.android.jcj.pigcheck.https.BaseObserver;
import com.android.jcj.pigcheck.https.MyHttps;

import io.reactivex.Observable;

public class HistoryModel extends BaseModel<HistoryPresenter, HistoryContract.IModel> implements HistoryContract.IModel {
    public HistoryModel(HistoryPresenter mPresenter) {
        super(mPresenter);
    }

    @Override
    public void getData(String userId) {
        getHistoryDataExecute(userId);
    }

    @Override
    public HistoryContract.IModel getContract() {
        return this;
    }

    @Override
    public void stopRequest() {

    }

    private void getHistoryDataExecute(String userId) {
        // The observable is built from the user id and handed to MyHttps.request, which reports
        // through one of the three callbacks below.
        Observable<Object> observable = MyHttps.getInstance().getRetrofitService().SelDateWdCont(userId);
        MyHttps.getInstance().request(observable, new BaseObserver.HttpCallBack() {
            @Override
            public void Success(Object obj, String msg) {
                // Passes the response object and message on unchanged; the view parses the object.
                p.getContract().submitSuccess(obj,msg);
            }

            @Override
            public void Failure(Object obj, String msg) {
                p.getContract().submitFail(obj,msg);
            }

            @Override
            public void Error(String errorMsg) {
                p.getContract().submitError(errorMsg);
            }
        });
    }
}
