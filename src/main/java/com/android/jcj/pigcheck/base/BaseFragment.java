/*
 * Base fragment that inflates the layout chosen by a subclass and binds its views with
 * ButterKnife. When a subclass returns a container from tipsLayout, it also adds a status tips
 * view there. Subclasses override getLayoutId and tipsLayout to opt in, and use doTipsView to
 * change the shown state later. The view binding is released in onDestroy.
 */
package com.android.jcj.pigcheck.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.jcj.pigcheck.utils.UIHelper;
import com.android.jcj.pigcheck.views.TipsViews;

import java.util.Calendar;

/**
 * Fragment的基类
 */

public class BaseFragment extends Fragment implements TipsViews.TipsOnClickListener {

    /**
     * Fragment的根View
     */
    private View rootView;
    /**
     * Created when the fragment object is built, so it holds that moment, not the time the view is
     * shown.
     */
    protected Calendar calendar = Calendar.getInstance();
    private Unbinder unbinder;
    /**
     * 状态视图
     */
    private TipsViews tipsView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 means the subclass gave no layout, so the framework default is used and
        // no binding or tips view is set up.
        if (getLayoutId() != 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            //初始化
            unbinder = ButterKnife.bind(this, rootView);
            //如果需要设置Tips（无网络，无人相关的设置）
            ViewGroup tipsLayout = tipsLayout();
            if (tipsLayout != null) {
                tipsView = new TipsViews(getContext());
                // The tips view starts in the success state before it is added to the container.
                tipsView.doTipsView(TipsViews.TIPS_STATUS.TASK_SUCCESS);
                tipsView.setTipsClickListener(this);
                tipsLayout.addView(tipsView);
            }
            return rootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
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
     * Does nothing when the subclass gave no tips container, so it is safe to call either way.
     */
    protected void doTipsView(TipsViews.TIPS_STATUS status, String message) {
        if (tipsView != null) {
            tipsView.doTipsView(status, message);
        }
    }

    protected int getLayoutId() {
        return 0;
    }

    public View getRootView() {
        return rootView;
    }

    protected void showToast(String msg) {
        UIHelper.showToastAsCenter(getActivity(), msg);
    }

    protected void Loge(String content) {
        Log.e("lp", content);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // unbinder is null when no layout was inflated, so the check avoids a null dereference.
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Empty default; subclasses override it to react when the tips view is clicked.
     */
    @Override
    public void OnTipsClick() {
    }
}
