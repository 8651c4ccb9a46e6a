/*
 * Builds the password change request and reports its outcome to ModifyPresenter. modify puts the
 * old password, the new password and the user id into a string map and sends it through the shared
 * MyHttps client. The Success, Failure and Error callbacks are mapped onto submitSuccess,
 * submitFail and submitError.
 */
package com.android.jcj.pigcheck.modify;

import com.android.jcj.pigcheck.base.BaseModel;
import com.android.jcj.pigcheck.https.BaseObserver;
import com.android.jcj.pigcheck.https.MyHttps;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 负责修改密码数据获取的数据中间类
 */

public class ModifyModel extends BaseModel<ModifyPresenter, ModifyContract.IModel> implements ModifyContract.IModel {

    public ModifyModel(ModifyPresenter p) {
        super(p);
    }

    @Override
    public void modify(String old, String new_, String uuid) {
        modifyExecute(old, new_, uuid);
    }

    /**
     * Sends the request fields. The user id goes in under the "username" key.
     */
    private void modifyExecute(String old, String new_, String uuid) {
        Map<String, String> map = new HashMap<>();
        map.put("oldPassword", old);
        map.put("newPassword", new_);
        map.put("username", uuid);
        Observable<Object> observable = MyHttps.getInstance().getRetrofitService().modifyPwd(map);
        // Each callback reaches the presenter through p, the presenter given to the constructor,
        // and passes data and message on unchanged.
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
            public void Error(String error) {
                p.getContract().submitError(error);
            }
        });
    }

    @Override
    public ModifyContract.IModel getContract() {
        return this;
    }
}
