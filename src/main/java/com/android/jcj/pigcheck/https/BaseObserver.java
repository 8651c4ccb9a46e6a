/*
 * Turns RxJava stream events into one HttpCallBack call. Each emitted body is serialized back to
 * JSON with Gson, read as a JSONObject and routed by its STATUS field. A failed parse and a stream
 * error both end in Error with a fixed message.
 */
package com.android.jcj.pigcheck.https;

import android.app.ProgressDialog;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseObserver<T> implements Observer<T> {
    /**
     * Dismissed after each response or error, if set and showing.
     */
    private ProgressDialog mDialog;
    private HttpCallBack httpCallBack;
    private Disposable mDisposable;
    public BaseObserver(HttpCallBack httpCallBack) {
        this.httpCallBack = httpCallBack;
    }

    /**
     * 执行订阅的时候调用
     *
     * @param d
     */
    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }


    @Override
    public void onNext(T data) {
        // The response body arrives as a generic Object, so it is written back to JSON text to
        // read fields by name.
        String json = new Gson().toJson(data);
        JSONObject object;
        try {
            object = new JSONObject(json);
            // optInt yields 0 when STATUS is absent, so a body without it is routed to Success.
            int status = object.optInt("STATUS");
            // optString turns a nested object into its JSON text and a missing field into an empty
            // string.
            Object result = object.optString("RESULT");
            String msg = object.optString("ERRMSG");
            // fltype, when present, replaces ERRMSG: {"ERRMSG":"a","fltype":"b"} gives msg "b".
            if (object.has("fltype")) msg = object.optString("fltype");
            switch (status) {
                case 0:
                    if (httpCallBack != null) {
                        httpCallBack.Success(result, msg);
                    }
                    break;
                case 1:
                    if (httpCallBack != null) {
                        // The message here is RESULT as a string; ERRMSG and fltype are ignored.
                        httpCallBack.Failure(result, result + "");
                    }
                    break;
                // Status 2 and every other value except 0 and 1 end here.
                case 2:
                default:
                    if (httpCallBack != null) {
                        httpCallBack.Error("网络异常");
                    }
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Sends a parse failure down the error path, which also dismisses the dialog.
            onError(e);
        }

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

    }

    @Override
    public void onError(Throwable e) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (httpCallBack != null) {
            // The throwable is dropped; callers only see this fixed text.
            httpCallBack.Error("服务器链接不稳定");
        }
    }

    @Override
    public void onComplete() {

    }

    public interface HttpCallBack {
        void Success(Object data, String msg);

        void Failure(Object data, String msg);

        void Error(String error);
    }
}
