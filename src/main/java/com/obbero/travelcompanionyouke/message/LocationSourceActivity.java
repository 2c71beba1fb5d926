/*
 * Shows the user's position and another party's position together on a 2D map. Each lifecycle call
 * is forwarded to the MapView. The other party's id is read from the intent into a shared global,
 * and the location client held by MainActivity is started, then stopped again in rightDoWhat.
 * refresh redraws both markers from Constant and UserInfoBean coordinates. Only on its first run
 * does it center the camera on the user after a delay, which onDestroy cancels. A static instance
 * field exposes the live screen to other code.
 */
package com.obbero.travelcompanionyouke.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.AppContext;
import com.obbero.travelcompanionyouke.MyApplication;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.util.Constant;
import com.obbero.util.StringUtils;

/**
 * 个人位置共享
 */
public class LocationSourceActivity extends BaseActivity {
    private AMap amap;
    private MapView mapview;
    /**
     * Stays true until the first refresh that has a map, so the delayed camera move is scheduled
     * once per activity instance.
     */
    private boolean isOneselfAndFirst = true;
    /**
     * Set in initView and cleared in onDestroy, so it is null whenever no such screen is live.
     */
    public static LocationSourceActivity instance;
    @Bind(R.id.view2)
    TitleView mView2;
    private Marker selfMarker, guideMarker;
    /**
     * Pending camera move, kept so onDestroy can remove it from the main handler.
     */
    private Runnable cameraRunnable;

    @Override
    protected int getLayoutResId() {
        return R.layout.locationsource_activity;
    }

    @Override
    public void after(Bundle savedInstanceState) {
        mapview = (MapView) findViewById(R.id.map);
        // The MapView receives onCreate with the saved state before init calls getMap on it.
        mapview.onCreate(savedInstanceState);
        init();
        initOritationListener();
    }

    @Override
    protected void initView() {
        super.initView();
        instance = this;
        mView2.updateTitle("位置共享", true, 1, R.mipmap.back_left, true, 0, "取消位置共享");
        registerBack();
        rightDo();
        // The "data" extra holds the id passed to startActivity. The fixed suffix is appended
        // unless already present, so "abc" becomes "abchxyoubgm" while "abchxyoubgm" stays
        // unchanged.
        AppContext.SharePositionHXid = getIntent().getStringExtra("data");
        if (!AppContext.SharePositionHXid.contains("hxyoubgm")) {
            AppContext.SharePositionHXid = AppContext.SharePositionHXid + "hxyoubgm";
        }
        // Starts the shared location client only if it exists and is not already running.
        if (MainActivity.locationClient != null && !MainActivity.locationClient.isStarted()) {
            MainActivity.locationClient.start();
        }
    }

    @Override
    protected void rightDoWhat() {
        super.rightDoWhat();
        // Stops the shared client only when it exists and is running.
        if (MainActivity.locationClient != null && MainActivity.locationClient.isStarted()) {
            MainActivity.locationClient.stop();
        }
    }

    private void init() {
        // Fetches the map once; a later call leaves amap and the markers as they are.
        if (amap == null) {
            amap = mapview.getMap();
            refresh();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraRunnable != null) {
            // Removing the pending move keeps it from running against the map after
            // mapview.onDestroy.
            MyApplication.mainHandler.removeCallbacks(cameraRunnable);
        }
        mapview.onDestroy();
        instance = null;
    }

    //******************************高德地图**************************************

    /**
     * 添加自定义图标
     *
     * @param lat  纬度
     * @param lng  经度
     * @param type 标识     0=我,1=导游
     */
    public void addMarker(double lat, double lng, int type) {
        // A latitude of exactly 0 is treated as no position, so no marker is drawn. A type other
        // than 0 or 1 also adds nothing.
        if (lat == 0)
            return;
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(lat, lng));
        markerOption.title("");

        if (type == 0) {
            markerOption.title("我");
            markerOption.icon(BitmapDescriptorFactory.fromResource
                    (R.drawable.location_marker));
            // The returned marker replaces the previous reference; older markers are already
            // removed by amap.clear in refresh.
            selfMarker = amap.addMarker(markerOption);
        } else if (type == 1) {
            markerOption.icon(BitmapDescriptorFactory.fromResource
                    (R.drawable.poi_marker_pressed));
            markerOption.title(Constant.DAOYOUNAME);
            guideMarker = amap.addMarker(markerOption);
        }
    }

    @Override
    public void refresh() {
        // Does nothing until init has obtained the map.
        if (amap != null) {
            // Clearing removes every marker, so both are re-added and selfMarker/guideMarker are
            // replaced on each refresh.
            amap.clear();
            addMarker(Constant.OTHERLAT, Constant.OTHERLNG, 1);
            addMarker(StringUtils.strToDouble(UserInfoBean.getInstance().getLatitude()),
                    StringUtils.strToDouble(UserInfoBean.getInstance().getLongitude()), 0);
            // On the first refresh only, the camera waits 3000 ms, then centers on the user's
            // stored latitude and longitude at zoom level 18. The coordinates are read when the
            // runnable runs, not when it is posted.
            if (isOneselfAndFirst) {
                cameraRunnable = new Runnable() {
                    @Override
                    public void run() {
                        amap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(
                                StringUtils.strToDouble(UserInfoBean.getInstance().getLatitude()),
                                StringUtils.strToDouble(UserInfoBean.getInstance().getLongitude()))));
                        amap.moveCamera(CameraUpdateFactory.zoomTo(18));
                    }
                };
                MyApplication.mainHandler.postDelayed(cameraRunnable, 3000);

                isOneselfAndFirst = false;
            }
        }
    }

    /**
     * tousername becomes the "data" extra that initView reads.
     */
    public static void startActivity(Context context, String tousername) {
        Intent intent = new Intent(context, LocationSourceActivity.class);
        intent.putExtra("data", tousername);
        context.startActivity(intent);
    }

    private void initOritationListener() {
    }

}
