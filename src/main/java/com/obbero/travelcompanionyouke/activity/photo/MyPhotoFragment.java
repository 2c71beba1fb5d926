/*
 * Loads and shows one album's photos in a three-column grid. newInstance stores the album id,
 * owner id and type in the arguments, and initViews reads them and starts loadPhotos. loadPhotos
 * picks one of three TouristApi calls by type and passes this fragment as the callback.
 * onDataLoaded parses the reply into beans and a parallel imageUrls list, which the click listener
 * hands to the full-screen viewer. Pull-to-refresh calls loadPhotos again.
 */
package com.obbero.travelcompanionyouke.activity.photo;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseLoadFragment;
import com.obbero.travelcompanionyouke.model.SaBean;
import com.obbero.travelcompanionyouke.model.SaListBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册Fragment
 */
public class MyPhotoFragment extends BaseLoadFragment {

    // 联网参数類型
    private String type = "";
    /**
     * Only assigned here, so every reply takes the replace-not-append path in onDataLoaded.
     */
    private int page = 1;

    private int albumId;
    private String ownerId;

    private com.zhy.adapter.recyclerview.CommonAdapter<SaBean> itemAdapter;
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper wrapperAdapter;
    private GridLayoutManager layoutManager;

    private List<SaBean> beans;
    /**
     * Kept in the same order as beans, so a grid position is also an index into this list for the
     * viewer.
     */
    ArrayList<String> imageUrls;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;

    @Override
    public int getLayoutId() {
        return R.layout.layout_photo;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);

        // These keys match the ones newInstance writes, so the fragment must be created through
        // newInstance.
        albumId = getArguments().getInt("data");
        ownerId = getArguments().getString("name");
        type = getArguments().getString("type");

        layoutManager = new GridLayoutManager(activity, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        loadPhotos();
    }

    @Override
    protected void initData() {
        super.initData();
        srfresh.setColorSchemeResources(R.color.color_3DC6FD, R.color.color_ffb719, R.color.color_3DC6FD,
                R.color.color_ffb719);

        srfresh.setOnRefreshListener(new PhotoRefreshListener(this));
    }

    @Override
    protected void initListener() {
        super.initListener();
        beans = new ArrayList<>();
        imageUrls = new ArrayList<>();

        itemAdapter = new PhotoAdapter(this, activity, R.layout.item_photo, beans);
        setupAdapter();

    }

    private void setupAdapter() {
        // The wrapper adds a load-more footer around itemAdapter. The RecyclerView holds the
        // wrapper, so later changes must be notified on wrapperAdapter.
        wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<>(itemAdapter);
        wrapperAdapter.setOnLoadMoreListener(new AdapterUpdateListener(this));
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();

    }

    final void loadPhotos() {
        // Any type other than "1", "2" or "3", including null, sends no request from here.
        if ("1".equals(type)) {
            TouristApi.getSelectAlbumList(activity, this, ownerId, albumId + "");
        } else if ("2".equals(type)) {
            TouristApi.getHomestayPhotos(activity, this, ownerId, albumId + "");
        } else if ("3".equals(type)) {
            TouristApi.getCityAlbumList(activity, this, ownerId, albumId + "");
        }
    }

    /**
     * 加载完成
     */
    @Override
    protected void onDataLoaded(String result, int requestCode) {
        super.onDataLoaded(result, requestCode);
        switch (requestCode) {

            // All three request codes share one reply shape, which is parsed as SaListBean.
            case 1000233:
            case 1000513:
            case 1000623:
                SaListBean listBean = JsonUtils.fromJson(result, SaListBean.class);
                // On the first page the old results are dropped, so a refresh replaces the list
                // rather than appending to it, and the spinner is turned off.
                if (page == 1) {
                    imageUrls.clear();
                    beans.clear();
                    if (srfresh != null) {
                        if (srfresh.isRefreshing()) {
                            srfresh.setRefreshing(false);
                        }
                    } else {
                        // If the binding was cleared, the view is looked up again from rootView
                        // before the spinner is stopped.
                        srfresh = ViewFinder.findViewById(rootView, R.id.srfresh);
                        srfresh.setRefreshing(false);
                    }
                }
                wrapperAdapter.setLoadMoreView(0);
                if (listBean.sa_info != null) {
                    beans.addAll(listBean.sa_info);
                    // Looping over all of beans keeps imageUrls aligned: beans was just cleared,
                    // so a reply of five items gives five URLs at the same indices.
                    for (SaBean b : beans) {
                        imageUrls.add(b.sa_album_img_url);
                    }
                }
                // The wrapper is notified, not itemAdapter, because the wrapper is what the
                // RecyclerView observes.
                wrapperAdapter.notifyDataSetChanged();
                break;

        }

    }

    public static MyPhotoFragment newInstance(int albumId, String ownerId, String type) {
        Bundle args = new Bundle();
        args.putInt("data", albumId);
        args.putString("name", ownerId);
        args.putString("type", type);
        MyPhotoFragment fragment = new MyPhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This leaves beans and imageUrls null, so onDataLoaded must not run after destroy.
        if (beans != null) {
            beans.clear();
            beans = null;
        }
        if (imageUrls != null) {
            imageUrls.clear();
            imageUrls = null;
        }
    }

}
