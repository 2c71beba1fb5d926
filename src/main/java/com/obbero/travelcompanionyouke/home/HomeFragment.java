/*
 * Drives the home screen. It asks TouristApi for the index data, and onDataLoaded fills a banner
 * pager, three entry cards and up to five horizontal category rows from the parsed HomeListBean.
 * The response's order list decides which adapter each row gets, and its am_is_show flags plus the
 * presence of data decide which rows are hidden. A single-thread scheduler advances the banner
 * through currentPage, guarded by pageLock, and hands each step to handler; PageChangeListener
 * keeps currentPage and the dots in step with the page shown. Taps on cards, rows, adapter items
 * and banners become activity launches or praise requests, and a single location request starts
 * with the view.
 */
package com.obbero.travelcompanionyouke.home;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.activity.guide.GmActivity;
import com.obbero.travelcompanionyouke.activity.guide.GmDetailActivity;
import com.obbero.travelcompanionyouke.activity.hotel.HotelActivity;
import com.obbero.travelcompanionyouke.activity.hotel.HotelDetailActivity;
import com.obbero.travelcompanionyouke.activity.msg.MessageActivity;
import com.obbero.travelcompanionyouke.activity.search.SearchActivity;
import com.obbero.travelcompanionyouke.activity.ticket.TicketGuideActivity;
import com.obbero.travelcompanionyouke.activity.ticket.TicketGuideDetailActivity;
import com.obbero.travelcompanionyouke.activity.video.VideoDetailActivity;
import com.obbero.travelcompanionyouke.activity.webview.WebActivity;
import com.obbero.travelcompanionyouke.adapter.home.HomeCityAdapter;
import com.obbero.travelcompanionyouke.adapter.home.HomeGuideAdapter;
import com.obbero.travelcompanionyouke.adapter.home.HomeHotelAdapter;
import com.obbero.travelcompanionyouke.adapter.home.HomeScAdapter;
import com.obbero.travelcompanionyouke.adapter.home.HomeTicketAdapter;
import com.obbero.travelcompanionyouke.base.BaseFragment;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.callback.StatusCallback;
import com.obbero.travelcompanionyouke.model.BannerBean;
import com.obbero.travelcompanionyouke.model.CfBean;
import com.obbero.travelcompanionyouke.model.GmBean;
import com.obbero.travelcompanionyouke.model.HomeBean;
import com.obbero.travelcompanionyouke.model.HomeListBean;
import com.obbero.travelcompanionyouke.model.HotelBean;
import com.obbero.travelcompanionyouke.model.PraiseaddBean;
import com.obbero.travelcompanionyouke.model.ScenicBean;
import com.obbero.travelcompanionyouke.model.TicketBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.scenic.ScenicActivity;
import com.obbero.travelcompanionyouke.scenic.ScenicDetailActivity;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.LoginChecker;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.view.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 首页
 *
 */
public class HomeFragment extends BaseFragment implements
        View.OnClickListener, StatusCallback, ErrorCallback,
        ObservableScrollView.ScrollListener {

    /**
     * The fields below are filled from the inflated view by HomeFragment$$ViewBinder. Every id
     * must be present there, or binding fails before any of these fields is used.
     */
    @Bind(R.id.fragment_main)
    RelativeLayout fragment_main;
    @Bind(R.id.home_bg)
    ImageView home_bg;
    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;
    @Bind(R.id.simpleDraweeView)
    SimpleDraweeView sv;// 头像
    @Bind(R.id.titleRl)
    RelativeLayout titleRl;
    @Bind(R.id.viewPager)
    ViewPager guidePages;// 轮播图
    @Bind(R.id.viewGroup)
    LinearLayout viewGroup;// 小圆点布局
    @Bind(R.id.titleRl_tv)
    TextView titleRl_tv;
    @Bind(R.id.titleRl_bottom)
    TextView titleRl_bottom;
    @Bind(R.id.home_sousll)
    LinearLayout home_sousll;// 搜索
    @Bind(R.id.home_sous)
    ImageView home_sous;
    @Bind(R.id.home_msgll)
    LinearLayout home_msgll;// 消息
    @Bind(R.id.home_msg)
    ImageView home_msg;

    // 导游 / 景点 / 住宿
    @Bind(R.id.home_guidesv)
    SimpleDraweeView home_guidesv;
    @Bind(R.id.home_scenicsv)
    SimpleDraweeView home_scenicsv;
    @Bind(R.id.home_hotelsv)
    SimpleDraweeView home_hotelsv;

    /**
     * Each of the five rows uses the same four views: the container that hideEmptyRow hides, the
     * title set from am_name, the 'all' link handled by openMoreList, and the RecyclerView that a
     * set*RowAdapter method fills.
     */
    @Bind(R.id.home_one_ll)
    RelativeLayout one_ll;
    @Bind(R.id.home_onetv)
    TextView home_onetv;
    @Bind(R.id.one_all)
    TextView one_all;
    @Bind(R.id.recyclerView_one)
    RecyclerView recyclerView_one;
    @Bind(R.id.home_two_ll)
    RelativeLayout two_ll;
    @Bind(R.id.home_twotv)
    TextView home_twotv;
    @Bind(R.id.two_all)
    TextView two_all;
    @Bind(R.id.recyclerView_two)
    RecyclerView recyclerView_two;
    @Bind(R.id.home_three_ll)
    RelativeLayout three_ll;
    @Bind(R.id.home_threetv)
    TextView home_threetv;
    @Bind(R.id.three_all)
    TextView three_all;
    @Bind(R.id.recyclerView_three)
    RecyclerView recyclerView_three;
    @Bind(R.id.home_four_ll)
    RelativeLayout four_ll;
    @Bind(R.id.home_fourtv)
    TextView home_fourtv;
    @Bind(R.id.four_all)
    TextView four_all;
    @Bind(R.id.recyclerView_four)
    RecyclerView recyclerView_four;
    @Bind(R.id.home_five_ll)
    RelativeLayout five_ll;
    @Bind(R.id.home_fivetv)
    TextView home_fivetv;
    @Bind(R.id.five_all)
    TextView five_all;
    @Bind(R.id.recyclerView_five)
    RecyclerView recyclerView_five;

    /**
     * There is one manager per RecyclerView because a LayoutManager can be attached to only one
     * RecyclerView at a time.
     */
    private LinearLayoutManager layoutManagerOne;
    private LinearLayoutManager layoutManagerTwo;
    private LinearLayoutManager layoutManagerThree;
    private LinearLayoutManager layoutManagerFour;
    private LinearLayoutManager layoutManagerFive;

    /**
     * Each adapter is created once in initView and can end up in any row, depending on the row key
     * that comes from the order list.
     */
    private HomeScAdapter scenicAdapter;// 景点
    private HomeHotelAdapter hotelAdapter;// 住宿
    private HomeGuideAdapter guideAdapter;// 导游
    private HomeCityAdapter cityAdapter;// 城市
    private HomeTicketAdapter ticketAdapter;// 门票

    /**
     * These lists are created in initData, cleared and refilled on each HomeListBean response, and
     * emptied and nulled in onDestroy.
     */
    private List<BannerBean> banners;   //////轮播图
    private List<HomeBean> entryList;////导游、景点、住宿

    private List<CfBean> cityList;// 城市
    private List<GmBean> guideList;// 导游
    private List<ScenicBean> scenicList;// 景点
    private List<HotelBean> hotelList;// 住宿
    private List<TicketBean> ticketList;// 门票

    private List<HomeBean> orderEntries;//// 字段order,排序、类别名称、图片地址等

    /**
     * Holds the am_type of entry cards 0, 1 and 2, as set by bindEntryCards and read by
     * openEntryByType when the card is open.
     */
    private String guideType = "";
    private String scenicType = "";
    private String hotelType = "";

    /**
     * Holds the am_is_open flag of each entry card. "1" makes a tap open the card's screen and "0"
     * shows the matching hidden prompt. Any other value, including the initial empty string, makes
     * the tap do nothing.
     */
    private String guideOpen = "";
    private String scenicOpen = "";
    private String hotelOpen = "";

    private String guideHiddenPrompt = "";
    private String scenicHiddenPrompt = "";
    private String hotelHiddenPrompt = "";

    /**
     * Row keys for rows one to five, taken from am_img_url of the first five order entries. They
     * hold values such as "sm_list" or "cf_list" that choose the row's adapter and its 'all'
     * target, and they decide which row hideEmptyRow hides.
     */
    private String oneImageUrl = "";
    private String twoImageUrl = "";
    private String threeImageUrl = "";
    private String fourImageUrl = "";
    private String fiveImageUrl = "";

    /**
     * Holds the am_is_show flag for each data kind, matched by key in bindCategories. A kind's row
     * is filled only when its flag is "1".
     */
    private String scenicShow = "";// 景点
    private String guideShow = "";
    private String hotelShow = "";
    private String cityShow = "";
    private String ticketShow = "";

    private boolean autoPlay = true;
    private boolean isPaused = false;

    private List<View> pageViews = new ArrayList<>();

    /**
     * One dot per banner. It is null until setupBanner runs, and its length is the page count at
     * which AutoScrollTask wraps around.
     */
    private ImageView[] dotViews;

    private ScheduledExecutorService scheduler;

    /**
     * Written by AutoScrollTask on the scheduler thread and by PageChangeListener. volatile makes
     * each write visible to the other thread, and pageLock keeps the read-increment-write in
     * AutoScrollTask from interleaving with a page change.
     */
    volatile int currentPage = 0;// 当前页卡编号
    private final Object pageLock = new Object();
    private Handler handler = new GuidePageHandler(this);

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so the avatar follows the current UserInfoBean value each time
        // the fragment comes back.
        DraweeUtils.loadImage( sv, UserInfoBean.getInstance().getTm_pic_head_url() );
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        super.initView();
        layoutManagerOne = new LinearLayoutManager(activity);
        layoutManagerOne.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManagerTwo = new LinearLayoutManager(activity);
        layoutManagerTwo.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManagerThree = new LinearLayoutManager(activity);
        layoutManagerThree.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManagerFour = new LinearLayoutManager(activity);
        layoutManagerFour.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManagerFive = new LinearLayoutManager(activity);
        layoutManagerFive.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_one.setLayoutManager(layoutManagerOne);
        recyclerView_two.setLayoutManager(layoutManagerTwo);
        recyclerView_three.setLayoutManager(layoutManagerThree);
        recyclerView_four.setLayoutManager(layoutManagerFour);
        recyclerView_five.setLayoutManager(layoutManagerFive);

        // initListener calls setItemClickListener and setListener on these adapters, and
        // bindCategories attaches them to rows, so this must run before both.
        scenicAdapter = new HomeScAdapter(activity);
        hotelAdapter = new HomeHotelAdapter(activity);
        guideAdapter = new HomeGuideAdapter(activity);
        cityAdapter = new HomeCityAdapter(activity);
        ticketAdapter = new HomeTicketAdapter(activity);
        // Started with the view; onStop stops the client again.
        initLocation();

        // Registered before the scheduler starts, so every page the pager shows updates
        // currentPage and the dots.
        guidePages.addOnPageChangeListener(new PageChangeListener());
        // Auto scroll runs on one background thread. The first tick comes after 3 s, then one
        // every 3 s until onDestroy shuts the scheduler down.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new AutoScrollTask(), 3, 3, TimeUnit.SECONDS);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // fragment_main also gets this listener, but onClick has no case for its id, so taps on it
        // are taken and then ignored.
        fragment_main.setOnClickListener(this);
        home_bg.setOnClickListener(this);
        sv.setOnClickListener(this);
        home_sousll.setOnClickListener(this);
        home_sous.setOnClickListener(this);
        home_msgll.setOnClickListener(this);
        home_msg.setOnClickListener(this);

        home_guidesv.setOnClickListener(this);
        home_hotelsv.setOnClickListener(this);
        home_scenicsv.setOnClickListener(this);

        one_all.setOnClickListener(this);
        two_all.setOnClickListener(this);
        three_all.setOnClickListener(this);
        four_all.setOnClickListener(this);
        five_all.setOnClickListener(this);

        // Item taps from the adapters come back to this fragment through the callback methods
        // further down; each adapter decides which callback it calls.
        scenicAdapter.setItemClickListener(this);
        hotelAdapter.setItemClickListener(this);
        guideAdapter.setItemClickListener(this);
        cityAdapter.setListener(this);
        ticketAdapter.setListener(this);

        // Every scroll change drives the title bar fade in onScrollChanged.
        scrollView.setOnScollChangedListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Created empty here so onDataLoaded can clear and addAll without allocating new lists.
        banners = new ArrayList<>();
        entryList = new ArrayList<>();
        cityList = new ArrayList<>();
        guideList = new ArrayList<>();
        scenicList = new ArrayList<>();
        hotelList = new ArrayList<>();
        ticketList = new ArrayList<>();
        orderEntries = new ArrayList<>();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // onDataLoaded calls hideProgress first for every request type, which ends this indicator.
        showProgress();
        TouristApi.getTouristIndex(activity, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.simpleDraweeView:
                // 与背景点击相同
            case R.id.home_bg:
                // updateHomeBackground runs after toggleMenu, so it reads the menu's new open
                // state.
                MainActivity.instance.toggleMenu();
                updateHomeBackground();
                break;
            case R.id.home_guidesv:
                if ("1".equals(guideOpen)) { //// 导游
                    openEntryByType(guideType);
                } else if ("0".equals(guideOpen)) {
                    // The + "" turns a null prompt into the text "null" instead of passing null to
                    // the toast.
                    ToastUtil.showToast(activity, guideHiddenPrompt + "");
                }
                break;
            case R.id.home_scenicsv:
                // 景点
                if ("1".equals(scenicOpen)) {
                    openEntryByType(scenicType);
                } else if ("0".equals(scenicOpen)) {
                    ToastUtil.showToast(activity, scenicHiddenPrompt + "");
                }
                break;
            case R.id.home_hotelsv:
                // 住宿
                if ("1".equals(hotelOpen)) {
                    openEntryByType(hotelType);
                } else if ("0".equals(hotelOpen)) {
                    ToastUtil.showToast(activity, hotelHiddenPrompt + "");
                }
                break;

            // The 'all' links pass their row key. openMoreList has no case for "cf_list", and
            // set*RowAdapter hides the link on city and ticket rows.
            case R.id.one_all:
                openMoreList(oneImageUrl);
                break;
            case R.id.two_all:
                openMoreList(twoImageUrl);
                break;
            case R.id.three_all:
                openMoreList(threeImageUrl);
                break;
            case R.id.four_all:
                openMoreList(fourImageUrl);
                break;
            case R.id.five_all:
                openMoreList(fiveImageUrl);
                break;

            case R.id.home_sousll:
            case R.id.home_sous:
                // 搜索
                SearchActivity.start(activity);
                break;
            case R.id.home_msgll:
            case R.id.home_msg:
                // 消息
                if (LoginChecker.checkLogin(activity)) {
                    MessageActivity.start(activity);
                }
                break;
        }
    }

    @Override
    protected void onDataLoaded(String result, int requestType) {
        super.onDataLoaded(result, requestType);

        // hideProgress runs before the switch, so every requestType, even one with no case, ends
        // the progress started in loadData.
        hideProgress();
        PraiseaddBean praiseadd = null;
        switch (requestType) {
            case 1000043:
                // This case rebuilds every section from the new HomeListBean: all data lists are
                // cleared first, so a reload does not append to the old data.
                HomeListBean homelist = JsonUtils.fromJson(result, HomeListBean.class);

                // The lists are null only after onDestroy; the checks keep clear from being called
                // on a null list.
                if (orderEntries != null) {
                    orderEntries.clear();
                }

                if (scenicList != null) {
                    scenicList.clear();
                }
                if (guideList != null) {
                    guideList.clear();
                }
                if (entryList != null) {
                    entryList.clear();
                }
                if (cityList != null) {
                    cityList.clear();
                }
                if (hotelList != null) {
                    hotelList.clear();
                }
                if (banners != null) {
                    banners.clear();
                }
                if (ticketList != null) {
                    ticketList.clear();
                }

                // Banner urls are collected in the same order as banners, so index i of both lists
                // describes the same banner when setupBanner pairs them.
                if (homelist.bn_list != null) {
                    banners.addAll(homelist.bn_list);
                    // 设置轮播图数据
                    if (banners.size() > 0) {
                        List<String> bannerimage = new ArrayList<>();
                        for(int i=0;i<banners.size();i++){
                            bannerimage.add(i,banners.get(i).banner_url);
                        }
                        setupBanner( banners ,bannerimage);
                    }
                }
                if (homelist.am_list != null) {
                    entryList.addAll(homelist.am_list);
                    // 设置入口卡片数据
                    bindEntryCards(entryList);
                }
                // bindCategories must run before the row checks below, because it sets the row
                // keys and the *Show flags they read. If order is missing, every *Show keeps its
                // earlier value (empty on first load). Every check then fails and hideEmptyRow
                // gets keys that match no row, so all rows stay visible.
                if (homelist.order != null) {
                    orderEntries.addAll(homelist.order);
                    // 设置类别数据
                    bindCategories(orderEntries);
                }

                // A section is filled only when it has data and its show flag is "1"; otherwise
                // the row keyed by that section's name is hidden. For example, sm_list with 3
                // items but scenicShow "0" still hides the row keyed "sm_list".
                if (homelist.sm_list != null && homelist.sm_list.size() > 0 && scenicShow.equals("1")) {// 景点
                    scenicList.addAll(homelist.sm_list);
                    scenicAdapter.setScenics(scenicList);
                } else {
                    hideEmptyRow("sm_list");
                }
                if (homelist.in_list != null && homelist.in_list.size() > 0 && hotelShow.equals("1")) {// 住宿
                    hotelList.addAll(homelist.in_list);
                    hotelAdapter.setHotels(hotelList);
                } else {
                    hideEmptyRow("in_list");
                }
                if (homelist.gm_list != null && homelist.gm_list.size() > 0 && guideShow.equals("1")) {// 导游
                    guideList.addAll(homelist.gm_list);
                    guideAdapter.setGuides(guideList);
                } else {
                    hideEmptyRow("gm_list");
                }
                if (homelist.cf_list != null && homelist.cf_list.size() > 0 && cityShow.equals("1")) {// 城市
                    cityList.addAll(homelist.cf_list);
                    cityAdapter.setCities(cityList);
                } else {
                    hideEmptyRow("cf_list");
                }
                if (homelist.qu_list != null && homelist.qu_list.size() > 0 && ticketShow.equals("1")) {// 门票
                    ticketList.addAll(homelist.qu_list);
                    ticketAdapter.setTickets(ticketList);
                } else {
                    hideEmptyRow("qu_list");
                }
                break;
            // Parses a PraiseaddBean and shows its con text as a toast.
            case 10000173:
                praiseadd = JsonUtils.fromJson(result, PraiseaddBean.class);
                ToastUtil.showToast(activity, praiseadd.con);
                break;
        }
    }

    /**
     * Entry cards map by position, whatever each entry's am_type is: entry 0 drives the guide
     * card, 1 the scenic card and 2 the hotel card. Entries past index 2 are ignored. With fewer
     * than three entries, the missing cards keep their earlier values.
     */
    private void bindEntryCards(List<HomeBean> mDatas) {   //// 绑定类别图标
        for (int i = 0; i < mDatas.size(); i++) {
            if (i == 0) {
                guideOpen = mDatas.get(i).am_is_open;
                guideHiddenPrompt = mDatas.get(i).am_hidden_prompt;
                guideType = mDatas.get(i).am_type;
                DraweeUtils.loadImage( home_guidesv, mDatas.get(i).am_img_url);
            } else if (i == 1) {
                scenicOpen = mDatas.get(i).am_is_open;
                scenicHiddenPrompt = mDatas.get(i).am_hidden_prompt;
                scenicType = mDatas.get(i).am_type;
                DraweeUtils.loadImage( home_scenicsv, mDatas.get(i).am_img_url);
            } else if (i == 2) {
                hotelOpen = mDatas.get(i).am_is_open;
                hotelHiddenPrompt = mDatas.get(i).am_hidden_prompt;
                hotelType = mDatas.get(i).am_type;
                DraweeUtils.loadImage( home_hotelsv, mDatas.get(i).am_img_url);
            }
        }
    }

    /**
     * type must not be null, because a switch on a null String throws NullPointerException. Values
     * other than "1" to "4" do nothing.
     */
    private void openEntryByType(String type) {  /// 根据类别打开导游、景点、住宿、门票
        switch (type) {
            case "1":// 导游
                GmActivity.start(activity, "1", "");
                break;
            case "2":// 景点
                ScenicActivity.start(activity, "1", "");
                break;
            case "3":// 住宿
                HotelActivity.start(activity, "", "1");
                break;
            case "4":// 门票
                TicketGuideActivity.launch(activity, "1", "");
                break;
        }
    }

    /**
     * Makes two passes over the order list. The first assigns the first five entries to rows one
     * to five by position, storing am_img_url as the row key and showing am_name as the title. The
     * second pass records am_is_show for each known key. Example: order [gm_list, cf_list] gives
     * row one the guide adapter and row two the city adapter with two_all hidden. Rows three to
     * five keep their earlier keys (empty at first) and get no adapter.
     */
    private void bindCategories(List<HomeBean> mDatas) {   //// 绑定类别
        for (int i = 0; i < mDatas.size(); i++) {
            switch (i) {
                case 0:
                    oneImageUrl = mDatas.get(i).am_img_url;
                    home_onetv.setText(mDatas.get(i).am_name);
                    break;
                case 1:
                    twoImageUrl = mDatas.get(i).am_img_url;
                    home_twotv.setText(mDatas.get(i).am_name);
                    break;
                case 2:
                    threeImageUrl = mDatas.get(i).am_img_url;
                    home_threetv.setText(mDatas.get(i).am_name);
                    break;
                case 3:
                    fourImageUrl = mDatas.get(i).am_img_url;
                    home_fourtv.setText(mDatas.get(i).am_name);
                    break;
                case 4:
                    fiveImageUrl = mDatas.get(i).am_img_url;
                    home_fivetv.setText(mDatas.get(i).am_name);
                    break;
            }
        }

        // Flags are matched by key rather than position, so a key at index 5 or later still sets
        // its flag even though it has no row.
        for (HomeBean mBean : mDatas) {/// 类别循环
            if ("sm_list".equals(mBean.am_img_url)) {
                scenicShow = mBean.am_is_show;
            } else if ("gm_list".equals(mBean.am_img_url)) {
                guideShow = mBean.am_is_show;
            } else if ("in_list".equals(mBean.am_img_url)) {
                hotelShow = mBean.am_is_show;
            } else if ("cf_list".equals(mBean.am_img_url)) {
                cityShow = mBean.am_is_show;
            } else if ("qu_list".equals(mBean.am_img_url)) {
                ticketShow = mBean.am_is_show;
            }
        }

        // Each row key must be non-null here, since each set*RowAdapter switches on it; an empty
        // key matches no case and leaves that row unchanged.
        setOneRowAdapter(oneImageUrl);
        setTwoRowAdapter(twoImageUrl);
        setThreeRowAdapter(threeImageUrl);
        setFourRowAdapter(fourImageUrl);
        setFiveRowAdapter(fiveImageUrl);

    }

    /**
     * Only these four keys open a list. "cf_list" and unknown keys do nothing, and a null key
     * throws NullPointerException in the switch.
     */
    private void openMoreList(String type) {  /// 打开类型
        switch (type) {
            case "sm_list":// 景点
                ScenicActivity.start(activity, "1", "");
                break;
            case "gm_list":// 导游
                GmActivity.start(activity, "1", "");
                break;
            case "in_list":// 住宿
                HotelActivity.start(activity, "", "1");
                break;
            case "qu_list":// 门票
                TicketGuideActivity.launch(activity, "1", "");
                break;
        }
    }

    /**
     * Hides the first row whose key equals tag. The else-if chain stops at that match, so if two
     * rows share a key only the earlier one is hidden, and a tag that matches no row hides
     * nothing. No method here makes a hidden row visible again.
     */
    private void hideEmptyRow(String tag) {
        if (tag.equals(oneImageUrl)) {
            one_ll.setVisibility(View.GONE);
        } else if (tag.equals(twoImageUrl)) {
            two_ll.setVisibility(View.GONE);
        } else if (tag.equals(threeImageUrl)) {
            three_ll.setVisibility(View.GONE);
        } else if (tag.equals(fourImageUrl)) {
            four_ll.setVisibility(View.GONE);
        } else if (tag.equals(fiveImageUrl)) {
            five_ll.setVisibility(View.GONE);
        }
    }

    /**
     * The five set*RowAdapter methods differ only in the views they touch. City and ticket rows
     * also hide their 'all' link, and a key with no case leaves the row as it was.
     */
    private void setOneRowAdapter(String type, String... data) {  // 第一行
        switch (type) {
            case "sm_list":// 景点
                recyclerView_one.setAdapter(scenicAdapter);
                break;
            case "gm_list":// 导游
                recyclerView_one.setAdapter(guideAdapter);
                break;
            case "in_list":// 住宿
                recyclerView_one.setAdapter(hotelAdapter);
                break;
            case "cf_list":// 城市
                one_all.setVisibility(View.GONE);
                recyclerView_one.setAdapter(cityAdapter);
                break;
            case "qu_list":// 门票
                one_all.setVisibility(View.GONE);
                recyclerView_one.setAdapter(ticketAdapter);
                break;
        }
    }

    private void setTwoRowAdapter(String type) {  //// 第二行
        switch (type) {
            case "sm_list":// 景点
                recyclerView_two.setAdapter(scenicAdapter);
                break;
            case "gm_list":// 导游
                recyclerView_two.setAdapter(guideAdapter);
                break;
            case "in_list":// 住宿
                recyclerView_two.setAdapter(hotelAdapter);
                break;
            case "cf_list":// 城市
                two_all.setVisibility(View.GONE);
                recyclerView_two.setAdapter(cityAdapter);
                break;
            case "qu_list":// 门票
                two_all.setVisibility(View.GONE);
                recyclerView_two.setAdapter(ticketAdapter);
                break;
        }
    }

    private void setThreeRowAdapter(String type) {  // 第三行
        switch (type) {
            case "sm_list":// 景点
                recyclerView_three.setAdapter(scenicAdapter);
                break;
            case "gm_list":// 导游
                recyclerView_three.setAdapter(guideAdapter);
                break;
            case "in_list":// 住宿
                recyclerView_three.setAdapter(hotelAdapter);
                break;
            case "cf_list":// 城市
                three_all.setVisibility(View.GONE);
                recyclerView_three.setAdapter(cityAdapter);
                break;
            case "qu_list":// 门票
                three_all.setVisibility(View.GONE);
                recyclerView_three.setAdapter(ticketAdapter);
                break;
        }
    }

    private void setFourRowAdapter(String type) {   // 第四行
        switch (type) {
            case "sm_list":// 景点
                recyclerView_four.setAdapter(scenicAdapter);
                break;
            case "gm_list":// 导游
                recyclerView_four.setAdapter(guideAdapter);
                break;
            case "in_list":// 住宿
                recyclerView_four.setAdapter(hotelAdapter);
                break;
            case "cf_list":// 城市
                four_all.setVisibility(View.GONE);
                recyclerView_four.setAdapter(cityAdapter);
                break;
            case "qu_list":// 门票
                four_all.setVisibility(View.GONE);
                recyclerView_four.setAdapter(ticketAdapter);
                break;
        }
    }

    private void setFiveRowAdapter(String type) {  //  第五行
        switch (type) {
            case "sm_list":// 景点
                recyclerView_five.setAdapter(scenicAdapter);
                break;
            case "gm_list":// 导游
                recyclerView_five.setAdapter(guideAdapter);
                break;
            case "in_list":// 住宿
                recyclerView_five.setAdapter(hotelAdapter);
                break;
            case "cf_list":// 城市
                five_all.setVisibility(View.GONE);
                recyclerView_five.setAdapter(cityAdapter);
                break;
            case "qu_list":// 门票
                five_all.setVisibility(View.GONE);
                recyclerView_five.setAdapter(ticketAdapter);
                break;
        }
    }

    /**
     * Adapters report taps through these callbacks: params[0] picks the action and params[1]
     * carries the item id. The numbering differs per callback, so "1" means praise here but a
     * guide in onGuideItem.
     */
    @Override
    public void onCityItem(int position, String... params) {
        // When action is "1" or "2", params must hold at least two values, since params[1] is read
        // then. An empty params array throws ArrayIndexOutOfBoundsException here.
        String action = params[0];
        if ("1".equals(action)) {   // 点赞
            // Each callback passes its own fixed code as the last argument to addPraise: "1" here,
            // and "3", "5", "2" and "6" in the callbacks below.
            TouristApi.addPraise(activity, this, params[1], "1");
        } else if ("2".equals(action)) {   // 视频
            VideoDetailActivity.start(activity, params[1], "1");
        }
    }

    @Override
    public void onGuideItem(int position, String... params) {
        String action = params[0];
        if ("1".equals(action)) {   // 导游
            GmDetailActivity.start(activity, params[1], "1");
        } else if ("2".equals(action)) {   // 点赞
            TouristApi.addPraise(activity, this, params[1], "3");
        }
    }

    @Override
    public void onHotelItem(int position, String... params) {
        String action = params[0];
        if ("1".equals(action)) {   // 点赞
            TouristApi.addPraise(activity, this, params[1], "5");
        } else if ("2".equals(action)) {   // 住宿详情
            HotelDetailActivity.start(activity, params[1], "1", "0");
        }
    }

    @Override
    public void onScenicItem(int position, String... params) {
        if ("1".equals(params[0])) {   // 点赞
            TouristApi.addPraise(activity, this, params[1] + "", "2");
        } else if ("2".equals(params[0])) {// 景点详情
            ScenicDetailActivity.start(activity, params[1] + "", "1", "0");
        }
    }

    @Override
    public void onItemAction(int position, String... params) {
        // Unlike the other callbacks, the action here is params[2], so the adapter calling it must
        // send at least three values; params[1] is still the item id.
        if ("1".equals(params[2])) {// 点赞
            TouristApi.addPraise(activity, this, params[1] + "", "6");
        } else if ("2".equals(params[2])) {// 门票详情
            TicketGuideDetailActivity.start(activity, params[1] + "", "1", "0");
        }
    }

    LocationClient locationClient;

    /**
     * 初始化百度定位
     **/
    final void initLocation() {
        // The client is also stored in MainActivity.locationClient, so MainActivity shares the
        // instance this fragment stops in onStop.
        locationClient = new LocationClient( activity );
        MainActivity.locationClient = locationClient;
        locationClient.registerLocationListener( new LocationListener( this ));
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);    //设置定位模式
        option.setCoorType("bd09ll");  //返回的定位结果是百度经纬度,默认值gcj02
        option.setScanSpan(0);  //间隔为0，只定位一次
        option.setOpenGps(true); // 可选，默认false,设置是否使用gps
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    public void onStop() {// 停止定位
        super.onStop();
        // locationClient is created only in initLocation, so this relies on initView having run
        // before the fragment stops.
        locationClient.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each list is emptied before it is dropped.
        if ( banners != null ) {
            banners.clear();
            banners = null;
        }
        if ( entryList != null ) {
            entryList.clear();
            entryList = null;
        }
        if ( cityList != null ) {
            cityList.clear();
            cityList = null;
        }
        if ( guideList != null ) {
            guideList.clear();
            guideList = null;
        }
        if ( scenicList != null ) {
            scenicList.clear();
            scenicList = null;
        }
        if ( hotelList != null ) {
            hotelList.clear();
            hotelList = null;
        }
        if ( ticketList != null ) {
            ticketList.clear();
            ticketList = null;
        }
        if ( orderEntries != null ) {
            orderEntries.clear();
            orderEntries = null;
        }

        // pageViews is the same list object MyViewPagerAdapter holds, so clearing it also leaves
        // the adapter with zero pages.
        if (pageViews != null ) {
            pageViews.clear();
            pageViews = null;
        }
        // Auto scroll ends with the screen: a later tick would find the pager unbound.
        scheduler.shutdownNow();
        // Drops any messages AutoScrollTask posted that have not run yet, so none is handled after
        // destroy.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Matches the overlay to the side menu. While the menu is open, home_bg shows and the scroll
     * view gets TouchConsumeListener; otherwise home_bg hides and it gets TouchPassListener. It
     * must be called after each menu state change, as onClick does.
     */
    public  void updateHomeBackground(){
        if(MainActivity.instance.isMenuOpen()){
            home_bg.setVisibility(View.VISIBLE);
            scrollView.setOnTouchListener( new TouchConsumeListener(HomeFragment.this) );
        }else{
            home_bg.setVisibility(View.GONE);
            scrollView.setOnTouchListener( new TouchPassListener(HomeFragment.this) );
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The title bar fades in over the first 1000 of scroll, with alpha = y / 1000 * 255,
        // truncated. Example: y = 500 gives 127.5, so alpha 127. At y = 414 alpha is about 105,
        // and the search and message icons switch to selected. Past 1000 everything is drawn fully
        // opaque, the same as at y = 1000.
        if(y<=1000){
            if(y<414){
                home_sous.setSelected(false);
                home_msg.setSelected(false);
            }else{
                home_sous.setSelected(true);
                home_msg.setSelected(true);
            }
            float al = (((float)y/1000)*255);
            titleRl.setBackgroundColor( Color.argb( (int)al,255,255,255) );
            titleRl_tv.setBackgroundColor( Color.argb( (int)al,0,0,0) );
            titleRl_bottom.setBackgroundColor( Color.argb( (int)al,238,238,238) );
        }else{
            home_sous.setSelected(true);
            home_msg.setSelected(true);
            titleRl.setBackgroundColor( Color.argb( 255,255,255,255) );
            titleRl_tv.setBackgroundColor( Color.argb( 255,0,0,0) );
            titleRl_bottom.setBackgroundColor( Color.argb( 255,238,238,238) );
        }
    }

    /**
     * 初始化轮播图
     */
    private void setupBanner(final List<BannerBean> bean, List<String> items) {
        // bean and items are parallel lists: items[i] is the image url of bean[i], as built in
        // onDataLoaded, so items must not be longer than bean. Each banner becomes a full-size
        // page whose click listener gets that banner's click flag, link type, target and title.
        // Pages and dots are appended to pageViews and viewGroup.
        for (int i = 0; i < items.size(); i++) {
            final String url = items.get(i);////////轮播图
            final String bn_is_click = bean.get(i).bn_is_click;
            String bn_banner_type = bean.get(i).bn_banner_type;  /// 是否点击、链接类型、外链、标题
            String banner_html = bean.get(i).banner_html;
            String banner_share_title = bean.get(i).banner_share_title;

            SimpleDraweeView sv = new SimpleDraweeView(activity);
            sv.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            sv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            sv.setTag(url);
            //异步加载图片
            DraweeUtils.loadImage( sv, url + "");
            pageViews.add(sv);
            sv.setOnClickListener(new HomeItemClickListener( HomeFragment.this,   bn_is_click,bn_banner_type,banner_html,banner_share_title ) );
        }

        // The adapter wraps pageViews directly rather than a copy.
        guidePages.setAdapter(new MyViewPagerAdapter(pageViews));////填充ViewPager的数据适配器

        // One dot per banner, 30 by 30 px with 5 px padding. The first dot starts selected to
        // match page 0.
        dotViews = new ImageView[items.size()];
        for (int i = 0; i < items.size(); i++) {
            ImageView iv = new ImageView(activity);
            iv.setLayoutParams(new LinearLayout.LayoutParams(30, 30));
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setPadding(5, 5, 5, 5);
            dotViews[i] = iv;
            if (i == 0) {
                dotViews[i].setImageDrawable(ContextCompat.getDrawable( activity,R.mipmap.banner_img_yes) );
            } else {
                dotViews[i].setImageDrawable(ContextCompat.getDrawable( activity,R.mipmap.banner_img_no) );
            }
            viewGroup.addView(dotViews[i]);
        }
    }

    /**
     * Called from a banner's click listener with its link type. target is passed on to the opened
     * screen, and title only to the web page. Types "4" and "7" open the same screen. Unknown
     * types do nothing, and a null type throws NullPointerException.
     */
    void openBannerTarget(String type, String target, String title){
        switch (type) {
            case "1":
                //跳转到轮播图H5广告
                WebActivity.start(activity, "" + title, target);
                break;
            case "2":
                //景点详情
                ScenicDetailActivity.start(activity, target, "1", "0");
                break;
            case "3":
                //导游-视频详情
                GmDetailActivity.start(activity, target, "1");
                break;
            case "4":
                //导游-文章详情
                GmDetailActivity.start(activity, target, "2");
                break;
            case "5":
                //门票详情
                TicketGuideDetailActivity.start(activity, target, "1", "0");
                break;
            case "6":
                //住宿详情页
                HotelDetailActivity.start(activity, target, "1", "0");
                break;
            case "7":
                //文章详情
                GmDetailActivity.start(activity, target, "2");
                break;
            case "8":
                //景点列表
                ScenicActivity.start(activity, "1", target);
                break;
            case "9":
                //导游列表
                GmActivity.start(activity, "1", target);
                break;
            case "10":
                //门票列表
                TicketGuideActivity.launch(activity, "1", target);
                break;

        }
    }

    /**
     * Keeps currentPage and the dots in step with the page the pager shows; the other two
     * callbacks are left empty.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Locked so this write cannot land between the read and the write of AutoScrollTask's
            // increment.
            synchronized (pageLock) {
                currentPage = position;
            }
            //底部小图片
            if (dotViews != null) {
                // Only the dot at position is marked selected. Example: with 3 dots and position
                // 1, dot 1 gets banner_img_yes and dots 0 and 2 get banner_img_no.
                for (int i = 0; i < dotViews.length; i++) {
                    if (position == i) {
                        dotViews[i].setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.banner_img_yes));
                    } else {
                        dotViews[i].setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.banner_img_no));
                    }
                }
            }
        }
    }

    /**
     * Runs on the scheduler thread every 3 s. Example: with 3 banners and currentPage 2, the next
     * page is (2 + 1) % 3 = 0, so the carousel wraps to the first banner. It only changes
     * currentPage and posts a message; any pager update is left to handler.
     */
    private class AutoScrollTask implements Runnable {

        @Override
        public void run() {
            // 轮播图尚未加载时跳过，避免异常终止定时任务
            if (dotViews == null || dotViews.length == 0) {
                return;
            }
            synchronized (pageLock) {
                currentPage = (currentPage + 1) % dotViews.length;
            }
            // obtainMessage builds an empty message tied to handler, and sendToTarget queues it
            // there.
            handler.obtainMessage().sendToTarget();
        }
    }

    /**
     * Serves the banner views as they are: each position always gets the same View object, and
     * that object is what the pager gets back.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        /**
         * The same list object as the fragment's pageViews, so changes to one show in the other.
         */
        private List<View> pages;

        /**
         * 构造函数
         *
         * @param pageViews
         */
        public MyViewPagerAdapter(List<View> pageViews) {
            this.pages = pageViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added for this position.
            container.removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A View can have only one parent, and addView throws if it already has one. A page
            // still attached elsewhere is detached first by clearing that whole parent.
            ViewGroup mViewGroup = (ViewGroup) pages.get(position).getParent();
            if (mViewGroup != null) {
                mViewGroup.removeAllViews();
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
            // Identity is enough here because instantiateItem returns the page view itself.
            return view == object;
        }

    }
}
