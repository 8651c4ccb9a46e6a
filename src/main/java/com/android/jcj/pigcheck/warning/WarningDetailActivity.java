/*
 * Shows the title, date and content of one NoticeBean passed in the launching intent under "data",
 * with a back button that finishes the screen. It loads nothing itself, so getPresenter returns a
 * presenter whose model and contract are null, and getContract returns null.
 */
package com.android.jcj.pigcheck.warning;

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

public class WarningDetailActivity extends BaseView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.titleView)
    TitleView titleView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The caller must put a Parcelable NoticeBean under "data"; the fields are read once here
        // and not refreshed afterwards.
        NoticeBean bean = getIntent().getParcelableExtra("data");
        tvTitle.setText(bean.getTitle());
        tvDate.setText(bean.getDate());
        tvContent.setText(bean.getContent());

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
        // A stub that satisfies the base class; its getModel and getContract both return null, so
        // any caller reaching them gets null.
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


}
