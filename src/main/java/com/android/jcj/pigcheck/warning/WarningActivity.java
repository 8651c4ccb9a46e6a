/*
 * Shows a pull-to-refresh list of readings fetched for the current user id, with one row per
 * element of the JSON array returned through the presenter. A load starts on init, on a swipe, on
 * a tap of the tips view, and on any String event posted on the default EventBus while the screen
 * is between onResume and onStop. The presenter calls showLoading first, then dismissLoading and
 * one of onSuccess, onFail or onError. Each of those three outcomes stops the swipe spinner and
 * sets the tips view state.
 */
package com.android.jcj.pigcheck.warning;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.base.BaseView;
import com.android.jcj.pigcheck.beans.NoticeBean;
import com.android.jcj.pigcheck.beans.PushBean;
import com.android.jcj.pigcheck.beans.UserInfo;
import com.android.jcj.pigcheck.views.TipsViews;
import com.android.jcj.pigcheck.views.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WarningActivity extends BaseView<WarningPresenter, WarningContract.IView> implements WarningContract.IView{
    @BindView(R.id.rl_root)
    RelativeLayout vTipsRoot;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;

    private Adapter adapter;
    /**
     * The adapter is built on this exact list object, so fill it in place; assigning a new list
     * would leave the adapter showing the old one.
     */
    private List<NoticeBean> listDatas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warning;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();

        // Posted sticky so that a subscriber registering after this point still receives the
        // latest PushBean.
        PushBean pushBean = new PushBean(2,0);
        EventBus.getDefault().postSticky(pushBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guarded because onResume can run again while still registered, and EventBus throws on a
        // second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once unregistered on stop, String events posted while the screen is hidden no longer
        // trigger reloads.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any String posted on the default bus triggers a reload and the payload is ignored; MAIN
     * delivery keeps the presenter's showLoading call on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String data) {
        presenter.getContract().getData(UserInfo.getInstance().getUserId());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        titleView.setLeftImageViewImage(R.mipmap.icon_back);
        titleView.setLeftRelativeLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Adapter(listDatas);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getContract().getData(UserInfo.getInstance().getUserId());
            }
        });

        // The first load runs after the adapter is attached, so the first result has a list to
        // fill.
        presenter.getContract().getData(UserInfo.getInstance().getUserId());

    }

    @Override
    protected ViewGroup tipsLayout() {
        return vTipsRoot;
    }

    @Override
    public WarningPresenter getPresenter() {
        return new WarningPresenter();
    }

    @Override
    public WarningContract.IView getContract() {
        return this;
    }

    @Override
    public void showLoading(String content) {
        // The dialog is shown only when it exists and is not already up, so an overlapping load
        // neither shows it twice nor replaces its message.
        if (mDialog != null) {
            if (!mDialog.isShowing()) {
                mDialog.setMessage(content);
                mDialog.show();
            }
        }
    }

    @Override
    public void dismissLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(Object data, String msg) {
        // Stops the spinner on every success, including loads not started by a swipe.
        refreshLayout.setRefreshing(false);
        doTipsView(TipsViews.TIPS_STATUS.TASK_SUCCESS,null);

        try {
            // The list is cleared before parsing so a reload replaces the rows instead of adding
            // to them; if parsing throws partway, the rows parsed so far stay and the notify below
            // still shows them.
            listDatas.clear();
            JSONArray dataArray = new JSONArray(data.toString());
            for(int i=0;i<dataArray.length();i++){
                JSONObject dataJSONObject = dataArray.getJSONObject(i);

                // optString returns a default instead of throwing for a missing key, so an element
                // without dateWd or updateDate still becomes a row. For example,
                // [{"dateWd":"38.5"}] gives one row titled with the fixed prefix followed by 38.5.
                String temperature = dataJSONObject.optString("dateWd");
                NoticeBean bean = new NoticeBean();
                bean.setTitle("温度：" + temperature);
                bean.setDate(dataJSONObject.optString("updateDate"));
                listDatas.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onFail(Object data, String msg) {
        doTipsView(TipsViews.TIPS_STATUS.TASK_NODATA,data.toString());
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(String msg) {
        doTipsView(TipsViews.TIPS_STATUS.TASK_NONETWORK,msg);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void OnTipsClick() {
        super.OnTipsClick();
        // Retry from the tips view goes through the same load path as a swipe.
        presenter.getContract().getData(UserInfo.getInstance().getUserId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binds the title and date of each NoticeBean into a view_notice_item row; content is not
     * shown in the list.
     */
    private class Adapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {

        public Adapter(List<NoticeBean> datas) {
            super(R.layout.view_notice_item, datas);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, NoticeBean item) {

            baseViewHolder.setText(R.id.tv_title,item.getTitle());
            baseViewHolder.setText(R.id.tv_date,item.getDate());

        }
    }
}
