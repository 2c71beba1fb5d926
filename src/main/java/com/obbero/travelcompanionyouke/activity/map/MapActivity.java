/*
 * Shows a place, passed by start as a name plus latitude and longitude text, as one marker with
 * the camera on it. The MapView is created in initView with the saved state and then gets
 * onResume, onPause, onSaveInstanceState and onDestroy from the matching activity callbacks.
 * initData reads the map from mapView, so it needs initView to have run first.
 */
package com.obbero.travelcompanionyouke.activity.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.view.TitleView;

/**
 * 地图: one place shown as a marker on the AMap 2D map, under a title bar.
 */
public class MapActivity extends BaseActivity {
    private TitleView titleView;
    private MapView mapView;
    private AMap aMap;
    /**
     * Overwritten in initData from the extras that start writes.
     */
    private String title = "";
    private String latitude = "";
    private String longitude = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mapView = (MapView) findViewById(R.id.map);
        // The MapView must receive onCreate with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Keys must match those used in start.
        title = intent.getStringExtra("name");
        latitude = intent.getStringExtra("lat");
        longitude = intent.getStringExtra("lng");

        titleView = (TitleView) findViewById(R.id.title);
        titleView.updateTitle(title, true, 1, R.mipmap.back_left, false, 0, "");
        bindTitleLeft();

        aMap = mapView.getMap();
        // The extras are parsed as decimal degrees; LatLng takes latitude first.
        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        aMap.addMarker(new MarkerOptions().position(latLng).title(title));
        // The camera jumps without animation to the marker at zoom level 15.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Map state goes into the same bundle that initView later hands to mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * lat and lng are decimal degrees as text.
     */
    public static void start(Context context, String title, String lat, String lng) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        context.startActivity(intent);
    }
}
