/*
 * Fetches the user's temperature readings again and again: getData starts an interval that sends a
 * new request on each tick, and every response is passed to the presenter through its submit
 * methods. stopRequest ends the interval, and the presenter calls it when the screen is destroyed.
 */
package com.android.jcj.pigcheck.statis;

import com.android.jcj.pigcheck.base.BaseModel;
import com.android.jcj.pigcheck.https.BaseObserver;
import com.android.jcj.pigcheck.https.MyHttps;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class StatisModel extends BaseModel<StatisPresenter, StatisContract.IModel> implements StatisContract.IModel {
    public StatisModel(StatisPresenter presenter) {
        super(presenter);
    }

    /**
     * Handle of the polling interval; null before any polling starts and after stopRequest.
     */
    private Disposable disposable;

    @Override
    public void getData(String uid) {
        getDataExecute(uid);
    }

    @Override
    public void stopRequest() {
        // When no interval is running, or it was already stopped, this does nothing.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
            disposable = null;
        }
    }

    // polls the temperature data every 3 seconds
    private void getDataExecute(final String uid) {
        // The first request goes out three seconds after this call, not at once, and each tick is
        // delivered on the main thread, where the request is started.
        disposable = Flowable.interval(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Observable<Object> observable = MyHttps.getInstance()
                                .getRetrofitService().SelWdCont(uid);
                        // Each outcome is passed on unchanged to the matching submit method of p's
                        // contract.
                        MyHttps.getInstance().request(observable, new BaseObserver.HttpCallBack() {
                            @Override
                            public void Success(Object o, String msg) {
                                p.getContract().submitSuccess(o,msg);
                            }

                            @Override
                            public void Failure(Object o, String msg) {
                                p.getContract().submitFail(o,msg);
                            }

                            @Override
                            public void Error(String msg) {
                                p.getContract().submitError(msg);
                            }
                        });
                    }
                });
    }

    @Override
    public StatisContract.IModel getContract() {
        return this;
    }
}
