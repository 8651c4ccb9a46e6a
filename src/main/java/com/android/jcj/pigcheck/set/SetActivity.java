/*
 * Settings screen with two actions: showing the protocol dialog fragment, and logging out after
 * the user confirms. Logging out blanks the stored password, closes the activities the application
 * tracks and opens the login screen, so the user must sign in again. The back icon in the title
 * bar just finishes the screen.
 */
package com.android.jcj.pigcheck.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.application.MyApplication;
import com.android.jcj.pigcheck.base.BaseView;
import com.android.jcj.pigcheck.dialog.AlertView;
import com.android.jcj.pigcheck.dialog.OnItemClickListener;
import com.android.jcj.pigcheck.fragments.ProtocolFragment;
import com.android.jcj.pigcheck.login.LoginActivity;
import com.android.jcj.pigcheck.utils.ConfigManager;
import com.android.jcj.pigcheck.views.TitleView;

public class SetActivity extends BaseView<SetPresenter,SetContract> {

    @BindView(R.id.titleView)
    TitleView titleView;
    private ProtocolFragment protocolFragment;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Created once in init and reused, so every tap on the protocol item shows this same
        // fragment instance.
        protocolFragment = new ProtocolFragment();
        titleView.setLeftImageViewImage(R.mipmap.icon_back);
        titleView.setLeftRelativeLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_protocol, R.id.tv_quit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_protocol:
                showProtocol();
                break;
            case R.id.tv_quit:
                // The confirmation dialog has one cancel button and one confirm button, and the
                // callback receives the confirm button as position 0.
                new AlertView("提示", "确定退出？", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Only the confirm button logs out; cancelling leaves everything
                        // unchanged.
                        if (position == 0) {
                            ConfigManager.getInstance(SetActivity.this).putString("pwd","");
                            // Existing activities are closed before login is started, so the new
                            // login screen is not among those closed.
                            MyApplication.getAppInstance().clearAllActivity();
                            Intent intent = new Intent(SetActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }).show();
                break;
        }
    }

    private void showProtocol() {
        // The tag "protocol" names this fragment in the fragment manager.
        protocolFragment.show(getSupportFragmentManager(),"protocol");
    }

    @Override
    public SetPresenter getPresenter() {
        return new SetPresenter();
    }

    @Override
    public SetContract getContract() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }
}
