/*
 * Shows notices in a RecyclerView and opens NoticeDetailActivity for the tapped one. The adapter
 * is built over listDatas, which starts with two fixed entries. Pull-to-refresh and a tap on the
 * tips view both ask NoticePresenter for data for the current user id. The result comes back to
 * onSuccess, onFail or onError, which stop the refresh spinner and set the tips view state.
 */
package com.android.jcj.pigcheck.notice;

import android.content.Intent;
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
import com.android.jcj.pigcheck.beans.UserInfo;
import com.android.jcj.pigcheck.views.RecycleViewDivider;
import com.android.jcj.pigcheck.views.TipsViews;
import com.android.jcj.pigcheck.views.TitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告
 */
public class NoticeActivity extends BaseView<NoticePresenter, NoticeContract.IView> implements NoticeContract.IView {

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.rl_root)
    RelativeLayout vTipsRoot;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;

    private Adapter adapter;
    /**
     * The adapter is constructed over this list instance. The entries added in
     * onBeforeSetContentLayout are the only ones this class puts in it.
     */
    private List<NoticeBean> listDatas = new ArrayList<>();

    /**
     * Fills listDatas with two entries that share one title and differ in content and date.
     */
    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        NoticeBean bean1 = new NoticeBean();
        bean1.setContent("通知公告内容一");
        bean1.setDate("2020-04-07 11:14");
        bean1.setTitle("通知：");
        NoticeBean bean2 = new NoticeBean();
        bean2.setContent("通知公告内容二");
        bean2.setDate("2020-04-07 12:14");
        bean2.setTitle("通知：");

        listDatas.add(bean1);
        listDatas.add(bean2);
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

        recyclerView.setLayoutManager(new LinearLayoutManager(NoticeActivity.this));
        recyclerView.addItemDecoration(new RecycleViewDivider(NoticeActivity.this, LinearLayoutManager.HORIZONTAL));
        adapter = new Adapter(listDatas);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull asks for data for the current user. The spinner is stopped by
                // whichever of the three result callbacks runs.
                presenter.getContract().getData(UserInfo.getInstance().getUserId());
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter at the tapped position and sent as the "data"
                // extra. NoticeDetailActivity reads it back with getParcelableExtra, so NoticeBean
                // has to stay Parcelable.
                NoticeBean data = (NoticeBean) adapter.getItem(position);
                Intent intent = new Intent(NoticeActivity.this, NoticeDetailActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }
        });
    }

    @Override
    protected ViewGroup tipsLayout() {
        // Returns the RelativeLayout bound to rl_root for the base class's tips handling.
        return vTipsRoot;
    }

    @Override
    public NoticePresenter getPresenter() {
        return new NoticePresenter();
    }

    @Override
    public void showLoading(String msg) {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.setMessage(msg);
            mDialog.show();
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
        refreshLayout.setRefreshing(false);
        // Success passes no message, unlike fail and error, which pass text to the tips view.
        doTipsView(TipsViews.TIPS_STATUS.TASK_SUCCESS, null);
    }

    @Override
    public void onFail(Object data, String msg) {
        // A failure is shown as the no-data state with the failure object's text. An error in
        // onError uses the no-network state instead.
        doTipsView(TipsViews.TIPS_STATUS.TASK_NODATA, data.toString());
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(String msg) {
        doTipsView(TipsViews.TIPS_STATUS.TASK_NONETWORK, msg);
        refreshLayout.setRefreshing(false);
    }

    /**
     * A tap on the tips view repeats the same request as a pull-to-refresh, after the base class
     * has handled the tap.
     */
    @Override
    public void OnTipsClick() {
        super.OnTipsClick();
        presenter.getContract().getData(UserInfo.getInstance().getUserId());
    }

    @Override
    public NoticeContract.IView getContract() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    /**
     * Binds one NoticeBean to a view_notice_item row, putting title, date and content into their
     * three text views as given.
     */
    private class Adapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {

        public Adapter(List<NoticeBean> datas) {
            super(R.layout.view_notice_item, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, NoticeBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_date, item.getDate());
            helper.setText(R.id.tv_content, item.getContent());
        }
    }
}
