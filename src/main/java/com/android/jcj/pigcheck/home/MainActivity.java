/*
 * Home screen: a two-column grid of four tiles, each opening its own screen, with a badge count on
 * each tile that EventBus push events update. On start it asks the presenter for data. onSuccess
 * reads the first record of the returned JSON array and shows its endWd1 value and a tips line,
 * once per record id. onResume and onPause tell the presenter whether the screen is in front, and
 * the back key stops the presenter's request instead of leaving.
 */
package com.android.jcj.pigcheck.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.android.jcj.pigcheck.R;
import com.android.jcj.pigcheck.base.BaseView;
import com.android.jcj.pigcheck.beans.EntityHome;
import com.android.jcj.pigcheck.beans.PushBean;
import com.android.jcj.pigcheck.beans.UserInfo;
import com.android.jcj.pigcheck.history.HistoryActivity;
import com.android.jcj.pigcheck.online.OnlineActivity;
import com.android.jcj.pigcheck.query.StatisActivity;
import com.android.jcj.pigcheck.set.SetActivity;
import com.android.jcj.pigcheck.utils.ConfigManager;
import com.android.jcj.pigcheck.views.TipsViews;
import com.android.jcj.pigcheck.views.TitleView;
import com.android.jcj.pigcheck.warning.WarningActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseView<MainPresenter, MainContract.IView>
        implements MainContract.IView {

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.tv)
    TextView tvTips;

    /**
     * contents, clazzs and bgDrawableResId are parallel arrays: index i gives one tile's label,
     * target screen and background, so all three must keep the same length and order.
     */
    private String[] contents = new String[]{"实时检测",
            "历史数据", "预警管理", "数据统计"};
    private Class[] clazzs = new Class[]{
            OnlineActivity.class,
            HistoryActivity.class,
            WarningActivity.class,
            StatisActivity.class};
    private MyAdapter adapter;
    private List<EntityHome> listDatas = new ArrayList<>();
    private int[] bgDrawableResId = new int[]{R.drawable.selector_online, R.drawable.selector_history,
            R.drawable.selector_warn, R.drawable.selector_statis};
    String regex = "^AA[0-9a-fA-F]{28}+55$";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        // Builds one tile per label with a badge count of 0. The badge sits at the end, vertically
        // centred, with an offset of 50.
        for (int i = 0; i < contents.length; i++) {
            QBadgeView badgeView = new QBadgeView(MainActivity.this);
            badgeView.setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            badgeView.setGravityOffset(50, true);
            EntityHome entityHome = new EntityHome(
                    contents[i],
                    clazzs[i],
                    0,
                    badgeView,
                    bgDrawableResId[i]);
            listDatas.add(entityHome);
        }
        // Subscribes this activity so receivePush gets push events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread. The push's position indexes the tile list, so it must be 0 to 3,
     * and its count becomes that tile's badge number when the adapter redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivePush(PushBean pushBean) {
        listDatas.get(pushBean.getPosition()).setRedCount(pushBean.getCount());
        adapter.notifyDataSetChanged();
    }

    /**
     * Ids of records already shown. Nothing is ever removed, so the map grows by one entry per
     * distinct id.
     */
    private Map<String, String> cacheMap = new LinkedHashMap<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        adapter = new MyAdapter(listDatas);
        // Two columns, so the four tiles form a 2 by 2 grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the screen class stored in the tapped tile.
                EntityHome home = (EntityHome) adapter.getItem(position);
                Intent intent = new Intent(MainActivity.this, home.getClazz());
                startActivity(intent);
            }
        });
        titleView.setRightImageViewImage(R.mipmap.icon_set);
        titleView.setRightRelativeLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SetActivity.class);
                startActivity(intent);
            }
        });
        presenter.getContract().getData(UserInfo.getInstance().getUserId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the presenter the screen is in front; onPause sends false.
        presenter.getContract().isAttach(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.getContract().isAttach(false);
    }

    private class MyAdapter extends BaseQuickAdapter<EntityHome, BaseViewHolder> {


        public MyAdapter(@Nullable List<EntityHome> data) {
            super(R.layout.view_home_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EntityHome item) {
            ImageView iv_pic = helper.getView(R.id.iv);
            item.getqBadgeView().bindTarget(iv_pic);
            item.getqBadgeView().setBadgeNumber(item.getRedCount());
            iv_pic.setBackgroundResource(item.getBgDrawableResId());
        }
    }

    @Override
    public void onSuccess(Object obj, String msg) {
        doTipsView(TipsViews.TIPS_STATUS.TASK_SUCCESS, null);
        try {
            JSONArray jsonArray = new JSONArray(obj.toString());
            int length = jsonArray.length();
            // An empty array changes nothing, and only element 0 is read.
            if (length > 0) {
                JSONObject json = jsonArray.getJSONObject(0);
                String id = json.optString("id");
                // 同一条记录只显示一次
                if (cacheMap.containsKey(id)) {
                    return;
                }
                // The id is stored before the value is shown, so a later response with the same
                // first id returns early and leaves the text as it is.
                cacheMap.put(id, id);
                float endWd1 = (float) json.optDouble("endWd1");
                // Uses Java's default float text, so 38.5 shows as "38.5".
                tvTemp.setText(endWd1 + "");
                tvTips.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Object obj, String msg) {

    }

    @Override
    public void onError(String errorMsg) {

    }


    @Override
    public MainPresenter getPresenter() {
        return new MainPresenter();
    }

    /**
     * Called through the view contract; it closes this screen.
     */
    @Override
    public void destroy() {
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the screen stays open and only the presenter's
        // request is stopped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //停止请求
            presenter.getContract().stopRequest();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(MainActivity.this);
        }
        // Deletes the push alias, passing the int that ConfigManager has stored under the current
        // user id.
        JPushInterface.deleteAlias(this, ConfigManager.getInstance(this).loadInt(UserInfo.getInstance().getUserId()));
    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public MainContract.IView getContract() {
        return this;
    }
}
