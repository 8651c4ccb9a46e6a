/*
 * Polls the server for one user's readings. getData starts a single-thread timer loop that fires a
 * request and then waits on a lock condition until one of the HTTP callbacks passes the result to
 * the presenter and signals, so only one request is outstanding at a time. stopRequest disposes
 * the loop and asks the presenter to close the screen.
 */
package com.android.jcj.pigcheck.online;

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

public class OnLineModel extends BaseModel<OnLinePresenter, OnLineContract.IModel> implements OnLineContract.IModel {

    private Disposable disposable;
    private Observable observable;
    private Lock lock = new ReentrantLock();
    private Condition condition = lock.newCondition();

    public OnLineModel(OnLinePresenter p) {
        super(p);
    }

    @Override
    public void getData(String userId) {
        coutTime(userId);
    }

    @Override
    public void stopRequest() {
        if (disposable != null){
            disposable.dispose();
        }
        p.getContract().destroy();
    }

    private void coutTime(String userId) {
            // The disposable is assigned only below and is not cleared in this class, so the loop
            // starts once per model and later getData calls return here.
            if (this.disposable != null){
                return;
            }
            observable = MyHttps.getInstance().getRetrofitService().SelDateWdOneCont(userId);
            // repeat resubscribes the timer only after accept returns, and accept blocks until a
            // callback signals, so each request starts 200 ms after the previous answer arrived.
            this.disposable = Observable.timer(200, TimeUnit.MILLISECONDS, Schedulers.single()).repeat()
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            try {
                                lock.lock();
                                //需要执行的任务
                                getDataExecute();
                                // await releases the lock while waiting, which lets a callback
                                // take it, deliver the result and signal.
                                condition.await();
                            } catch (InterruptedException e) {
                                // stopRequest disposed the loop while it waited for an answer
                            }finally {
                                lock.unlock();
                            }
                        }
                    });
    }

    /**
     * Each branch reports to the presenter while holding the lock and then signals, which wakes
     * the timer thread for the next tick.
     */
    private BaseObserver.HttpCallBack httpCallBack = new BaseObserver.HttpCallBack() {
        @Override
        public void Success(Object object, String msg) {
            try {
                lock.lock();
                p.getContract().submitSuccess(object, msg);
                condition.signal();
            }finally {
                lock.unlock();
            }
        }

        @Override
        public void Failure(Object object, String msg) {
            try {
                lock.lock();
                p.getContract().submitFail(object, msg);
                condition.signal();
            }finally {
                lock.unlock();
            }
        }

        @Override
        public void Error(String msg) {
            try {
                lock.lock();
                p.getContract().submitError(msg);
                condition.signal();
            }finally {
                lock.unlock();
            }
        }
    };

    private void getDataExecute(){
        MyHttps.getInstance().request(observable, httpCallBack);
    }

    @Override
    public OnLineContract.IModel getContract() {
        return this;
    }
}
