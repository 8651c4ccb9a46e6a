/*
 * Shows one notice passed by NoticeActivity in the "data" Parcelable extra, filling the title,
 * date and content text views, with a back button that finishes the activity. It makes no
 * requests, so its presenter is an anonymous BasePresenter whose model and contract are null. The
 * activity's own contract is null too.
 */
package com.android.jcj.pigcheck.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.base.BaseModel;
import com.android.jcj.pigcheck.base.BasePresenter;
import com.android.jcj.pigcheck.base.BaseView;
import com.android.jcj.pigcheck.beans.NoticeBean;
import com.android.jcj.pigcheck.views.TitleView;

public class NoticeDetailActivity extends BaseView {

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The key has to match the one NoticeActivity uses with putExtra.
        NoticeBean data = getIntent().getParcelableExtra("data");
        tvTitle.setText(data.getTitle());
        tvDate.setText(data.getDate());
        tvContent.setText(data.getContent());

        titleView.setLeftImageViewImage(R.mipmap.icon_back);
        titleView.setLeftRelativeLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        // Nothing in this screen calls through the presenter's model or contract, so both are
        // returned as null.
        return new BasePresenter() {
            @Override
            public BaseModel getModel() {
                return null;
            }

            @Override
            public Object getContract() {
                return null;
            }
        };
    }

    @Override
    public Object getContract() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }
}
