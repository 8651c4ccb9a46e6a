/*
 * Sends a request keyed by the user id through the shared MyHttps client. It reports Success,
 * Failure and Error back to NoticePresenter as submitSuccess, submitFail and submitError.
 */
package com.android.jcj.pigcheck.notice;

import com.android.jcj.pigcheck.base.BaseModel;
import com.android.jcj.pigcheck.https.BaseObserver;
import com.android.jcj.pigcheck.https.MyHttps;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class NoticeModel extends BaseModel<NoticePresenter, NoticeContract.IModel> implements NoticeContract.IModel {

    public NoticeModel(NoticePresenter p) {
        super(p);
    }

    @Override
    public void getData(String uid) {
        getDataExecute(uid);
    }

    private void getDataExecute(String uid) {
        Map<String, String> map = new HashMap<>();
        // The only request field is the user id, sent under the key "uid".
        map.put("uid", uid);

        Observable<Object> observable = MyHttps.getInstance().getRetrofitService().login(map);
        MyHttps.getInstance().request(observable, new BaseObserver.HttpCallBack() {
            @Override
            public void Success(Object data, String msg) {
                p.getContract().submitSuccess(data, msg);
            }

            @Override
            public void Failure(Object data, String msg) {
                p.getContract().submitFail(data, msg);
            }

            @Override
            public void Error(String msg) {
                p.getContract().submitError(msg);
            }
        });
    }

    @Override
    public NoticeContract.IModel getContract() {
        return this;
    }
}
