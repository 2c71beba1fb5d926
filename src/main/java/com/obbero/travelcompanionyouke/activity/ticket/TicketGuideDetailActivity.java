/*
 * Shows a ticket or guide detail screen above a paged list of reviews. Its header has an image
 * banner with at most one active video, counters for views, likes and favourites, and three tabs
 * for detail, nearby and reviews. initData reads the id and mode flags from the intent, inflates
 * the header and starts a banner timer. loadData then requests page one for the current tab, and
 * onDataLoaded routes each answer by its code to the header, the chosen tab, or the like and
 * favourite counters. tabType and pageNum are shared state: every tab tap resets the page to one,
 * and only the reviews tab adds further pages through the load-more wrapper.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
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
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenveno.tagcloud.library.TagCloudLayout;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.guide.GmActivity;
import com.obbero.travelcompanionyouke.activity.guide.GmDetailActivity;
import com.obbero.travelcompanionyouke.activity.hotel.HotelActivity;
import com.obbero.travelcompanionyouke.activity.hotel.HotelDetailActivity;
import com.obbero.travelcompanionyouke.activity.video.VideoDetailActivity;
import com.obbero.travelcompanionyouke.adapter.FgAdapter;
import com.obbero.travelcompanionyouke.adapter.VideoAdapter;
import com.obbero.travelcompanionyouke.adapter.ticket.TicketAdapter;
import com.obbero.travelcompanionyouke.adapter.ticket.TicketDtAdapter;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.broadcast.NetworkChange;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.model.AppraiseBean;
import com.obbero.travelcompanionyouke.model.CollectListBean;
import com.obbero.travelcompanionyouke.model.FjBean;
import com.obbero.travelcompanionyouke.model.TicketBean;
import com.obbero.travelcompanionyouke.model.TicketListBean;
import com.obbero.travelcompanionyouke.model.VideoBean;
import com.obbero.travelcompanionyouke.order.ticket.TicketCmActivity;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.scenic.ScenicActivity;
import com.obbero.travelcompanionyouke.scenic.ScenicDetailActivity;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.LogUtils;
import com.obbero.travelcompanionyouke.util.LoginChecker;
import com.obbero.travelcompanionyouke.util.NetworkUtils;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.util.ViewFinder;
import com.obbero.travelcompanionyouke.view.LandVideoView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Implements ErrorCallback's onItemAction, which the video and nearby adapters call after
 * initListener sets this activity as their listener.
 */
public class TicketGuideDetailActivity extends BaseActivity implements View.OnClickListener, ErrorCallback {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;


    /**
     * Current tab. It is empty for the first load, which also fills the header; "1" is detail, "2"
     * nearby and "3" reviews. It is sent with every request.
     */
    String tabType = "";
    /**
     * Page to request. loadData resets it to 1, loadNextPage increments it, and an answer on page
     * 1 clears the review list.
     */
    int pageNum = 1;
    /**
     * Comes from the intent extra "data". It is sent with every tab request and with the booking,
     * favourite and like actions.
     */
    String ticketId = "";
    /**
     * Set from the loaded ticket info, so it stays empty until the first answer. It is passed to
     * the list screens opened from the nearby tab.
     */
    private String cityId = "";
    /**
     * True until the first answer on the initial tab has built the banner.
     */
    private boolean firstLoad = true;
    private int praiseNum = 0;
    private int collectNum = 0;
    private String gqpName = "";


    private List<AppraiseBean> appraiseList;
    private List<VideoBean> scenicPictures;
    private List<FjBean> fjList;
    private CommonAdapter<AppraiseBean> appraiseAdapter;
    private HeaderAndFooterWrapper appraiseHeaderAdapter;
    private LoadMoreWrapper loadMoreWrapper;
    private TicketAdapter ticketAdapter;
    private TicketDtAdapter ticketDtAdapter;

    private VideoAdapter videoAdapter;
    private FgAdapter fjAdapter;


    /**
     * The share values start empty, and the share click treats any empty value as sharing being
     * unavailable.
     */
    private String shareTitle = "";
    private String shareContent = "";
    private String sharePicture = "";
    private String shareUrl = "";


    /**
     * Intent extra "type". Any value other than "1" hides the nearby tab and changes the review
     * tab's title background.
     */
    private String type;
    /**
     * Intent extra "list". The value "1" drops nearby entries whose kind is "6".
     */
    private String listType = "";
    @Bind(R.id.yd_ok)
    TextView yd_ok;
    @Bind(R.id.tk_price)
    TextView tk_price;
    /**
     * Booking state taken from the ticket info. "0" lets the booking button open the order screen;
     * "1" shows the cancel label instead.
     */
    private String isShow;


    /**
     * Runs BannerTask on its own thread and is shut down in onDestroy.
     */
    private ScheduledExecutorService scheduler;


    /**
     * Created only when the banner has a video entry, so it is null otherwise. Each use in this
     * class checks for null first.
     */
    LandVideoView landVideoView;
    OrientationUtils orientationUtils;
    private String videoName;
    private String videoSize;
    /**
     * Banner page that holds the video. The page listener compares it with the selected position.
     */
    private int videoIndex;
    @Bind(R.id.back_leftrl)
    RelativeLayout back_leftrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_guide_detail;
    }


    /**
     * Header row, inflated once and shown as the first row of the review list. It holds the
     * banner, the counters and the three tab sections.
     */
    private View headView;
    ViewPager viewPager;
    private ImageView[] dots;         //点
    private LinearLayout dotsLayout;   //点布局


    private TextView pageviewsText;

    private ImageView collectIcon;
    private TextView collectNumText;
    private ImageView zanIcon;
    private TextView zanNumText;
    private ImageView shareIcon;

    private TextView scenicNameText;
    private TextView cityText;

    private RecyclerView headRecycler;
    private RelativeLayout titleLayout;


    private TextView dtTab;
    private TextView fjTab;
    private TextView pjTab;


    private LinearLayout dtHeadLayout;
    private RecyclerView dtRecycler;
    private WebView webView;

    private LinearLayout fjHeadLayout;
    private RecyclerView fjGridRecycler;
    private RecyclerView fjRecycler;

    private RelativeLayout pjHeadLayout;
    private TextView pjNumView;
    private TagCloudLayout tagCloudLayout;

    /**
     * Rebuilt for every reviews answer. It reads tagList directly.
     */
    private TagAdapter tagAdapter;
    private List<String> tagList;


    @Override
    @SuppressLint("JavascriptInterface")
    protected void initData() {
        super.initData();
        // Registered here and removed in onDestroy, so the two calls must stay paired.
        NetworkUtils.addNetworkListener(networkListener);
        Intent intent = getIntent();
        ticketId = intent.getStringExtra("data");
        type = intent.getStringExtra("type");
        listType = intent.getStringExtra("list");

        // The header views must exist before selectTab, hideFjTabForNonTicket and the page
        // listener below use them.
        initHeadView();
        initDtView();
        initFjView();
        initPjView();

        // tabType is still empty at this point, so the detail section shows and the other two are
        // hidden.
        selectTab(tabType);

        hideFjTabForNonTicket();

        viewPager.addOnPageChangeListener(new PageChangeListener());

        scheduler = Executors.newSingleThreadScheduledExecutor();
        // First tick after 3 s, then every 20 s. This runs off the main thread, so BannerTask
        // moves the index on bannerHandler's thread and then sends a message to bannerHandler.
        scheduler.scheduleAtFixedRate(new BannerTask(), 3, 20, TimeUnit.SECONDS);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Inflates the header without a parent and keeps references to its views. initAppraiseList
     * later attaches it through HeaderAndFooterWrapper.
     */
    private void initHeadView() {
        headView = LayoutInflater.from(this).inflate(R.layout.ticket_detail_head, null);
        viewPager = ViewFinder.findViewById(headView, R.id.viewPager);
        dotsLayout = ViewFinder.findViewById(headView, R.id.viewGroup);

        pageviewsText = ViewFinder.findViewById(headView, R.id.tk_dt_pageviews);

        collectIcon = ViewFinder.findViewById(headView, R.id.tk_dt_collect);
        collectNumText = ViewFinder.findViewById(headView, R.id.tk_dt_collectnum);
        zanIcon = ViewFinder.findViewById(headView, R.id.tk_dt_zan);
        zanNumText = ViewFinder.findViewById(headView, R.id.tk_dt_zannum);
        shareIcon = ViewFinder.findViewById(headView, R.id.tk_dt_share);

        scenicNameText = ViewFinder.findViewById(headView, R.id.tk_dt_scname);
        cityText = ViewFinder.findViewById(headView, R.id.tk_dt_city);


        headRecycler = ViewFinder.findViewById(headView, R.id.tkrv_head);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        headRecycler.setLayoutManager(manager);
        ticketAdapter = new TicketAdapter(this);
        headRecycler.setAdapter(ticketAdapter);

        titleLayout = ViewFinder.findViewById(headView, R.id.view_title);

        dtTab = ViewFinder.findViewById(headView, R.id.tk_dt);
        fjTab = ViewFinder.findViewById(headView, R.id.tk_fj);
        pjTab = ViewFinder.findViewById(headView, R.id.tk_pj);
    }


    private void initDtView() {
        dtHeadLayout = ViewFinder.findViewById(headView, R.id.ticket_dt_headdt);
        dtRecycler = ViewFinder.findViewById(headView, R.id.tk_dt_rv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        dtRecycler.setLayoutManager(manager);
        ticketDtAdapter = new TicketDtAdapter(this);
        dtRecycler.setAdapter(ticketDtAdapter);

        webView = ViewFinder.findViewById(headView, R.id.webview);
    }

    /**
     * The nearby tab holds two lists: a three-column grid of places and a horizontal strip of
     * videos. Both report taps to onItemAction.
     */
    private void initFjView() {
        fjHeadLayout = ViewFinder.findViewById(headView, R.id.sc_detail_head_fj);
        fjGridRecycler = ViewFinder.findViewById(headView, R.id.fj_rv);
        fjAdapter = new FgAdapter(this);
        GridLayoutManager gridManager = new GridLayoutManager(this, 3);
        fjGridRecycler.setLayoutManager(gridManager);
        fjGridRecycler.setAdapter(fjAdapter);


        fjRecycler = ViewFinder.findViewById(headView, R.id.rv_fj_head);
        videoAdapter = new VideoAdapter(this);
        LinearLayoutManager horizontalManager = new LinearLayoutManager(this);
        horizontalManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fjRecycler.setLayoutManager(horizontalManager);
        fjRecycler.setAdapter(videoAdapter);
    }

    private void initPjView() {
        pjHeadLayout = ViewFinder.findViewById(headView, R.id.hotel_dt_headpj);
        pjNumView = ViewFinder.findViewById(headView, R.id.item_pjnum);
        tagCloudLayout = ViewFinder.findViewById(headView, R.id.gb_tcl);
    }


    /**
     * Uses both the bound views and the header views, so both must already be in place when this
     * runs.
     */
    @Override
    protected void initListener() {
        super.initListener();
        back_leftrl.setOnClickListener(this);

        yd_ok.setOnClickListener(this);

        dtTab.setOnClickListener(this);
        fjTab.setOnClickListener(this);
        pjTab.setOnClickListener(this);

        zanIcon.setOnClickListener(this);
        collectIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);

        videoAdapter.setListener(this);
        fjAdapter.setListener(this);

        srfresh.setColorSchemeResources(R.color.color_3DC6FD, R.color.color_ffb719, R.color.color_3DC6FD, R.color.color_ffb719);
        srfresh.setOnRefreshListener(new TicketGuideDetailRefreshListener(this));
    }

    /**
     * Stops playback when the screen leaves the foreground. landVideoView is null when the banner
     * has no video.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (landVideoView != null) {
            landVideoView.onVideoPause();
        }
    }

    /**
     * These lists are handed to adapters, or read by them, that keep using them. Later code
     * therefore clears and refills them in place rather than replacing them.
     */
    @Override
    protected void initComponents() {
        super.initComponents();
        appraiseList = new ArrayList<>();
        scenicPictures = new ArrayList<>();
        fjList = new ArrayList<>();
        tagList = new ArrayList<>();

        appraiseAdapter = new TicketGuideDetailAppraiseAdapter(this, appContext, R.layout.appraise_item, appraiseList);
        initAppraiseList();
    }

    /**
     * Wraps the review adapter twice: the header wrapper puts headView at position 0, and the
     * load-more wrapper adds a footer. Only the outer wrapper is set on recyclerView, so changes
     * are announced on loadMoreWrapper. This relies on headView having been inflated by
     * initHeadView.
     */
    private void initAppraiseList() {
        appraiseHeaderAdapter = new HeaderAndFooterWrapper<>(appraiseAdapter);
        appraiseHeaderAdapter.addHeaderView(headView);
        loadMoreWrapper = new LoadMoreWrapper<>(appraiseHeaderAdapter);
        loadMoreWrapper.setOnLoadMoreListener(new TicketGuideDetailLoadMoreListener(this));
        recyclerView.setAdapter(loadMoreWrapper);
        loadMoreWrapper.notifyDataSetChanged();
    }

    /**
     * Always asks for page 1 of the current tab. onDataLoaded treats page 1 as a fresh list and
     * stops the refresh spinner.
     */
    @Override
    protected void loadData() {
        super.loadData();
        showProgress();
        pageNum = 1;
        TouristApi.getQualityMembers(appContext, this, "" + ticketId, "" + tabType, pageNum);
    }

    //加载更多
    final void loadNextPage() {
        // Incremented before the request, so the answer is not taken as page 1 and its reviews are
        // added after the existing ones.
        pageNum++;
        TouristApi.getQualityMembers(appContext, this, "" + ticketId, "" + tabType, pageNum);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 预约和取消预约
            case R.id.yd_ok:
                // Booking only opens when isShow is "0". In state "1" the tap does nothing.
                if ("0".equals(isShow)) {
                    if (LoginChecker.checkLogin(appContext)) {
                        TicketCmActivity.start(appContext, ticketId);
                    }
                }
                break;
            // 收藏
            case R.id.tk_dt_collect:
                if (LoginChecker.checkLogin(this)) {
                    TouristApi.addCollect(appContext, this, ticketId, "6");
                }
                break;
            // 点赞
            case R.id.tk_dt_zan:
                if (LoginChecker.checkLogin(appContext)) {
                    TouristApi.addPraise(appContext, this, ticketId, "6");
                }
                break;
            // 分享
            case R.id.tk_dt_share:
                // Sharing needs all four values. Only bindTicketInfo fills them, from the first
                // share entry, so before that they are empty.
                if (!"".equals(shareTitle) && !"".equals(shareContent) && !"".equals(sharePicture) && !"".equals(shareUrl)) {
                    showShareDialog();
                } else {
                    ToastUtil.showToast(appContext, "分享功能暂时无法使用");
                }
                break;
            // 详情,附近,评价
            case R.id.tk_dt:
                // Each tab tap switches the visible section and then reloads page 1 for that tab.
                selectTab("1");
                loadData();
                break;
            case R.id.tk_fj:
                selectTab("2");
                loadData();
                break;
            case R.id.tk_pj:
                selectTab("3");
                loadData();
                break;
            case R.id.back_leftrl:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Sets tabType and shows only the matching section, treating the empty tab as detail. Each
     * matching branch sets the title background.
     */
    private void selectTab(String tab) {

        tabType = tab;

        if ("1".equals(tab) || "".equals(tab)) {
            dtHeadLayout.setVisibility(View.VISIBLE);
            dtTab.setSelected(true);
            titleLayout.setBackgroundResource(R.mipmap.item_sc);
        } else {
            dtTab.setSelected(false);
            dtHeadLayout.setVisibility(View.GONE);
        }


        if ("2".equals(tab)) {
            fjHeadLayout.setVisibility(View.VISIBLE);
            fjTab.setSelected(true);
            titleLayout.setBackgroundResource(R.mipmap.item_fw);
        } else {
            fjHeadLayout.setVisibility(View.GONE);
            fjTab.setSelected(false);
        }


        if ("3".equals(tab)) {
            pjHeadLayout.setVisibility(View.VISIBLE);
            pjTab.setSelected(true);
            titleLayout.setBackgroundResource(R.mipmap.item_pj);
            // For type "1" the review title keeps item_pj. Any other type switches it to item_fw.
            if ("1".equals(type)) {
                titleLayout.setBackgroundResource(R.mipmap.item_pj);
            } else {
                titleLayout.setBackgroundResource(R.mipmap.item_fw);
            }
        } else {
            pjHeadLayout.setVisibility(View.GONE);
            pjTab.setSelected(false);
        }
    }


    private void hideFjTabForNonTicket() {
        // Only type "1" keeps the nearby tab. Any other value, including null, hides it.
        if (!"1".equals(type)) {
            fjTab.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDataLoaded(String json, int code) {
        super.onDataLoaded(json, code);
        hideProgress();
        switch (code) {
            // Tab data answer: parsed as TicketListBean, then routed by tabType.
            case 1000082:
                TicketListBean bean = JsonUtils.fromJson(json, TicketListBean.class);
                //第一页请求
                if (pageNum == 1) {
                    if (appraiseList != null) {
                        appraiseList.clear();
                    }
                    if (srfresh != null) {
                        if (srfresh.isRefreshing()) {
                            srfresh.setRefreshing(false);
                        }
                    } else {
                        // If the bound field is null, the view is looked up again in contentView
                        // before the spinner is stopped.
                        srfresh = ViewFinder.findViewById(contentView, R.id.srfresh);
                        srfresh.setRefreshing(false);
                    }
                }
                switch (tabType) {
                    // Initial load. It fills the header, the guide list, the banner (first time
                    // only) and the detail content, and shows no load-more footer.
                    case "":
                        if (bean.member != null) {
                            bindTicketInfo(bean.member);
                        }
                        if (bean.qualityGuide != null) {
                            ticketAdapter.setBeans(bean.qualityGuide);
                            ticketAdapter.notifyDataSetChanged();
                        }
                        // Later answers on this tab skip this block, so the pictures are not added
                        // to scenicPictures a second time.
                        if (firstLoad) {
                            if (bean.scenicPicture != null && scenicPictures != null) {
                                scenicPictures.addAll(bean.scenicPicture);
                                List<String> list = new ArrayList();
                                // Collects one image URL per picture in the same order, so index i
                                // of the URL list matches index i of scenicPictures. initBanner
                                // relies on this.
                                for (int i = 0; i < scenicPictures.size(); i++) {
                                    list.add(i, scenicPictures.get(i).tgiu_img_url);
                                }
                                initBanner(scenicPictures, list);
                            }
                            firstLoad = false;
                        }
                        if (bean.qualityAttach != null) {
                            showDtContent(bean.qualityAttach);
                        }
                        // A layout id of 0 means no load-more footer. Only the reviews tab uses
                        // paging.
                        loadMoreWrapper.setLoadMoreView(0);
                        break;
                    case "1":
                        if (bean.qualityAttach != null) {
                            showDtContent(bean.qualityAttach);
                        }
                        loadMoreWrapper.setLoadMoreView(0);
                        break;

                    // Nearby tab. The videos replace the strip; the places are cleared, refilled
                    // and filtered by listType before the grid is updated.
                    case "2":
                        if (bean.tgd_list != null) {
                            videoAdapter.setItems(bean.tgd_list);
                            videoAdapter.notifyDataSetChanged();
                        }
                        if (fjList != null) {
                            fjList.clear();
                        }
                        if (bean.am_list != null && fjList != null) {
                            fjList.addAll(bean.am_list);
                            filterFjItems(fjList);
                            fjAdapter.setItems(fjList);
                            fjAdapter.notifyDataSetChanged();
                        }
                        loadMoreWrapper.setLoadMoreView(0);
                        break;
                    // Reviews tab. Labels and the overall count are refreshed on every page, while
                    // reviews are added to appraiseList, which is cleared above on page 1.
                    case "3":
                        if (bean.geLabelInfo != null) {
                            if (bean.geLabelInfo.label != null && tagList != null) {
                                // Each answer carries all the labels: they replace the shown ones.
                                tagList.clear();
                                tagList.addAll(bean.geLabelInfo.label);
                                tagAdapter = new TagAdapter();
                                tagCloudLayout.setAdapter(tagAdapter);
                                tagAdapter.notifyDataSetChanged();
                            }
                            // Overall count shown in brackets, e.g. 12 becomes "(12)".
                            pjNumView.setText("(" + bean.geLabelInfo.overall + ")");
                        }
                        // isLastPage 2 ends paging by removing the footer. Any other value keeps
                        // the loading footer.
                        if (bean.isLastPage == 2) {
                            loadMoreWrapper.setLoadMoreView(0);
                        } else {
                            loadMoreWrapper.setLoadMoreView(R.layout.default_loading);
                        }
                        if (bean.geList != null && appraiseList != null) {
                            appraiseList.addAll(bean.geList);
                        }
                        loadMoreWrapper.notifyDataSetChanged();
                        break;
                    default:
                        break;


                }
                break;


            // Favourite answer. The icon is toggled locally rather than read from the answer,
            // while the count comes from the answer and is capped for display: 1000 shows as
            // "999+", 999 as "999".
            case 10000171:
                CollectListBean collectListBean = JsonUtils.fromJson(json, CollectListBean.class);
                ToastUtil.showToast(this, collectListBean.con + "");
                if (collectIcon.isSelected()) {
                    collectIcon.setSelected(false);
                } else {
                    collectIcon.setSelected(true);
                }
                collectNum = collectListBean.collectNum;
                if (collectNum > 999) {
                    collectNumText.setText("999+");
                } else {
                    collectNumText.setText("" + collectNum);
                }
                break;
            // Like answer, handled the same way using PraiseNum.
            case 10000173:
                TicketListBean ticketListBean = JsonUtils.fromJson(json, TicketListBean.class);
                ToastUtil.showToast(this, ticketListBean.con + "");
                if (zanIcon.isSelected()) {
                    zanIcon.setSelected(false);
                } else {
                    zanIcon.setSelected(true);
                }
                praiseNum = ticketListBean.PraiseNum;
                if (praiseNum > 999) {
                    zanNumText.setText("999+");
                } else {
                    zanNumText.setText("" + praiseNum);
                }
                break;
        }
    }

    @Override
    public void onItemAction(int position, String... values) {
        // values[0] selects the action. "2" needs values[1] (detail type) and values[2] (id); "7"
        // needs values[1] (list type).
        String type = values[0];
        // "1" is ignored, and "2" and "7" are checked one after the other. Any other value does
        // nothing.
        if ("1".equals(type)) {
            return;
        }
        if ("2".equals(type)) {
            openDetail("" + values[1], values[2]);
        }
        if ("7".equals(type)) {
            jumpToModule(values[1]);
        }
    }

    //按照来源过滤附近内容
    private void filterFjItems(List<FjBean> list) {
        if ("1".equals(listType)) {
            //列表来源为1时，移除类型为6的附近内容
            for (int i = 0; i < list.size(); i++) {
                if ("6".equals(list.get(i).am_type)) {
                    fjList.remove(i);
                    // The only caller passes fjList, so each removal shortens the list being
                    // walked. Stepping back makes sure the item that moved into slot i is checked
                    // too; e.g. kinds [6, 6, 2] leave [2].
                    i--;
                }
            }
        }
    }

    //跳到对应的列表页
    private void jumpToModule(String type) {
        // Opens the list screen for the given module with cityId. Values other than 1, 2, 3 and 6
        // do nothing. HotelActivity takes the city before the mode flag, unlike the other three.
        if ("1".equals(type)) {
            GmActivity.start(this, "2", cityId);
        } else if ("2".equals(type)) {
            ScenicActivity.start(this, "2", cityId);
        } else if ("3".equals(type)) {
            HotelActivity.start(this, "" + cityId, "2");
        } else if ("6".equals(type)) {
            TicketGuideActivity.launch(this, "2", cityId);
        }
    }

    //跳到详情页
    private void openDetail(String type, String id) {
        // Maps the detail type to its screen. "3" and "4" open the same guide screen with
        // different flags, and "6" opens another instance of this activity for that id. Unknown
        // types do nothing.
        switch (type) {
            case "1":
                VideoDetailActivity.start(this, id, "2");
                break;
            case "2":
                ScenicDetailActivity.start(this, id, "3", "0");
                break;
            case "3":
                GmDetailActivity.start(this, id, "1");
                break;
            case "4":
                GmDetailActivity.start(this, id, "2");
                break;
            case "5":
                HotelDetailActivity.start(this, id, "3", "0");
                break;
            case "6":
                start(appContext, id, "3", "0");
                break;
        }
    }


    //门票信息
    private void bindTicketInfo(TicketBean bean) {
        // Fills the header from the ticket info. It also keeps isShow, the counters, cityId and
        // the share values for later clicks and answers.
        if (bean.gqp_browse != null) {
            pageviewsText.setText("观看" + bean.gqp_browse);
        } else {
            // Without a view count the text is just "0", with no prefix.
            pageviewsText.setText("0");
        }

        //预约按钮
        isShow = bean.quality_isShow;
        // Only the states "0" and "1" change the button. Any other value leaves it as it was.
        if ("0".equals(isShow)) {
            yd_ok.setSelected(false);
        } else if ("1".equals(isShow)) {
            yd_ok.setSelected(true);
            yd_ok.setText(getResources().getString(R.string.yd_no));
        }

        // 是否收藏
        if ("1".equals(bean.isShow)) {
            collectIcon.setSelected(true);
        } else {
            collectIcon.setSelected(false);
        }
        // 是否点赞
        if ("1".equals(bean.praiseIsShow)) {
            zanIcon.setSelected(true);
        } else {
            zanIcon.setSelected(false);
        }

        // 收藏数
        collectNum = bean.collectNum;
        // Same "999+" cap as in the favourite answer.
        if (collectNum > 999) {
            collectNumText.setText("999+");
        } else {
            collectNumText.setText("" + collectNum);
        }

        // 喜欢数
        praiseNum = bean.PraiseNum;
        if (praiseNum > 999) {
            zanNumText.setText("999+");
        } else {
            zanNumText.setText("" + praiseNum);
        }

        gqpName = "" + bean.qgp_name;

        scenicNameText.setText(bean.qgp_name);
        cityId = bean.qgp_city_id;
        cityText.setText(bean.qgp_city_name);
        tk_price.setText(getResources().getString(R.string.symbol) + bean.qgp_least_price);


        //分享参数
        if (bean.Share != null && bean.Share.size() > 0) {
            shareTitle = bean.Share.get(0).sh_title;
            shareContent = bean.Share.get(0).sh_content;
            sharePicture = bean.Share.get(0).sh_picture;
            shareUrl = bean.Share.get(0).sh_url;
        }
    }

    //攻略详情
    private void showDtContent(List<TicketBean> list) {
        // Expects a non-empty list, since the first entry's image is shown in the web view as a
        // small HTML page.
        ticketDtAdapter.setBeans(list);
        ticketDtAdapter.notifyDataSetChanged();

        //设置img标签的width
        String body = "<html><body>"
                + "   <style type=\"text/css\">" +
                "    body{  " +
                "   margin:10px 0px 15px 20px; " +
                " }" +
                " " +
                " </style>"
                + " <img id=\"img\" src=\""
                + list.get(0).qa_img_url + "\" "
                + "width=\"" + (dpToPx(this, screenWidth(this)) - 40) + "\"/></body></html>";
        // The image width is the screen width passed through dpToPx, minus 40. E.g. 1080 px at
        // density 3.0 gives 360, so the width is 320.
        webView.loadData(body, "text/html", "utf-8");
    }

    /**
     * 分享
     */
    private void showShareDialog() {
        // Uses shareUrl for the title link, the page URL and the site URL, and the app name as the
        // site name.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("" + shareTitle);
        // titleUrl跳转链接
        oks.setTitleUrl("" + shareUrl);
        // text是分享文本
        oks.setText("" + shareContent);
        // imageUrl网络图片的url
        oks.setImageUrl(sharePicture);
        LogUtils.logError("=======" + sharePicture);
        oks.setUrl("" + shareUrl);
        // site是分享此内容的网站名称
        oks.setSite(getResources().getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("" + shareUrl);
        // 启动分享GUI
        oks.show(this);
    }

    //屏幕宽度
    public static int screenWidth(Context ctx) {
        // Width of the current display in physical pixels.
        return ctx.getResources().getDisplayMetrics().widthPixels;
    }

    //像素转化，为webview的宽度做准备
    public static int dpToPx(Context ctx, int px) {
        // Divides by the density and rounds to the nearest whole number, turning pixels into
        // density-independent units. E.g. 720 at density 2.0 gives 360.5, which becomes 360.
        return (int) (px / ctx.getResources().getDisplayMetrics().density + 0.5f);
    }


    //初始化轮播图
    private void initBanner(List<VideoBean> videos, List<String> images) {
        // Builds one pager page per picture, in order: a video player for type "1" entries and an
        // image view for all others. Because each entry adds exactly one page, page i and dot i
        // match.
        for (int i = 0; i < images.size(); i++) {
            String imgUrl = images.get(i);

            if ("1".equals(videos.get(i).tgiu_img_type)) {
                videoName = videos.get(i).tgiu_name;
                videoSize = videos.get(i).tgiu_size;
                playVideo(videos.get(i).tgiu_link_url, imgUrl);
                // If several entries are videos, the last one sets landVideoView and videoIndex.
                videoIndex = i;
            } else {
                SimpleDraweeView simpleDraweeView = new SimpleDraweeView(this);
                simpleDraweeView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.FILL_PARENT));
                simpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                simpleDraweeView.setTag(imgUrl);
                DraweeUtils.setGmPlaceholder(simpleDraweeView);
                DraweeUtils.loadImage(simpleDraweeView, "" + imgUrl);
                views.add(simpleDraweeView);
            }
        }
        // views is the field list, so the adapter shares it with playVideo and onDestroy.
        viewPager.setAdapter(new MyViewPagerAdapter(views));


        //循环创建底部圆点
        dots = new ImageView[images.size()];
        for (int i = 0; i < images.size(); i++) {
            ImageView image = new ImageView(this);
            image.setLayoutParams(new LinearLayout.LayoutParams(30, 30));
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            int left = 5;
            int top = 5;
            int right = 5;
            int bottom = 5;
            image.setPadding(left, top, right, bottom);
            dots[i] = image;
            // The first dot starts selected, matching page 0.
            if (i == 0) {
                dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.banner_img_yes));
            } else {
                dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.banner_img_no));
            }
            dotsLayout.addView(dots[i]);
        }

    }


    /**
     * Banner pages, filled by initBanner and playVideo.
     */
    private List<View> views = new ArrayList<>();
    int currentIndex = 0;                       //当前选项的位置

    //页面改变
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Stored so the timer continues from the page the user moved to.
            currentIndex = position;
            if (dots != null) {
                if (orientationUtils != null && landVideoView != null) {
                    // Landing on the video page resumes it and enables rotation, unless
                    // videoPaused is set. Leaving that page clears videoPaused, and pauses
                    // playback only if rotation was enabled.
                    if (videoIndex == position) {
                        if (videoPaused) {
                            orientationUtils.setEnable(false);
                            landVideoView.onVideoPause();
                        } else {
                            orientationUtils.setEnable(true);
                            landVideoView.onVideoResume();
                        }
                    } else {
                        videoPaused = false;
                        if (orientationUtils.isEnable()) {
                            orientationUtils.setEnable(false);
                            landVideoView.onVideoPause();
                        }
                    }
                }


                // Marks only the dot for the selected page.
                for (int i = 0; i < dots.length; i++) {
                    if (position == i) {
                        dots[i].setImageDrawable(ContextCompat.getDrawable(TicketGuideDetailActivity.this, R.mipmap.banner_img_yes));
                    } else {
                        dots[i].setImageDrawable(ContextCompat.getDrawable(TicketGuideDetailActivity.this, R.mipmap.banner_img_no));
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    //滑动内容的适配器
    public class MyViewPagerAdapter extends PagerAdapter {

        private List<View> pages;

        public MyViewPagerAdapter(List<View> pages) {
            super();
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view can have only one parent, so a page still attached elsewhere is detached
            // first; otherwise addView would throw.
            ViewGroup viewParent = (ViewGroup) pages.get(position).getParent();
            if (viewParent != null) {
                viewParent.removeAllViews();
            }
            container.addView(pages.get(position), 0);
            return pages.get(position);
        }

    }


    private class BannerTask implements Runnable {
        @Override
        public void run() {
            bannerHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 轮播图还没有加载时跳过，避免任务因异常而停止
                    if (dots == null || dots.length == 0) {
                        return;
                    }
                    // Wraps around: with 3 dots, index 2 becomes 0.
                    currentIndex = (currentIndex + 1) % (dots.length);
                    bannerHandler.obtainMessage().sendToTarget();
                }
            });
        }

    }

    /**
     * BannerTask posts both its runnable and its message to this handler.
     */
    private Handler bannerHandler = new TicketGuideDetailHandler(this);


    /**
     * Read by the page listener to keep the video paused when the user returns to its page.
     */
    boolean videoPaused = false;
    private NetworkChange.NetworkListener networkListener = new TicketGuideVideoListener(this);


    private void playVideo(String url, String sdPath) {
        // sdPath is the picture's image URL and becomes the player's thumbnail.
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(this);
        DraweeUtils.loadImage(simpleDraweeView, sdPath);

        landVideoView = new LandVideoView(this);

        orientationUtils = new OrientationUtils(this, landVideoView);
        // Rotation starts disabled. The page listener enables it only while the video page is
        // selected.
        orientationUtils.setEnable(false);


        landVideoView.getTitleTextView().setVisibility(View.GONE);
        landVideoView.getBackButton().setVisibility(View.GONE);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(simpleDraweeView)

                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setVideoTitle(videoName + "")
                .setStandardVideoAllCallBack(new TicketGuideDetailVideoListener(this))


                .setLockClickListener(new TicketGuideDetailLockClickListener(this))
                .build(landVideoView);

        // Playback starts at once only on Wi-Fi.
        if (NetworkUtils.isWifiConnected(this)) {
            landVideoView.startPlayLogic();
        }


        landVideoView.getFullscreenButton().setOnClickListener(new TicketGuideDetailFullscreenClickListener(this));
        views.add(landVideoView);


    }

    @Override
    protected void onDestroy() {
        // The player and the orientation listener are released before super.onDestroy.
        if (landVideoView != null) {
            landVideoView.release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();

        // Lists are cleared and set to null. The list uses in onDataLoaded check for null.
        if (appraiseList != null) {
            appraiseList.clear();
            appraiseList = null;
        }
        if (tagList != null) {
            tagList.clear();
            tagList = null;
        }
        if (scenicPictures != null) {
            scenicPictures.clear();
            scenicPictures = null;
        }
        if (fjList != null) {
            fjList.clear();
            fjList = null;
        }
        if (views != null) {
            views.clear();
            views = null;
        }
        webView.removeAllViews();
        webView.destroy();
        NetworkUtils.removeNetworkListener(networkListener);
        if (scheduler != null) {
            // Stops BannerTask so no further messages are posted to bannerHandler.
            scheduler.shutdown();
        }
    }


    void showDownloadDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The message fills the network string's format placeholder with videoSize from the video
        // entry.
        builder.setMessage(String.format(ResourceUtils.getString(this, R.string.network), videoSize));
        builder.setPositiveButton(getResources().getString(R.string.network_ps), new TicketGuideDialogListener(this));
        builder.setNegativeButton(getResources().getString(R.string.network_no), new TicketGuideDetailDismissListener(this));
        builder.create().show();
    }


    /**
     * Holds the label view so a recycled tag row skips findViewById.
     */
    static class TagViewHolder {
        TextView nameText;
    }

    /**
     * Reads tagList on every call, so its count follows the list's current contents.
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
            TagViewHolder tagViewHolder;

            if (convertView == null) {
                convertView = LayoutInflater.from(TicketGuideDetailActivity.this).inflate(R.layout.item_pjtab, null);
                tagViewHolder = new TagViewHolder();
                tagViewHolder.nameText = (TextView) convertView.findViewById(R.id.item_ev);
                convertView.setTag(tagViewHolder);
            } else {
                tagViewHolder = (TagViewHolder) convertView.getTag();
            }

            tagViewHolder.nameText.setText(tagList.get(position) + "");

            return convertView;
        }
    }

    /**
     * The extra keys must match those read in initData: "data" for the id, "type" and "list".
     */
    public static void start(Context context, String data, String type, String listType) {
        Intent intent = new Intent(context, TicketGuideDetailActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("type", type);
        intent.putExtra("list", listType);
        context.startActivity(intent);
    }
}
