/*
 * Shows the detail page of a guide or commentator, chosen by the "type" extra (1, 2 or 3) and the
 * id that start passes in. initData builds a header view with a banner pager, star score,
 * counters, album strip, calendar and label cloud. initComponents puts that header above the
 * appraisal list, inside a header wrapper and a load-more wrapper. loadData and loadMore send the
 * detail request for the type, and onDataLoaded parses the reply, resets the lists on page 1 and
 * fills the header, calendar, album, banner (first reply only) and appraisals. Collect, praise,
 * phone and share clicks send their own requests or open the share sheet, and a scheduler advances
 * the banner every 20 seconds until onDestroy stops it.
 */
package com.obbero.travelcompanionyouke.activity.guide;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.obbero.travelcompanionyouke.activity.viewpager.ViewPagerActivity;
import com.obbero.travelcompanionyouke.adapter.PicAdapter;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.broadcast.NetworkChange;
import com.obbero.travelcompanionyouke.calendar.DateStateDecorator;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.PhoneUtils;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.travelcompanionyouke.util.StarBarUtil;
import com.obbero.travelcompanionyouke.util.OrderStatusUtils;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.util.ViewFinder;
import com.obbero.travelcompanionyouke.util.LoginChecker;
import com.obbero.travelcompanionyouke.util.NetworkUtils;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.CalendarDateUtil;
import com.obbero.travelcompanionyouke.model.AppraiseBean;
import com.obbero.travelcompanionyouke.model.CalendarBean;
import com.obbero.travelcompanionyouke.model.CollectListBean;
import com.obbero.travelcompanionyouke.model.GmBean;
import com.obbero.travelcompanionyouke.model.GmListBean;
import com.obbero.travelcompanionyouke.model.PicBean;
import com.obbero.travelcompanionyouke.model.ShareBean;
import com.obbero.travelcompanionyouke.model.VideoBean;
import com.obbero.travelcompanionyouke.order.CmOrderActivity;
import com.obbero.travelcompanionyouke.view.CalendarPickerView;
import com.obbero.travelcompanionyouke.view.LandVideoView;
import com.obbero.travelcompanionyouke.view.StarBarView;
import com.mob.tools.utils.UIHandler;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.squareup.timessquare.DefaultDayViewAdapter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

/**
 * 向导详情
 */
public class GmDetailActivity extends BaseActivity implements Handler.Callback, View.OnClickListener, PlatformActionListener, ErrorCallback {

    /* 返回 */
    @Bind(R.id.back_left)
    ImageView back_left;
    /* 返回布局 */
    @Bind(R.id.back_leftrl)
    RelativeLayout back_leftrl;
    /* 电话 */
    @Bind(R.id.gm_phone)
    TextView gm_phone;
    /* 预订 */
    @Bind(R.id.gm_jd)
    TextView gm_jd;
    /**
     * Banner pager in the header view. Its pages come from pageViewList, which initBanner fills
     * once.
     */
    ViewPager viewPager;
    private LinearLayout viewGroup;
    private TextView pagesText;
    private ImageView collectIcon;
    private ImageView zanIcon;
    private TextView collectNumText;
    private TextView zanNumText;
    private ImageView shareIcon;
    private TextView headName;
    private StarBarView starBar;
    private TextView headScore;
    private TextView headPosition;
    private TextView headQm;
    private TextView headProfile;
    private TextView headAll;
    private ExpandableTextView headContent;

    private RecyclerView albumRecycler;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;
    private RelativeLayout calendarRl;
    private CalendarPickerView calendarView;
    private TextView appraiseText;//评价

    private List<VideoBean> scenicPictures;//视频和图片
    private List<PicBean> picList;//相册数据

    private List<AppraiseBean> appraises;
    private List<String> labels;

    private List<ShareBean> shareBeans;

    /**
     * Id from the "data" extra. Every detail, phone, collect and praise request and the booking
     * screen use it.
     */
    private String dataId;
    /**
     * Holds the same value as guideType. It picks the request that loadData sends, the GmBean
     * fields that bindGuideInfo reads and the collect or praise kind, and it hides the calendar
     * for 2 and 3. A value other than 1, 2 or 3 sends no detail request.
     */
    private String type;
    private Calendar calendar;

    private List<CalendarBean> calendarBeans;

    private LinearLayoutManager albumLayoutManager;

    private PicAdapter picAdapter;

    private CommonAdapter<AppraiseBean> appraiseAdapter;

    private HeaderAndFooterWrapper headerWrapper;
    private LoadMoreWrapper wrapperAdapter;

    private TagCloudLayout tagCloud;
    private LabelAdapter labelAdapter;

    /**
     * Kept from initCalendar so onDataLoaded can mark dates on the calendar that was already set
     * up.
     */
    private CalendarPickerView.FluentInitializer dateSelector;

    private List<String> stringList;

    private StringBuffer buffer1, buffer2;

    private String text1 = "", text2 = "";

    /**
     * loadData resets it to 1 and loadMore raises it. onDataLoaded clears its lists only when it
     * is 1, so the replies to later pages append.
     */
    private int pageNo = 1;

    private LinearLayout tagCloudContainer;

    private String guideType = "";

    String gmName = "";

    private String shareTitle = "";
    private String shareContent = "";
    private String sharePicture = "";
    private String shareUrl = "";

    /**
     * Collect and praise counts from the detail reply or the last collect or praise reply. Values
     * above 999 show as "999+".
     */
    private int collectNum = 0;
    private int praiseNum = 0;

    /**
     * Lets only the first detail reply build the banner, so a refresh or a later page never adds
     * pages or dots a second time.
     */
    private boolean firstLoad = true;

    /**
     * While false, loadData shows the progress indicator before it sends the request.
     */
    boolean loaded = false;

    /**
     * onPageSelected reads it when the video page is selected again: true keeps the video paused
     * and false resumes it. Leaving the video page resets it to false.
     */
    boolean videoPaused = false;

    private View headView;

    private List<View> pageViewList = new ArrayList<>();

    /**
     * One indicator per banner item, built by initBanner. It stays null until then, and both
     * AutoPlayTask and onPageSelected check for that.
     */
    private ImageView[] dots;

    LandVideoView videoView;

    /**
     * Position of the video page in the banner. If more than one item is a video, the last one is
     * stored.
     */
    private int videoIndex;

    OrientationUtils orientationUtils;

    private ScheduledExecutorService scheduler;
    /**
     * Index of the banner page. onPageSelected sets it on swipes, and AutoPlayTask advances it on
     * the handler.
     */
    int currentPage = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_gm;
    }

    /**
     * Builds the header view and its widgets, the album strip, the calendar and the banner timer,
     * and reads the extras. The header has to exist before initAppraise adds it to the list.
     */
    @Override
    protected void initData() {
        super.initData();
        // Registered here and removed in onDestroy with the same field instance.
        NetworkUtils.addNetworkListener(networkListener);

        // Inflated without a parent. initAppraise later adds it as the list header, so it scrolls
        // together with the appraisals.
        headView = LayoutInflater.from(appContext).inflate(R.layout.person_gm_head, null);

        viewPager = ViewFinder.findViewById(headView, R.id.viewPager);
        viewGroup = ViewFinder.findViewById(headView, R.id.viewGroup);

        pagesText = ViewFinder.findViewById(headView, R.id.sc_detail_pages);
        collectIcon = ViewFinder.findViewById(headView, R.id.sc_dt_collect);
        collectNumText = ViewFinder.findViewById(headView, R.id.sc_dt_collectnum);
        zanNumText = ViewFinder.findViewById(headView, R.id.sc_detail_zannum);
        zanIcon = ViewFinder.findViewById(headView, R.id.sc_detail_zan);
        shareIcon = ViewFinder.findViewById(headView, R.id.sc_detail_share);
        headName = ViewFinder.findViewById(headView, R.id.head_name);
        starBar = ViewFinder.findViewById(headView, R.id.starbar);
        headScore = ViewFinder.findViewById(headView, R.id.head_score);
        headPosition = ViewFinder.findViewById(headView, R.id.head_position);
        headQm = ViewFinder.findViewById(headView, R.id.head_qm);
        headProfile = ViewFinder.findViewById(headView, R.id.head_profile);
        headAll = ViewFinder.findViewById(headView, R.id.head_all);
        headContent = ViewFinder.findViewById(headView, R.id.head_content);

        calendarRl = ViewFinder.findViewById(headView, R.id.calendar_rl);
        calendarView = ViewFinder.findViewById(headView, R.id.calendar_view);

        albumRecycler = ViewFinder.findViewById(headView, R.id.recyclerView_album);
        appraiseText = ViewFinder.findViewById(headView, R.id.head_appraise);

        tagCloud = ViewFinder.findViewById(headView, R.id.gb_tcl);
        tagCloudContainer = ViewFinder.findViewById(headView, R.id.gb_tcl_ll);

        //相册
        albumLayoutManager = new LinearLayoutManager(this);
        // The album strip scrolls sideways and shares the same picList instance that onDataLoaded
        // fills.
        albumLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置横向
        albumRecycler.setLayoutManager(albumLayoutManager);
        picAdapter = new PicAdapter(appContext);
        albumRecycler.setAdapter(picAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Intent intent = getIntent();
        dataId = intent.getStringExtra("data");
        guideType = intent.getStringExtra("type");
        // guideType and type both receive the "type" extra.
        type = intent.getStringExtra("type");

        WindowManager wm = getWindowManager();
        ViewGroup.LayoutParams params = calendarView.getLayoutParams();
        params.width = wm.getDefaultDisplay().getWidth();
        // The height is one and a half times the display width. For example, a width of 1080
        // pixels gives 1620.
        params.height = params.width * 3 / 2;

        // Only type 1 keeps the calendar section visible.
        if ("2".equals(type) || "3".equals(type)) {//1普通向导;2景区点评员;3景区向导
            calendarRl.setVisibility(View.GONE);
        }

        //监听滑动
        startAutoPlay();

        //设置日历的起始日期
        initCalendar();

    }

    /**
     * Routes clicks on the back views, the phone, booking, collect, praise, share and "all" views
     * to onClick. Pull-to-refresh reruns loadData, which resets pageNo to 1 so that the reply
     * replaces the lists instead of appending to them.
     */
    @Override
    protected void initListener() {
        super.initListener();
        back_left.setOnClickListener(this);
        back_leftrl.setOnClickListener(this);
        gm_phone.setOnClickListener(this);//获取电话
        gm_jd.setOnClickListener(this);
        collectIcon.setOnClickListener(this);//收藏
        zanIcon.setOnClickListener(this);//赞
        shareIcon.setOnClickListener(this);//分享
        headAll.setOnClickListener(this);//查看全部
        picAdapter.setListener(this);
        srfresh.setColorSchemeResources(R.color.color_3DC6FD, R.color.color_ffb719, R.color.color_3DC6FD, R.color.color_ffb719);
        srfresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }


    /**
     * Pauses the banner video when the screen leaves the foreground. Nothing here resumes it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null)
            videoView.onVideoPause();
    }

    /**
     * Creates the lists before the adapters that share them. appraiseAdapter holds the same
     * appraises list that onDataLoaded fills, so that list is only appended to and notified, never
     * replaced.
     */
    @Override
    protected void initComponents() {
        super.initComponents();

        scenicPictures = new ArrayList<>();
        picList = new ArrayList<>();
        appraises = new ArrayList<>();
        labels = new ArrayList<>();
        shareBeans = new ArrayList<>();
        calendarBeans = new ArrayList<>();
        stringList = new ArrayList<>();

        appraiseAdapter = new AppraiseAdapter2(this, appContext, R.layout.appraise_item, appraises);
        initAppraise();

    }

    /**
     * Wraps the appraisal adapter twice: the header wrapper puts headView first, and the load-more
     * wrapper around it is the adapter set on the list. Notifications therefore go to the outer
     * wrapper, and the load-more listener gets the activity.
     */
    private void initAppraise() {
        headerWrapper = new HeaderAndFooterWrapper<>(appraiseAdapter);
        headerWrapper.addHeaderView(headView);
        wrapperAdapter = new LoadMoreWrapper<>(headerWrapper);
        wrapperAdapter.setOnLoadMoreListener(new DetailLoadMoreListener(this));
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();
    }

    /**
     * Adds the page listener and schedules AutoPlayTask on one background thread, first after 3
     * seconds and then every 20. No banner pages exist yet at this point, and the task skips its
     * ticks until dots is built.
     */
    private void startAutoPlay() {
        //当viewPager中页面的状态发生改变时调用
        viewPager.addOnPageChangeListener(new PageChangeListener());
        //定时任务
        scheduler = Executors.newSingleThreadScheduledExecutor();
        //设置定时展示时间
        scheduler.scheduleAtFixedRate(new AutoPlayTask(), 3, 20, TimeUnit.SECONDS);
    }


    private void initCalendar() {

        calendar = Calendar.getInstance();

        // The selectable range runs from today to DateUtil.getLastDayOfNextMonth. MULTIPLE mode
        // lets withSelectedDates mark several dates at once.
        dateSelector = calendarView.init(calendar.getTime(), DateUtil.getLastDayOfNextMonth())
                .inMode(CalendarPickerView.SelectionMode.MULTIPLE);
        calendarView.setCustomDayView(new DefaultDayViewAdapter());
        // The day filter and the listener for invalid dates both receive the activity.
        calendarView.setDateSelectableFilter(new CalendarDayFilter(this));
        calendarView.setOnInvalidDateSelectedListener(new CalendarDateListener(this));//监听无效日期
    }

    /**
     * Sends the detail request for the current type with pageNo reset to 1, and the reply comes
     * back in onDataLoaded. The progress indicator shows only while loaded is false.
     */
    @Override
    protected void loadData() {
        if (!loaded)
            showProgress();
        pageNo = 1;
        if ("1".equals(type)) {
            TouristApi.getGuideDetail(appContext, this, "" + dataId);
        } else if ("2".equals(type)) {//点评员详情
            TouristApi.getScenicCommentatorDetails(appContext, this, dataId);
        } else if ("3".equals(type)) {
            TouristApi.getScenicGuideDetails(appContext, this, dataId);
        }
    }

    /**
     * Raises pageNo and then sends the same request as loadData, so onDataLoaded keeps the current
     * lists and appends the new items.
     */
    final void loadMore() {
        pageNo++;
        if ("1".equals(type)) {
            TouristApi.getGuideDetail(appContext, this, dataId);
        } else if ("2".equals(type)) {//点评员详情
            TouristApi.getScenicCommentatorDetails(appContext, this, dataId);
        } else if ("3".equals(type)) {
            TouristApi.getScenicGuideDetails(appContext, this, dataId);
        }
    }

    /**
     * Collects the url of each album picture in order and opens the viewer at the given position,
     * so position indexes picList.
     */
    @Override
    public void onItemAction(int position, String... values) {

        ArrayList<String> picsStrings = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            picsStrings.add(i, picList.get(i).af_file_url);
        }
        ViewPagerActivity.start(appContext, picsStrings, position);
    }

    /**
     * The back icon and its layout both finish the screen. Phone, booking, collect and praise act
     * only when LoginChecker.checkLogin returns true.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_left:
            case R.id.back_leftrl:
                finish();
                break;
            case R.id.gm_phone://点击获取电话
                if (LoginChecker.checkLogin(appContext))
                    TouristApi.getHidePhone(appContext, this, "" + dataId, "" + type);
                break;
            case R.id.gm_jd://预订
                if (LoginChecker.checkLogin(appContext))
                CmOrderActivity.start(appContext, "" + dataId, type);
                break;
            case R.id.sc_dt_collect:
                // Types 1 and 3 send "3" as the collect kind and type 2 sends "4". The reply
                // toggles the icon in onDataLoaded.
                if (LoginChecker.checkLogin(appContext))
                if ("1".equals(type) || "3".equals(type))
                    TouristApi.addCollect(appContext, this, "" + dataId, "3");
                else if ("2".equals(type))
                    TouristApi.addCollect(appContext, this, "" + dataId, "4");
                break;
            case R.id.sc_detail_zan:
                // Praise uses the same kind values as collect, but passes dataId without the ""
                // prefix.
                if (LoginChecker.checkLogin(appContext))
                if ("1".equals(type) || "3".equals(type))
                    TouristApi.addPraise(appContext, this, dataId, "3");
                else if ("2".equals(type))
                    TouristApi.addPraise(appContext, this, dataId, "4");
                break;
            // Sharing needs all four share fields, which bindGuideInfo takes from the first Share
            // entry. If any of them is empty, a toast shows instead of the share sheet.
            case R.id.sc_detail_share://分享
                if ("".equals(shareTitle) || "".equals(shareContent) || "".equals(sharePicture) || "".equals(shareUrl))
                    ToastUtil.showToast(appContext, "分享功能暂时无法使用");
                else
                    showShareDialog();
                break;
            case R.id.head_all:
                ToastUtil.showToast(appContext, "查看全部");
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches on the request code. The three detail codes share one branch that parses a
     * GmListBean, and the phone, collect and praise codes each parse their own bean. Any other
     * code only hides the progress indicator.
     */
    @Override
    protected void onDataLoaded(String result, int requestType) {
        super.onDataLoaded(result, requestType);

        hideProgress();
        switch (requestType) {
            case 1000024:
            case 1000025:
            case 1000042: {
                GmListBean bean = JsonUtils.fromJson(result, GmListBean.class);
                // Page 1 means a fresh load or a refresh. Every list the reply fills is cleared
                // and the refresh spinner stops, so the data is replaced rather than duplicated.
                if (pageNo == 1) {
                    if (picList != null)
                        picList.clear();
                    if (appraises != null)
                        appraises.clear();
                    if (srfresh != null) {
                        if (srfresh.isRefreshing())
                            srfresh.setRefreshing(false);
                    } else {
                        // When the bound field is null, the spinner is found again in contentView
                        // and stored before it is stopped.
                        srfresh = ViewFinder.findViewById(contentView, R.id.srfresh);
                        srfresh.setRefreshing(false);
                    }
                    if (labels != null)
                        labels.clear();
                    if (calendarBeans != null)
                        calendarBeans.clear();
                    if (scenicPictures != null) {
                        scenicPictures.clear();
                    }
                }

                //日历
                if (bean.calendars != null && calendarBeans != null) {
                    calendarBeans.addAll(bean.calendars);
                    final ArrayList<Date> futureDates = CalendarDateUtil.getFutureDates(calendarBeans, 1);
                    try {
                        dateSelector.withSelectedDates(futureDates);
                    } catch (Exception e) {
                        Log.e("日历", "日历订单错误:" + e.getMessage());
                    }
                    DateStateDecorator disabledDecorator = new DateStateDecorator();
                    disabledDecorator.setDisabledDates(CalendarDateUtil.getDateStrings(calendarBeans, 0));
                    disabledDecorator.setRangeDates(CalendarDateUtil.getDateStrings(calendarBeans, 1));
                    calendarView.setDecorators(Arrays.asList(disabledDecorator));
                }

                // Types 1 and 3 read gmInfo and type 2 reads cmInfo, and both are passed to
                // bindGuideInfo.
                if ("1".equals(type) || "3".equals(type)) {//gmInfo
                    if (bean.gmInfo != null)
                        bindGuideInfo(bean.gmInfo);
                } else if ("2".equals(type)) {//cmInfo
                    if (bean.cmInfo != null)
                        bindGuideInfo(bean.cmInfo);
                }

                // picAdapter gets the same list instance each time, so items from later pages show
                // after the notify.
                if (bean.afArray != null && picList != null) {
                    picList.addAll(bean.afArray);
                    picAdapter.setItems(picList);
                    picAdapter.notifyDataSetChanged();
                }

                // Only the first detail reply builds the banner. firstLoad becomes false even when
                // scenicPicture is null, so no later reply builds the banner either.
                if (firstLoad) {
                    //轮播图scenicPictures
                    if (bean.scenicPicture != null && scenicPictures != null) {
                        scenicPictures.addAll(bean.scenicPicture);
                        List<String> strings = new ArrayList<>();
                        for (int i = 0; i < scenicPictures.size(); i++) {
                            strings.add(i, scenicPictures.get(i).tgiu_img_url);
                        }
                        initBanner(strings, scenicPictures);
                    }
                    firstLoad = false;
                }

                //点评标签
                if (bean.geLabelInfo != null) {
                    if (bean.geLabelInfo.label == null || bean.geLabelInfo.label.size() <= 0) {
                        tagCloudContainer.setVisibility(View.GONE);
                    } else {//点评标签
                        if (labels != null) {
                            labels.addAll(bean.geLabelInfo.label);
                            labelAdapter = new LabelAdapter();
                            tagCloud.setAdapter(labelAdapter);
                            labelAdapter.notifyDataSetChanged();
                        }
                    }
                    appraiseText.setText("(" + bean.geLabelInfo.overall + ")");
                }

                if (bean.geList != null && appraises != null) {
                    appraises.addAll(bean.geList);
                }

                // One notify on the outer wrapper covers both the header and the appraisal rows.
                wrapperAdapter.notifyDataSetChanged();
                break;
            }
            case 10000019: {//电话
                GmBean bean = JsonUtils.fromJson(result, GmBean.class);
                // The "" prefix turns a missing hide_phone into the text "null" before it is
                // passed to PhoneUtils.showPhone.
                PhoneUtils.showPhone(appContext, "" + bean.hide_phone);
                break;

            }
            case 10000171://收藏
                CollectListBean bean4 = JsonUtils.fromJson(result, CollectListBean.class);
                ToastUtil.showToast(appContext, "" + bean4.con);
                // The icon state is flipped here instead of being read from the reply, and only
                // the count comes from the reply. For example, collectNum 1000 shows "999+" and
                // 999 shows "999".
                if (collectIcon.isSelected())
                    collectIcon.setSelected(false);
                else
                    collectIcon.setSelected(true);
                collectNum = bean4.collectNum;
                if (collectNum > 999)
                    collectNumText.setText("999+");
                else
                    collectNumText.setText(collectNum + "");
                break;
            case 10000173://赞
                CollectListBean bean5 = JsonUtils.fromJson(result, CollectListBean.class);
                ToastUtil.showToast(appContext, "" + bean5.con);
                // Works like the collect branch: the icon toggles locally and PraiseNum from the
                // reply sets the count.
                if (zanIcon.isSelected())
                    zanIcon.setSelected(false);
                else
                    zanIcon.setSelected(true);
                praiseNum = bean5.PraiseNum;
                if (praiseNum > 999)
                    zanNumText.setText("999+");
                else
                    zanNumText.setText("" + praiseNum);
                break;
        }

    }


    /**
     * Reads the fields for the current type into locals, then writes them all to the header. Types
     * 1 and 3 use the same gm_ fields except the price, which is gm_service_default_price for 1
     * and gm_commentator_price for 3. Type 2 uses cm_ fields and a fixed grade string, and any
     * field joined with "" shows as "null" when it is missing.
     */
    private void bindGuideInfo(final GmBean item) {

        String price = "", city = "", signature = "", service = "", language = "", grade = "", gmScore = "", gmContent = "", collect = "", browse = "";

        switch (type) {
            case "1":
                gmName = "" + item.gm_name;
                gmScore = "" + item.gm_guide_appraise;
                price = item.gm_service_default_price;
                city = item.gm_city_name;
                signature = item.gm_signature;
                service = item.gm_guide_service_year;
                language = "" + item.gm_language_names;
                if (item.gm_office_grade != null) {
                    grade = "" + OrderStatusUtils.formatOfficeGrade(item.gm_office_grade);
                }
                gmContent = "" + item.gm_common;
                browse = "" + item.gm_browse;
                break;
            case "2":
                gmName = "" + item.cm_truename;
                gmScore = "" + item.cm_guide_appraise;
                price = item.cm_service_default_price;
                city = item.cm_serve_scenic_name;
                signature = item.cm_signature;
                service = item.cm_service_year;
                language = "" + item.cm_language_names;
                grade = getResources().getString(R.string.cm);
                gmContent = "" + item.cm_common;
                browse = "" + item.cm_browse;
                break;
            case "3":
                gmName = "" + item.gm_name;
                gmScore = "" + item.gm_guide_appraise;
                price = item.gm_commentator_price;
                city = item.gm_city_name;
                signature = item.gm_signature;
                service = item.gm_guide_service_year;
                language = "" + item.gm_language_names;
                if (item.gm_office_grade != null) {
                    grade = "" + OrderStatusUtils.formatOfficeGrade(item.gm_office_grade);
                }
                gmContent = "" + item.gm_common;
                browse = "" + item.gm_browse;
                break;
        }

        // isShow and praiseIsShow select the icons only when they are "1". Any other value leaves
        // the current icon state as it is rather than clearing it.
        collect = "" + item.isShow;
        String isPraise = "" + item.praiseIsShow;
        collectNum = item.collectNum;
        praiseNum = item.PraiseNum;


        pagesText.setText("观看" + browse);
        headName.setText(gmName);
        // An empty score, or the text "null", shows as 0.0 in both the stars and the text.
        if (gmScore != null && !"".equals(gmScore) && !"null".equals(gmScore)) {
            StarBarUtil.setStarMark(starBar, gmScore, false);
            headScore.setText(gmScore);
        } else {
            StarBarUtil.setStarMark(starBar, "0.0", false);
            headScore.setText("0.0");
        }

        if ("1".equals(collect))
            collectIcon.setSelected(true);
        if ("1".equals(isPraise))
            zanIcon.setSelected(true);

        if (collectNum > 999)
            collectNumText.setText("999+");
        else
            collectNumText.setText(collectNum + "");
        if (praiseNum > 999)
            zanNumText.setText("999+");
        else
            zanNumText.setText(praiseNum + "");

        headPosition.setText(city);
        // The price follows the currency symbol string, so a null price shows as the symbol
        // followed by "null".
        gm_jd.setText(getResources().getString(R.string.symbol) + price);
        headQm.setText("个性签名：" + signature);
        // The order_profile string receives service years, languages and grade as its three format
        // arguments, in that order.
        String msg = String.format(ResourceUtils.getString(appContext, R.string.order_profile), service, language, grade);
        headProfile.setText(msg);
        headContent.setText(gmContent);

        // Only the first Share entry is used. With a null or empty list, the share fields keep
        // their earlier values, which are empty on the first load.
        if (item.Share != null && item.Share.size() > 0) {
            if (shareBeans != null)
                shareBeans.clear();
            if (shareBeans != null) {
                shareBeans.addAll(item.Share);
                shareTitle = shareBeans.get(0).sh_title;
                shareContent = shareBeans.get(0).sh_content;
                sharePicture = shareBeans.get(0).sh_picture;
                shareUrl = shareBeans.get(0).sh_url;
            }
        }
    }

    /**
     * 分享弹出框
     */

    private void showShareDialog() {
        // Fills the share sheet from the share fields that onClick checked. The url serves as the
        // title link, the page link and the site link, and the app name serves as the site.
        // Because the activity is the callback, the result arrives in onComplete, onError or
        // onCancel.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();//关闭sso授权

        // 标题
        oks.setTitle("" + shareTitle);
        // 标题链接
        oks.setTitleUrl("" + shareUrl);
        // 分享文本
        oks.setText("" + shareContent);
        // 分享网络图片
        oks.setImageUrl("" + sharePicture);
        // 分享链接
        oks.setUrl("" + shareUrl);
        // 应用名字
        oks.setSite(getResources().getString(R.string.app_name));
        // 网站地址
        oks.setSiteUrl("" + shareUrl);
        oks.setCallback(this);
        //启动分享
        oks.show(this);
    }


    /**
     * Handles the messages that the three share callbacks send. arg1 1, 2 and 3 show the success,
     * failure and cancel toasts, and any other value shows nothing.
     */
    @Override
    public boolean handleMessage(Message msg) {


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
        // No toast is shown here. A Message with arg1 1 goes through UIHandler with the activity
        // as the callback, and handleMessage shows the toast.
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = 1;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // The error is printed, then reported as arg1 2, with the throwable as obj.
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
        // Cancel is reported as arg1 3.
        Message msg = new Message();
        msg.what = 3;
        msg.arg1 = 3;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }


    /**
     * startAutoPlay schedules this task. In onDestroy, shutdownNow stops further ticks and
     * removeCallbacksAndMessages drops the ones already posted.
     */
    private class AutoPlayTask implements Runnable {
        @Override
        public void run() {
            // This runs on the scheduler thread, so the index update and the page switch are
            // posted to bannerHandler.
            bannerHandler.post(new Runnable() {
                @Override
                public void run() {
                    //轮播图尚未加载时跳过
                    if (dots == null || dots.length == 0)
                        return;
                    // The index wraps around. With 3 dots, page 2 advances to 0.
                    currentPage = (currentPage + 1) % dots.length;
                    bannerHandler.obtainMessage().sendToTarget();
                }
            });
        }
    }

    //切换图片
    private Handler bannerHandler = new DetailPagerHandler(this);

    /**
     * Keeps currentPage in step with swipes, starts and stops the video as its page comes and
     * goes, and moves the active dot.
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

            currentPage = position;

            // Until initBanner has built the dots, only the index is updated.
            if (dots != null) {
                if (orientationUtils != null && videoView != null) {
                    // Back on the video page, rotation turns on and the video resumes unless
                    // videoPaused is set. When the video page is left, videoPaused resets, and if
                    // rotation was on it turns off and the video pauses.
                    if (videoIndex == position) {
                        if (videoPaused) {
                            orientationUtils.setEnable(false);
                            videoView.onVideoPause();
                        } else {
                            orientationUtils.setEnable(true);
                            videoView.onVideoResume();
                        }
                    } else {
                        videoPaused = false;
                        if (orientationUtils.isEnable()) {
                            orientationUtils.setEnable(false);
                            videoView.onVideoPause();
                        }
                    }
                }

                // For example, with 3 dots and position 1, dot 1 gets banner_img_yes and dots 0
                // and 2 get banner_img_no.
                for (int i = 0; i < dots.length; i++) {
                    if (position == i) {
                        dots[i].setImageDrawable(ContextCompat.getDrawable(GmDetailActivity.this, R.mipmap.banner_img_yes));
                    } else {
                        dots[i].setImageDrawable(ContextCompat.getDrawable(GmDetailActivity.this, R.mipmap.banner_img_no));
                    }
                }
            }
        }

    }

    /**
     * Builds one page per item, in order: a video page when tgiu_img_type is "1", otherwise a
     * center-cropped image with the guide placeholder. Both lists are indexed by i, so they must
     * be the same length and in the same order. One dot per item is then added to viewGroup, with
     * the first one marked active.
     */
    private void initBanner(final List<String> bannerList, List<VideoBean> videoBeans) {

        for (int i = 0; i < bannerList.size(); i++) {
            String banner = bannerList.get(i);

            if ("1".equals(videoBeans.get(i).tgiu_img_type)) {
                addVideoPage(videoBeans.get(i).tgiu_link_url, banner);
                videoIndex = i;
            } else {
                SimpleDraweeView draweeView = new SimpleDraweeView(this);
                draweeView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                draweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                draweeView.setTag(banner);
                DraweeUtils.setGmPlaceholder(draweeView);
                DraweeUtils.loadImage(draweeView, "" + banner);

                pageViewList.add(draweeView);
            }

        }

        // The adapter keeps the pageViewList instance itself rather than a copy made here.
        viewPager.setAdapter(new MyViewPagerAdapter(pageViewList));//添加布局到viewPager中

        dots = new ImageView[bannerList.size()];
        for (int i = 0; i < bannerList.size(); i++) {
            ImageView imageView = new ImageView(this);
            // Each dot is 30 by 30 pixels with 5 pixels of padding on every side.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(30, 30));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setPadding(5, 5, 5, 5);
            dots[i] = imageView;
            if (i == 0) {
                dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.banner_img_yes));
            } else {
                dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.banner_img_no));
            }

            viewGroup.addView(dots[i]);
        }
    }


    /**
     * Creates the banner's video player with a cover image, hides its title and back button, and
     * keeps rotation off until onPageSelected turns it on. Playback starts at once only on Wi-Fi.
     * The video event, lock and full-screen listeners all receive the activity. Each call replaces
     * videoView and orientationUtils.
     */
    private void addVideoPage(String url, String banner) {
        SimpleDraweeView cover = new SimpleDraweeView(this);
        DraweeUtils.loadImage(cover, banner);

        videoView = new LandVideoView(this);

        orientationUtils = new OrientationUtils(this, videoView);
        orientationUtils.setEnable(false);

        videoView.getTitleTextView().setVisibility(View.GONE);
        videoView.getBackButton().setVisibility(View.GONE);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(cover)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setVideoTitle("游伴儿视频")
                .setStandardVideoAllCallBack(new GmDetailVideoListener(this))
                .setLockClickListener(new VideoLockListener(this))
                .build(videoView);

        //WiFi下自动播放
        if (NetworkUtils.isWifiConnected(appContext))
            videoView.startPlayLogic();

        //设置全屏按键功能
        videoView.getFullscreenButton().setOnClickListener(new FullscreenClickListener(this));
        pageViewList.add(videoView);
    }


    /**
     * Serves the page views that were built beforehand. Nothing is recycled, and destroyItem only
     * detaches a view from the container.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private List<View> pageViews;

        public MyViewPagerAdapter(List<View> pageViews) {
            this.pageViews = pageViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {//销毁view对象
            container.removeView(pageViews.get(position));//删除页卡
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {//这个方法用来实例化页卡
            // A view can have only one parent, so if a page is still attached somewhere, every
            // child of that parent is removed before the page is added to the pager.
            ViewGroup p = (ViewGroup) pageViews.get(position).getParent();
            if (p != null) {
                p.removeAllViews();
            }
            container.addView(pageViews.get(position), 0);//添加页卡
            return pageViews.get(position);
        }

        @Override
        public int getCount() {// 返回页卡的数量
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Asks whether to continue on the current network. The positive button gets
     * ResumeVideoListener and the negative button gets DismissDialogListener, and both receive the
     * activity.
     */
    void showNetworkDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(getResources().getString(R.string.network));

        //监听
        builder.setPositiveButton(getResources().getString(R.string.network_ps), new ResumeVideoListener(this));
        builder.setNegativeButton(getResources().getString(R.string.network_no), new DismissDialogListener(this));

        //创建并显示对话框
        builder.create().show();
    }


    /**
     * Created together with the activity. The same instance is registered in initData and removed
     * in onDestroy.
     */
    private NetworkChange.NetworkListener networkListener = new DetailNetworkListener(this);

    /**
     * Reads the shared labels list directly, so appended labels show after notifyDataSetChanged.
     * Each row stores a ViewHolder in its tag so the label view is found only once per row.
     */
    private class LabelAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return labels.size();
        }

        @Override
        public Object getItem(int position) {
            return labels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            if (convertView == null) {
                convertView = LayoutInflater.from(appContext).inflate(R.layout.item_pjtab, null);
                holder = new ViewHolder();
                holder.label = (TextView) convertView.findViewById(R.id.item_ev);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String item = labels.get(position);
            holder.label.setText("" + item);
            return convertView;
        }
    }

    static class ViewHolder {
        TextView label;
    }

    /**
     * Releases the player and its orientation listener before super.onDestroy. After that it
     * unregisters the network listener, stops the scheduler and drops queued banner work, so no
     * tick reaches a destroyed activity. The lists are then cleared and set to null.
     */
    @Override
    protected void onDestroy() {

        if (videoView != null)
            videoView.release();
        if (orientationUtils != null)
            orientationUtils.releaseListener();

        super.onDestroy();

        NetworkUtils.removeNetworkListener(networkListener);

        if (scheduler != null)
            scheduler.shutdownNow();
        bannerHandler.removeCallbacksAndMessages(null);

        if (stringList != null) {
            stringList.clear();
            stringList = null;
        }

        if (calendarBeans != null) {
            calendarBeans.clear();
            calendarBeans = null;
        }

        if (picList != null) {
            picList.clear();
            picList = null;
        }

        if (labels != null) {
            labels.clear();
            labels = null;
        }

        if (appraises != null) {
            appraises.clear();
            appraises = null;
        }

        if (scenicPictures != null) {
            scenicPictures.clear();
            scenicPictures = null;
        }

        if (shareBeans != null) {
            shareBeans.clear();
            shareBeans = null;
        }

        if (pageViewList != null) {
            pageViewList.clear();
            pageViewList = null;
        }

        if (buffer1 != null || !"".equals(buffer1))
            buffer1 = null;
        if (buffer2 != null || !"".equals(buffer2))
            buffer2 = null;
        if (text2 != null || !"".equals(text2))
            text2 = null;
        if (text1 != null || !"".equals(text1))
            text1 = null;
    }

    /**
     * Entry point for opening this screen. The type has to be 1, 2 or 3 for loadData to send a
     * request.
     */
    public static void start(Context context, String id, String type) {
        Intent intent = new Intent(context, GmDetailActivity.class);
        // A null id or type becomes the text "null". The type is also the guide type.
        intent.putExtra("data", "" + id);
        intent.putExtra("type", "" + type);
        context.startActivity(intent);
    }
}
