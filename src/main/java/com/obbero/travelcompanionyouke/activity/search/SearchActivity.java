/*
 * Hosts the search screen: a text field, a search button and a ViewPager of result tabs whose set
 * and order come from a server response. loadData() requests that tab list, onDataLoaded() parses
 * it, and setupTabs() maps each entry's type code (1 guide, 2 scenic, 3 hotel, 4 city) to a
 * fragment and records that tab's position. A search can start from the button, the Enter key or a
 * page change. It looks up which type the current tab holds and sends a "cm.search.receive"
 * broadcast carrying the keyword and that type code, an action this activity also registers a
 * receiver for.
 */
package com.obbero.travelcompanionyouke.activity.search;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.adapter.MyFragmentPagerAdapter;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.broadcast.TestBroadCast;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.fragment.search.SearchCityFragment;
import com.obbero.travelcompanionyouke.fragment.search.SearchGuideFragment;
import com.obbero.travelcompanionyouke.fragment.search.SearchHotelFragment;
import com.obbero.travelcompanionyouke.fragment.search.SearchScFragment;
import com.obbero.travelcompanionyouke.model.SearchBean;
import com.obbero.travelcompanionyouke.model.SearchListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.back_left)
    ImageView back_left;
    @Bind(R.id.search_et)
    EditText search_et;
    @Bind(R.id.search_clean)
    ImageView search_clean;
    @Bind(R.id.scenic_search)
    TextView scenic_search;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    private MyFragmentPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;
    private SearchGuideFragment guideFragment;
    private SearchScFragment scenicFragment;
    private SearchHotelFragment hotelFragment;
    private SearchCityFragment cityFragment;
    private List<SearchBean> beans;
    private List<String> titles;
    private List<Integer> types;
    private IntentFilter receiverFilter;
    private TestBroadCast searchReceiver;
    /**
     * Text last read from search_et; the button, the key listener and the page listener all write
     * it before calling search().
     */
    String keyword = "";

    /**
     * Position of the selected tab as a string; it starts at "0", so the first tab counts as
     * current before any page change.
     */
    String tabIndex = "0";
    private String cityIndex = "";
    private String scenicIndex = "";
    private String hotelIndex = "";
    private String guideIndex = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        super.initData();
        receiverFilter = new IntentFilter();
        // The receiver comes from TestBroadCast.getInstance() and listens for the same action that
        // sendSearchBroadcast uses.
        searchReceiver = TestBroadCast.getInstance();
        receiverFilter.addAction("cm.search.receive");
        registerReceiver(searchReceiver, receiverFilter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        back_left.setOnClickListener(this);
        search_clean.setOnClickListener(this);
        scenic_search.setOnClickListener(this);
        // setupTabs puts these four instances into the pager, so they must exist before the tab
        // list response is handled.
        guideFragment = new SearchGuideFragment();
        scenicFragment = new SearchScFragment();
        hotelFragment = new SearchHotelFragment();
        cityFragment = new SearchCityFragment();
        mViewPager.addOnPageChangeListener(new PageChangeListener(this));
        search_et.setOnKeyListener(new SearchKeyListener(this));
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        fragments = new ArrayList<>();
        beans = new ArrayList<>();
        titles = new ArrayList<>();
        types = new ArrayList<>();
    }

    @Override
    protected void loadData() {
        super.loadData();
        TouristApi.searchTourist(appContext, this, "1");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scenic_search:
                // Only this button path rejects an empty keyword with a toast; a page change
                // searches with whatever text is present.
                keyword = search_et.getText().toString();
                if (!"".equals(keyword)) {
                    search();
                } else {
                    ToastUtil.showToast(appContext, "请输入搜索内容");
                }
                break;
            case R.id.back_left:
                finish();
                break;
            case R.id.search_clean:
                search_et.setText("");
                keyword = "";
                break;
        }
    }

    /**
     * Maps the current tab position back to its type code by comparing it with the recorded
     * indexes. Example: am_list types 2, 1, 4 give scenicIndex "0", guideIndex "1" and cityIndex
     * "2"; selecting page 2 sets tabIndex "2", which matches cityIndex and sends type "4". If no
     * index matches, as before setupTabs has run, nothing is sent.
     */
    final void search() {
        if (tabIndex.equals(cityIndex)) {
            sendSearchBroadcast("4");
        } else if (tabIndex.equals(scenicIndex)) {
            sendSearchBroadcast("2");
        } else if (tabIndex.equals(hotelIndex)) {
            sendSearchBroadcast("3");
        } else if (tabIndex.equals(guideIndex)) {
            sendSearchBroadcast("1");
        }
    }

    private void sendSearchBroadcast(String type) {
        Intent intent = new Intent("cm.search.receive");
        // Both extras are strings; concatenating with "" turns a null keyword into the text "null"
        // instead of a null extra.
        intent.putExtra("data", "" + keyword);
        intent.putExtra("type", "" + type);
        sendBroadcast(intent);
    }

    @Override
    protected void onDataLoaded(String data, int what) {
        super.onDataLoaded(data, what);
        switch (what) {
            // Responses with this code carry the tab list. Every list is emptied first, so a
            // repeated response rebuilds the tabs instead of appending to them.
            case 10000019:
                SearchListBean bean = JsonUtils.fromJson(data, SearchListBean.class);
                if (fragments != null)
                    fragments.clear();
                if (beans != null)
                    beans.clear();
                if (titles != null)
                    titles.clear();
                if (types != null)
                    types.clear();
                // beans is null after onDestroy, which skips rebuilding tabs for a response that
                // arrives late.
                if (bean.am_list != null && beans != null) {
                    beans.addAll(bean.am_list);
                    setupTabs();
                }
                break;
        }
    }

    private void setupTabs() {
        for (int i = 0; i < beans.size(); i++) {
            titles.add(beans.get(i).am_name);
            // Integer.valueOf throws NumberFormatException if am_type is not a decimal integer.
            types.add(Integer.valueOf(beans.get(i).am_type));
            // Each type code picks one of the four fragments and stores the loop position as that
            // type's tab index; a later entry of the same type overwrites the index.
            if (types.get(i) == 1) {
                fragments.add(guideFragment);
                guideIndex = "" + i;
            } else if (types.get(i) == 2) {
                fragments.add(scenicFragment);
                scenicIndex = "" + i;
            } else if (types.get(i) == 3) {
                fragments.add(hotelFragment);
                hotelIndex = "" + i;
            } else if (types.get(i) == 4) {
                fragments.add(cityFragment);
                cityIndex = "" + i;
            }
        }
        String[] titleArray = titles.toArray(new String[titles.size()]);
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titleArray);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 4 keeps every page of a list of up to five pages alive, instead of recreating
        // a page when it is swiped out of view.
        mViewPager.setOffscreenPageLimit(4);
        // setupWithViewPager builds the tabs from the pager's current adapter, so the adapter must
        // be set first.
        mTabLayout.setupWithViewPager(mViewPager);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(searchReceiver);
        if (beans != null) {
            beans.clear();
            beans = null;
        }
        if (titles != null) {
            titles.clear();
            titles = null;
        }
        if (types != null) {
            types.clear();
            types = null;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }
}
