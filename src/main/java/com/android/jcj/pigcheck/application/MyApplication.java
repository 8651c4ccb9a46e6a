/*
 * Application class that holds app-wide state for every screen. On start it records the screen
 * size and starts the push SDK. It also registers lifecycle callbacks that remember the most
 * recently resumed activity. Screens push themselves onto a shared stack so they can be finished
 * one at a time or all at once. It also offers static helpers for log output, a loading string,
 * and decimal-exact double arithmetic.
 */
package com.android.jcj.pigcheck.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.android.jcj.pigcheck.R;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Stack;

//记录全局的变量
public class MyApplication extends Application {
    /**
     * Never assigned here, so it stays false and showLog prints nothing unless other code sets it.
     */
    public static boolean DEBUG;
    //文件标识
    public static String FILE_FLAG = "PigCheck";
    //用户信息文件
    public static String FILE_USER = "users";
    //app 信息文件
    public static String FILE_INFO = "infos";
    //保存用户名
    public static String LOGIN_NAME = "login_id";
    //保存用户密码
    public static String LOGIN_PWD = "login_pwd";


    /**
     * Filled once in onCreate from the display metrics, and 0 before that.
     */
    public static int heightPixels;
    public static int widthPixels;
    /**
     * Set by the constructor, so it refers to the instance the system creates for the app.
     */
    private static MyApplication appInstance;
    /**
     * Guards activityWeakReference, because it is written from lifecycle callbacks and can be read
     * by any caller of getCurrentActivity.
     */
    private Object activityUpdateLock = new Object();
    /**
     * Static and shared by all callers, so pushes and pops from every activity go into one stack.
     */
    private static Stack<Activity> mActivityStack = new Stack<>();
    /**
     * A weak reference, so remembering the resumed activity does not stop it from being
     * garbage-collected after it is destroyed.
     */
    private WeakReference<Activity> activityWeakReference;


    public MyApplication() {
        appInstance = this;
    }

    private void setCurrentActivity(Activity activity) {
        synchronized (activityUpdateLock) {
            activityWeakReference = new WeakReference<>(activity);
        }
    }

    /**
     * Returns null if no activity has resumed yet, or if the last resumed one has been collected.
     */
    public Activity getCurrentActivity() {
        synchronized (activityUpdateLock) {
            return activityWeakReference != null ? activityWeakReference.get() : null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        widthPixels = metrics.widthPixels;
        heightPixels = metrics.heightPixels;

        /*极光推送 初始化*/
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // Only the resume callback does any work, so the current activity is the last one to reach
        // onResume.
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {}
            @Override
            public void onActivityStarted(Activity activity) {}
            @Override
            public void onActivityResumed(Activity activity) {
                setCurrentActivity(activity);
            }
            @Override
            public void onActivityPaused(Activity activity) {}
            @Override
            public void onActivityStopped(Activity activity) {}
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override
            public void onActivityDestroyed(Activity activity) {}
        });
    }

    /**
     * Reads the string through the instance set by the constructor.
     */
    public static String getLoadingContent() {
        return appInstance.getResources().getString(R.string.loading_content);
    }

    public static MyApplication getAppInstance() {
        if (appInstance == null) {
            appInstance = new MyApplication();
        }
        return appInstance;
    }

    public static void showLog(String name, String msg) {
        if (DEBUG)
            Log.e(name, msg);
    }

    // 退出activity，结束activity
    public void popActivity(Activity activity) {
        // Finishes the activity first, then drops it from the stack; a null argument is ignored.
        if (activity != null) {
            activity.finish();
            mActivityStack.remove(activity);
        }
    }

    // 将当前Activity推入栈中
    public void pushActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    // 退出栈中所有Activity
    public void clearAllActivity() {
        // Pops from the top, so the most recently pushed activity is finished first, and the stack
        // is empty at the end.
        while (!mActivityStack.isEmpty()) {
            Activity activity = mActivityStack.pop();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * double类型的数相加
     */
    public static Double doubleAdd(Double value1, Double value2) {
        // Each Double is built from its decimal string, so 0.1 + 0.2 gives 0.3 instead of
        // 0.30000000000000004. A null argument throws on toString.
        BigDecimal b1 = new BigDecimal(value1.toString());
        BigDecimal b2 = new BigDecimal(value2.toString());
        return new Double(b1.add(b2).doubleValue());// 相加
    }

    /**
     * Double类型的数据相乘
     */
    public static Double doubleMulti(Double value1, Double value2) {
        // Same string-based conversion as doubleAdd, so 0.1 × 3.0 gives 0.3 instead of
        // 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(value1.toString());
        BigDecimal b2 = new BigDecimal(value2.toString());
        return new Double(b1.multiply(b2).doubleValue());// 相乘
    }

}
