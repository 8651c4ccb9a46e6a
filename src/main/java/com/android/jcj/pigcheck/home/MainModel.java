/*
 * Polls the home-data endpoint for one user about once per second and passes each outcome to the
 * presenter. coutTime builds one Retrofit observable and starts a repeating timer on a
 * single-thread scheduler. On each tick, if attached, the timer thread takes the lock, sends the
 * request through MyHttps and waits on the condition. Each httpCallBack method, which runs on the
 * Android main thread, reports to the presenter and then signals the waiting timer thread.
 */
package com.android.jcj.pigcheck.home;

import com.android.jcj.pigcheck.base.BaseModel;
import com.android.jcj.pigcheck.https.BaseObserver;
import com.android.jcj.pigcheck.https.MyHttps;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class MainModel extends BaseModel<MainPresenter, MainContract.IModel> implements MainContract.IModel {
    /**
     * Set once polling starts. coutTime returns early while this is non-null, so repeated getData
     * calls never start a second loop. stopRequest disposes it without clearing it, so a later
     * getData does not restart polling.
     */
    private Disposable disposable;
    /**
     * Built once per loop and subscribed anew on every tick; each subscription to a Retrofit call
     * observable sends a fresh request for the same user id.
     */
    private Observable observable;
    /**
     * When false, ticks still fire but send nothing; the presenter sets it.
     */
    private boolean isAttach;
    private Lock lock = new ReentrantLock();
    private Condition condition = lock.newCondition();

    public MainModel(MainPresenter p) {
        super(p);
    }

    @Override
    public void getData(String userId) {
        coutTime(userId);
    }

    @Override
    public void stopRequest() {
        if (disposable != null) {
            disposable.dispose();
        }
        // Destroy reaches the view even when no loop was ever started.
        p.getContract().destroy();
    }

    @Override
    public void isAttach(boolean isA) {
        this.isAttach = isA;
    }


    private void coutTime(String userId) {
        if (disposable != null) {
            return;
        }
        observable = MyHttps.getInstance().getRetrofitService().SelDateWdOneCont(userId);
        // Poll once per second, waiting for each response before issuing the next request
        disposable = Observable.timer(1000, TimeUnit.MILLISECONDS, Schedulers.single()).repeat()
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (isAttach) {
                            try {
                                // The lock is taken before sending. A callback that arrives early
                                // then blocks in lock() until await() below releases it, so its
                                // signal cannot be lost.
                                lock.lock();
                                getDataExecute();
                                // The timer completes only when await returns, and repeat starts
                                // the next one-second timer only after that. A 300 ms response
                                // therefore gives about 1.3 s between requests.
                                condition.await();
                            } catch (InterruptedException e) {
                                // stopRequest disposed the loop while it waited for an answer
                            } finally {
                                lock.unlock();
                            }
                        }
                    }
                });
    }

    private void getDataExecute() {
        MyHttps.getInstance().request(observable, httpCallBack);
    }

    /**
     * Sends a one-off request for the given user. Its callbacks never touch the lock, so they wake
     * no thread waiting in coutTime.
     */
    private void getDataExecute(String userId) {
        Observable<Object> objectObservable = MyHttps.getInstance().getRetrofitService().SelDateWdOneCont(userId);
        MyHttps.getInstance().request(objectObservable, new BaseObserver.HttpCallBack() {
            @Override
            public void Success(Object data, String msg) {
                p.getContract().submitSuccess(data, msg);
            }

            @Override
            public void Failure(Object data, String msg) {
                p.getContract().submitFail(data, msg);
            }

            @Override
            public void Error(String error) {
                p.getContract().submitError(error);
            }
        });
    }

    /**
     * Each method must hold the lock to call signal, since a ReentrantLock condition requires it.
     * The signal wakes the one timer thread parked in await.
     */
    private BaseObserver.HttpCallBack httpCallBack = new BaseObserver.HttpCallBack() {
        @Override
        public void Success(Object data, String msg) {
            try {
                lock.lock();
                p.getContract().submitSuccess(data, msg);
                condition.signal();
            } finally {
                lock.unlock();
            }
        }

        @Override
        public void Failure(Object data, String msg) {
            try {
                lock.lock();
                p.getContract().submitFail(data, msg);
                condition.signal();
            } finally {
                lock.unlock();
            }
        }

        @Override
        public void Error(String error) {
            try {
                lock.lock();
                p.getContract().submitError(error);
                condition.signal();
            } finally {
                lock.unlock();
            }
        }
    };

    @Override
    public MainContract.IModel getContract() {
        return this;
    }
}
