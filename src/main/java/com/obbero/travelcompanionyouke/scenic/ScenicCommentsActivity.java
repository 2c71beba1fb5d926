/*
 * Lists the comments of one scenic spot page by page and lets a logged-in user post a new one. The
 * spot id from the start intent is sent with each TouristApi.getScenicDetails call together with
 * the page number, and loadData and loadMore share the page field with onDataLoaded. A post goes
 * through TouristApi.evaluateScenic with the current replyLevel and replyParentId. onDataLoaded
 * handles three request codes: one for a comment page, one that resets the form and reloads page
 * 1, and one whose message is shown as a toast.
 */
package com.obbero.travelcompanionyouke.scenic;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.AppraiseBean;
import com.obbero.travelcompanionyouke.model.PraiseaddBean;
import com.obbero.travelcompanionyouke.model.ScenicListBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.LoginChecker;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.util.ViewFinder;
import com.obbero.travelcompanionyouke.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class ScenicCommentsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.title)
    TitleView titleView;
    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.scenic_comments)
    TextView scenic_comments;


    @Bind(R.id.sc_pjnum)
    TextView sc_pjnum;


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


    private com.zhy.adapter.recyclerview.CommonAdapter<AppraiseBean> commentAdapter;
    private List<AppraiseBean> comments;
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper wrapperAdapter;

    /**
     * replyLevel and replyParentId are sent with every posted comment; the only value this class
     * assigns to either of them is "0", when pj_llno is clicked.
     */
    String replyLevel = "0";
    String replyParentId = "0";
    String filter = "";

    private int page = 1;
    /**
     * loadData shows the progress indicator only while loadedOnce is false.
     */
    boolean loadedOnce = false;
    private String scenicId = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_scenic_comments;
    }


    @Override
    protected void initData() {
        super.initData();
        titleView.updateTitle("评价列表", true, 1, R.mipmap.back_left, false, 0, "");
        // The spot id arrives under the extra key "name", which is the key start writes.
        scenicId = getIntent().getStringExtra("name");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        srfresh.setColorSchemeResources(R.color.color_3DC6FD, R.color.color_ffb719, R.color.color_3DC6FD, R.color.color_ffb719);
        srfresh.setOnRefreshListener(new CommentsRefreshListener(this));


    }


    @Override
    protected void initListener() {
        super.initListener();
        bindTitleLeft();
        pj_llno.setOnClickListener(this);
        appraise_tj.setOnClickListener(this);
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        comments = new ArrayList<>();
        commentAdapter = new CommentsAdapter(this, appContext, R.layout.scenic_appraise, comments);
        initAdapter();
    }

    private void initAdapter() {
        wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<>(commentAdapter);
        wrapperAdapter.setOnLoadMoreListener(new CommentsRetryListener(this));
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();
    }


    @Override
    protected void loadData() {
        if (!loadedOnce) showProgress();
        // Page 1 makes onDataLoaded replace the list instead of appending to it.
        page = 1;
        TouristApi.getScenicDetails(appContext, this, scenicId, "", "4", "", "", "", page);
        //加载评价列表

    }

    final void loadMore() {

        // page goes up before the request, so its reply is appended to the comments already shown.
        page++;
        TouristApi.getScenicDetails(appContext, this, scenicId, "", "4", "", "", "", page);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pj_llno:
                // Both reply fields are reset before the login check, so they stay reset even when
                // the user is not logged in and the panel does not open.
                replyLevel = "0";
                replyParentId = "0";
                if (LoginChecker.checkLogin(appContext)) {
                    pj_llno.setVisibility(View.GONE);
                    pj_llyes.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.appraise_tj:
                String content = appraise_et.getText().toString();
                // Only an exactly empty string is refused; text made of whitespace alone is still
                // posted.
                if(!"".equals(content)) {
                    TouristApi.evaluateScenic(appContext, this, scenicId, replyLevel, replyParentId, content);
                }else{
                    ToastUtil.showToast(appContext,"请输入评价内容");
                }
                break;

        }
    }


    @Override
    protected void onDataLoaded(String json, int requestCode) {
        super.onDataLoaded(json, requestCode);
        hideProgress();
        switch (requestCode) {

            case 1000023: {
                ScenicListBean listBean = JsonUtils.fromJson(json, ScenicListBean.class);
                if (page == 1) {
                    if (comments != null)
                        comments.clear();
                    if (srfresh != null) {
                        // If srfresh is null, it is looked up again in contentView so the refresh
                        // spinner can still be stopped.
                        if (srfresh.isRefreshing()) srfresh.setRefreshing(false);
                    } else {
                        srfresh = ViewFinder.findViewById(contentView, R.id.srfresh);
                        srfresh.setRefreshing(false);
                    }
                }

                if (listBean.list != null && comments != null) {
                    comments.addAll(listBean.list);
                }
                // An evaluate_amount of exactly "" shows (0); any other value, such as "12", is
                // shown as (12).
                if (!"".equals(listBean.evaluate_amount)) {
                    sc_pjnum.setText("(" + listBean.evaluate_amount + ")");
                } else {
                    sc_pjnum.setText("(0)");
                }
                // An isLastPage of 2 removes the loading footer by passing layout 0 and shows
                // scenic_comments; any other value keeps the footer and hides it.
                if (listBean.isLastPage == 2) {
                    wrapperAdapter.setLoadMoreView(0);
                    scenic_comments.setVisibility(View.VISIBLE);
                } else {
                    wrapperAdapter.setLoadMoreView(R.layout.default_loading);
                    scenic_comments.setVisibility(View.GONE);
                }
                wrapperAdapter.notifyDataSetChanged();


            }
            break;
            case 1000232: {
                ToastUtil.showToast(appContext, "评论成功");
                appraise_et.setText("");
                // The form goes back to its closed panel, and page 1 is fetched again so the
                // reloaded list replaces the old one.
                pj_llno.setVisibility(View.VISIBLE);
                pj_llyes.setVisibility(View.GONE);
                page = 1;
                TouristApi.getScenicDetails(appContext, this, scenicId, "", "4", "", "", "", page);
            }
            break;
            case 1000028: {
                PraiseaddBean praiseaddBean = JsonUtils.fromJson(json, PraiseaddBean.class);
                // The reply's con field is shown to the user as it is.
                ToastUtil.showToast(appContext, praiseaddBean.con);
            }
            break;

            default:
                break;

        }
    }

    public static void start(Context context, String name) {
        Intent starter = new Intent(context, ScenicCommentsActivity.class);
        // The spot id is stored under "name", which initData reads back.
        starter.putExtra("name", name);
        context.startActivity(starter);
    }

}
