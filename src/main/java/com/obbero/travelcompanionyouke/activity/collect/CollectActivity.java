/*
 * Shows the user's saved items as one tab per collection category that the server returns.
 * loadData sends the category request, and onDataLoaded handles reply type 10000019. It clears the
 * four parallel lists, refills searchBeans from am_list and calls setupTabs, which derives the
 * titles, the type codes and one fragment per recognized type, then attaches a new pager adapter.
 * The 管理 title button hands the current tab's type code to that tab's fragment through
 * TextCallback. initComponents creates the lists, every reply reuses them, and onDestroy nulls
 * them.
 */
package com.obbero.travelcompanionyouke.activity.collect;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.adapter.MyFragmentPagerAdapter;
import com.obbero.travelcompanionyouke.callback.TextCallback;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.fragment.collect.CollectCityFragment;
import com.obbero.travelcompanionyouke.fragment.collect.CollectGuideFragment;
import com.obbero.travelcompanionyouke.fragment.collect.CollectHotelFragment;
import com.obbero.travelcompanionyouke.fragment.collect.CollectScFragment;
import com.obbero.travelcompanionyouke.fragment.collect.CollectTicketFragment;
import com.obbero.travelcompanionyouke.model.SearchBean;
import com.obbero.travelcompanionyouke.model.SearchListBean;
import com.obbero.travelcompanionyouke.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的收藏
 *
 */
public class CollectActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.title)
    TitleView titleView;

    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;

    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Holds one entry per type code that setupTabs recognizes, in server order; onTitleRightClick
     * indexes it with the pager position.
     */
    private ArrayList<Fragment> fragments;
    private List<SearchBean> searchBeans;
    private List<String> titles;        //每个tab选项卡的标题
    private List<Integer> types;        //类型
    private MyFragmentPagerAdapter pagerAdapter;
    private String keyword = "";
    /**
     * onTitleRightClick sets this to the current tab's fragment and forwards the keyword (that
     * tab's type code). While it is null, the "管理" button does nothing.
     */
    private TextCallback presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    public static void start(Context context) {
        Intent star = new Intent(context, CollectActivity.class);
        context.startActivity(star);
    }

    @Override
    protected void initData() {
        super.initData();
        // Sets the heading 我的收藏 and the 管理 label whose click is answered in onTitleRightClick.
        titleView.updateTitle("我的收藏", true, 1, R.mipmap.back_left, false, 0, "管理");
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindTitleLeft();
        bindTitleRight();
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        // All four lists start empty here; after this they are only cleared and refilled, until
        // onDestroy nulls them.
        fragments = new ArrayList<Fragment>();
        searchBeans = new ArrayList<SearchBean>();
        titles = new ArrayList<String>();
        types = new ArrayList<Integer>();
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    @Override
    protected void onTitleRightClick() {
        super.onTitleRightClick();
        // The current tab's fragment gets its own type code; only fragments that take text answer.
        Fragment current = fragments.isEmpty() ? null : fragments.get(mViewPager.getCurrentItem());
        presenter = current instanceof TextCallback ? (TextCallback) current : null;
        // For example, with tabs for types 1 and 3 and the pager on index 1, keyword becomes "3".
        keyword = current == null ? "" : "" + types.get(mViewPager.getCurrentItem());
        if (presenter != null) {
            presenter.onText(keyword);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Of the replies that reach onDataLoaded, only type 10000019 is acted on.
        TouristApi.searchTourist(appContext, this, "2");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    protected void onDataLoaded(String result, int requestType) {
        super.onDataLoaded(result, requestType);
        switch (requestType) {
            case 10000019:
                SearchListBean searchListBean = JsonUtils.fromJson(result, SearchListBean.class);
                // Clearing first makes each reply replace the tabs instead of appending to them,
                // and the null checks skip the work if onDestroy has already nulled the lists.
                if (fragments != null)
                    fragments.clear();
                if (searchBeans != null)
                    searchBeans.clear();
                if (titles != null)
                    titles.clear();
                if (types != null)
                    types.clear();
                // An empty am_list still reaches setupTabs and installs an adapter with no pages;
                // a null am_list leaves the lists cleared and the pager on its current adapter.
                if (searchListBean.am_list != null) {
                    if (searchBeans != null) {
                        searchBeans.addAll(searchListBean.am_list);
                        setupTabs();
                    }
                }
                break;
        }
    }

    private void setupTabs() {
        // titles and types grow in step, one entry per bean, so index i in each describes the same
        // bean.
        for (int i = 0; i < searchBeans.size(); i++) {
            if (titles != null)
                titles.add(searchBeans.get(i).am_name);
            if (types != null)
                types.add(Integer.valueOf(searchBeans.get(i).am_type));
        }
        String[] titleString = titles.toArray(new String[titles.size()]);
        // Codes 1, 2, 3, 4 and 6 each map to one fragment class, and any other code gets no page.
        // For example, codes 1, 3 and 6 yield CollectGuideFragment, CollectHotelFragment and
        // CollectTicketFragment, in that order.
        for (int type : types) {
            if (type == 1) {
                fragments.add(CollectGuideFragment.newInstance(type));
            } else if (type == 2) {
                fragments.add(CollectScFragment.newInstance(type));
            } else if (type == 3) {
                fragments.add(CollectHotelFragment.newInstance(type));
            } else if (type == 4) {
                fragments.add(CollectCityFragment.newInstance(type));
            } else if (type == 6) {
                fragments.add(CollectTicketFragment.newInstance(type));
            }
        }
        // A new adapter is built on every reply; setupWithViewPager then rebuilds the tab strip
        // from it so tabs follow the pages, and notifyDataSetChanged refreshes the pager.
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titleString);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
        if (searchBeans != null) {
            searchBeans.clear();
            searchBeans = null;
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
}
