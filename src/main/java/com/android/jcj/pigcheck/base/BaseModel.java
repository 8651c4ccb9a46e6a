/*
 * Keeps the presenter it was built with for subclasses, which each supply a contract object.
 */
package com.android.jcj.pigcheck.base;

/**
 * 数据层基类，持有把结果交回去的presenter
 */
public abstract class BaseModel<P, CONTRACT> {
    protected P p;

    public BaseModel(P p) {
        this.p = p;
    }

    public abstract CONTRACT getContract();
}
