/*
 * Presenter for the settings screen that supplies no model and no contract.
 */
package com.android.jcj.pigcheck.set;

import com.android.jcj.pigcheck.base.BasePresenter;

public class SetPresenter extends BasePresenter<SetModel,SetActivity,SetContract> {
    @Override
    public SetModel getModel() {
        return null;
    }

    @Override
    public SetContract getContract() {
        return null;
    }
}
