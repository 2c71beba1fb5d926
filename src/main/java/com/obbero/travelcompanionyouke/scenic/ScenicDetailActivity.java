/*
 * Shows one scenic spot's detail screen as a single RecyclerView. Its header view holds a banner
 * pager, counters, three tabs and each tab's section, and below it are CmBean items with a
 * load-more footer. initData reads the intent extras, builds the header and starts a background
 * scheduler that moves the banner; initListener needs those header views, wires the clicks and
 * builds the adapter chain. Requests go to TouristApi with this activity as callback, and
 * onDataLoaded branches on the response code and on currentTab to refill lists and show or hide
 * sections. pageNo, currentTab, the reply fields and the filter fields are shared by the click
 * handlers and the response handling.
 */
package com.obbero.travelcompanionyouke.scenic;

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
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.guide.GmActivity;
import com.obbero.travelcompanionyouke.activity.guide.GmDetailActivity;
import com.obbero.travelcompanionyouke.activity.hotel.HotelActivity;
import com.obbero.travelcompanionyouke.activity.hotel.HotelDetailActivity;
import com.obbero.travelcompanionyouke.activity.photo.MyPhotoActivity;
import com.obbero.travelcompanionyouke.activity.screen.ScreenGuideActivity;
import com.obbero.travelcompanionyouke.activity.ticket.TicketGuideActivity;
import com.obbero.travelcompanionyouke.activity.ticket.TicketGuideDetailActivity;
import com.obbero.travelcompanionyouke.activity.video.VideoDetailActivity;
import com.obbero.travelcompanionyouke.activity.webview.WebActivity;
import com.obbero.travelcompanionyouke.adapter.AppraiseAdapter;
import com.obbero.travelcompanionyouke.adapter.FgAdapter;
import com.obbero.travelcompanionyouke.adapter.SaAdapter;
import com.obbero.travelcompanionyouke.adapter.VideoAdapter;
import com.obbero.travelcompanionyouke.adapter.home.HomeTicketAdapter;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.broadcast.NetworkChange;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.LoginChecker;
import com.obbero.travelcompanionyouke.util.NetworkUtils;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.util.ViewFinder;
import com.obbero.travelcompanionyouke.model.AppraiseBean;
import com.obbero.travelcompanionyouke.model.CmBean;
import com.obbero.travelcompanionyouke.model.CollectListBean;
import com.obbero.travelcompanionyouke.model.FjBean;
import com.obbero.travelcompanionyouke.model.PraiseaddBean;
import com.obbero.travelcompanionyouke.model.SaBean;
import com.obbero.travelcompanionyouke.model.ScenicBean;
import com.obbero.travelcompanionyouke.model.ScenicListBean;
import com.obbero.travelcompanionyouke.model.ShareBean;
import com.obbero.travelcompanionyouke.model.VideoBean;
import com.obbero.travelcompanionyouke.view.LandVideoView;
import com.mob.tools.utils.UIHandler;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 景区详情界面
 */
public class ScenicDetailActivity extends BaseActivity implements Handler.Callback, View.OnClickListener, PlatformActionListener, ErrorCallback {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scenic_detail;
    }

    /**
     * The header helpers run before updateTabs and hideFjTabIfNeeded because both use views those
     * helpers look up. The banner scheduler starts here, but its task skips every run until
     * setupBanner has created the dots.
     */
    @Override
    protected void initData() {
        super.initData();
        NetworkUtils.addNetworkListener(networkListener);
        Intent intent = getIntent();
        scenicId = intent.getStringExtra("data");//景点ID
        listType = intent.getStringExtra("type");
        listSource = intent.getStringExtra("list");

        //景点详情页
        initHeadView();
        //精选、相册、截图
        initTicketAndSaViews();
        //分景
        initFjViews();
        //评价
        initPjViews();
        //默认首次进入为全部界面
        updateTabs(currentTab);
        //类型不为1时隐藏分景
        hideFjTabIfNeeded();
        viewPager.addOnPageChangeListener(new BannerPageChangeListener());
        bannerScheduler = Executors.newSingleThreadScheduledExecutor();
        // The first run comes 3 seconds after scheduling and then one every 20 seconds on the
        // scheduler's own thread; onDestroy shuts the scheduler down.
        bannerScheduler.scheduleAtFixedRate(new BannerAutoScrollTask(), 3, 20, TimeUnit.SECONDS);
    }

    /**
     * Runs on the scheduler thread, so it changes only bannerIndex, under the activity lock it
     * shares with onPageSelected, and then signals uiHandler; it touches no view. With 4 dots,
     * bannerIndex 3 becomes (3 + 1) % 4 = 0 and wraps to the first page.
     */
    private class BannerAutoScrollTask implements Runnable {
        @Override
        public void run() {
            synchronized (ScenicDetailActivity.this) {
                //轮播图尚未加载时跳过
                if (indicators == null || indicators.length == 0) {
                    return;
                }
                bannerIndex = (bannerIndex + 1) % indicators.length;
            }
            uiHandler.obtainMessage().sendToTarget();
        }
    }

    //景点介绍
    private void initHeadView() {
        // Inflated without a parent; initAdapters later attaches it as the list header, and every
        // helper below finds its views inside it.
        headView = LayoutInflater.from(appContext).inflate(R.layout.scenic_detail_head, null);
        bannerLayout = ViewFinder.findViewById(headView, R.id.view_rl);
        viewPager = ViewFinder.findViewById(headView, R.id.viewPager);
        pointGroup = ViewFinder.findViewById(headView, R.id.viewGroup);
        pageViewsText = ViewFinder.findViewById(headView, R.id.sc_detail_pageviews);
        collectIcon = ViewFinder.findViewById(headView, R.id.sc_dt_collect);
        collectNumText = ViewFinder.findViewById(headView, R.id.sc_dt_collectnum);
        zanIcon = ViewFinder.findViewById(headView, R.id.sc_detail_zan);
        zanNumText = ViewFinder.findViewById(headView, R.id.sc_detail_zannum);
        shareIcon = ViewFinder.findViewById(headView, R.id.sc_detail_share);
        scenicNameText = ViewFinder.findViewById(headView, R.id.sc_detail_scname);
        scenicGradeText = ViewFinder.findViewById(headView, R.id.sc_detail_grade);
        cityNameText = ViewFinder.findViewById(headView, R.id.sc_dt_city);
        titleLayout = ViewFinder.findViewById(headView, R.id.view_title);
        //精选，分景，评价
        dtTab = ViewFinder.findViewById(headView, R.id.sc_dt);
        fjTab = ViewFinder.findViewById(headView, R.id.sc_fj);
        pjTab = ViewFinder.findViewById(headView, R.id.sc_pj);

        WindowManager windowManager = getWindowManager();
        ViewGroup.LayoutParams params = bannerLayout.getLayoutParams();
        params.width = windowManager.getDefaultDisplay().getWidth();
        // The banner height follows the screen width at 16:9 with integer division, so a screen
        // 1080 px wide gives 1080 * 9 / 16 = 607 px.
        params.height = params.width * 9 / 16;
        headLayoutManager = new LinearLayoutManager(this);
        headLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(headLayoutManager);
    }

    //精选、相册、截图
    private void initTicketAndSaViews() {
        //景点详情
        dtHeadLayout = ViewFinder.findViewById(headView, R.id.sc_detail_head_dt);
        introLayout = ViewFinder.findViewById(headView, R.id.scenic_js);
        dtTab = ViewFinder.findViewById(headView, R.id.sc_dt);
        //截图、相册
        saTitle = ViewFinder.findViewById(headView, R.id.recyclerview_headxc);
        saRecycler = ViewFinder.findViewById(headView, R.id.recyclerview_head);
        screenFilter = ViewFinder.findViewById(headView, R.id.dt_head_sx);
        //购票
        ticketLayout = ViewFinder.findViewById(headView, R.id.sc_ticket_ll);
        ticketTitle = ViewFinder.findViewById(headView, R.id.sc_tktv);
        ticketRecycler = ViewFinder.findViewById(headView, R.id.sc_tkrv);
        // The ticket and album lists scroll sideways inside the header; their adapters start empty
        // and get items only in onDataLoaded.
        ticketAdapter = new HomeTicketAdapter(this);
        LinearLayoutManager tLayoutManager = new LinearLayoutManager(this);
        tLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        ticketRecycler.setLayoutManager(tLayoutManager);
        ticketRecycler.setAdapter(ticketAdapter);
        //截图、相册
        saLayoutManager = new LinearLayoutManager(this);
        saLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        saRecycler.setLayoutManager(saLayoutManager);
        saAdapter = new SaAdapter(appContext);
        saRecycler.setAdapter(saAdapter);
    }

    //分景
    private void initFjViews() {
        fjLayout = ViewFinder.findViewById(headView, R.id.sc_detail_head_fj);
        fjName = ViewFinder.findViewById(headView, R.id.sc_detail_head_fjname);
        recommendTitle = ViewFinder.findViewById(headView, R.id.recommend_tv);
        fjRecycler = ViewFinder.findViewById(headView, R.id.fj_rv);
        // Sub-scenes are laid out three per row; the video list below them scrolls sideways.
        fjAdapter = new FgAdapter(this);
        GridLayoutManager fjLayoutManager = new GridLayoutManager(this, 3);
        fjRecycler.setLayoutManager(fjLayoutManager);
        fjRecycler.setAdapter(fjAdapter);

        fjHeadRecycler = ViewFinder.findViewById(headView, R.id.rv_fj_head);
        videoLayoutManager = new LinearLayoutManager(this);
        videoLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        fjHeadRecycler.setLayoutManager(videoLayoutManager);
        videoAdapter = new VideoAdapter(appContext);
        fjHeadRecycler.setAdapter(videoAdapter);
    }

    //评价
    private void initPjViews() {
        pjLayout = ViewFinder.findViewById(headView, R.id.sc_detail_head_pj);
        pjNum = ViewFinder.findViewById(headView, R.id.sc_detail_head_pjnum);
        pjAll = ViewFinder.findViewById(headView, R.id.sc_detail_all);
        pjRecycler = ViewFinder.findViewById(headView, R.id.sc_detail_head_recycler);
        pjRecycler.setLayoutManager(new LinearLayoutManager(this));
        appraiseAdapter = new AppraiseAdapter(appContext);
        pjRecycler.setAdapter(appraiseAdapter);
    }

    /**
     * Every view used here is looked up by the initData helpers, so this must run after initData,
     * or these calls throw NullPointerException. The list adapters get this activity as their
     * listener, and the adapter chain is built at the end through initDataLists.
     */
    @Override
    protected void initListener() {
        super.initListener();
        //返回
        back_leftrl.setOnClickListener(this);
        collectIcon.setOnClickListener(this);
        zanIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        introLayout.setOnClickListener(this);
        pjAll.setOnClickListener(this);
        screenFilter.setOnClickListener(this);
        //精选，分景，评价
        dtTab.setOnClickListener(this);
        fjTab.setOnClickListener(this);
        pjTab.setOnClickListener(this);
        //各列表适配器的点击回调
        saAdapter.setListener(this);
        videoAdapter.setListener(this);
        appraiseAdapter.setItemListener(this);
        ticketAdapter.setListener(this);
        fjAdapter.setListener(this);

        pj_ll.setOnClickListener(this);
        appraise_tj.setOnClickListener(this);

        //下拉刷新
        srfresh.setColorSchemeResources(R.color.color_3DC6FD, R.color.color_ffb719, R.color.color_3DC6FD, R.color.color_ffb719);
        srfresh.setOnRefreshListener(new DetailRefreshListener(this));
        initDataLists();
    }

    //数据源初始化
    private void initDataLists() {
        // Each list is created only while it is still null, so a repeated call keeps the items it
        // already has. commentAdapter is built over cagList, the list that onDataLoaded clears and
        // appends to before it notifies.
        if (videos == null) videos = new ArrayList<>();
        if (pictures == null) pictures = new ArrayList<>();
        if (fjList == null) fjList = new ArrayList<>();
        if (appraiseList == null) appraiseList = new ArrayList<>();
        if (cagList == null) cagList = new ArrayList<>();
        if (saList == null) saList = new ArrayList<>();
        if (shareList == null) shareList = new ArrayList<>();
        commentAdapter = new ScenicGuideAdapter(this, appContext, R.layout.scenic_detail_item, cagList);
        initAdapters();
    }


    /**
     * commentAdapter is wrapped with headView as its header, and that wrapper is wrapped again to
     * add the load-more footer, whose listener is DetailRetryListener. Only the outer
     * loadMoreWrapper goes on recyclerView, so changes are announced through it, as onDataLoaded
     * does at the end of the details branch.
     */
    public void initAdapters() {
        headerWrapper = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper(commentAdapter);
        headerWrapper.addHeaderView(headView);
        loadMoreWrapper = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper(headerWrapper);
        loadMoreWrapper.setOnLoadMoreListener(new DetailRetryListener(this));
        recyclerView.setAdapter(loadMoreWrapper);
        loadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        // Paired with hideProgress at the start of onDataLoaded.
        showProgress();
        //加载数据
        pageNo = 1;
        // pageNo 1 makes onDataLoaded clear cagList before adding. Prefixing with "" sends the text
        // "null" for a null filter value, while loadMore passes the fields unchanged.
        TouristApi.getScenicDetails(appContext, this, scenicId, "" + filterGuideName, currentTab, "" + filterSex, "" + filterYear, "" + filterLanguage, pageNo);
    }

    /**
     * Advances the page before requesting, so pageNo is above 1 and onDataLoaded appends to cagList
     * instead of clearing it.
     */
    final void loadMore() {
        pageNo++;
        TouristApi.getScenicDetails(appContext, this, scenicId, filterGuideName, currentTab, filterSex, filterYear, filterLanguage, pageNo);
    }

    /**
     * 接口点击回调（精选、分景、评价）
     */
    @Override
    public void onItemAction(int position, String... values) {
        // values[0] picks the action, and each branch needs more entries: "1", "4" and "7" need 2,
        // "2" and "6" need 3, "3" needs 4. Any other code is ignored.
        if ("1".equals(values[0])) {
            // values[1] must be a decimal integer, otherwise Integer.parseInt throws
            // NumberFormatException.
            MyPhotoActivity.start(appContext, "景区相册", scenicId, Integer.parseInt(values[1]), "1", saList, position);
        } else if ("2".equals(values[0])) {
            //按类型跳转详情页
            jumpToDetail(values[1], values[2]);
        } else if ("3".equals(values[0])) {
            //评价点加号不请求数据
            replyLevel = values[1];
            // The level and parent id kept here are sent when appraise_tj submits. Unlike the pj_ll
            // button, this branch opens the input without a login check.
            replyParentId = values[2];
            pj_llno.setVisibility(View.GONE);
            pj_llyes.setVisibility(View.VISIBLE);
            appraise_et.setHint(values[3]);
        } else if ("4".equals(values[0])) {
            TouristApi.commentPraiseAdd(appContext, this, values[1], "1");
        } else if ("6".equals(values[0])) {
            // values[2] "1" sends a praise with type "6", and "2" opens the ticket guide detail.
            // Other values do nothing.
            if ("1".equals(values[2])) {
                // Set before the request so that the praise branch of onDataLoaded, which checks
                // this flag, leaves zanIcon and its count alone; the scenic like button sets it
                // back to false.
                ticketPraise = true;
                TouristApi.addPraise(appContext, this, values[1] + "", "6");
            } else if ("2".equals(values[2])) {
                // Opens the ticket guide detail for id values[1]; the arguments match
                // jumpToDetail's type "6" except that the last one is "1" instead of "0".
                TicketGuideDetailActivity.start(appContext, "" + values[1], "3", "1");
            }
        } else if ("7".equals(values[0])) {
            jumpToGuide(values[1]);
        }
    }

    //跳到详情页
    private void jumpToDetail(String type, String id) {
        // Each type opens a different detail screen for id. Type "2" reopens this activity through
        // start with list "0", so filterFj keeps every sub-scene there. Unknown types do nothing,
        // and a null type throws NullPointerException from the string switch.
        switch (type) {
            case "1":
                VideoDetailActivity.start(appContext, id, "2");
                break;
            case "2":
                start(appContext, id, "3", "0");
                break;
            case "3":
                GmDetailActivity.start(appContext, id, "1");
                break;
            case "4":
                GmDetailActivity.start(appContext, id, "2");
                break;
            case "5":
                //酒店详情
                HotelDetailActivity.start(appContext, id, "3", "0");
                break;
            case "6":
                TicketGuideDetailActivity.start(appContext, id, "3", "0");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The plus button resets level and parent id to "0", unlike the star path in onItemAction,
            // which takes them from the adapter.
            case R.id.pj_ll:
                //加号评价 （区别于星评价）
                replyLevel = "0";
                replyParentId = "0";
                if (LoginChecker.checkLogin(appContext)) {
                    pj_llno.setVisibility(View.GONE);
                    pj_llyes.setVisibility(View.VISIBLE);
                }
                break;
            // Any non-empty text, spaces only included, is submitted with the reply level and
            // parent id last chosen by pj_ll or by onItemAction.
            case R.id.appraise_tj:
                //提交评价
                String ev_content = appraise_et.getText().toString();
                if (!"".equals(ev_content)) {
                    TouristApi.evaluateScenic(appContext, this, scenicId, replyLevel, replyParentId, ev_content);
                } else {
                    ToastUtil.showToast(appContext, "请输入评价内容");
                }
                break;
            case R.id.sc_dt_collect:
                //收藏
                if (LoginChecker.checkLogin(appContext)) {
                    TouristApi.addCollect(appContext, this, scenicId, "2");
                }
                break;
            // ticketPraise false marks the coming praise as the scenic's own, so the praise branch
            // of onDataLoaded toggles zanIcon and updates its count.
            case R.id.sc_detail_zan:
                if (LoginChecker.checkLogin(appContext)) {
                    ticketPraise = false;
                    TouristApi.addPraise(appContext, this, scenicId, "2");
                }
                break;
            // All four share fields start as "" and are set together from the first Share entry in
            // bindScenicInfo, so sharing stays unavailable until details with a Share list have
            // loaded.
            case R.id.sc_detail_share:
                if (!"".equals(shareTitle) && !"".equals(shareContent) && !"".equals(sharePicture) && !"".equals(shareUrl)) {
                    showShareDialog();
                } else {
                    ToastUtil.showToast(appContext, "分享功能暂时无法使用");
                }
                break;
            // updateTabs resets pageNo to 1 before each tab request, so the response replaces
            // cagList. Tab requests send empty filters, while loadData and loadMore send the
            // stored ones.
            case R.id.sc_dt:
                currentTab = "1";
                updateTabs(currentTab);
                TouristApi.getScenicDetails(appContext, this, scenicId, "", currentTab, "", "", "", pageNo);
                break;
            case R.id.sc_fj:
                //分景
                currentTab = "2";
                updateTabs(currentTab);
                TouristApi.getScenicDetails(appContext, this, scenicId, "", currentTab, "", "", "", pageNo);
                break;
            case R.id.sc_pj:
                //评价
                currentTab = "3";
                updateTabs(currentTab);
                TouristApi.getScenicDetails(appContext, this, scenicId, "", currentTab, "", "", "", pageNo);
                break;
            // siteName stays null until bindScenicInfo runs, and the "" prefix then passes the
            // text "null".
            case R.id.scenic_js:
                //景区介绍点进去
                WebActivity.start(appContext, "" + siteName, siteUrl);
                break;
            case R.id.dt_head_sx:
                // Request code 100 is the one onActivityResult checks before it reads the chosen
                // filters.
                startActivityForResult(new Intent(this, ScreenGuideActivity.class), 100);
                break;
            case R.id.sc_detail_all:
                //评价详情
                ScenicCommentsActivity.start(appContext, scenicId);
                break;
            case R.id.back_leftrl:
                finish();
                break;
        }
    }

    //切换tab
    private void updateTabs(String currentTab) {
        // Every switch resets paging and the reply target, so the next response starts a fresh
        // first page and a new comment is a plain one. Tab "0", the starting value, shows the same
        // featured section as "1". Each block sets its own title background; for tab "3" the image
        // depends on listType, and pj_ll is visible only on tab "3".
        pageNo = 1;
        replyLevel = "0";
        replyParentId = "0";
        if ("1".equals(currentTab) || "0".equals(currentTab)) {
            dtHeadLayout.setVisibility(View.VISIBLE);
            dtTab.setSelected(true);
            titleLayout.setBackgroundResource(R.mipmap.item_sc);
            pj_ll.setVisibility(View.GONE);
        } else {
            //隐藏精选部分
            dtHeadLayout.setVisibility(View.GONE);
            dtTab.setSelected(false);
        }

        if ("2".equals(currentTab)) {
            //分景
            fjLayout.setVisibility(View.VISIBLE);
            fjTab.setSelected(true);
            titleLayout.setBackgroundResource(R.mipmap.item_fw);
            pj_ll.setVisibility(View.GONE);
        } else {
            fjLayout.setVisibility(View.GONE);
            fjTab.setSelected(false);
        }

        if ("3".equals(currentTab)) {
            //评价
            pjLayout.setVisibility(View.VISIBLE);
            pj_ll.setVisibility(View.VISIBLE);
            pjTab.setSelected(true);
            if (!"1".equals(listType)) {
                titleLayout.setBackgroundResource(R.mipmap.item_fw);
            } else {
                titleLayout.setBackgroundResource(R.mipmap.item_pj);
            }
        } else {
            //隐藏评价
            pjLayout.setVisibility(View.GONE);
            pjTab.setSelected(false);
        }
    }

    //类型不为1时不显示分景
    private void hideFjTabIfNeeded() {
        if (!"1".equals(listType)) {
            fjTab.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDataLoaded(String data, int type) {
        super.onDataLoaded(data, type);
        hideProgress();
        switch (type) {
            case 1000023:
                //景区详情首页
                ScenicListBean scenicList = JsonUtils.fromJson(data, ScenicListBean.class);
                // Page 1 comes from loadData, a tab click, a filter result or a comment reload, so
                // the old CmBean items are dropped and the pull-to-refresh spinner is stopped. If
                // srfresh has already been cleared, it is found again in contentView first.
                if (pageNo == 1) {
                    //每次请求第一页进来先清除数据源
                    if (cagList != null) {
                        cagList.clear();
                    }
                    //下拉刷新停止
                    if (srfresh != null) {
                        if (srfresh.isRefreshing()) {
                            srfresh.setRefreshing(false);
                        }
                    } else {
                        srfresh = ViewFinder.findViewById(contentView, R.id.srfresh);
                        srfresh.setRefreshing(false);
                    }
                }
                // currentTab is "0" only before any tab click or filter result, so this branch
                // binds the header (scenic info, albums, banner, tickets) along with the CmBean
                // pages fetched while it lasts.
                if ("0".equals(currentTab)) {
                    //全部
                    bindScenicInfo(scenicList.details);
                    if (pictures != null) {
                        pictures.clear();
                    }
                    if (saList != null) {
                        saList.clear();
                    }
                    // With no album entries the album title and list are hidden; the tab "1"
                    // branch refills saList but does not change their visibility.
                    if (scenicList.sa_list != null && scenicList.sa_list.size() > 0) {
                        if (saList != null) {
                            saList.addAll(scenicList.sa_list);
                            //精选
                            saAdapter.setItems(saList);
                            saAdapter.notifyDataSetChanged();
                        }
                    } else {
                        saTitle.setVisibility(View.GONE);
                        saRecycler.setVisibility(View.GONE);
                    }
                    // firstLoad limits the banner to one build; another page in this tab would
                    // otherwise append a second set of pages to pageViewList and a second set of
                    // dots to pointGroup.
                    if (firstLoad) {
                        //景区介绍图片轮播
                        if (scenicList.scenicPicture != null && pictures != null) {
                            pictures.addAll(scenicList.scenicPicture);
                            // imgUrls keeps the same order as pictures, because setupBanner reads
                            // both lists with the same index.
                            List<String> imgUrls = new ArrayList<>();
                            for (int i = 0; i < pictures.size(); i++) {
                                imgUrls.add(i, pictures.get(i).tgiu_img_url);
                            }
                            setupBanner(pictures, imgUrls);
                        }
                        firstLoad = false;
                    }
                    // A missing ticket list leaves the ticket block as it was, while an empty one
                    // hides it.
                    if (scenicList.scenicQualityList != null) {
                        if (scenicList.scenicQualityList.size() > 0) {
                            //门票
                            ticketAdapter.setTickets(scenicList.scenicQualityList);
                            ticketAdapter.notifyDataSetChanged();
                        } else {
                            ticketLayout.setVisibility(View.GONE);
                        }
                    }
                    if (scenicList.CAGList != null) {
                        //攻略
                        cagList.addAll(scenicList.CAGList);
                    }
                    // isLastPage 2 marks the last page: the bottom text is shown and the footer
                    // layout is set to 0 instead of the loading layout.
                    if (scenicList.isLastPage == 2) {
                        //无更多
                        scenic_botton.setVisibility(View.VISIBLE);
                        loadMoreWrapper.setLoadMoreView(0);
                    } else {
                        //显示loading
                        loadMoreWrapper.setLoadMoreView(R.layout.default_loading);
                    }
                } else if ("1".equals(currentTab)) {
                    //精选
                    if (scenicList.sa_list != null) {
                        // Unlike tab "0", saList is replaced only when the response carries an
                        // album list, and the banner and scenic info are left alone.
                        if (saList != null) {
                            saList.clear();
                        }
                        if (saList != null) {
                            saList.addAll(scenicList.sa_list);
                            saAdapter.setItems(saList);
                            saAdapter.notifyDataSetChanged();
                        }
                    }
                    if (scenicList.scenicQualityList != null) {
                        if (scenicList.scenicQualityList.size() > 0) {
                            //门票
                            ticketAdapter.setTickets(scenicList.scenicQualityList);
                            ticketAdapter.notifyDataSetChanged();
                        } else {
                            ticketLayout.setVisibility(View.GONE);
                        }
                    }
                    if (scenicList.CAGList != null) {
                        if (cagList != null) {
                            //攻略
                            cagList.addAll(scenicList.CAGList);
                        }
                    }
                    if (scenicList.isLastPage == 2) {
                        //无更多
                        scenic_botton.setVisibility(View.VISIBLE);
                        loadMoreWrapper.setLoadMoreView(0);
                    } else {
                        // Only this tab hides the bottom text again when more pages remain.
                        scenic_botton.setVisibility(View.GONE);
                        loadMoreWrapper.setLoadMoreView(R.layout.default_loading);
                    }
                } else if ("2".equals(currentTab)) {
                    //分景
                    if (cagList != null) {
                        // The sub-scene tab has no CmBean body or paging: cagList is emptied, the
                        // footer is set to 0, and the header's sub-scene grid and video list carry
                        // the content.
                        cagList.clear();
                    }
                    loadMoreWrapper.setLoadMoreView(0);
                    if (fjList != null) {
                        fjList.clear();
                    }
                    if (scenicList.am_list != null && scenicList.am_list.size() > 0) {
                        if (fjList != null) {
                            fjList.addAll(scenicList.am_list);
                            // filterFj runs before the adapter gets fjList, so when listSource is
                            // "1" the grid never receives sub-scenes of type "2".
                            filterFj(fjList);
                            fjAdapter.setItems(fjList);
                            fjAdapter.notifyDataSetChanged();
                        }
                    }
                    if (videos != null) {
                        videos.clear();
                    }
                    // The recommendation title follows the video list: it is shown when videos
                    // arrive and hidden when none do.
                    if (scenicList.tgd_list != null && scenicList.tgd_list.size() > 0) {
                        if (videos != null) {
                            videos.addAll(scenicList.tgd_list);
                            videoAdapter.setItems(videos);
                            videoAdapter.notifyDataSetChanged();
                            recommendTitle.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recommendTitle.setVisibility(View.GONE);
                    }
                } else if ("3".equals(currentTab)) {
                    //评价
                    if (cagList != null) {
                        // Comments go in the header's own list, so the CmBean body is emptied, and
                        // the appraise list is replaced with each response rather than appended
                        // to.
                        cagList.clear();
                    }
                    if (appraiseList != null) {
                        appraiseList.clear();
                    }
                    if (scenicList.list != null && appraiseList != null) {
                        appraiseList.addAll(scenicList.list);
                        appraiseAdapter.setAppraises(appraiseList);
                        appraiseAdapter.notifyDataSetChanged();
                    }
                    //评论数量
                    if (!"".equals(scenicList.evaluate_amount)) {
                        // An empty count from the server shows as (0); a count of 12 shows as
                        // (12).
                        pjNum.setText("(" + scenicList.evaluate_amount + ")");
                    } else {
                        pjNum.setText("(0)");
                    }
                    if (scenicList.isLastPage == 2) {
                        //无更多
                        scenic_botton.setVisibility(View.VISIBLE);
                        loadMoreWrapper.setLoadMoreView(0);
                    } else {
                        //loading
                        loadMoreWrapper.setLoadMoreView(R.layout.default_loading);
                    }
                }
                // A single notify on the outer wrapper redraws header and body for whichever tab
                // branch ran.
                loadMoreWrapper.notifyDataSetChanged();
                break;
            case 10000171:
                //收藏
                CollectListBean collectListBean = JsonUtils.fromJson(data, CollectListBean.class);
                ToastUtil.showToast(appContext, "" + collectListBean.con);
                // The icon flips locally on each success instead of being read from the response;
                // the count comes from collectNum. The text is capped: 1000 shows "999+", 999
                // shows "999".
                if (collectIcon.isSelected()) {
                    collectIcon.setSelected(false);
                } else {
                    collectIcon.setSelected(true);
                }
                collectCount = collectListBean.collectNum;
                if (collectCount > 999) {
                    collectNumText.setText("999+");
                } else {
                    collectNumText.setText("" + collectCount);
                }
                break;
            case 10000173:
                //点赞
                CollectListBean collectResult = JsonUtils.fromJson(data, CollectListBean.class);
                ToastUtil.showToast(appContext, "" + collectResult.con);
                // A ticket's praise (its card flips its own icon) leaves the scenic's icon and count.
                if (ticketPraise) {
                    break;
                }
                // Same local toggle and 999+ cap as the collect branch, using PraiseNum.
                if (zanIcon.isSelected()) {
                    zanIcon.setSelected(false);
                } else {
                    zanIcon.setSelected(true);
                }
                praiseCount = collectResult.PraiseNum;
                if (praiseCount > 999) {
                    zanNumText.setText("999+");
                } else {
                    zanNumText.setText("" + praiseCount);
                }
                break;
            case 1000232:
                // After a successful comment, the input box is cleared and closed, and page 1 of
                // the current tab is requested again with empty filters.
                ToastUtil.showToast(appContext, "评论成功");
                appraise_et.setText("");
                pj_llno.setVisibility(View.VISIBLE);
                pj_llyes.setVisibility(View.GONE);
                pageNo = 1;
                TouristApi.getScenicDetails(appContext, this, scenicId, "", currentTab, "", "", "", pageNo);
                break;
            // Comment praise only shows the server message; the appraise list is not refreshed
            // here.
            case 1000028:
                //评论点赞
                PraiseaddBean praiseaddBean = JsonUtils.fromJson(data, PraiseaddBean.class);
                ToastUtil.showToast(appContext, praiseaddBean.con);
                break;
        }
    }

    //景区信息
    private void bindScenicInfo(ScenicBean scenic) {
        // A missing browse count shows a bare "0" without the prefix.
        if (scenic.sm_browse != null) {
            pageViewsText.setText("观看" + scenic.sm_browse);
        } else {
            pageViewsText.setText("0");
        }
        // These flags only turn icons on; a value other than "1" leaves the icon's current
        // selection as it is.
        if ("1".equals(scenic.isShow)) {
            collectIcon.setSelected(true);
        }
        if ("1".equals(scenic.praiseIsShow)) {
            zanIcon.setSelected(true);
        }
        // Same 999+ cap as the collect and praise responses.
        collectCount = scenic.collectNum;
        if (collectCount > 999) {
            collectNumText.setText("999+");
        } else {
            collectNumText.setText("" + collectCount);
        }
        praiseCount = scenic.PraiseNum;
        if (praiseCount > 999) {
            zanNumText.setText("999+");
        } else {
            zanNumText.setText("" + praiseCount);
        }
        siteName = scenic.sm_name;
        // Name and grade share one TextView but are styled apart. With name "ABC" and grade "5A"
        // the text is "ABC5A": style_sc covers 0 to 3 and style_sc1 covers 3 to 5.
        SpannableString string = new SpannableString(siteName + scenic.sm_grade);
        string.setSpan(new TextAppearanceSpan(this, R.style.style_sc), 0, siteName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new TextAppearanceSpan(this, R.style.style_sc1), siteName.length(), string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        scenicNameText.setText(string);
        // cityId feeds jumpToGuide, and siteUrl the intro click in onClick.
        cityId = scenic.sm_city_id;
        cityNameText.setText("" + scenic.sm_city_name);
        siteUrl = scenic.sm_site_url;
        // Only the first Share entry is used; without one, the share fields keep their earlier
        // values, which start as "" and so leave sharing off.
        if (scenic.Share != null && scenic.Share.size() > 0) {
            if (shareList != null) {
                shareList.clear();
            }
            shareList.addAll(scenic.Share);
            shareTitle = shareList.get(0).sh_title;
            shareContent = shareList.get(0).sh_content;
            sharePicture = shareList.get(0).sh_picture;
            shareUrl = shareList.get(0).sh_url;
        }
    }

    //分享
    private void showShareDialog() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle("" + shareTitle);
        oks.setTitleUrl("" + shareUrl);
        oks.setText("" + shareContent);
        //分享网络图片
        oks.setImageUrl("" + sharePicture);
        oks.setUrl("" + shareUrl);
        oks.setSite(getResources().getString(R.string.app_name));
        oks.setSiteUrl("" + shareUrl);
        oks.setCallback(this);
        oks.show(this);
    }

    //分景数据：列表来源为1时去掉类型为2的分景
    private void filterFj(List<FjBean> details) {
        // Walks from the end so a removal does not shift entries not yet checked. With am_type
        // values 2, 1, 2, index 2 and then index 0 are removed, leaving only the type 1 entry. The
        // removal works on fjList, which is the list passed in at the only call site.
        if ("1".equals(listSource)) {
            for (int i = details.size() - 1; i >= 0; i--) {
                if ("2".equals(details.get(i).am_type)) {
                    fjList.remove(i);
                }
            }
        }
    }

    //点击跳转到对应的选项
    private void jumpToGuide(String type) {
        // Opens the city-level list for cityId; "1", "2", "3" and "6" each pick a screen, and any
        // other type does nothing. cityId is "" until bindScenicInfo has run.
        if ("1".equals(type)) {
            //跳转至gm
            GmActivity.start(appContext, "2", cityId);
        } else if ("2".equals(type)) {
            //跳转至sc
            ScenicActivity.start(appContext, "2", cityId);
        } else if ("3".equals(type)) {
            //跳转至hotel
            HotelActivity.start(appContext, "" + cityId, "2");
        } else if ("6".equals(type)) {
            //跳转至pt
            TicketGuideActivity.launch(appContext, "2", cityId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the banner video when the screen leaves the foreground; onPageSelected resumes it
        // when its page is selected again.
        if (landVideoView != null) {
            landVideoView.onVideoPause();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100, the filter screen opened from dt_head_sx, is handled. Its four extras
        // replace the stored filters, the tab becomes "1", and loadData requests page 1 with them.
        // The check on this activity's own extras passes whenever it was opened through start,
        // which always adds three.
        if (data != null && !"".equals(data)) {
            switch (requestCode) {
                case 100:
                    if (getIntent().getExtras() != null) {
                        filterSex = data.getStringExtra("data");
                        filterYear = data.getStringExtra("type");
                        filterLanguage = data.getStringExtra("name");
                        filterGuideName = data.getStringExtra("text");
                        currentTab = "1";
                        loadData();
                    }
                    break;
            }
        }
    }

    //景区轮播图片
    private void setupBanner(List<VideoBean> bannerPictures, List<String> imageUrls) {
        // Entries whose tgiu_img_type is "1" become the video player: setupVideo appends it to
        // pageViewList and videoIndex records its position. All other entries become
        // center-cropped images tagged with their URL, so pageViewList keeps the order of the
        // pictures.
        for (int i = 0; i < imageUrls.size(); i++) {
            String img = imageUrls.get(i);
            if ("1".equals(bannerPictures.get(i).tgiu_img_type)) {
                videoName = bannerPictures.get(i).tgiu_name;
                videoSize = bannerPictures.get(i).tgiu_size;
                setupVideo(bannerPictures.get(i).tgiu_link_url, img);
                videoIndex = i;
            } else {
                SimpleDraweeView imageView = new SimpleDraweeView(this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setTag(img);
                DraweeUtils.setGmPlaceholder(imageView);
                DraweeUtils.loadImage(imageView, "" + img);
                pageViewList.add(imageView);
            }
        }
        // indicators is set only after the pager has its adapter, and until then
        // BannerAutoScrollTask skips its turn. There is one dot per picture, the first shown as
        // selected, each 30 by 30 px with 5 px padding.
        viewPager.setAdapter(new MyViewPagerAdapter(pageViewList));
        //设置点点
        indicators = new ImageView[imageUrls.size()];
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView imageViewBg = new ImageView(this);
            imageViewBg.setLayoutParams(new LinearLayout.LayoutParams(30, 30));
            imageViewBg.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViewBg.setPadding(5, 5, 5, 5);
            indicators[i] = imageViewBg;
            if (i == 0) {
                indicators[i].setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.banner_img_yes));
            } else {
                indicators[i].setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.banner_img_no));
            }
            pointGroup.addView(indicators[i]);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // arg1 holds the outcome code set by onComplete (1), onError (2) or onCancel (3); any
        // other value shows nothing.
        switch (msg.arg1) {
            case 1:
                //成功
                Toast.makeText(appContext, "分享成功", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                //失败
                Toast.makeText(appContext, "分享失败", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                //取消
                Toast.makeText(appContext, "取消分享", Toast.LENGTH_SHORT).show();
                break;
        }
        return false;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        //成功，进入handler
        Message msg = new Message();
        // what and arg1 both hold the outcome code, and handleMessage reads arg1; the toast is
        // shown there, reached through UIHandler, not from this callback.
        msg.what = 1;
        msg.arg1 = 1;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        //失败，进入handler
        throwable.printStackTrace();
        // The Throwable is printed and put in obj, but the toast shown for it does not include its
        // message.
        Message msg = new Message();
        msg.what = 2;
        msg.arg1 = 2;
        msg.arg2 = android.R.attr.action;
        msg.obj = throwable;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        //取消，进入handler
        Message msg = new Message();
        msg.what = 3;
        msg.arg1 = 3;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * Builds the banner's video page. The player gets a thumbnail from img, its title and back
     * button are hidden, and orientation following starts off; onPageSelected turns it on only
     * while this page is shown. Playback starts at once only on Wi-Fi. The player is appended to
     * pageViewList, and setupBanner then stores its index in videoIndex.
     */
    private void setupVideo(String videoUrl, String img) {
        //设置缩略图
        final SimpleDraweeView thumbImageView = new SimpleDraweeView(this);
        DraweeUtils.loadImage(thumbImageView, img);

        //创建player
        landVideoView = new LandVideoView(this);
        orientationUtils = new OrientationUtils(this, landVideoView);
        orientationUtils.setEnable(false);

        landVideoView.getTitleTextView().setVisibility(View.GONE);
        landVideoView.getBackButton().setVisibility(View.GONE);

        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
        builder.setThumbImageView(thumbImageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setUrl(videoUrl)
                .setCacheWithPlay(true)
                .setVideoTitle("" + videoName)
                .setStandardVideoAllCallBack(new DetailVideoListener(this))
                .setLockClickListener(new VideoLockClickListener(this)).build(landVideoView);

        //wifi环境下自动播放
        if (NetworkUtils.isWifiConnected(appContext)) {
            landVideoView.startPlayLogic();
        }

        //全屏按钮
        landVideoView.getFullscreenButton().setOnClickListener(new VideoFullscreenClickListener(this));

        pageViewList.add(landVideoView);
    }

    void showNetworkDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // videoSize, taken from the banner's video entry in setupBanner, is formatted into the
        // network warning text.
        builder.setMessage(String.format(ResourceUtils.getString(appContext, R.string.network), videoSize));
        builder.setPositiveButton(getResources().getString(R.string.network_ps), new VideoResumeDialogListener(this));
        builder.setNegativeButton(getResources().getString(R.string.network_no), new DetailDialogDismissListener(this));
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        // The scheduler is shut down first so the banner task stops signalling uiHandler, and the
        // player and orientation listener are released before the base class runs; the data lists
        // are cleared and nulled afterwards.
        if (bannerScheduler != null) {
            bannerScheduler.shutdown();
        }
        if (landVideoView != null) {
            landVideoView.release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();
        if (pictures != null) {
            pictures.clear();
            pictures = null;
        }
        if (videos != null) {
            videos.clear();
            videos = null;
        }
        if (fjList != null) {
            fjList.clear();
            fjList = null;
        }
        if (saList != null) {
            saList.clear();
            saList = null;
        }
        if (appraiseList != null) {
            appraiseList.clear();
            appraiseList = null;
        }
        if (cagList != null) {
            cagList.clear();
            cagList = null;
        }
        if (shareList != null) {
            shareList.clear();
            shareList = null;
        }
        // Removes the listener added in initData, the same instance created in the constructor.
        NetworkUtils.removeNetworkListener(networkListener);
    }

    /**
     * Taken from the "data" extra and sent with the detail, comment, collect and scenic-like
     * requests.
     */
    String scenicId;
    private String videoName;
    private String videoSize;
    private ScheduledExecutorService bannerScheduler;
    /**
     * volatile because BannerAutoScrollTask reads it on the scheduler thread, while setupBanner
     * assigns it from onDataLoaded.
     */
    private volatile ImageView[] indicators;
    private List<VideoBean> pictures;
    LandVideoView landVideoView;
    OrientationUtils orientationUtils;
    private List<VideoBean> videos;

    /**
     * 启动景区详情页
     */
    public static void start(Context context, String data, String type, String list) {
        // The three extras are read back in initData: data as scenicId, type as listType and list
        // as listSource.
        Intent intent = new Intent(context, ScenicDetailActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("type", type);
        intent.putExtra("list", list);
        context.startActivity(intent);
    }

    /**
     * 位置点点
     */
    int bannerIndex = 0;
    /**
     * bannerIndex above is changed only under the activity lock, by BannerAutoScrollTask and
     * onPageSelected; uiHandler is where the task sends its messages.
     */
    private Handler uiHandler;

    {
        // Created with the instance, so it exists before initData starts the banner task that
        // posts to it.
        uiHandler = new DetailPagerHandler(this);
    }

    /**
     * The pages are the prepared views themselves, so isViewFromObject compares by identity, and
     * getCount is the size of the list passed in.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private List<View> views;

        public MyViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view can have only one parent, so any parent still holding it is emptied (all of
            // that parent's children are removed) before the view is added at index 0.
            ViewGroup parent = (ViewGroup) views.get(position).getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            container.addView(views.get(position), 0);
            return views.get(position);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int index) {
            // Stores the page under the same lock as BannerAutoScrollTask, so the next automatic
            // step continues from the page the user chose.
            synchronized (ScenicDetailActivity.this) {
                bannerIndex = index;
            }
            if (indicators != null) {
                // Selecting the video page turns orientation following on and resumes playback
                // unless fullscreenPaused is set; selecting any other page clears fullscreenPaused
                // and pauses the video if following was on.
                if (orientationUtils != null && landVideoView != null) {
                    if (videoIndex == index) {
                        if (fullscreenPaused) {
                            orientationUtils.setEnable(false);
                            landVideoView.onVideoPause();
                        } else {
                            orientationUtils.setEnable(true);
                            landVideoView.onVideoResume();
                        }
                    } else {
                        fullscreenPaused = false;
                        if (orientationUtils.isEnable()) {
                            orientationUtils.setEnable(false);
                            landVideoView.onVideoPause();
                        }
                    }
                }
                // Redraws every dot so that only the one at the selected index is highlighted.
                for (int i = 0; i < indicators.length; i++) {
                    if (index == i) {
                        indicators[i].setImageDrawable(ContextCompat.getDrawable(ScenicDetailActivity.this, R.mipmap.banner_img_yes));
                    } else {
                        indicators[i].setImageDrawable(ContextCompat.getDrawable(ScenicDetailActivity.this, R.mipmap.banner_img_no));
                    }
                }
            }
        }
    }

    /**
     * Filter values from the screening screen; they stay "" until onActivityResult sets them, and
     * loadData and loadMore send them.
     */
    String filterSex = "";
    String filterYear = "";
    String filterLanguage = "";
    String filterGuideName = "";
    /**
     * "0" and "0" mean a plain comment from the plus button; onItemAction case "3" sets other values.
     */
    private String replyLevel = "0";
    private String replyParentId = "0";

    //下拉刷新
    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    //返回
    @Bind(R.id.back_left)
    ImageView back_left;
    @Bind(R.id.back_leftrl)
    RelativeLayout back_leftrl;

    @Bind(R.id.scenic_botton)
    TextView scenic_botton;
    @Bind(R.id.pj_ll)
    RelativeLayout pj_ll;
    @Bind(R.id.pj_llno)
    RelativeLayout pj_llno;
    @Bind(R.id.pj_llyes)
    RelativeLayout pj_llyes;
    @Bind(R.id.appraise_et)
    EditText appraise_et;
    @Bind(R.id.appraise_tj)
    TextView appraise_tj;

    /**
     * Cleared once the banner has been built, so the banner is built only once.
     */
    private boolean firstLoad = true;

    private String cityId = "";

    //精选
    private RecyclerView saRecycler;
    private LinearLayoutManager saLayoutManager;
    private List<SaBean> saList;
    private SaAdapter saAdapter;

    //分景详情页
    private RecyclerView fjRecycler;
    private List<FjBean> fjList;
    private FgAdapter fjAdapter;

    //门票
    private RecyclerView ticketRecycler;
    private HomeTicketAdapter ticketAdapter;

    //分景视频
    private RecyclerView fjHeadRecycler;
    private VideoAdapter videoAdapter;
    private LinearLayoutManager videoLayoutManager;

    //评价
    private List<AppraiseBean> appraiseList;
    private AppraiseAdapter appraiseAdapter;
    private RecyclerView pjRecycler;


    //攻略
    private List<CmBean> cagList;
    private com.zhy.adapter.recyclerview.CommonAdapter<CmBean> commentAdapter;
    private com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper headerWrapper;
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper loadMoreWrapper;

    //景点介绍
    private View headView;
    private RelativeLayout bannerLayout;
    ViewPager viewPager;
    private LinearLayout pointGroup;
    private TextView pageViewsText;
    private ImageView collectIcon;
    private TextView collectNumText;
    private ImageView zanIcon;
    private TextView zanNumText;
    private ImageView shareIcon;
    private TextView scenicNameText;
    private TextView scenicGradeText;
    private TextView cityNameText;

    //精选，分景，评价
    private TextView dtTab;
    private TextView fjTab;
    private TextView pjTab;
    private LinearLayoutManager headLayoutManager;
    /**
     * "0" (initial full load), "1", "2" or "3"; it picks the onDataLoaded branch and is sent with
     * every details request.
     */
    String currentTab = "0";
    /**
     * From the "type" extra; any value but "1" hides the sub-scene tab and changes the comment
     * tab's title image.
     */
    private String listType;
    /**
     * From the "list" extra; "1" makes filterFj drop sub-scenes of type "2".
     */
    private String listSource = "";
    /**
     * Banner pages in picture order, filled by setupBanner and setupVideo and handed to
     * MyViewPagerAdapter.
     */
    private List<View> pageViewList = new ArrayList<View>();

    //精选
    private LinearLayout dtHeadLayout;
    private RelativeLayout introLayout;
    private TextView screenFilter, saTitle;

    //门票
    private RelativeLayout ticketLayout;
    private TextView ticketTitle;

    //分景
    private LinearLayout fjLayout;
    private TextView fjName;
    private TextView recommendTitle;

    //评价
    private RelativeLayout pjLayout;
    private TextView pjNum, pjAll;
    private int praiseCount = 0;
    private int collectCount = 0;
    /**
     * True while the last praise sent was for a ticket card rather than the scenic spot.
     */
    private boolean ticketPraise = false;

    //标题
    private RelativeLayout titleLayout;
    /**
     * Position of the video page in pageViewList; onPageSelected compares against it only when the
     * player exists.
     */
    private int videoIndex;
    /**
     * Read when the video page is selected: while true, the video stays paused and orientation
     * following stays off. Cleared whenever another page is selected.
     */
    boolean fullscreenPaused = false;

    //分享
    private String shareTitle = "";
    private String shareContent = "";
    private String sharePicture = "";
    private String shareUrl = "";
    private String siteName;
    private String siteUrl;
    private List<ShareBean> shareList;
    private NetworkChange.NetworkListener networkListener;

    /**
     * 1 makes the next details response replace cagList; loadMore raises it before each request.
     */
    int pageNo = 1;

    /**
     * Created here so that initData registers and onDestroy removes the same listener instance.
     */
    public ScenicDetailActivity(){
        networkListener = new NetworkChangeListener(this);
    }

}
