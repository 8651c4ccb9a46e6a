/*
 * Model for the settings screen that only passes its presenter to the base class.
 */
package com.android.jcj.pigcheck.set;

import com.android.jcj.pigcheck.base.BaseModel;

public class SetModel extends BaseModel<SetPresenter,SetContract> {
    public SetModel(SetPresenter presenter) {
        super(presenter);
    }

    @Override
    public SetContract getContract() {
        return null;
    }
}
