/*
 * Sends the activity's parameter maps to two server calls through the shared MyHttps client and
 * maps each outcome back to the presenter contract. The summary call reports to submitSuccess,
 * submitFail or submitError, and the list call reports to the matching submitList methods. Each
 * public method hands its map straight to a private executor.
 */
package com.android.jcj.pigcheck.query;

import com.android.jcj.pigcheck.base.BaseModel;
import com.android.jcj.pigcheck.https.BaseObserver;
import com.android.jcj.pigcheck.https.MyHttps;

import io.reactivex.Observable;

import java.util.Map;

public class StatisModel extends BaseModel<StatisPresenter, StatisContract.IModel> implements StatisContract.IModel {

    public StatisModel(StatisPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getData(Map<String, Object> map) {
        getDataExecute(map);
    }

    @Override
    public void getListData(Map<String, Object> map) {
        getListDataExecute(map);
    }

    private void getDataExecute(Map<String, Object> map) {
        // SelDateFlagWd serves the summary request whose reply fills the pie chart.
        Observable<Object> observable = MyHttps.getInstance().getRetrofitService().SelDateFlagWd(map);
        MyHttps.getInstance().request(observable, new BaseObserver.HttpCallBack() {
            @Override
            public void Success(Object o, String msg) {
                p.getContract().submitSuccess(o, msg);
            }

            @Override
            public void Failure(Object o, String msg) {
                p.getContract().submitFail(o, msg);
            }

            @Override
            public void Error(String msg) {
                p.getContract().submitError(msg);
            }
        });
    }

    private void getListDataExecute(Map<String, Object> map) {
        // selDateFlagInfo serves the paged list request, and its replies use only the submitList
        // callbacks, so list results are never delivered as summary results.
        Observable<Object> observable = MyHttps.getInstance().getRetrofitService().selDateFlagInfo(map);
        MyHttps.getInstance().request(observable, new BaseObserver.HttpCallBack() {
            @Override
            public void Success(Object o, String msg) {
                p.getContract().submitListSuccess(o, msg);
            }

            @Override
            public void Failure(Object o, String msg) {
                p.getContract().submitListFail(o, msg);
            }

            @Override
            public void Error(String msg) {
                p.getContract().submitListError(msg);
            }
        });
    }

    @Override
    public StatisContract.IModel getContract() {
        return this;
    }

    @Override
    public void stopRequest() {

    }
}
