/*
 * Runs the home screen: a sliding side menu (the profile header, rows for footprint, collect,
 * guide and order, and settings) over a HomeFragment. onCreate reads the "type" and "data" extras
 * and, when data is present, starts OpenPageTask to open a target page after a delay. initData
 * publishes the static instance and attaches the fragment, and initComponents sends a version
 * check. Its reply comes back to onDataLoaded under code 1000010 and can launch MyUpdateDialog.
 * onResume refreshes the header from UserInfoBean. The back key closes the menu or sends the task
 * to the background, and the screen itself is not finished.
 */
package com.obbero.travelcompanionyouke.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.LocationClient;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.collect.CollectActivity;
import com.obbero.travelcompanionyouke.activity.dialog.MyUpdateDialog;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.home.HomeFragment;
import com.obbero.travelcompanionyouke.mine.MineActivity;
import com.obbero.travelcompanionyouke.mine.persion.PersonInfoActivity;
import com.obbero.travelcompanionyouke.model.UpdateBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.order.OrderActivity;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.LoginChecker;
import com.obbero.travelcompanionyouke.util.PhoneUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.util.Constants.Preferences;
import com.obbero.travelcompanionyouke.view.AppUpdater;
import com.obbero.travelcompanionyouke.view.SlidingMenuView;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.id_menu) SlidingMenuView mMenu;
    @Bind(R.id.layout_main) RelativeLayout layMain;
    @Bind(R.id.main_btn) Button main_btn;
    @Bind(R.id.head) SimpleDraweeView head;
    @Bind(R.id.head_name) TextView head_name;
    @Bind(R.id.footprint) RelativeLayout mFootprint;
    @Bind(R.id.footprint_tv) TextView footprint_tv;
    @Bind(R.id.collect) RelativeLayout mCollect;
    @Bind(R.id.collect_tv) TextView collect_tv;
    @Bind(R.id.guide) RelativeLayout guide;
    @Bind(R.id.guide_tv) TextView guide_tv;
    @Bind(R.id.order) RelativeLayout mOrder;
    @Bind(R.id.order_tv) TextView order_tv;
    @Bind(R.id.setting) RelativeLayout mSetting;


    /**
     * Set in initData and cleared in onDestroy, so it is non-null only while this screen is alive.
     */
    public static MainActivity instance;

    /**
     * The location client that HomeFragment creates; screens that share the location start and
     * stop it.
     */
    public static LocationClient locationClient;

    /**
     * Either the restored fragment found in fragment_main or a newly added one; the back-key
     * handler calls into it.
     */
    private HomeFragment homeFragment;
    private FragmentManager fragmentManager;

    /**
     * Created only when a version reply reports an update; onActivityResult uses it for request
     * 100.
     */
    private AppUpdater updateDialog;
    /**
     * Holds the update log lines taken from av_upt_log and handed to MyUpdateDialog.
     */
    private ArrayList<String> updateLogs;

    /**
     * Read by OpenPageTask: intentData chooses the page, and intentType is forwarded to it as that
     * page's "data" extra.
     */
    String intentType;
    String intentData;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        intentType = intent.getStringExtra("type");
        intentData = intent.getStringExtra("data");

        // Runs after super.onCreate, so the task is started only after the base class has finished
        // its own setup.
        handleIntentData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a login or logout done on another screen shows in the header
        // when the user returns.
        if (UserInfoBean.getInstance().isLogin()) {
            DraweeUtils.loadImage(head, UserInfoBean.getInstance().getTm_pic_head_url());
            head_name.setText(UserInfoBean.getInstance().getTm_nickname());
        } else {
            // An empty URL clears the avatar while no one is logged in.
            DraweeUtils.loadImage(head, "");
            head_name.setText(getResources().getString(R.string.loginno));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        super.initData();

        instance = this;
        updateLogs = new ArrayList<String>();

        // Runs after instance is set; showHomeFragment reuses a restored fragment instead of
        // adding a second one.
        showHomeFragment();

    }

    @Override
    protected void initListener() {
        super.initListener();
        main_btn.setOnClickListener(this);
        layMain.setOnClickListener(this);

        head.setOnClickListener(this);
        head_name.setOnClickListener(this);
        mFootprint.setOnClickListener(this);
        mCollect.setOnClickListener(this);
        mOrder.setOnClickListener(this);
        guide.setOnClickListener(this);

        mSetting.setOnClickListener(this);

        bindTouchListeners();
    }


    /**
     * Null and empty data both skip the task. For example, data "3" starts a thread that later
     * opens the ticket order detail.
     */
    private void handleIntentData() {
        if (intentData != null && !"".equals(intentData)) {
            new Thread(new OpenPageTask(this)).start();
        }
    }

    private void bindTouchListeners() {
        // Each row gets a touch listener that holds this activity.
        mFootprint.setOnTouchListener(new FootprintTouchListener(this));
        mCollect.setOnTouchListener(new CollectTouchListener(this));
        guide.setOnTouchListener(new GuideTouchListener(this));
        mOrder.setOnTouchListener(new OrderTouchListener(this));
    }



    @Override
    protected void initComponents() {
        super.initComponents();
        // onDataLoaded handles code 1000010 as the reply to this version check. appContext still
        // holds the previous screen here (null when a push starts this screen first).
        TouristApi.checkNewVersion(this,this);
    }

    public void toggleMenu() {
        if (mMenu.getOpen()) {
            mMenu.close();
        } else {
            mMenu.open();
        }
    }

    public boolean isMenuOpen() {
        return mMenu.getOpen();
    }

    @Override
    public void onClick(View v) {
        // Head and name both go to handleMenuClick, which checks login first. Clicks on the
        // footprint, collect, guide and order rows reach default and do nothing here.
        switch (v.getId()) {
            case R.id.main_btn:
                mMenu.open();
                break;
            case R.id.head:
                handleMenuClick(1);
                break;
            case R.id.head_name:
                handleMenuClick(2);
                break;
            case R.id.setting:
                // Uses the appContext field inherited from BaseActivity, not this activity.
                MineActivity.start(appContext);
                break;
            // Tapping the main area only closes the menu, and only when it is open.
            case R.id.layout_main:
                if (mMenu.getOpen()) {
                    mMenu.close();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDataLoaded(String json, int requestCode) {
        super.onDataLoaded(json, requestCode);

        switch (requestCode) {
            case 1000010:
                UpdateBean updateBean = JsonUtils.fromJson(json, UpdateBean.class);
                // Only is_new equal to "2" goes on to show an update; any other value leaves the
                // reply unused.
                if ("2".equals(updateBean.is_new)) {
                    //是否更新
                    if (updateLogs != null) {
                        updateLogs.clear();
                    }
                    if (updateBean.av_upt_log != null && updateBean.av_upt_log.size() > 0) {//升级内容
                        if (updateLogs != null) {
                            updateLogs.addAll(updateBean.av_upt_log);
                        }
                    }
                    updateDialog = new AppUpdater(this);
                    // Concatenating with "" turns a null URL into the text "null". That fails
                    // endsWith("apk"), so no dialog opens and nothing throws.
                    String apk = "" + updateBean.av_apk_url;
                    // Preferences are written before the URL is checked, so they hold the URL even
                    // when no dialog is shown.
                    Preferences.enabled = true;
                    Preferences.apkUrl = apk;
                    if (apk.endsWith("apk")) {
                        String type = "" + updateBean.is_must_upt;
                        // A value of "1" opens the dialog for result with request 100, so
                        // onActivityResult calls checkUpdate when it closes. "2" starts it without
                        // a result, and any other value shows nothing.
                        if ("1".equals(type)) {
                            Intent intent = new Intent(this, MyUpdateDialog.class);
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("list", updateLogs);
                            bundle.putString("type", "" + updateBean.is_must_upt);
                            bundle.putString("apkUrl", "" + updateBean.av_apk_url);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 100);
                        } else if ("2".equals(type)) {
                            MyUpdateDialog.start(appContext, "" + updateBean.is_must_upt, "" + updateBean.av_apk_url, updateLogs);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds a new HomeFragment to fragment_main unless a restored one is already there. It is
     * called only from initData.
     */
    private void showHomeFragment() {
        // Looked up lazily.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        // After the activity is recreated, the restored HomeFragment is already in fragment_main;
        // reusing it avoids stacking a second copy.
        if (fragmentManager.findFragmentById(R.id.fragment_main) instanceof HomeFragment) {
            homeFragment = (HomeFragment) fragmentManager.findFragmentById(R.id.fragment_main);
            return;
        }
        homeFragment = new HomeFragment();

        fragmentManager.beginTransaction()
                .add(R.id.fragment_main, homeFragment)
                .show(homeFragment)
                .commit();
    }

    /**
     * Does nothing unless LoginChecker.checkLogin passes. Codes 1 and 2 both open personal info, 3
     * shows a toast, 4 opens collections, 5 dials a fixed number and 6 opens orders. Only 1 and 2
     * are passed from onClick in this class.
     */
    void handleMenuClick(int Code) {
        if (LoginChecker.checkLogin(appContext)) {
            switch (Code) {
                case 1://头像
                case 2://用户名
                    PersonInfoActivity.start(appContext);
                    break;
                case 3:
                    ToastUtil.showToast(appContext, "功能升级中,敬请期待!");
                    break;
                case 4://收藏
                    CollectActivity.start(appContext);
                    break;
                case 5:
                    PhoneUtils.callPhone(appContext, "4000000000");
                    break;
                case 6://订单
                    OrderActivity.start(appContext);
                    break;
                default:
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 triggers checkUpdate whatever resultCode the dialog returned.
        switch (requestCode) {
            case 100://自动强制更新
                updateDialog.checkUpdate();
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the update log list.
        if (updateLogs != null) {
            updateLogs.clear();
        }
        // Clears the static reference so the destroyed screen is no longer reachable through it.
        instance = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the menu is open, back closes it and asks the fragment to refresh its background.
        // Otherwise moveTaskToBack(false) moves the task behind others, and only if this activity
        // is the task's root. Returning true stops the default back handling in both cases.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mMenu.getOpen()) {
                mMenu.close();
                homeFragment.updateHomeBackground();
            } else {
                moveTaskToBack(false);
            }
            return true;//加这个消息不会再往下 传
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts this screen from any context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }
}
