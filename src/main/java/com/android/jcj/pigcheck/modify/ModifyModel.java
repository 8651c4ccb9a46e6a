package com.android.jcj.pigcheck.modify;

import com.android.jcj.pigcheck.base.BaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 负责修改密码数据获取的数据中间类
 */

public class ModifyModel extends BaseModel<ModifyPresenter, ModifyContract.IModel> implements ModifyContract.IModel {

    /**
     * p is the presenter that receives this model's results.
     */
    public ModifyModel(ModifyPresenter p) {
        super(p);
    }

    @Override
    public void modify(String old, String new_, String uuid) {
        modifyExecute(old, new_, uuid);
    }

    /**
     * Collects the request fields. The user id goes in under the "username" key.
     */
    private void modifyExecute(String old, String new_, String uuid) {
        Map<String, String> map = new HashMap<>();
        map.put("oldPassword", old);
        map.put("newPassword", new_);
        map.put("username", uuid);
    }

    @Override
    public ModifyContract.IModel getContract() {
        return this;
    }
}
