/*
 * Declares the callbacks a screen gives its presenter: show or hide a loading indicator, and
 * report an error, success or failure.
 */
package com.android.jcj.pigcheck.base;

/**
 * 契约类基类
 */
public interface BaseContract {
    /**
     * 显示进度条
     */
    void showLoading(String loadingContent);

    /**
     * 隐藏进度条
     */
    void dismissLoading();

    /**
     * 网络访问错误
     *
     * @param error
     */
    void onError(String error);


    void onSuccess(Object results, String params);

    void onFail(Object results, String params);

}
