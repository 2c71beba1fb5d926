/*
 * Shows a paged, pull-to-refresh list of guides from a search, plus a centred popup whose three
 * single-choice tag rows filter by sex, level and grade. initView builds the popup and the list,
 * initListener wires the buttons and the refresh gesture, and initData prepares the shared
 * SearchBean and an adapter wrapped in a LoadMoreWrapper. refresh and loadMore both send
 * search_guide with the current page and mSearchBean. backSuccess takes the reply and either
 * replaces or appends to gbs, depending on page, and switches the load-more footer on or off.
 * Confirming the filter writes the choices into mSearchBean and reloads from page one.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.customview.FlowLayout;
import com.obbero.customview.TagAdapter;
import com.obbero.customview.TagFlowLayout;
import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.AppContext;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.Base2Fragment;
import com.obbero.travelcompanionyouke.model.DataUtils;
import com.obbero.travelcompanionyouke.model.GuideBean;
import com.obbero.travelcompanionyouke.model.GuideListBean;
import com.obbero.travelcompanionyouke.model.ListBean;
import com.obbero.travelcompanionyouke.model.SearchBean;
import com.obbero.util.Constant;
import com.obbero.travelcompanionyouke.util.DisplayUtil;
import com.obbero.util.DividerItemDecorationUtil;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.util.ImageLoaderUtil;
import com.obbero.util.PopupWindowUtil;
import com.obbero.travelcompanionyouke.util.ColorUtils;
import com.obbero.util.StringUtils;
import com.obbero.travelcompanionyouke.util.ViewFinder;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class FindGuideFragment2 extends Base2Fragment implements View.OnClickListener {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.srl_content)
    SwipeRefreshLayout srl_content;
    @Bind(R.id.view2)
    TitleView mView2;

    /**
     * Wraps sb and adds the load-more footer; backSuccess notifies this wrapper after changing
     * gbs.
     */
    private LoadMoreWrapper mLoadMoreWrapper;
    private CommonAdapter<GuideBean> sb;
    /**
     * Backing list of sb; cleared when page 1 arrives and appended to for later pages.
     */
    private List<GuideBean> gbs;
    private PopupWindow pw;
    private View pwview;
    private Button btn_ok;
    private Button btn_no;
    private TagFlowLayout flone;
    private TagFlowLayout fltwo;
    private TagFlowLayout flthree;
    private TagAdapter taone;
    private TagAdapter tatwo;
    private TagAdapter tathree;
    /**
     * Local copy of AppContext.grades shown in the third tag row; it is refilled in place, so
     * tathree keeps working on the same list object.
     */
    private List<ListBean.GradeBean> grades;
    /**
     * Query sent with every search request; filter choices and sort fields are written into it.
     */
    private SearchBean mSearchBean;
    /**
     * Anchor for the popup, taken from rightDo() in initListener; it must be set before the grade
     * list response shows pw.
     */
    private View view;
    private String sex;
    private String level;
    private String b_value;
    /**
     * 1-based page of the latest request; refresh resets it to 1 and loadMore increments it before
     * sending.
     */
    private int page = 1;
    /**
     * Whether refresh shows the wait dialog; starts true and becomes false for good after the
     * first filter confirm.
     */
    private boolean isShow = true;

    @Override
    public int getContentViewLayout() {
        return R.layout.layout_guidelist2;
    }

    @Override
    protected void initView() {
        super.initView();
        mView2.updateTitle("找导游", false, 1, R.mipmap.back_left, true, 0, "搜索");

        // The popup content is inflated once here and reused; its three rows and two buttons are
        // looked up inside it.
        pwview = LayoutInflater.from(ctx).inflate(R.layout.pw_filter, null);
        flone = (TagFlowLayout) ViewFinder.findViewById(pwview, R.id.fl_one);
        fltwo = (TagFlowLayout) ViewFinder.findViewById(pwview, R.id.fl_two);
        flthree = (TagFlowLayout) ViewFinder.findViewById(pwview, R.id.fl_three);
        btn_ok = (Button) ViewFinder.findViewById(pwview, R.id.btn_ok);
        btn_no = (Button) ViewFinder.findViewById(pwview, R.id.btn_no);
        taone = new TagAdapter<String>(DataUtils.getSex()) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                TextView tv = (TextView) LayoutInflater.from(ctx).inflate(R.layout.tv,
                        flone, false);
                tv.setText(item);
                return tv;
            }
        };
        flone.setAdapter(taone);
        tatwo = new TagAdapter<String>(DataUtils.getLevel()) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                TextView tv = (TextView) LayoutInflater.from(ctx).inflate(R.layout.tv,
                        fltwo, false);
                tv.setText(item);
                return tv;
            }
        };
        fltwo.setAdapter(tatwo);
        // Copied into a new list so the third row has a non-null list even before grades are
        // loaded; it stays empty until the grade list response arrives.
        grades = new ArrayList<>();
        if (AppContext.grades != null) {
            grades.addAll(AppContext.grades);
        }
        tathree = new TagAdapter<ListBean.GradeBean>(grades) {
            @Override
            public View getView(FlowLayout parent, int position, ListBean.GradeBean grade) {
                TextView tv = (TextView) LayoutInflater.from(ctx).inflate(R.layout.tv,
                        flthree, false);
                tv.setText(grade.b_name);
                return tv;
            }
        };
        flthree.setAdapter(tathree);
        // Each row allows one selection, so onClick reads only a single index per row.
        flone.setMaxSelectCount(1);
        fltwo.setMaxSelectCount(1);
        flthree.setMaxSelectCount(1);
        pw = PopupWindowUtil.getPopupWindowCentre(ctx,
                pwview, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        recyclerView.addItemDecoration(DividerItemDecorationUtil.getColor(ctx,
                ColorUtils.getColor(ctx, R.color.allbg), R.dimen.distanse5));
        srl_content.setColorSchemeResources(R.color.titlebg, R.color.othermaincolor, R.color
                .titlebg, R.color.othermaincolor);
    }

    @Override
    protected void initListener() {
        super.initListener();
        registerBack();
        btn_no.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        view = rightDo();
        flone.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        // A pull gesture reloads page one; backSuccess stops the spinner when that page arrives.
        srl_content.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FindGuideFragment2.this.refresh();
            }
        });
    }

    @Override
    protected void rightDoWhat() {
        //跳转搜索
        super.rightDoWhat();
        // Opens the search screen with the current mSearchBean, including the sort fields set in
        // initData.
        GuideListActivity2.startActivity(ctx,mSearchBean);
    }

    @Override
    protected void initData() {
        // Search criteria come from the host activity's intent extra "data"; a missing extra
        // yields a fresh SearchBean.
        mSearchBean = getActivity().getIntent().getParcelableExtra("data");
        mSearchBean = mSearchBean == null ? new SearchBean() : mSearchBean;//都等于默认
        // These three sort fields are set every time and override any values that came with the
        // intent: rating and order count descending, daily price ascending.
        mSearchBean.gm_guide_appraise = "desc";//评分
        mSearchBean.day_price = "asc";//日薪
        mSearchBean.gm_guide_total_order = "desc"; //接单
        super.initData();
        gbs = new ArrayList<>();
        // sb renders gbs into item_guide2 rows; each bind fills the texts, the avatar and a click
        // handler for that guide.
        sb = new CommonAdapter<GuideBean>(ctx, R.layout.item_guide2, gbs) {
            @Override
            protected void convert(ViewHolder holder, final GuideBean guide, int position) {
                Log.e("yzce", guide.toString() + "mmmmmmmmmmmmmmmmm");
                holder.setText(R.id.tv_name, guide.gm_name);
                // The name view is selected only when gm_sex is "1"; any other value, including
                // null, leaves it unselected.
                holder.getView(R.id.tv_name).setSelected("1".equals(guide.gm_sex));
                holder.setText(R.id.tv_year,  guide.gm_guide_service_year+"年");
                holder.setText(R.id.tv_score, guide.gm_guide_appraise+"分");
                // When StringUtils.getEmptyData returns its placeholder for the signature, a fixed
                // motto is shown instead; the same check guards gm_common below.
                if(StringUtils.getEmptyData(guide.gm_signature).equals("暂无数据")){
                   holder.setText(R.id.tv_tro, "跟着我，看看不一样的世界");
                }else{
                    holder.setText(R.id.tv_tro,  guide.gm_signature);
                }

                if(StringUtils.getEmptyData(guide.gm_common).equals("暂无数据")){
                    holder.setText(R.id.tv_level, "没有做不成的事，只有做不成事的人");
                }else{
                    holder.setText(R.id.tv_level,  guide.gm_common);
                }
                // The price gets a ￥ prefix only when present, e.g. day_price "300" shows "￥300";
                // otherwise the field is set to "" so a recycled row keeps no old price.
                if(!StringUtils.getEmptyData(guide.day_price).equals("暂无数据")){
                    holder.setText(R.id.tv_price, "￥" + guide.day_price);
                }else{
                    holder.setText(R.id.tv_price, "");
                }
                holder.setText(R.id.tv_carbrand, guide.gma_provide_car_brand );
                ImageLoaderUtil.displayImage3(StringUtils.getYuanPicUrl(guide.gm_head_pic_url), (ImageView) holder.getView(R.id.iv_pic));

                // A new listener is set on each bind, replacing the recycled row's old one, so a
                // tap opens the detail screen for the guide bound now, with its gm_id as "data".
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ctx, GuideDetail2Activity2.class);
                        intent.putExtra("data", guide.gm_id);
                        startActivity(intent);
                    }
                });
            }
        };
        // Needs sb, so it runs only after the adapter is built.
        initHeaderAndFooter();
    }

    private void initHeaderAndFooter() {
        // Load-more view 0 starts with no footer; backSuccess switches on default_loading only
        // when the reply says more pages remain.
        mLoadMoreWrapper = new LoadMoreWrapper<>(sb);
        mLoadMoreWrapper.setLoadMoreView(0);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        recyclerView.setAdapter(mLoadMoreWrapper);
    }

    private void loadMore() {
        // The page is raised before sending, so backSuccess sees page > 1 and appends instead of
        // clearing.
        page++;
        HttpMethodUtil.search_guide(ctx, this, page, mSearchBean);
    }


    public static void startActivity(Context context,SearchBean searchBean) {
        // Opens GuideDetail2Activity2 with the bean's gm_id under "data".
        Intent intent = new Intent(context, GuideDetail2Activity2.class);
        intent.putExtra("data", searchBean.gm_id);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_no:
                PopupWindowUtil.dissPw(pw);
                break;
            case R.id.btn_ok:
                // Each row maps its single selected index to a search field; an empty selection
                // writes "" to clear that filter.
                if (flone.getSelectedList().size() > 0) {
                    // The chosen label is matched by its content: one containing 男 sends "1", one
                    // containing 女 sends "2", and anything else sends "".
                    sex = "" + taone.getItem(StringUtils.getInt(flone.getSelectedList()));
                    if(sex.contains("男")){
                        mSearchBean.gm_sex = "1";
                    }else if(sex.contains("女")){
                        mSearchBean.gm_sex = "2";
                    }else{
                        mSearchBean.gm_sex = "";
                    }
                }else {
                    mSearchBean.gm_sex = "";
                }
                if (fltwo.getSelectedList().size() > 0) {
                    // Level is the selected index plus one, e.g. the first tag (index 0) sends
                    // "1".
                    level = "" + (StringUtils.getInt(fltwo.getSelectedList()) + 1);
                    mSearchBean.gm_office_grade = level;
                }else {
                    mSearchBean.gm_office_grade = "";
                }

                if (flthree.getSelectedList().size() > 0) {
                    // The grade filter sends the chosen GradeBean's b_value, not its index.
                    b_value = ((ListBean.GradeBean) tathree.getItem(StringUtils.getInt(flthree.getSelectedList()))).b_value;
                    mSearchBean.gm_guide_grade_id = b_value;
                }else {
                    mSearchBean.gm_guide_grade_id = "";
                }
                PopupWindowUtil.dissPw(pw);
                // Later refreshes then run without the wait dialog; nothing here sets isShow back
                // to true.
                isShow = false;
                refresh();
                break;
            case R.id.tv_todo:
                // Sets Constant.MAIN_INDEX to 1 before opening MainActivity.
                Constant.MAIN_INDEX = 1;
                MainActivity.start(ctx);
                break;
        }
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Resetting page to 1 makes backSuccess clear gbs before adding the reply.
        page = 1;
        if (isShow) {
            showWaitDialog();
        }
        HttpMethodUtil.search_guide(ctx,this,page,mSearchBean);
    }

    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);
        switch (method) {
            case UrlConfig.HTTP_SEARCH_GUIDE:
                //导游搜索结果
                if (page == 1) {
                    gbs.clear();
                    if (srl_content.isRefreshing()) {
                        srl_content.setRefreshing(false);
                    }
                }
                GuideListBean glb = JsonUtils.fromJson(data, GuideListBean.class);
                // is_last_page equal to 2 hides the footer with view 0; any other value shows
                // default_loading.
                if(2 == glb.is_last_page){
                    mLoadMoreWrapper.setLoadMoreView(0);
                }else {
                    mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
                }
                gbs.addAll(glb.guides);
                mLoadMoreWrapper.notifyDataSetChanged();
                break;
            case UrlConfig.HTTP_YBGRADE_LIST:
                //等级列表
                AppContext.grades = JsonUtils.fromJson(data, ListBean.class).grades;
                grades.clear();
                grades.addAll(AppContext.grades);
                tathree.notifyDataChanged();
                // The window is dimmed to 0.3 alpha before the filter popup is shown centred over
                // the anchor from rightDo().
                DisplayUtil.setWindowAlpha(ctx,0.3f);
                pw.showAtLocation(view, Gravity.CENTER, 0, 0);
                break;
        }
    }
}
