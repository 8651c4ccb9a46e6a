/*
 * Base presenter that creates its model when it is constructed and keeps its view only through a
 * weak reference. The view attaches with bindView and detaches with unBindView. getView returns
 * null when nothing is bound or the view has been collected.
 */
package com.android.jcj.pigcheck.base;

import java.lang.ref.WeakReference;

/**
 * 逻辑基类
 */
public abstract class BasePresenter<M extends BaseModel, V extends BaseView, CONTRACT> {
    /**
     * 表现层操作对象
     */
    private WeakReference<V> vWeakReference;
    /**
     * 数据应答对象
     */
    protected M m;

    public BasePresenter() {
        // Runs in the base constructor, so a subclass's getModel runs before that subclass's own
        // field initializers.
        m = getModel();
    }

    /**
     * 绑定view
     */
    public void bindView(V v) {
        vWeakReference = new WeakReference<>(v);
    }

    /**
     * 释放view
     */
    public void unBindView() {
        //当View实体存在的时候才clear
        if (vWeakReference != null) {
            // Clears the reference and nulls the field, so getView returns null after this call.
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    public abstract M getModel();

    public abstract CONTRACT getContract();

    /**
     * 获取当前持有的view
     */
    public V getView() {
        if (vWeakReference != null) {
            return vWeakReference.get();
        }
        return null;
    }

}
