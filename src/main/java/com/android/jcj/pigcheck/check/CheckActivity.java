/*
 * Screen that loads data for the current user's id when it starts and shows the result as a tips
 * view. init sets up the back button and calls the presenter's getData. The presenter shows the
 * loading dialog and the model runs the request. The presenter's submit callbacks then hide the
 * dialog and call onSuccess, onFail or onError here. Tapping the tips view repeats the same
 * request.
 */
package com.android.jcj.pigcheck.check;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.base.BaseView;
import com.android.jcj.pigcheck.beans.UserInfo;
import com.android.jcj.pigcheck.views.TipsViews;
import com.android.jcj.pigcheck.views.TitleView;

public class CheckActivity extends BaseView<CheckPresenter, CheckContract.IView> implements CheckContract.IView {

    @BindView(R.id.rl_root)
    RelativeLayout vTipsRoot;
    @BindView(R.id.titleView)
    TitleView titleView;

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        titleView.setLeftImageViewImage(R.mipmap.icon_back);
        titleView.setLeftRelativeLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // This is the same call as in OnTipsClick, so the first load and every retry send the
        // current user id.
        presenter.getContract().getData(UserInfo.getInstance().getUserId());
    }

    @Override
    protected ViewGroup tipsLayout() {
        return this.vTipsRoot;
    }

    @Override
    public CheckPresenter getPresenter() {
        return new CheckPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check;
    }

    @Override
    public CheckContract.IView getContract() {
        return this;
    }

    @Override
    public void showLoading(String message) {
        // The message is set and the dialog shown only when the dialog exists and is not already
        // showing, so repeated calls keep one dialog with its first message.
        if (mDialog != null) {
            if (!mDialog.isShowing()) {
                mDialog.setMessage(message);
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
    public void onSuccess(Object data, String message) {

        doTipsView(TipsViews.TIPS_STATUS.TASK_SUCCESS, null);
    }

    @Override
    public void onFail(Object data, String fail) {

        // Shows the no-data tips using the text of data, not the fail string.
        doTipsView(TipsViews.TIPS_STATUS.TASK_NODATA, data.toString());
    }

    @Override
    public void onError(String errMsg) {
        doTipsView(TipsViews.TIPS_STATUS.TASK_NONETWORK, errMsg);
    }

    @Override
    public void OnTipsClick() {
        super.OnTipsClick();
        presenter.getContract().getData(UserInfo.getInstance().getUserId());
    }
}
