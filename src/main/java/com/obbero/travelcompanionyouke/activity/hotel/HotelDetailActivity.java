/*
 * Shows a guesthouse detail screen. A header view holds a banner carousel with an optional video
 * page, owner info, counters and three tab panels, and it sits as the header row of a RecyclerView
 * whose other rows are appraisals. initData builds the views and the adapter chain, and loadData
 * asks TouristApi for the selected tab. onDataLoaded then routes each response by request type
 * into the lists and adapters. Tab taps call selectTab and then loadData, while collect, praise
 * and share go through login checks or ShareSDK callbacks. A scheduled task advances the banner
 * through bannerHandler every 20 seconds, and onDestroy stops it, releases the player and drops
 * every list.
 */
package com.obbero.travelcompanionyouke.activity.hotel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenveno.tagcloud.library.TagCloudLayout;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.guide.GmActivity;
import com.obbero.travelcompanionyouke.activity.guide.GmDetailActivity;
import com.obbero.travelcompanionyouke.activity.map.MapActivity;
import com.obbero.travelcompanionyouke.activity.photo.MyPhotoActivity;
import com.obbero.travelcompanionyouke.activity.ticket.TicketGuideActivity;
import com.obbero.travelcompanionyouke.activity.ticket.TicketGuideDetailActivity;
import com.obbero.travelcompanionyouke.activity.video.VideoDetailActivity;
import com.obbero.travelcompanionyouke.adapter.FgAdapter;
import com.obbero.travelcompanionyouke.adapter.SaAdapter;
import com.obbero.travelcompanionyouke.adapter.VideoAdapter;
import com.obbero.travelcompanionyouke.adapter.hotel.HotelTabAdapter;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.broadcast.NetworkChange;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.model.AppraiseBean;
import com.obbero.travelcompanionyouke.model.CollectListBean;
import com.obbero.travelcompanionyouke.model.FjBean;
import com.obbero.travelcompanionyouke.model.GmBean;
import com.obbero.travelcompanionyouke.model.HotelBean;
import com.obbero.travelcompanionyouke.model.HotelListBean;
import com.obbero.travelcompanionyouke.model.SaBean;
import com.obbero.travelcompanionyouke.model.ShareBean;
import com.obbero.travelcompanionyouke.model.VideoBean;
import com.obbero.travelcompanionyouke.order.HotelCmOrderActivity;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.scenic.ScenicActivity;
import com.obbero.travelcompanionyouke.scenic.ScenicDetailActivity;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.LoginChecker;
import com.obbero.travelcompanionyouke.util.NetworkUtils;
import com.obbero.travelcompanionyouke.util.PhoneUtils;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.travelcompanionyouke.util.StarBarUtil;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.util.ViewFinder;
import com.obbero.travelcompanionyouke.view.LandVideoView;
import com.obbero.travelcompanionyouke.view.StarBarView;
import com.mob.tools.utils.UIHandler;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

/**
 * 民宿详情
 */


public class HotelDetailActivity extends BaseActivity implements Handler.Callback, View.OnClickListener,
        PlatformActionListener, ErrorCallback {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;
    @Bind(R.id.gm_jd)
    TextView gm_jd;

    @Bind(R.id.back_leftrl)
    RelativeLayout back_leftrl;

    private RelativeLayout titleBar;
    private com.zhy.adapter.recyclerview.CommonAdapter<AppraiseBean> appraiseAdapter;
    private com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper headerAdapter;
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper wrapperAdapter;
    private SimpleDraweeView coverImage;
    private StarBarView starBar;
    private TextView cityText, scoreText, knowText, fjNameText, pjCountText, collectCountText,
            titleText, browseCountText, dtTab, fjTab, pjTab, bossNameText, bossProText, praiseCountText;
    private ImageView collectIcon, shareIcon, praiseIcon;
    private List<VideoBean> scenicPictures;
    private List<ShareBean> shareList;
    private ExpandableTextView profileContent;
    private LinearLayout locationLayout;
    private TextView locationText, headAnText, profileAnchor;
    private List<AppraiseBean> appraiseList;
    private RecyclerView fjRecycler, photoRecycler, advantageRecycler, fjHeadRecycler;
    private LinearLayout fjLayout, dtLayout;
    private RelativeLayout pjLayout;
    private List<HotelBean> hotelTabs;
    private HotelTabAdapter tabAdapter;
    private List<SaBean> photoList;
    private VideoAdapter videoAdapter;
    private List<VideoBean> videoList;
    private SaAdapter photoAdapter;
    private GridLayoutManager gridManager;
    private List<FjBean> fjList;
    private FgAdapter fjAdapter;
    private ExpandableTextView dtContent;
    private TagCloudLayout tagCloud;
    private TagAdapter tagAdapterInstance;
    private List<String> tagList;
    /**
     * Index of the video page among the banner pages, set in showBanner. onPageSelected compares
     * it with the selected page to pause or resume the player.
     */
    private int bannerIndex;
    private String videoName, videoSize;
    ViewPager viewPager;
    private LinearLayout bannerContainer;

    OrientationUtils orientationUtils;
    LandVideoView landVideoView;
    /**
     * One indicator dot per banner page, created in showBanner. It stays null until the first
     * tab-1 response, and both ScrollTask and onPageSelected check for that before using it.
     */
    private ImageView[] bannerDots;
    private ScheduledExecutorService scheduler;


    /**
     * Filled only from the first Share entry in showHotelInfo. The share click refuses to share
     * while any of the four is still empty.
     */
    private String shareTitle = "", shareContent = "", shareImage = "", shareUrl = "";
    String landladyNickname = "";

    private String hotelName = "";
    /**
     * Read by onPageSelected when the video page comes back into view: true keeps the player
     * paused, and false resumes it. Leaving the video page resets it to false.
     */
    boolean videoPaused = false;
    /**
     * Banner pages in the same order as the picture list. playVideo appends the video view and
     * showBanner appends the image views.
     */
    private List<View> pageViews = new ArrayList<View>();
    /**
     * Current banner page. ScrollTask advances it, and onPageSelected overwrites it after a manual
     * swipe, so auto-scroll continues from the page on screen.
     */
    int bannerPosition = 0;
    private Handler bannerHandler = new PageSwitchHandler(this);
    private String dataId = "", cityId = "", entryType = "", listType = "";
    /**
     * Tab code sent with every request and read by onDataLoaded. "1" shows dtLayout, "2" shows
     * fjLayout and "3" shows pjLayout.
     */
    private String selectedTab = "1";
    private String longitude = "", latitude = "";
    private String leastPrice = "", phone = "";
    private int praiseNum = 0, collectNum = 0;
    /**
     * Reset to 1 by loadData and raised by loadMore. A value of 1 makes onDataLoaded clear the
     * appraisal list and stop the refresh spinner before refilling.
     */
    private int pageNum = 1;

    /**
     * Lets only the first tab-1 response build the banner, so later tab-1 loads do not add pages
     * and dots a second time.
     */
    private boolean firstLoad = true;
    private View headView;

    /**
     * Only ever set to true, by a tab tap. After that, no later loadData shows the progress
     * dialog.
     */
    boolean fromTab = false;
    private NetworkChange.NetworkListener networkListener = new NetworkChangeListener(this);
    @Bind(R.id.gm_phone)
    LinearLayout gm_phone;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_detail;
    }

    /**
     * Called first thing in initData, because it uses views bound by ButterKnife, which binds
     * only after the base's initView hook.
     */
    private void initViews() {
        // Paired with removeNetworkListener at the end of onDestroy.
        NetworkUtils.addNetworkListener(networkListener);
        Intent intent = getIntent();
        // Extras written by start(). data is the hotel id sent with every request, type controls
        // tab visibility and the title background, and list controls room filtering.
        dataId = intent.getStringExtra("data");
        entryType = intent.getStringExtra("type");
        listType = intent.getStringExtra("list");

        // selectTab below touches layouts, tabs and titleBar found by all four of these helpers,
        // so they must all run first.
        initHeadViews();
        initDetailViews();
        initFjViews();
        initAppraiseViews();

        selectTab(selectedTab);
        initTabVisibility();

        viewPager.addOnPageChangeListener(new PageListener());
        // Uses a single background thread. The first ScrollTask runs after 3 seconds and then
        // every 20 seconds until onDestroy shuts the scheduler down.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new ScrollTask(), 3, 20, TimeUnit.SECONDS);

        recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
    }

    private void initHeadViews() {
        // Inflated without a parent because initAdapters later hands it to the header wrapper as
        // the list's first row. Every non-bound view on this screen is looked up inside it.
        headView = LayoutInflater.from(appContext).inflate(R.layout.hotel_detail_head, null);

        viewPager = ViewFinder.findViewById(headView, R.id.viewPager);

        bannerContainer = ViewFinder.findViewById(headView, R.id.viewGroup);

        browseCountText = ViewFinder.findViewById(headView, R.id.sc_detail_pageviews);
        collectIcon = ViewFinder.findViewById(headView, R.id.sc_dt_collect);
        collectCountText = ViewFinder.findViewById(headView, R.id.sc_dt_collectnum);
        praiseIcon = ViewFinder.findViewById(headView, R.id.sc_detail_zan);
        praiseCountText = ViewFinder.findViewById(headView, R.id.sc_detail_zannum);
        shareIcon = ViewFinder.findViewById(headView, R.id.sc_detail_share);
        titleText = ViewFinder.findViewById(headView, R.id.sc_detail_scname);
        bossNameText = ViewFinder.findViewById(headView, R.id.hotel_bossmsName);
        bossProText = ViewFinder.findViewById(headView, R.id.hotel_bosspro);
        cityText = ViewFinder.findViewById(headView, R.id.hotel_city);
        starBar = ViewFinder.findViewById(headView, R.id.starbar);
        scoreText = ViewFinder.findViewById(headView, R.id.head_score);

        coverImage = ViewFinder.findViewById(headView, R.id.hotel_detail_sv);
        titleBar = ViewFinder.findViewById(headView, R.id.view_title);

        dtTab = ViewFinder.findViewById(headView, R.id.sc_dt);
        fjTab = ViewFinder.findViewById(headView, R.id.sc_fj);
        pjTab = ViewFinder.findViewById(headView, R.id.sc_pj);
    }

    private void initDetailViews() {
        dtLayout = ViewFinder.findViewById(headView, R.id.hotel_dt_headdt);
        dtContent = ViewFinder.findViewById(headView, R.id.hotel_dt_content);

        headAnText = ViewFinder.findViewById(headView, R.id.head_an);
        //相册
        photoRecycler = ViewFinder.findViewById(headView, R.id.recyclerview_photo);
        //简介
        profileContent = ViewFinder.findViewById(headView, R.id.hotel_profile_content);
        //地址
        locationLayout = ViewFinder.findViewById(headView, R.id.hotel_locatLl);
        locationText = ViewFinder.findViewById(headView, R.id.hotel_locat);
        //优势
        profileAnchor = ViewFinder.findViewById(headView, R.id.head_profile_an);
        advantageRecycler = ViewFinder.findViewById(headView, R.id.recyclerview_advantage);
        //须知
        knowText = ViewFinder.findViewById(headView, R.id.hotel_know);

        // The photo strip scrolls horizontally, while the advantage items sit in a five-column
        // grid below.
        photoAdapter = new SaAdapter(appContext);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoRecycler.setLayoutManager(manager);
        photoRecycler.setAdapter(photoAdapter);

        tabAdapter = new HotelTabAdapter(appContext);
        gridManager = new GridLayoutManager(appContext, 5);
        advantageRecycler.setLayoutManager(gridManager);
        advantageRecycler.setAdapter(tabAdapter);

    }

    private void initFjViews() {
        fjLayout = ViewFinder.findViewById(headView, R.id.sc_detail_head_fj);
        fjNameText = ViewFinder.findViewById(headView, R.id.sc_detail_head_fjname);
        fjRecycler = ViewFinder.findViewById(headView, R.id.fj_rv);
        // Rooms are laid out in a three-column grid, with the video strip above them scrolling
        // sideways.
        fjAdapter = new FgAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        fjRecycler.setLayoutManager(manager);
        fjRecycler.setAdapter(fjAdapter);
        fjHeadRecycler = ViewFinder.findViewById(headView, R.id.rv_fj_head);
        videoAdapter = new VideoAdapter(appContext);
        LinearLayoutManager fjHeadManager = new LinearLayoutManager(this);
        fjHeadManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fjHeadRecycler.setLayoutManager(fjHeadManager);
        fjHeadRecycler.setAdapter(videoAdapter);
    }

    private void initAppraiseViews() {
        pjLayout = ViewFinder.findViewById(headView, R.id.hotel_dt_headpj);
        pjCountText = ViewFinder.findViewById(headView, R.id.item_pjnum);

        tagCloud = ViewFinder.findViewById(headView, R.id.gb_tcl);
        // Created here but only attached to tagCloud once a tab-3 response brings labels.
        tagAdapterInstance = new TagAdapter();
    }


    @Override
    protected void initListener() {
        // Uses dtTab and the video, photo and room adapters, which initViews creates inside
        // initData. So this hook has to run after initData, or these calls hit null fields.
        super.initListener();

        back_leftrl.setOnClickListener(this);

        gm_jd.setOnClickListener(this);
        gm_phone.setOnClickListener(this);
        dtTab.setOnClickListener(this);
        fjTab.setOnClickListener(this);
        pjTab.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        videoAdapter.setListener(this);
        photoAdapter.setListener(this);
        fjAdapter.setListener(this);

        praiseIcon.setOnClickListener(this);
        collectIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);

        // These four colours cycle on the pull-to-refresh spinner.
        srfresh.setColorSchemeResources(R.color.color_3DC6FD, R.color.color_ffb719, R.color.color_3DC6FD, R.color.color_ffb719);
        srfresh.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    protected void initData() {
        super.initData();
        initViews();
        // The lists are created after initViews. The adapters made there receive them later
        // through setItems, and appraiseAdapter takes appraiseList directly below.
        appraiseList = new ArrayList<>();
        hotelTabs = new ArrayList<>();
        photoList = new ArrayList<>();
        videoList = new ArrayList<>();
        fjList = new ArrayList<>();
        scenicPictures = new ArrayList<>();
        shareList = new ArrayList<>();
        tagList = new ArrayList<>();

        // Holds appraiseList by reference, so filling or clearing that list in onDataLoaded
        // changes the rows after the next notify.
        appraiseAdapter = new AppraiseAdapter2(this, appContext, R.layout.appraise_item, appraiseList);

        initAdapters();
    }

    private void initAdapters() {
        // The adapter chain runs from inside out: appraisal rows, then the header wrapper with
        // headView as the first row, then the load-more wrapper. Only the outermost adapter goes
        // to recyclerView, so the header scrolls together with the appraisals.
        headerAdapter = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper(appraiseAdapter);
        headerAdapter.addHeaderView(headView);
        wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper(headerAdapter);

        wrapperAdapter.setOnLoadMoreListener(new HotelReloadCallback(this));

        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();
    }


    @Override
    protected void loadData() {
        super.loadData();
        if (!fromTab) {
            showProgress();
        }
        // A fresh load starts at page 1, which makes onDataLoaded drop the old appraisals first.
        pageNum = 1;
        TouristApi.getHomeMembers(appContext, this, dataId, selectedTab);
    }

    final void loadMore() {
        // Sends the same request as loadData but with pageNum above 1. onDataLoaded therefore
        // keeps existing appraisals, and on tab 3 it appends to them.
        pageNum++;
        TouristApi.getHomeMembers(appContext, this, dataId, selectedTab);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // landVideoView is null unless the banner held a video entry.
        if (landVideoView != null) {
            landVideoView.onVideoPause();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gm_phone:
                PhoneUtils.callPhone(appContext, "" + phone);
                break;
            case R.id.gm_jd:
                // Booking, collecting and praising each go ahead only when LoginChecker.checkLogin
                // returns true.
                if (LoginChecker.checkLogin(appContext)) {
                    HotelCmOrderActivity.start(appContext, "" + dataId, leastPrice);
                }
                break;
            case R.id.sc_dt_collect:
                if (LoginChecker.checkLogin(appContext)) {
                    TouristApi.addCollect(appContext, this, dataId, "5");
                }
                break;
            case R.id.sc_detail_zan:
                if (LoginChecker.checkLogin(appContext)) {
                    TouristApi.addPraise(appContext, this, dataId, "5");
                }
                break;
            case R.id.sc_detail_share:
                // All four share fields must have been filled from a Share entry. If any is empty,
                // a toast is shown instead of the share sheet.
                if ("".equals(shareTitle) || "".equals(shareContent) || "".equals(shareImage) || "".equals(shareUrl)) {
                    ToastUtil.showToast(appContext, "分享功能暂时无法使用");
                } else {
                    share();
                }
                break;
            case R.id.sc_dt:
                // Each tab tap switches the visible panel first, then reloads from page 1 with the
                // new tab code.
                fromTab = true;
                selectTab("1");
                loadData();
                break;
            case R.id.sc_fj:
                fromTab = true;
                selectTab("2");
                loadData();
                break;
            case R.id.sc_pj:
                fromTab = true;
                selectTab("3");
                loadData();
                break;
            case R.id.hotel_locatLl://地图
                // latitude and longitude are the strings stored by showHotelInfo.
                MapActivity.start(appContext, "地图", latitude, longitude);
                break;
            case R.id.back_leftrl:
                finish();
                break;
        }
    }


    @Override
    public void onItemAction(int position, String... values) {
        // values[0] picks the action. For "1", values[1] must parse as an int, or parseInt throws
        // NumberFormatException. For "2", values[1] is a detail type and values[2] an id. For "7",
        // values[1] is a city list type.
        String type = values[0];
        if ("1".equals(type)) {
            MyPhotoActivity.start(appContext, "客栈相册", dataId, Integer.parseInt(values[1]), "2", photoList, position);
        } else if ("2".equals(type)) {
            openDetail("" + values[1], values[2]);
        } else if ("7".equals(type)) {
            openCityList(values[1]);
        }
    }

    /**
     * Maps a detail type to its screen and passes the clicked id; this parameter shadows the
     * field. Type "5" reopens this screen with list type "0", so removeFjByType filters nothing
     * there. An unknown type does nothing.
     */
    private void openDetail(String type, String dataId) {
        switch (type) {
            case "1":
                VideoDetailActivity.start(appContext, dataId, "2");
                break;
            case "2":
                ScenicDetailActivity.start(appContext, dataId, "3", "0");
                break;
            case "3":
                GmDetailActivity.start(appContext, dataId, "1");
                break;
            case "4":
                GmDetailActivity.start(appContext, dataId, "2");
                break;
            case "5":
                HotelDetailActivity.start(appContext, dataId, "3", "0");
                break;
            case "6":
                TicketGuideDetailActivity.start(appContext, dataId, "3", "0");
            default:
                break;
        }
    }

    /**
     * Each block shows and selects its own panel and tab only when the code matches, and hides it
     * otherwise. So exactly one panel is visible for "1", "2" or "3", and none for any other code.
     * titleBar gets item_sc for tab 1 and item_fw for tab 2. For tab 3 it gets item_pj only when
     * entryType is "1", and item_fw otherwise.
     */
    private void selectTab(String type) {
        selectedTab = type;
        if ("1".equals(type)) {
            dtLayout.setVisibility(View.VISIBLE);
            dtTab.setSelected(true);
            titleBar.setBackgroundResource(R.mipmap.item_sc);
        } else {
            dtTab.setSelected(false);
            dtLayout.setVisibility(View.GONE);
        }
        if ("2".equals(type)) {
            fjLayout.setVisibility(View.VISIBLE);
            fjTab.setSelected(true);
            titleBar.setBackgroundResource(R.mipmap.item_fw);
        } else {
            fjLayout.setVisibility(View.GONE);
            fjTab.setSelected(false);
        }
        if ("3".equals(type)) {
            pjLayout.setVisibility(View.VISIBLE);
            pjTab.setSelected(true);
            if (!"1".equals(entryType)) {
                titleBar.setBackgroundResource(R.mipmap.item_fw);
            } else {
                titleBar.setBackgroundResource(R.mipmap.item_pj);
            }
        } else {
            pjLayout.setVisibility(View.GONE);
            pjTab.setSelected(false);
        }
    }

    private void initTabVisibility() {
        // The fj tab stays visible only when entryType is "1".
        if (!"1".equals(entryType)) {
            fjTab.setVisibility(View.GONE);
        }
    }


    void showNetworkDialog(Context context) {
        // The network string is a format whose argument is videoSize, taken from the video banner
        // entry in showBanner. The button actions live in ResumeVideoDialogListener and
        // DismissDialogListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(String.format(ResourceUtils.getString(appContext, R.string.network), videoSize));
        builder.setPositiveButton(getResources().getString(R.string.network_ps), new ResumeVideoDialogListener(this));
        builder.setNegativeButton(getResources().getString(R.string.network_no), new DismissDialogListener(this));
        builder.create().show();
    }

    @Override
    protected void onDataLoaded(String result, int requestType) {
        super.onDataLoaded(result, requestType);
        // Progress is hidden for every response type, including those for which loadData never
        // showed it.
        hideProgress();
        switch (requestType) {
            case 1000062:
                //给背景页面添加数据
                HotelListBean hotelListBean = JsonUtils.fromJson(result, HotelListBean.class);

                // Only a first page clears appraisals and ends the pull-to-refresh spinner. If
                // srfresh is null, it is looked up again in contentView before the spinner is
                // stopped.
                if (pageNum == 1) {
                    if (appraiseList != null) {
                        appraiseList.clear();
                    }
                    if (srfresh != null) {
                        if (srfresh.isRefreshing()) {
                            srfresh.setRefreshing(false);
                        }
                    } else {
                        srfresh = ViewFinder.findViewById(contentView, R.id.srfresh);
                        srfresh.setRefreshing(false);
                    }
                }
                // These four lists are cleared on every response of this type, whatever the page
                // or tab. The tab's branch below then refills only the ones it uses.
                if (hotelTabs != null) {
                    hotelTabs.clear();
                }
                if (photoList != null) {
                    photoList.clear();
                }
                if (fjList != null) {
                    fjList.clear();
                }
                if (tagList != null) {
                    tagList.clear();
                }
                // Tabs 1 and 2 both clear appraiseList, so on those tabs no appraisal rows appear
                // under the header.
                if ("1".equals(selectedTab)) {
                    //----------------->>>>>>动态
                    if (appraiseList != null) {
                        appraiseList.clear();
                    }
                    if (scenicPictures != null) {
                        scenicPictures.clear();
                    }
                    // firstLoad is cleared even when scenicPicture is null, so the banner is built
                    // at most once per screen.
                    if (firstLoad) {
                        if (hotelListBean.scenicPicture != null && scenicPictures != null) {
                            scenicPictures.addAll(hotelListBean.scenicPicture);
                            // images holds each picture's URL at the same index as its entry, so
                            // showBanner can read type and URL side by side.
                            List<String> images = new ArrayList<>();
                            for (int i = 0; i < scenicPictures.size(); i++) {
                                images.add(i, scenicPictures.get(i).tgiu_img_url);
                            }
                            showBanner(scenicPictures, images);
                        }
                        firstLoad = false;
                    }
                        if (hotelListBean.homeMember != null) {
                            showHotelInfo(hotelListBean.homeMember);
                        }

                    // The advantage grid and the photo strip get fresh lists on every tab-1
                    // response, since both lists were cleared above.
                    if (hotelListBean.hm_small != null && hotelTabs != null) {
                            hotelTabs.addAll(hotelListBean.hm_small);
                            tabAdapter.setHotels(hotelTabs);
                            tabAdapter.notifyDataSetChanged();
                        }

                        if (hotelListBean.photo != null && photoList != null) {
                            photoList.addAll(hotelListBean.photo);
                            photoAdapter.setItems(photoList);
                            photoAdapter.notifyDataSetChanged();
                        }



                } else if ("2".equals(selectedTab)) {
                    //------------->>>>>>>>.房间
                    if (appraiseList != null) {
                        appraiseList.clear();
                    }
                    if (videoList != null) {
                        videoList.clear();
                    }
                    // The video strip is refilled from tgd_list, replacing whatever the previous
                    // tab-2 load showed.
                    if (hotelListBean.tgd_list != null && videoList != null) {
                        videoList.addAll(hotelListBean.tgd_list);
                        videoAdapter.setItems(videoList);
                        videoAdapter.notifyDataSetChanged();
                    }
                    if (hotelListBean.am_list != null && fjList != null) {
                        fjList.addAll(hotelListBean.am_list);
                        // Runs after addAll and before setItems, so the adapter never sees the
                        // filtered-out items.
                        removeFjByType(fjList);
                        fjAdapter.setItems(fjList);
                        fjAdapter.notifyDataSetChanged();
                    }


                } else if ("3".equals(selectedTab)) {
                    // Appraisals and the overall count are taken only when geList is present.
                    // Labels come from geLabel and are added to tagList, which was cleared above.
                    if (hotelListBean.geList != null) {
                        List<String> labels = hotelListBean.geLabel.label;
                        //---------------------标签
                        if (labels != null && tagList != null) {
                            tagList.addAll(labels);
                            tagCloud.setAdapter(tagAdapterInstance);
                            tagAdapterInstance.notifyDataSetChanged();
                        }

                        pjCountText.setText("(" + hotelListBean.overall + ")");
                        if (appraiseList != null) {
                            // Appended rather than replaced, so a page after 1 adds its appraisals
                            // below those already shown.
                            appraiseList.addAll(hotelListBean.geList);
                        }
                    }
                }

                // The outer wrapper is notified once, after whichever tab branch ran, so the
                // header and the rows redraw together.
                wrapperAdapter.setLoadMoreView(0);
                wrapperAdapter.notifyDataSetChanged();

                break;

            case 10000019:
                GmBean gmBean = JsonUtils.fromJson(result, GmBean.class);
                // This response carries a number in hide_phone, which is dialed straight away.
                PhoneUtils.callPhone(appContext, "" + gmBean.hide_phone);
                break;
            case 10000171:
                CollectListBean collBean = JsonUtils.fromJson(result, CollectListBean.class);
                ToastUtil.showToast(appContext, "" + collBean.con);
                // The icon state flips locally on each response. The count shown comes from the
                // server's collectNum, and the text caps at "999+": for example, 1000 shows "999+"
                // and 999 shows "999".
                if (collectIcon.isSelected()) {
                    collectIcon.setSelected(false);
                } else {
                    collectIcon.setSelected(true);
                }

                collectNum = collBean.collectNum;
                if (collectNum > 999) {
                    collectCountText.setText("999+");
                } else {
                    collectCountText.setText("" + collectNum);
                }

                break;
            case 10000173:
                CollectListBean praiseBean = JsonUtils.fromJson(result, CollectListBean.class);
                ToastUtil.showToast(appContext, "" + praiseBean.con);
                // Follows the same pattern as the case above, using PraiseNum and praiseIcon.
                if (praiseIcon.isSelected()) {
                    praiseIcon.setSelected(false);
                } else {
                    praiseIcon.setSelected(true);
                }

                praiseNum = praiseBean.PraiseNum;
                if (praiseNum > 999) {
                    praiseCountText.setText("999+");
                } else {
                    praiseCountText.setText("" + praiseNum);
                }

                break;
        }
    }

    private void showHotelInfo(HotelBean hotelBean) {
        //-----------------------------全部信息显示
        if (hotelBean.hm_browse != null) {
            // When hm_browse is present, the text is the 观看 prefix plus the count; otherwise it is
            // a bare "0".
            browseCountText.setText("观看" + hotelBean.hm_browse);
        } else {
            browseCountText.setText("0");
        }

        // These flags only ever select the icons here and never clear them.
        if ("1".equals(hotelBean.isShow)) {
            collectIcon.setSelected(true);
        }
        if ("1".equals(hotelBean.praiseIsShow)) {
            praiseIcon.setSelected(true);
        }

        // Stored for the gm_phone click.
        phone = hotelBean.hm_telphone;
        collectNum = hotelBean.collectNum;
        if (collectNum > 999) {
            collectCountText.setText("999+");
        } else {
            collectCountText.setText(collectNum + "");
        }

        praiseNum = hotelBean.PraiseNum;

        if (praiseNum > 999) {
            praiseCountText.setText("999+");
        } else {
            praiseCountText.setText(praiseNum + "");
        }

        landladyNickname = "" + hotelBean.hm_landlady_nickname;
        titleText.setText("" + hotelBean.hm_headline);
        bossNameText.setText("" + hotelBean.hm_landlady_nickname);
        String hm_landlady_label = hotelBean.hm_landlady_label;
        // The label appears in parentheses only when non-empty. Otherwise the view is hidden, and
        // nothing in this class shows it again.
        if (hm_landlady_label != null && !"".equals(hm_landlady_label)) {
            bossProText.setText("(" + hotelBean.hm_landlady_label + ")");
        } else {
            bossProText.setVisibility(View.GONE);
        }

        cityText.setText("" + hotelBean.hm_city_name);
        // openCityList passes this id on. Until this line runs, the field keeps its initial value.
        cityId = hotelBean.hm_city_id;

        String hm_appraise = hotelBean.hm_appraise;

        // A null or empty score becomes "0.0" for both the star bar and the text; otherwise the
        // raw string drives both.
        if ("".equals(hm_appraise) || hm_appraise == null) {
            StarBarUtil.setStarMark(starBar, "0.0", false);
            scoreText.setText("0.0");
        } else {
            StarBarUtil.setStarMark(starBar, hm_appraise, false);
            scoreText.setText(hm_appraise + "");

        }
        //房主头像显示
        DraweeUtils.loadImage(coverImage, hotelBean.hm_landlady_head + "");

        // The booking click passes leastPrice to HotelCmOrderActivity, and the same price is
        // formatted into the gm_jd button text.
        leastPrice = hotelBean.hm_least_price;
        gm_jd.setText("" + String.format(ResourceUtils.getString(appContext, R.string.hotel_price), hotelBean.hm_least_price));


        longitude = hotelBean.hm_longitude + "";
        latitude = hotelBean.hm_latitude + "";

        dtContent.setText("" + hotelBean.hm_landlady_signature);

        profileContent.setText(hotelBean.hm_introduce + "");

        locationText.setText(hotelBean.hm_location_describe + "");

        // Turns each backslash-followed-by-n pair in the notice into a real line break, so a
        // notice written as one line with two such pairs shows as three lines.
        knowText.setText(hotelBean.hm_enter_notice.replace("\\n", "\n"));

        // Only the first Share entry feeds the four share fields. With no entries, those fields
        // keep their previous values.
        if (hotelBean.Share != null && hotelBean.Share.size() > 0) {
            if (shareList != null) {
                shareList.clear();
            }

            shareList.addAll(hotelBean.Share);
            shareTitle = shareList.get(0).sh_title;
            shareContent = shareList.get(0).sh_content;
            shareImage = shareList.get(0).sh_picture;
            shareUrl = shareList.get(0).sh_url;
        }
    }

    private void share() {
        // setCallback(this) routes the outcome to onComplete, onError or onCancel, which pass it
        // on to handleMessage. shareUrl serves as the title link, the content link and the site
        // link.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle("" + shareTitle);
        oks.setTitleUrl("" + shareUrl);
        oks.setText("" + shareContent);
        oks.setImageUrl("" + shareImage);
        oks.setUrl("" + shareUrl);
        oks.setSite(getResources().getString(R.string.app_name));
        oks.setSiteUrl("" + shareUrl);
        oks.setCallback(this);

        // 启动分享界面
        oks.show(this);
    }

    private void removeFjByType(List<FjBean> fjList) {
        // Filtering applies only when the list extra is "1". Items with am_type "3" are removed,
        // and i is stepped back so the item that slides into slot i is checked too. For types [3,
        // 3, 1]: at i=0 the first is removed, giving [3, 1] and i=-1. The loop's increment brings
        // i back to 0, where the next 3 is removed, giving [1]. The 1 at i=0 is kept. The only
        // caller passes the field itself, so the parameter read and the field removal touch one
        // list.
        if ("1".equals(listType)) {

            for (int i = 0; i < fjList.size(); i++) {
                String type = fjList.get(i).am_type;
                if ("3".equals(type)) {
                    this.fjList.remove(i);
                    i--;
                }
            }
        }
    }

    private void openCityList(String cityType) {
        // Opens the city list that matches the type, with cityId taken from showHotelInfo. Types
        // other than "1", "2", "3" and "6" do nothing.
        if ("1".equals(cityType)) {
            GmActivity.start(appContext, "2", cityId);
        } else if ("2".equals(cityType)) {
            ScenicActivity.start(appContext, "2", cityId);
        } else if ("3".equals(cityType)) {
            HotelActivity.start(appContext, "" + cityId, "2");
        } else if ("6".equals(cityType)) {
            TicketGuideActivity.launch(appContext, "2", cityId);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // arg1 carries the outcome set by onComplete (1), onError (2) or onCancel (3); any other
        // value shows nothing. Returning false reports the message as not handled.
        switch (msg.arg1) {
            case 1: {
                // 成功
                Toast.makeText(appContext, "分享成功", Toast.LENGTH_SHORT).show();
            }
            break;
            case 2: {
                // 失败
                Toast.makeText(appContext, "分享失败", Toast.LENGTH_SHORT).show();
            }
            break;
            case 3: {
                // 取消
                Toast.makeText(appContext, "取消分享", Toast.LENGTH_SHORT).show();
            }
            break;
        }
        return false;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

        // Passes the outcome through UIHandler to this class's handleMessage, which picks the
        // toast by arg1.
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = 1;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Prints the stack trace before passing the failure on as message 2.
        throwable.printStackTrace();

        Message msg = new Message();
        msg.what = 2;
        msg.arg1 = 2;
        msg.arg2 = android.R.attr.action;
        msg.obj = throwable;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message msg = new Message();
        msg.what = 3;
        msg.arg1 = 3;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * 页适配器
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private List<View> pages;

        public MyViewPagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view can have only one parent, so addView would fail while the page is still
            // attached elsewhere. The old parent is emptied first.
            ViewGroup parent = (ViewGroup) pages.get(position).getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            container.addView(pages.get(position), 0);
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Runs on the scheduler thread but only posts to bannerHandler, so bannerPosition changes
     * where bannerHandler runs. It does nothing until showBanner has made the dots.
     */
    private class ScrollTask implements Runnable {
        @Override
        public void run() {
            // 轮播图还未加载时跳过
            if (bannerDots == null || bannerDots.length == 0) {
                return;
            }
            bannerHandler.post(new Runnable() {
                @Override
                public void run() {
                    // With 3 dots, position 2 becomes (2 + 1) % 3 = 0, wrapping back to the first
                    // page.
                    bannerPosition = (bannerPosition + 1) % bannerDots.length;
                    // bannerHandler's message then moves the pager to bannerPosition.
                    bannerHandler.obtainMessage().sendToTarget();
                }
            });
        }
    }

    class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Copying the swiped-to page keeps the auto-scroll in step, before the video page is
            // handled and the dots are recoloured.
            bannerPosition = position;
            if (bannerDots != null) {
                if (orientationUtils != null) {
                    if (landVideoView != null) {
                        // Returning to the video page resumes it and enables rotation following,
                        // unless videoPaused is set; in that case rotation stays off and the
                        // player stays paused.
                        if (bannerIndex == position) {
                            if (videoPaused) {
                                orientationUtils.setEnable(false);
                                landVideoView.onVideoPause();
                            } else {
                                orientationUtils.setEnable(true);
                                landVideoView.onVideoResume();
                            }
                        } else {
                            // Leaving the video page clears videoPaused. If rotation following was
                            // on, it is turned off and playback pauses.
                            videoPaused = false;
                            if (orientationUtils.isEnable()) {
                                orientationUtils.setEnable(false);
                                landVideoView.onVideoPause();
                            }
                        }
                    }
                }
                // Exactly the dot at the selected position gets the active image; all others get
                // the inactive one.
                for (int i = 0; i < bannerDots.length; i++) {
                    if (position == i) {
                        bannerDots[i].setImageDrawable(ContextCompat.getDrawable(HotelDetailActivity.this, R.mipmap.banner_img_yes));
                    } else {
                        bannerDots[i].setImageDrawable(ContextCompat.getDrawable(HotelDetailActivity.this, R.mipmap.banner_img_no));
                    }
                }
            }
        }
    }

    /**
     * Runs at most once per screen, guarded by firstLoad. Entries whose tgiu_img_type is "1"
     * become the video page through playVideo, and videoName and videoSize are set from them. Any
     * other type becomes a cropped image page tagged with its URL. If several entries are videos,
     * bannerIndex ends at the last one.
     */
    private void showBanner(List<VideoBean> scenicPictures, List<String> images) {

        String image;
        SimpleDraweeView simple;
        for (int i = 0; i < images.size(); i++) {
            image = images.get(i);
            String tgiuImgType = scenicPictures.get(i).tgiu_img_type;
            if ("1".equals(tgiuImgType)) {
                videoName = scenicPictures.get(i).tgiu_name;
                videoSize = scenicPictures.get(i).tgiu_size;
                playVideo(scenicPictures.get(i).tgiu_link_url, image);
                bannerIndex = i;
            } else {
                simple = new SimpleDraweeView(this);
                simple.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                simple.setScaleType(ImageView.ScaleType.CENTER_CROP);
                simple.setTag(image);
                DraweeUtils.loadImage(simple, "" + image);
                pageViews.add(simple);
            }
        }
        viewPager.setAdapter(new MyViewPagerAdapter(pageViews));
        // Creates one dot per entry, 30x30 pixels with 5 pixels of padding. Dot 0 starts active to
        // match the first page.
        bannerDots = new ImageView[images.size()];
        for (int i = 0; i < images.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(30, 30));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setPadding(5, 5, 5, 5);
            bannerDots[i] = imageView;
            if (i == 0) {
                bannerDots[i].setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.banner_img_yes));
            } else {
                bannerDots[i].setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.banner_img_no));
            }
            bannerContainer.addView(bannerDots[i]);
        }
    }

    /**
     * Builds the player with the picture URL as its thumbnail. It is appended to pageViews at the
     * moment showBanner reaches its entry, so its page index equals that entry's index.
     */
    private void playVideo(String lintUrl, String gifImageUrl) {
        SimpleDraweeView imageView = new SimpleDraweeView(this);
        DraweeUtils.loadImage(imageView, gifImageUrl);

        landVideoView = new LandVideoView(this);
        orientationUtils = new OrientationUtils(this, landVideoView);
        // Disabled here. onPageSelected turns it on only when the video page is shown and not
        // paused.
        orientationUtils.setEnable(false);

        landVideoView.getTitleTextView().setVisibility(View.GONE);
        landVideoView.getBackButton().setVisibility(View.GONE);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setUrl(lintUrl)
                .setCacheWithPlay(false)
                .setVideoTitle("" + videoName)
                .setStandardVideoAllCallBack(new VideoPlayCallback(this))
                .setLockClickListener(new VideoLockListener(this))
                .build(landVideoView);
        // Playback starts on its own only on Wi-Fi; otherwise only the thumbnail shows.
        if (NetworkUtils.isWifiConnected(appContext)) {
            landVideoView.startPlayLogic();
        }
        landVideoView.getFullscreenButton().setOnClickListener(new FullscreenClickListener(this));

        pageViews.add(landVideoView);

    }


    @Override
    protected void onDestroy() {

        // Stopping the scheduler first keeps new ScrollTask runs from starting. The pending banner
        // steps on bannerHandler are then dropped.
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
        bannerHandler.removeCallbacksAndMessages(null);
        if (landVideoView != null) {
            landVideoView.release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();
        // The lists are nulled after super.onDestroy. TagAdapter reads tagList directly, so it
        // must not be asked for items after this point.
        if (appraiseList != null) {
            appraiseList.clear();
            appraiseList = null;
        }
        if (scenicPictures != null) {
            scenicPictures.clear();
            scenicPictures = null;
        }
        if (shareList != null) {
            shareList.clear();
            shareList = null;
        }
        if (hotelTabs != null) {
            hotelTabs.clear();
            hotelTabs = null;
        }
        if (photoList != null) {
            photoList.clear();
            photoList = null;
        }
        if (videoList != null) {
            videoList.clear();
            videoList = null;
        }
        if (fjList != null) {
            fjList.clear();
            fjList = null;
        }
        if (tagList != null) {
            tagList.clear();
            tagList = null;
        }
        if (pageViews != null) {
            pageViews.clear();
            pageViews = null;
        }
        // Undoes the addNetworkListener call made in initViews.
        NetworkUtils.removeNetworkListener(networkListener);
    }

    /**
     * Reads tagList live rather than a copy, so it shows whatever tagList holds when
     * notifyDataSetChanged runs.
     */
    private class TagAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return tagList.size();
        }

        @Override
        public Object getItem(int position) {
            return tagList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates a row only when none is offered for reuse. A recycled row gets its TextView
            // back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(appContext).inflate(R.layout.item_pjtab, null);
                holder = new ViewHolder();
                holder.title = (TextView) convertView.findViewById(R.id.item_ev);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.title.setText("" + tagList.get(position));
            return convertView;
        }
    }

    static class ViewHolder {
        TextView title;
    }

    /**
     * The extras named data, type and list are the ones initViews reads back into dataId,
     * entryType and listType.
     */
    public static void start(Context context, String dataId, String type, String listType) {
        Intent intent = new Intent(context, HotelDetailActivity.class);
        intent.putExtra("data", dataId);
        intent.putExtra("type", type);
        intent.putExtra("list", listType);
        context.startActivity(intent);
    }
}
