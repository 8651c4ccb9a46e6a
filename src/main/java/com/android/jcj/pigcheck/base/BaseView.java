/*
 * Base activity that ties each screen to a presenter and to the app's activity stack. onCreate
 * does its steps in a fixed order: push onto the stack, build the loading dialog, get and bind the
 * presenter, run the pre-layout hook, set the layout, bind views, run init, then add the optional
 * tips view. onDestroy undoes this: it dismisses the dialog, unbinds the views and the presenter,
 * and pops the activity from the stack. Subclasses supply the presenter, the contract, and
 * optionally a layout id and a tips container.
 */
package com.android.jcj.pigcheck.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.jcj.pigcheck.application.MyApplication;
import com.android.jcj.pigcheck.utils.UIHelper;
import com.android.jcj.pigcheck.views.TipsViews;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Calendar;

/**
 * Activity基类
 */
public abstract class BaseView<P extends BasePresenter, CONTRACT> extends RxAppCompatActivity implements TipsViews.TipsOnClickListener {

    /**
     * Built in initLoading before the presenter is bound, so it exists for any presenter callback
     * that shows loading.
     */
    protected ProgressDialog mDialog;
    /**
     * 当前持有的Presenter实体
     */
    protected P presenter;
    /**
     * 当前获取的日历
     */
    protected Calendar calendar = Calendar.getInstance();
    /**
     * 和Butterknife的绑定实体
     */
    private Unbinder unbinder;
    /**
     * 提交按钮
     */
    private TextView tvSubmit;
    /**
     * 控制Tips的View
     */
    protected TipsViews tipsView;
    /**
     * 设置TipsView的布局
     */
    private ViewGroup tipsLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Registers the activity in the shared stack so clearAllActivity can finish it later.
        MyApplication.getAppInstance().pushActivity(this);
        initLoading();
        presenter = getPresenter();
        // getPresenter must return a non-null presenter, or this line throws.
        presenter.bindView(this);
        // Runs before setContentView so subclasses can change the Window first.
        onBeforeSetContentLayout();
        if (getLayoutId() != 0)
            setContentView(getLayoutId());
        //初始化
        unbinder = ButterKnife.bind(this);
        // Runs after view binding, so subclasses can use their bound views here.
        init(savedInstanceState);
        //如果需要设置Tips（无网络，无人相关的设置）
        tipsLayout = tipsLayout();
        // The tips view is added only when a subclass returns a container.
        if (tipsLayout != null) {
            tipsView = new TipsViews(this);
            tipsView.doTipsView(TipsViews.TIPS_STATUS.TASK_SUCCESS);
            tipsView.setTipsClickListener(this);
            tipsLayout.addView(tipsView);
        }
    }

    /**
     * The spinner cannot be dismissed by an outside touch or the back key, so only code can close
     * it.
     */
    private void initLoading(){
        //创建加载框
        mDialog = new ProgressDialog(this);
        //设置进度条风格，风格为圆形，旋转的
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        //设置ProgressDialog 是否可以点击外部取消
        mDialog.setCanceledOnTouchOutside(false);
        //设置ProgressDialog 是否可以按退回按键取消
        mDialog.setCancelable(false);
    }

    /**
     * 需要传递ViewGroup显示无网络 无记录相关布局
     *
     * @return
     */
    protected ViewGroup tipsLayout() {
        return null;
    }

    /**
     * 设置提交按钮，用于多次提交时进行控制
     *
     * @param tvSubmit
     */
    protected void setSubmitView(TextView tvSubmit) {
        this.tvSubmit = tvSubmit;
    }

    /**
     * 根据参数值来检测当前按钮是否可点击
     *
     * @param clickable
     */
    protected void setSubmitClickable(boolean clickable) {
        // Does nothing until setSubmitView has supplied a button.
        if (tvSubmit != null) {
            tvSubmit.setClickable(clickable);
        }
    }

    protected void showToast(String msg) {
        UIHelper.showToastAsCenter(this, msg);
    }

    protected void Loge(String content) {
        Log.e("lp", content);
    }

    /**
     * 对布局中的Tips进行设置
     */
    protected void doTipsView(TipsViews.TIPS_STATUS status, String message) {
        if (tipsView != null) {
            tipsView.doTipsView(status, message);
        }
    }

    @Override
    public void OnTipsClick() {
    }

    /**
     * 获取presenter的实例
     *
     * @return
     */
    public abstract P getPresenter();

    /**
     * 获取view的契约类实例
     *
     * @return
     */
    public abstract CONTRACT getContract();

    /**
     * 初始化操作
     *
     * @param savedInstanceState
     */
    protected void init(Bundle savedInstanceState) {
    }


    /**
     * 需要在SetContentView 或者Finish之前执行的操作，便于对Window进行处理
     */
    protected void onBeforeSetContentLayout() {
    }

    protected int getLayoutId() {
        return 0;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if it is still showing, then drops it.
        if (mDialog != null) {
            if (mDialog.isShowing())
                mDialog.dismiss();
            mDialog = null;
        }
        if (unbinder != null)
            unbinder.unbind();
        tvSubmit = null;
        // Detaches this activity from the presenter, so later presenter calls to getView get null.
        presenter.unBindView();
        presenter = null;
        //释放栈中的Activity
        MyApplication.getAppInstance().popActivity(this);
    }


    public void error(Exception e) {
    }


}
