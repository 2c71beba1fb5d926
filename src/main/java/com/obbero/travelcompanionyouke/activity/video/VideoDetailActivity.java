/*
 * Shows one feature's detail screen as a single RecyclerView whose first row is an inflated header
 * holding an image or video banner, counters, a share button and three tabs, with paged appraisal
 * rows below it. Tab clicks set tabType, show the matching header sections through refreshTabState
 * and request page 1 again. Responses are handled in onDataLoaded, which switches first on the
 * request type and then on tabType to fill the shared lists and adapters. The banner is built only
 * from the first tab-"0" response and is advanced by a background scheduler that hands its work to
 * uiHandler. The banner may hold one video page whose playback follows page selection, and share
 * results come back as messages to handleMessage.
 */
package com.obbero.travelcompanionyouke.activity.video;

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
import com.obbero.travelcompanionyouke.activity.ticket.TicketGuideActivity;
import com.obbero.travelcompanionyouke.activity.ticket.TicketGuideDetailActivity;
import com.obbero.travelcompanionyouke.adapter.FgAdapter;
import com.obbero.travelcompanionyouke.adapter.SaAdapter;
import com.obbero.travelcompanionyouke.adapter.VideoAdapter;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.broadcast.NetworkChange;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.model.AppraiseBean;
import com.obbero.travelcompanionyouke.model.CfBean;
import com.obbero.travelcompanionyouke.model.CfListBean;
import com.obbero.travelcompanionyouke.model.CollectListBean;
import com.obbero.travelcompanionyouke.model.FjBean;
import com.obbero.travelcompanionyouke.model.PraiseaddBean;
import com.obbero.travelcompanionyouke.model.SaBean;
import com.obbero.travelcompanionyouke.model.ShareBean;
import com.obbero.travelcompanionyouke.model.VideoBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.scenic.ScenicActivity;
import com.obbero.travelcompanionyouke.scenic.ScenicDetailActivity;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.LoginChecker;
import com.obbero.travelcompanionyouke.util.NetworkUtils;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.util.ViewFinder;
import com.obbero.travelcompanionyouke.view.LandVideoView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 视频详情
 */
public class VideoDetailActivity extends BaseActivity implements Handler.Callback, View.OnClickListener, PlatformActionListener, ErrorCallback {
    /**
     * The annotated fields are assigned by the generated ViewBinder and set back to null by its
     * unbind.
     */
    @Bind(R.id.back_left)
    ImageView back_left;
    @Bind(R.id.back_leftrl)
    RelativeLayout back_leftrl;
    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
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

    ViewPager bannerPager;
    private LinearLayout indicatorLayout;
    private TextView pageViewsText;
    private ImageView collectImage;
    private TextView collectNumText;
    private ImageView praiseImage;
    private TextView praiseNumText;
    private ImageView shareImage;
    private TextView nameText;
    private TextView cityText;

    private RelativeLayout titleLayout;
    private TextView dtTab;
    private TextView fjTab;
    private TextView pjTab;

    private RelativeLayout detailContainer;
    private TextView contentText;
    private RecyclerView videoRecyclerView;
    private SaAdapter saAdapter;
    private List<SaBean> saList;

    private RecyclerView fjHeadRecyclerView;
    private VideoAdapter videoAdapter;
    private List<VideoBean> videoList;
    private LinearLayout fjHeadLayout;
    private TextView fjNameText;
    private LinearLayoutManager headLayoutManager;
    private RecyclerView fjRecyclerView;
    private FgAdapter fgAdapter;
    private List<FjBean> fjList;

    private RelativeLayout pjHeadLayout;
    private TextView pjNumText;
    private LinearLayout tagCloudLayout;
    /**
     * Banner pages in pager order; bindBanner and initLandVideo each append one view per banner
     * item, so page positions match indexes in the picture list.
     */
    private List<View> pageViews = new ArrayList<View>();
    private List<VideoBean> pictureList;
    private List<ShareBean> shareList;

    /**
     * Inflates the header with no parent because it is later handed to the header wrapper as the
     * list's first row; it must run before initDetailView, initNearbyView and initAppraiseView,
     * which all search headView.
     */
    private void initHeadView() {
        headView = LayoutInflater.from(appContext).inflate(R.layout.video_detail_head, null);
        bannerPager = ViewFinder.findViewById(headView, R.id.viewPager);
        indicatorLayout = ViewFinder.findViewById(headView, R.id.viewGroup);
        pageViewsText = ViewFinder.findViewById(headView, R.id.sc_detail_pageviews);
        collectImage = ViewFinder.findViewById(headView, R.id.sc_dt_collect);
        collectNumText = ViewFinder.findViewById(headView, R.id.sc_dt_collectnum);
        praiseImage = ViewFinder.findViewById(headView, R.id.sc_detail_zan);
        praiseNumText = ViewFinder.findViewById(headView, R.id.sc_detail_zannum);
        shareImage = ViewFinder.findViewById(headView, R.id.sc_detail_share);
        nameText = ViewFinder.findViewById(headView, R.id.item_name);
        cityText = ViewFinder.findViewById(headView, R.id.item_city);

        titleLayout = ViewFinder.findViewById(headView, R.id.view_title);
        dtTab = ViewFinder.findViewById(headView, R.id.video_dt);
        fjTab = ViewFinder.findViewById(headView, R.id.video_fj);
        pjTab = ViewFinder.findViewById(headView, R.id.video_pj);
    }

    private LinearLayoutManager linearLayoutManager;
    /**
     * appraiseAdapter is the innermost of three adapter layers; initWrapperAdapter stacks the
     * other two on top of it.
     */
    private com.zhy.adapter.recyclerview.CommonAdapter<AppraiseBean> appraiseAdapter;
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper loadMoreWrapper;//加载更多
    private com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper headerWrapper;
    private List<AppraiseBean> appraiseList;

    /**
     * The base's hook run right after ButterKnife binds, ahead of initData, because it uses bound
     * views.
     */
    @Override
    protected void initView() {

        // Registered here and removed in onDestroy; the listener is created at field
        // initialisation, so both calls use the same instance.
        NetworkUtils.addNetworkListener(networkListener);

        Intent intent = getIntent();
        // featureId and listFlag must be read before refreshTabState and
        // updateNearbyTabVisibility, which both branch on listFlag.
        featureId = intent.getStringExtra("type");
        listFlag = intent.getStringExtra("list");
        initHeadView();
        initDetailView();
        initNearbyView();
        initAppraiseView();
        // tabType starts as "0", so this first pass shows the detail section and hides the nearby
        // and appraisal sections.
        refreshTabState();
        updateNearbyTabVisibility();

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        //banner
        bannerPager.addOnPageChangeListener(new BannerPageListener());

        //延迟3秒后每隔20秒切换轮播页面
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The first run comes after 3 seconds and then every 20 seconds; until bindBanner creates
        // the dots, each run returns without changing bannerIndex.
        scheduler.scheduleAtFixedRate(new BannerTask(), 3, 20, TimeUnit.SECONDS);
    }

    private void initDetailView() {
        detailContainer = ViewFinder.findViewById(headView, R.id.video_detail_detaildt);
        contentText = ViewFinder.findViewById(headView, R.id.item_content);
        videoRecyclerView = ViewFinder.findViewById(headView, R.id.video_recyclerview);
        saAdapter = new SaAdapter(appContext);
        LinearLayoutManager myLayoutManager = new LinearLayoutManager(this);
        // Horizontal strip for saList; its adapter is given items later by setItems in
        // onDataLoaded.
        myLayoutManager.setOrientation(myLayoutManager.HORIZONTAL);
        videoRecyclerView.setLayoutManager(myLayoutManager);
        videoRecyclerView.setAdapter(saAdapter);
    }

    private void initNearbyView() {
        fjHeadLayout = ViewFinder.findViewById(headView, R.id.sc_detail_head_fj);
        fjNameText = ViewFinder.findViewById(headView, R.id.sc_detail_head_fjname);
        fjRecyclerView = ViewFinder.findViewById(headView, R.id.fj_rv);
        fgAdapter = new FgAdapter(this);
        // Three-column grid for fjList, fed from the response's am_list; the horizontal list set
        // up below shows videoList, fed from tgd_list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        fjRecyclerView.setLayoutManager(gridLayoutManager);
        fjRecyclerView.setAdapter(fgAdapter);

        fjHeadRecyclerView = ViewFinder.findViewById(headView, R.id.rv_fj_head);
        headLayoutManager = new LinearLayoutManager(this);
        headLayoutManager.setOrientation(headLayoutManager.HORIZONTAL);
        fjHeadRecyclerView.setLayoutManager(headLayoutManager);
        videoAdapter = new VideoAdapter(this);
        fjHeadRecyclerView.setAdapter(videoAdapter);
    }

    private void initAppraiseView() {
        pjHeadLayout = ViewFinder.findViewById(headView, R.id.hotel_dt_headpj);
        pjNumText = ViewFinder.findViewById(headView, R.id.item_pjnum);
        tagCloudLayout = ViewFinder.findViewById(headView, R.id.tagCloud_ll);
        // The tag cloud is hidden here, and nothing in this class shows it again.
        tagCloudLayout.setVisibility(View.GONE);
    }

    /**
     * Runs three independent checks, one per section, so each call both shows the chosen section
     * and hides the other two. Example: tabType "2" hides the detail section, shows the nearby
     * header, hides pj_ll and selects only fjTab. The values "0" and "1" give the same layout, and
     * any other value hides all three sections.
     */
    private void refreshTabState() {
        if ("1".equals(tabType) || "0".equals(tabType)) {
            detailContainer.setVisibility(View.VISIBLE);
            pj_ll.setVisibility(View.GONE);
            dtTab.setSelected(true);

            titleLayout.setBackgroundResource(R.mipmap.item_sc);

        } else {
            dtTab.setSelected(false);
            detailContainer.setVisibility(View.GONE);
        }

        if ("2".equals(tabType)) {
            fjHeadLayout.setVisibility(View.VISIBLE);
            pj_ll.setVisibility(View.GONE);
            fjTab.setSelected(true);

            titleLayout.setBackgroundResource(R.mipmap.item_fw);

        } else {
            fjHeadLayout.setVisibility(View.GONE);
            fjTab.setSelected(false);
        }

        if ("3".equals(tabType)) {
            pjHeadLayout.setVisibility(View.VISIBLE);
            pj_ll.setVisibility(View.VISIBLE);
            pjTab.setSelected(true);

            // The appraisal bar pj_ll is shown only on this tab, and the title background here
            // depends on listFlag.
            if (!"1".equals(listFlag)) {
                titleLayout.setBackgroundResource(R.mipmap.item_fw);
            } else {
                titleLayout.setBackgroundResource(R.mipmap.item_pj);
            }
        } else {
            pjHeadLayout.setVisibility(View.GONE);
            pjTab.setSelected(false);
        }
    }

    /**
     * Current appraisal page; onDataLoaded treats 1 as a fresh load that replaces the rows, and
     * any higher value as a page to append.
     */
    private int pageNo = 1;
    /**
     * Lets the banner be built only once: bindBanner appends to pageViews and to the dot row, so
     * building it a second time would add a second set of pages and dots.
     */
    private boolean firstLoad = true;
    private String listFlag = "";//"1" 时显示附近标签
    private String featureId = "";//哪一个具体的景区
    /**
     * One inflated header serves both as the source of the lookups in the init methods and as the
     * header row of the RecyclerView.
     */
    private View headView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initListener() {
        // The header views and adapters used below exist only after initView has run.
        super.initListener();
        back_left.setOnClickListener(this);
        back_leftrl.setOnClickListener(this);
        collectImage.setOnClickListener(this);
        praiseImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        dtTab.setOnClickListener(this);
        fjTab.setOnClickListener(this);
        pjTab.setOnClickListener(this);
        fgAdapter.setListener(this);
        pj_ll.setOnClickListener(this);
        appraise_tj.setOnClickListener(this);
        saAdapter.setListener(this);
        videoAdapter.setListener(this);

        srfresh.setColorSchemeResources(R.color.color_3DC6FD, R.color.color_ffb719, R.color.color_3DC6FD, R.color.color_ffb719);
        srfresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 for the current tab; the spinner is stopped
                // when the page-1 response reaches onDataLoaded.
                pageNo = 1;
                TouristApi.getFeatureDetails(appContext, VideoDetailActivity.this, featureId, pageNo, tabType);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Creates the lists that the response handler fills; shareList is created only when it is
        // absent.
        appraiseList = new ArrayList<AppraiseBean>();
        pictureList = new ArrayList<VideoBean>();
        saList = new ArrayList<SaBean>();
        fjList = new ArrayList<FjBean>();
        videoList = new ArrayList<VideoBean>();

        if (shareList == null) {
            shareList = new ArrayList<ShareBean>();
        }

        // appraiseList is passed to this adapter; onDataLoaded then changes only that list and
        // notifies loadMoreWrapper.
        appraiseAdapter = new AppraiseAdapter2(this, appContext, R.layout.scenic_appraise, appraiseList);
        initWrapperAdapter();
    }

    /**
     * Stacks two layers: the header wrapper puts headView above the appraisal rows, and the
     * load-more wrapper adds a footer around both. The RecyclerView receives the outer layer, and
     * onDataLoaded notifies that same layer.
     */
    public void initWrapperAdapter() {
        headerWrapper = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper<AppraiseBean>(appraiseAdapter);
        headerWrapper.addHeaderView(headView);//将头部写入头布局
        loadMoreWrapper = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<AppraiseBean>(headerWrapper);
        loadMoreWrapper.setOnLoadMoreListener(new RetryCallback(this));
        recyclerView.setAdapter(loadMoreWrapper);
        loadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        // Restarts at page 1 for whatever tabType is current; tab clicks and a successful
        // appraisal both reload through here.
        pageNo = 1;
        TouristApi.getFeatureDetails(appContext, this, featureId, pageNo, tabType);
    }

    final void loadMore() {
        // Increments before the request, so on the appraisal tab the response sees pageNo above 1,
        // keeps the existing rows and appends the new ones.
        pageNo = pageNo + 1;
        TouristApi.getFeatureDetails(appContext, this, featureId, pageNo, tabType);
    }

    /**
     * Both values are sent with an appraisal; opening the appraisal box sets them to "0".
     */
    String pjType = "";
    String pjTarget = "";

    private void updateNearbyTabVisibility() {
        // Only hides the nearby tab: any listFlag other than "1" removes it, and nothing here
        // makes it visible again.
        if (!"1".equals(listFlag)) {
            fjTab.setVisibility(View.GONE);
        }
    }

    String spareText = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_left://返回
            case R.id.back_leftrl://返回
                finish();
                break;
            // Each tab case sets tabType before calling refreshTabState and loadData, because both
            // of those read it.
            case R.id.video_dt://详情
                tabType = "1";
                refreshTabState();
                loadData();
                break;
            case R.id.video_fj://附近
                tabType = "2";
                refreshTabState();
                loadData();
                break;
            case R.id.video_pj://评论
                tabType = "3";
                refreshTabState();
                loadData();
                break;
            case R.id.sc_dt_collect://收藏
                // Nothing changes on screen here; the icon and count update only when the collect
                // response arrives.
                if (LoginChecker.checkLogin(appContext)) {
                    TouristApi.addCollect(appContext, this, featureId, "1");
                }

                break;
            case R.id.sc_detail_zan://赞
                if (LoginChecker.checkLogin(appContext)) {
                    TouristApi.addPraise(appContext, this, featureId, "1");
                }

                break;
            case R.id.sc_detail_share://分享
                // All four share fields start empty and are filled only from a non-empty Share
                // list in bindCfInfo, so sharing stays off until tab-"0" details with share data
                // have loaded.
                if ("".equals(shareTitle) || "".equals(shareContent) || "".equals(sharePicture) || "".equals(shareUrl)) {
                    ToastUtil.showToast(appContext, "分享功能暂时无法使用");
                } else {
                    showShareDialog();
                }

                break;
            case R.id.pj_ll://填写评论
                // After the login check passes, the box opens by swapping the pj_llno panel for
                // the pj_llyes input panel; the swap back happens after a successful submit.
                pjType = "0";
                pjTarget = "0";
                if (LoginChecker.checkLogin(appContext)) {
                    pj_llno.setVisibility(View.GONE);
                    pj_llyes.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.appraise_tj://提交评论
                // Only completely empty text is rejected; text made only of spaces still counts as
                // non-empty and is submitted.
                String spareText = appraise_et.getText().toString();
                if (!"".equals(spareText)) {
                    TouristApi.evaluateCityFeature(appContext, this, featureId, pjType, pjTarget, spareText);
                } else {
                    ToastUtil.showToast(appContext, "请输入评价内容");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDataLoaded(String result, int requestType) {
        super.onDataLoaded(result, requestType);
        switch (requestType) {
            // Branches on requestType, and each branch parses result into its own bean with
            // JsonUtils.
            case 1000028:
                PraiseaddBean praiseBean = JsonUtils.fromJson(result, PraiseaddBean.class);
                ToastUtil.showToast(appContext, praiseBean.con);
                break;
            //详情
            case 1000511:
                // The same response type serves all four tabs; tabType is read when the response
                // arrives, not when the request was made.
                CfListBean bean = JsonUtils.fromJson(result, CfListBean.class);

                // A page-1 response replaces the appraisal rows and ends any pull-to-refresh
                // spinner.
                if (pageNo == 1) {
                    if (appraiseList != null) {
                        appraiseList.clear();
                    }

                    if(srfresh==null){
                        srfresh = ViewFinder.findViewById(contentView, R.id.srfresh);
                        srfresh.setRefreshing(false);
                    }else{
                        if (srfresh.isRefreshing()) {
                            srfresh.setRefreshing(false);
                        }
                    }

                }

                // These three lists are cleared on every such response, whatever the tab, and only
                // the tab that owns a list fills it again.
                if (saList != null) {
                    saList.clear();
                }
                if (fjList != null) {
                    fjList.clear();
                }
                if (videoList != null) {
                    videoList.clear();
                }

                if ("0".equals(tabType)) {
                    // Layout id 0 leaves the wrapper with no loading footer, the same setting as
                    // the last-page case on the appraisal tab.
                    loadMoreWrapper.setLoadMoreView(0);
                    if (appraiseList != null) {
                        appraiseList.clear();
                    }
                    if (pictureList != null) {
                        pictureList.clear();
                    }
                    if (bean.cf_info != null) {
                        bindCfInfo(bean.cf_info);      //头部的展示数据
                        bindIntroduce(bean.cf_info);
                    }
                    if (bean.sa_list != null && saList != null) {
                        saList.addAll(bean.sa_list);
                        saAdapter.setItems(saList);
                        saAdapter.notifyDataSetChanged();
                    }
                    // The banner is built from the first tab-"0" response only. Example: three
                    // scenicPicture items give a URL list of three entries in the same order, so
                    // index i in both lists refers to the same item.
                    if (firstLoad) {
                        if (bean.scenicPicture != null && pictureList != null) {
                            pictureList.addAll(bean.scenicPicture);

                            List<String> list = new ArrayList<String>();
                            for (int i = 0; i < pictureList.size(); i++) {
                                list.add(i, pictureList.get(i).tgiu_img_url);
                            }

                            bindBanner(pictureList, list);
                        }
                        firstLoad = false;
                    }
                } else if ("1".equals(tabType)) {
                    loadMoreWrapper.setLoadMoreView(0);
                    if (appraiseList != null) {
                        appraiseList.clear();
                    }
                    if (bean.cf_info != null) {
                        bindIntroduce(bean.cf_info);      //头部的展示数据
                    }
                    if (bean.sa_list != null && saList != null) {
                        saList.addAll(bean.sa_list);
                        saAdapter.setItems(saList);
                        saAdapter.notifyDataSetChanged();
                    }
                } else if ("2".equals(tabType)) {
                    loadMoreWrapper.setLoadMoreView(0);
                    if (appraiseList != null) {
                        appraiseList.clear();
                    }
                    if (bean.am_list != null && fjList != null) {
                        fjList.addAll(bean.am_list);
                        fgAdapter.setItems(fjList);
                        fgAdapter.notifyDataSetChanged();
                    }

                    if (bean.tgd_list != null && videoList != null) {
                        videoList.addAll(bean.tgd_list);
                        videoAdapter.setItems(videoList);
                        videoAdapter.notifyDataSetChanged();
                    }
                } else if ("3".equals(tabType)) {
                    // Example: an evaluate_amount of 12 is shown as "(12)".
                    pjNumText.setText("(" + bean.evaluate_amount + ")");

                    if (bean.city_evaluate_list != null && appraiseList != null) {
                        appraiseList.addAll(bean.city_evaluate_list);
                    }

                    // An is_last_page of 2 marks the last page and removes the footer; any other
                    // value keeps the loading footer for the next page.
                    if (bean.is_last_page == 2) {//加载完毕
                        loadMoreWrapper.setLoadMoreView(0);
                    } else {
                        loadMoreWrapper.setLoadMoreView(R.layout.default_loading);
                    }
                }
                // A single notify on the outermost wrapper refreshes both the header and the
                // appraisal rows for every tab.
                loadMoreWrapper.notifyDataSetChanged();
                break;
            //评论
            case 1000512:
                ToastUtil.showToast(appContext, "评论成功");
                // Clears the input, restores the closed panel and then reloads page 1 of the
                // current tab so the new appraisal can appear.
                appraise_et.setText("");

                pj_llno.setVisibility(View.VISIBLE);
                pj_llyes.setVisibility(View.GONE);

                loadData();//刷新一次数据
                break;

            //收藏
            case 10000171:
                CollectListBean collectListBean = JsonUtils.fromJson(result, CollectListBean.class);
                ToastUtil.showToast(appContext, collectListBean.con + "");

                // The selected state is toggled locally, while the count is taken from the
                // response.
                if (collectImage.isSelected()) {
                    collectImage.setSelected(false);
                } else {
                    collectImage.setSelected(true);
                }

                collectNum = collectListBean.collectNum;
                // Counts above 999 are capped for display: 1000 shows "999+", while 999 shows
                // "999".
                if (collectNum > 999) {
                    collectNumText.setText("999+");
                } else {
                    collectNumText.setText(collectNum + "");
                }

                break;

            //点赞
            case 10000173:
                // Parsed as CollectListBean, as in the collect case, but reads PraiseNum instead
                // of collectNum.
                CollectListBean praiseaddBean = JsonUtils.fromJson(result, CollectListBean.class);
                ToastUtil.showToast(appContext, praiseaddBean.con + "");

                if (praiseImage.isSelected()) {
                    praiseImage.setSelected(false);
                } else {
                    praiseImage.setSelected(true);
                }

                praiseNum = praiseaddBean.PraiseNum;
                if (praiseNum > 999) {
                    praiseNumText.setText("999+");
                } else {
                    praiseNumText.setText(praiseNum + "");
                }

                break;
            default:
                break;
        }
    }

    private String shareTitle = "";//标题
    private String shareContent = "";//分享文字
    private String sharePicture = "";//图片
    private String shareUrl = "";//连接
    private int praiseNum = 0;
    private int collectNum = 0;
    private String cityId = "";

    private void bindCfInfo(CfBean cfBean) {
        // cityId is kept for the album and category navigation in onItemAction.
        cityId = cfBean.cf_city_id;

        // Without a browse count the text is a bare "0", without the prefix used otherwise.
        if (cfBean.cf_browse != null) {
            pageViewsText.setText("观看" + cfBean.cf_browse);
        } else {
            pageViewsText.setText("0");
        }

        // Only sets the selected state; any value other than "1" leaves the icon in whatever state
        // it already had.
        if ("1".equals(cfBean.isShow)) {
            collectImage.setSelected(true);
        }

        if ("1".equals(cfBean.praiseIsShow)) {
            praiseImage.setSelected(true);
        }

        //收藏总数
        collectNum = cfBean.collectNum;
        if (collectNum > 999) {
            collectNumText.setText("999+");
        } else {
            collectNumText.setText(collectNum + "");
        }

        //赞总数
        praiseNum = cfBean.PraiseNum;
        if (praiseNum > 999) {
            praiseNumText.setText("999+");
        } else {
            praiseNumText.setText(praiseNum + "");
        }

        nameText.setText(cfBean.cf_name + "");
        cityText.setText(cfBean.cf_city_name + "");


        // Only the first Share entry is used; a missing or empty list keeps the previous share
        // fields.
        if (cfBean.Share != null && cfBean.Share.size() > 0) {
            if (shareList != null) {
                shareList.clear();
            }
            shareList.addAll(cfBean.Share);

            shareTitle = shareList.get(0).sh_title;
            shareContent = shareList.get(0).sh_content;
            sharePicture = shareList.get(0).sh_picture;
            shareUrl = shareList.get(0).sh_url;
        }
    }

    private void showShareDialog() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize(); // 关闭sso授权

        oks.setTitle(shareTitle + "");
        oks.setTitleUrl(shareUrl + "");
        oks.setText(shareContent + "");
        oks.setImageUrl(sharePicture + "");  //网络图片url
        oks.setUrl(shareUrl + "");
        oks.setSite(getResources().getString(R.string.app_name));
        oks.setSiteUrl(shareUrl + "");
        // Results come back to onComplete, onError or onCancel on this activity.
        oks.setCallback(this);
        oks.show(this);
    }

    private void bindIntroduce(CfBean cfBean) {
        contentText.setText(cfBean.cf_introduce + "");
    }

    @Override
    public void onItemAction(int position, String... values) {
        // values[0] selects the action. For "1", values[1] must be an integer string, or parseInt
        // throws. For "2", both values[1] and values[2] are read.
        if ("1".equals(values[0])) {
            // Passes saList and the tapped position to the album screen.
            MyPhotoActivity.start(appContext, "特色相册", cityId, Integer.parseInt(values[1]), "3", saList, position);
        } else if ("2".equals(values[0])) {
            openDetail("" + values[1], values[2]);
        } else if ("7".equals(values[0])) {//跳转
            navigateToCategory(values[1]);
        }
    }

    /**
     * Codes not listed here do nothing. HotelActivity takes cityId before the mode "2", unlike the
     * other three calls.
     */
    private void navigateToCategory(String spare) {
        if ("1".equals(spare)) {//购物
            GmActivity.start(appContext, "2", cityId);
        } else if ("2".equals(spare)) {//景区
            ScenicActivity.start(appContext, "2", cityId);
        } else if ("3".equals(spare)) {//酒店
            HotelActivity.start(appContext, cityId + "", "2");
        } else if ("6".equals(spare)) {//门票
            TicketGuideActivity.launch(appContext, "2", cityId);
        }
    }

    private void openDetail(String type, String spare) {
        // Types not listed fall through and open nothing.
        switch (type) {
            case "1":
                // Type "1" opens this same screen for another feature with listFlag "2", so that
                // new instance hides its nearby tab.
                start(appContext, spare, "2");
                break;
            case "2": //景区
                ScenicDetailActivity.start(appContext, spare, "3", "0");
                break;
            case "3":
                GmDetailActivity.start(appContext, spare, "1");
                break;
            case "4":
                GmDetailActivity.start(appContext, spare, "2");
                break;
            case "5"://酒店不带
                HotelDetailActivity.start(appContext, spare, "3", "0");
                break;
            case "6"://门票不带
                TicketGuideDetailActivity.start(appContext, spare, "3", "0");
                break;
        }
    }

    /**
     * 分享
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Reads arg1, which the three callbacks below set to 1, 2 or 3, the same value as what;
        // returning false reports the message as not handled.
        switch (msg.arg1) {
            case 1: // 成功
                Toast.makeText(appContext, "分享成功", Toast.LENGTH_SHORT).show();
                break;
            case 2: // 失败
                Toast.makeText(appContext, "分享失败", Toast.LENGTH_SHORT).show();
                break;
            case 3: // 取消
                Toast.makeText(appContext, "取消分享", Toast.LENGTH_SHORT).show();
                break;
        }
        return false;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Packs the result into a Message and passes it through UIHandler so the toast is shown
        // from handleMessage; arg2 and obj are set but handleMessage does not read them.
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = 1;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        com.mob.tools.utils.UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Prints the stack trace and reports failure with code 2; here obj carries the throwable
        // instead of the platform.
        throwable.printStackTrace();
        Message msg = new Message();
        msg.what = 2;
        msg.arg1 = 2;
        msg.arg2 = android.R.attr.action;
        msg.obj = throwable;
        com.mob.tools.utils.UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Reports a cancel with code 3.
        Message msg = new Message();
        msg.what = 3;
        msg.arg1 = 3;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        com.mob.tools.utils.UIHandler.sendMessage(msg, this);
    }

    /**
     * One dot per banner item, built in bindBanner; it is null until then, which both BannerTask
     * and onPageSelected check for.
     */
    private ImageView[] indicatorViews;
    //滚动播放
    private ScheduledExecutorService scheduler;
    /**
     * Index of the current banner page, written both by the auto-advance task and by page
     * selection.
     */
    int bannerIndex = 0;
    /**
     * Current tab: "0" is the initial load that also fills the header and banner, "1" is detail,
     * "2" is nearby and "3" is appraisals.
     */
    private String tabType = "0";

    //加载banner：视频项生成播放器，其余生成图片页，再添加小圆点
    private void bindBanner(List<VideoBean> picList, List<String> urlList) {
        // picList and urlList must have the same length, which holds because urlList is built from
        // picList. Each index adds exactly one page, a player for type "1" through initLandVideo
        // or an image otherwise, so page positions match indexes.
        for (int i = 0; i < urlList.size(); i++) {
            String imgUrl = urlList.get(i);

            if ("1".equals(picList.get(i).tgiu_img_type)) {
                videoName = picList.get(i).tgiu_name;
                videoSize = picList.get(i).tgiu_size;

                initLandVideo(picList.get(i).tgiu_link_url, imgUrl);
                // If several items are videos, the last one sets landVideoView and videoIndex.
                videoIndex = i;
            } else {
                //轮播图虚拟出的页面
                SimpleDraweeView portraitView = new SimpleDraweeView(this);
                portraitView.setLayoutParams(new LinearLayout.LayoutParams(ViewPager.LayoutParams.FILL_PARENT, ViewPager.LayoutParams.FILL_PARENT));
                portraitView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                portraitView.setTag(imgUrl);
                DraweeUtils.loadImage(portraitView, "" + imgUrl);
                pageViews.add(portraitView);
            }
        }

        //为viewpage设置适配器
        bannerPager.setAdapter(new MyViewPagerAdapter(pageViews));

        //banner下小圆点
        indicatorViews = new ImageView[urlList.size()];
        for (int i = 0; i < urlList.size(); i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, 30);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setPadding(5, 5, 5, 5);
            indicatorViews[i] = imageView;
            if (i == 0) {
                indicatorViews[i].setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.banner_img_yes));
            } else {
                indicatorViews[i].setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.banner_img_no));
            }
            indicatorLayout.addView(indicatorViews[i]);
        }
    }

    private class BannerTask implements Runnable {

        @Override
        public void run() {
            // This runs on the scheduler thread, so it posts the index update and the message to
            // uiHandler; it never touches the pager directly.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (indicatorViews == null || indicatorViews.length == 0) {
                        return;
                    }
                    // Wraps around at the end: with four dots, index 3 goes back to 0.
                    bannerIndex = (bannerIndex + 1) % indicatorViews.length;
                    uiHandler.obtainMessage().sendToTarget();
                }
            });
        }
    }

    /**
     * Created together with this activity; BannerTask sends to it after updating bannerIndex.
     */
    private Handler uiHandler = new PageSwitchHandler(this);

    /**
     * 视频播放
     */
    LandVideoView landVideoView;
    OrientationUtils orientationUtils;
    private String videoName;
    private String videoSize;
    /**
     * When true, landing on the video page keeps the video paused instead of resuming it;
     * selecting any other page resets it to false.
     */
    boolean fullscreenPaused = false;

    /**
     * Builds the single player page. Orientation following starts disabled and is turned on in
     * onPageSelected when the video page is shown, and playback starts here only on Wi-Fi.
     */
    private void initLandVideo(String url, String coverUrl) {
        SimpleDraweeView imageView = new SimpleDraweeView(this);
        DraweeUtils.loadImage(imageView, coverUrl);
        landVideoView = new LandVideoView(this);

        orientationUtils = new OrientationUtils(this, landVideoView);
        orientationUtils.setEnable(false);

        landVideoView.getTitleTextView().setVisibility(View.GONE);
        landVideoView.getBackButton().setVisibility(View.GONE);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // videoName must already hold this item's name, which bindBanner sets just before calling
        // this method.
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setUrl(url)
                .setCacheWithPlay(false)//是否边缓存
                .setVideoTitle(videoName + "")
                .setStandardVideoAllCallBack(new VideoDetailCallback(this))
                .setLockClickListener(new VideoDetailLockListener(this)).build(landVideoView);

        if (NetworkUtils.isWifiConnected(appContext)) {
            landVideoView.startPlayLogic();
        }

        //全屏
        landVideoView.getFullscreenButton().setOnClickListener(new VideoDetailFullscreenListener(this));

        // Added last so the player takes the page slot for its banner index.
        pageViews.add(landVideoView);
    }


    void showNetworkDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The network message resource is a format string filled with the video item's videoSize.
        builder.setMessage(String.format(ResourceUtils.getString(appContext, R.string.network), videoSize));
        builder.setPositiveButton(getResources().getString(R.string.network_ps), new DismissResumeListener(this));
        builder.setNegativeButton(getResources().getString(R.string.network_no), new DismissDialogListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground.
        if (landVideoView != null) {
            landVideoView.onVideoPause();
        }
    }

    //网络变化
    private NetworkChange.NetworkListener networkListener = new NetworkStateListener(this);

    /**
     * viewpage的滑动监听
     */
    class BannerPageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Syncing bannerIndex lets auto-advance continue from a page the user swiped to.
            bannerIndex = position;
            //修改小圆点
            if (indicatorViews != null) {
                // On the video page, orientation following and playback resume unless
                // fullscreenPaused is set. Leaving that page resets the flag and pauses only if
                // orientation following was on, so a video that was never shown is not paused
                // again.
                if (orientationUtils != null && landVideoView != null) {
                    if (videoIndex == position) {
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

                for (int i = 0; i < indicatorViews.length; i++) {
                    if (position == i) {
                        indicatorViews[i].setImageDrawable(ContextCompat.getDrawable(VideoDetailActivity.this, R.mipmap.banner_img_yes));
                    } else {
                        indicatorViews[i].setImageDrawable(ContextCompat.getDrawable(VideoDetailActivity.this, R.mipmap.banner_img_no));
                    }
                }
            }
        }
    }

    private int videoIndex;

    /**
     * Pager adapter over a fixed list of views; it is given pageViews itself, so the order of that
     * list sets the page order.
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
            // A view can have only one parent, so it is detached first; removeAllViews empties
            // that whole parent, not only this view.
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
            // instantiateItem returns the page view itself, so the stored key is compared to the
            // view by identity.
            return view == object;
        }
    }

    @Override
    protected void onDestroy() {
        // shutdown stops further periodic BannerTask runs before the player and orientation
        // listener are released.
        if (scheduler != null) {
            scheduler.shutdown();
        }
        if (landVideoView != null) {
            landVideoView.release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();

        // Matches the registration in initView.
        NetworkUtils.removeNetworkListener(networkListener);

        // onDataLoaded checks each of these lists for null before using it.
        if (pictureList != null) {
            pictureList.clear();
            pictureList = null;
        }
        if (shareList != null) {
            shareList.clear();
            shareList = null;
        }
        if (saList != null) {
            saList.clear();
            saList = null;
        }
        if (videoList != null) {
            videoList.clear();
            videoList = null;
        }

        if (fjList != null) {
            fjList.clear();
            fjList = null;
        }
        if (pageViews != null) {
            pageViews.clear();
            pageViews = null;
        }
        if (appraiseList != null) {
            appraiseList.clear();
            appraiseList = null;
        }
    }

    /**
     * The extras "type" and "list" are read back in initView as featureId and listFlag.
     */
    public static void start(Context context, String featureId, String listFlag) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("type", featureId);
        intent.putExtra("list", listFlag);
        context.startActivity(intent);
    }
}
