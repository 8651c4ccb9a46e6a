/*
 * A singleton that builds one OkHttpClient and one Retrofit RetrofitService on first use and
 * shares them with callers. The request overloads subscribe an observable on the io scheduler and
 * deliver on the Android main thread through a BaseObserver wrapping the callback. Some overloads
 * also bind the stream to an activity or fragment lifecycle. The server root comes from the
 * pigcheck.server system property, with a built-in default. Glide helpers load images, showing a
 * default icon on failure.
 */
package com.android.jcj.pigcheck.https;

import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.application.MyApplication;
import com.android.jcj.pigcheck.utils.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.trello.rxlifecycle2.components.RxActivity;
import com.trello.rxlifecycle2.components.RxFragment;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyHttps {

    /**
     * Static and set only by initConfig, so they stay null until getInstance is first called.
     */
    private static OkHttpClient okHttpClient;
    private static RetrofitService retrofitService;


    /**
     * Retrofit requires a base URL ending in '/'. Service paths such as
     * pig_monitoring/Mobile/login.json are then resolved under it.
     */
    private static String getRequestUrl() {
        return requestUrl() + "/";
    }

    private static String requestUrl() {
        // Read again on every call, so a property set before first use changes the base URL.
        return System.getProperty("pigcheck.server", "http://203.0.113.10:8035");
    }

    private static MyHttps myHttpsInstance;

    private MyHttps() {
        initConfig();
    }

    public static MyHttps getInstance() {
        // The first call constructs the instance, and the constructor runs initConfig, which
        // builds the client and the service.
        if (myHttpsInstance == null) synchronized (MyHttps.class) {
            myHttpsInstance = new MyHttps();
        }
        return myHttpsInstance;
    }

    private void initConfig() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Debug builds log full request and response bodies.
        if (MyApplication.DEBUG)
            builder.addInterceptor(getHttpLoggingInterceptor());
        // The response cache is 1,024,000 bytes, in the folder FileUtil returns for FILE_FLAG.
        Cache cache = new Cache(new File(FileUtil.getAppSdcardDateFolder(MyApplication.FILE_FLAG)), 1024000L);
        builder.cache(cache);//缓存设置
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Forwards each request unchanged.
                return chain.proceed(chain.request());
            }
        });
        // A response with no data for 10 seconds fails the call, which reaches
        // BaseObserver.onError and then the Error callback.
        builder.connectTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS);
        okHttpClient = builder.build();
        // Gson reads and writes Date fields in this pattern.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getRequestUrl()).addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        retrofitService = retrofit.create(RetrofitService.class);
    }

    public RetrofitService getRetrofitService() {
        return retrofitService;
    }

    /**
     * Returns the server root without the trailing slash that getRequestUrl adds.
     */
    public String getImgUrl() {
        return requestUrl();
    }

    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        //日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        Log.i("lp", "日志============:" + message);
                    }
                });
        loggingInterceptor.setLevel(level);
        return loggingInterceptor;
    }

    /**
     * Only builds a GET request for the URL; sending it is left to the caller, for example through
     * getOkHttpClient.
     */
    public Request getWebRequest(String url) {
        return new Request.Builder()
                .url(url)
                .build();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * bindToLifecycle disposes the subscription at the matching lifecycle end event, so a callback
     * never arrives after the component is torn down.
     */
    public void request(RxActivity rx, Observable observable, final BaseObserver.HttpCallBack httpCallBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rx.bindToLifecycle())
                .subscribe(new BaseObserver(httpCallBack));
    }

    public void request(RxAppCompatActivity rx, Observable observable, final BaseObserver.HttpCallBack httpCallBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rx.bindToLifecycle())
                .subscribe(new BaseObserver(httpCallBack));
    }

    /**
     * Same as the activity overloads, but bound to the fragment's lifecycle.
     */
    public void request(RxFragment fragment, Observable observable, final BaseObserver.HttpCallBack httpCallBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(httpCallBack));
    }

    /**
     * Not tied to any lifecycle, and no Disposable is returned. The stream ends only when the
     * response or an error arrives.
     */
    public void request(Observable observable, final BaseObserver.HttpCallBack httpCallBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(httpCallBack));
    }

    /**
     * Glide shows icon_default on a load error and, through fallback, when path is null.
     */
    public void loadBitmap(String path, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.icon_default).fallback(R.mipmap.icon_default);
        Glide.with(MyApplication.getAppInstance()).load(path).apply(requestOptions).into(imageView);
    }

    /**
     * Same default icon as loadBitmap, but the image is centre-cropped.
     */
    public void loadResBitmap(int resId, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.icon_default).fallback(R.mipmap.icon_default).centerCrop();
        Glide.with(MyApplication.getAppInstance()).load(resId).apply(requestOptions).into(imageView);
    }

    /**
     * Treats the string as a local file path and loads it as a file Uri, centre-cropped.
     */
    public void loadBitmapUri(String imgLoaclPic, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.centerCrop().error(R.mipmap.icon_default).fallback(R.mipmap.icon_default);
        Glide.with(MyApplication.getAppInstance()).load(Uri.fromFile(new File(imgLoaclPic))).apply(options).into(imageView);
    }

}
