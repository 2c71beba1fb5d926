/*
 * Shows a city's guides as a paged, pull-to-refresh list, with a header of city totals and a
 * footer action that returns to the main screen. The plain guide adapter is wrapped twice:
 * HeaderAndFooterWrapper adds the header row, and LoadMoreWrapper adds a loading row whose request
 * calls loadMore. Only the outermost wrapper is set on the RecyclerView and notified. refresh and
 * loadMore share the page counter and city_id, and backSuccess checks page to decide whether to
 * replace or append guideList. Replies from the guide detail screen and from collect requests
 * update entries of guideList in place.
 */
package com.obbero.travelcompanionyouke.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.findguide.GuideDetail2Activity;
import com.obbero.travelcompanionyouke.model.GuideBean;
import com.obbero.travelcompanionyouke.model.GuideListBean;
import com.obbero.travelcompanionyouke.model.JsonOneBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.util.Constant;
import com.obbero.util.DividerItemDecorationUtil;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.util.ImageLoaderUtil;
import com.obbero.travelcompanionyouke.util.ColorUtils;
import com.obbero.util.StringUtils;
import com.obbero.travelcompanionyouke.util.ViewFinder;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市功能界面
 */
public class CityGuideActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.srl_content)
    SwipeRefreshLayout srl_content;

    /**
     * Inner adapter over guideList. It is never set on the RecyclerView directly, only through the
     * two wrappers built in initHeaderAndFooter.
     */
    private CommonAdapter<GuideBean> guideAdapter;
    private View header;
    private View footer;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private LoadMoreWrapper mLoadMoreWrapper;
    @Bind(R.id.view2)
    TitleView mView2;
    private TextView tv_city;
    private TextView tv_guides;
    private TextView tv_tourists;
    private TextView tv_todo;

    /**
     * The page last requested. A value of 1 makes the next city_guide reply replace the list; any
     * higher value makes it append.
     */
    private int page = 1;
    private String city_id;
    private List<GuideBean> guideList;
    private ImageView iv_title_evaluation;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_listview;
    }

    @Override
    protected void initView() {
        super.initView();
        mView2.updateTitle("城市主页", true, 1, R.mipmap.back_left, false, 0, R.string.empty);
        mView2.setBackground(android.R.color.transparent);
        // Header and footer are inflated without a parent. The wrapper later adds the header as
        // the first row, while the footer supplies tv_todo for the click listener.
        header = LayoutInflater.from(ctx).inflate(R.layout.header_cityguide, null);
        tv_city = (TextView) ViewFinder.findViewById(header, R.id.tv_city);
        tv_guides = (TextView) ViewFinder.findViewById(header, R.id.tv_guides);
        tv_tourists = (TextView) ViewFinder.findViewById(header, R.id.tv_tourists);

        footer = LayoutInflater.from(ctx).inflate(R.layout.footer_cityguide, null);
        tv_todo = (TextView) ViewFinder.findViewById(footer, R.id.tv_todo);

        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        // Separates rows with a white divider sized by R.dimen.distanse10.
        recyclerView.addItemDecoration(DividerItemDecorationUtil.getColor(ctx, ColorUtils.getColor(ctx, android.R.color.white), R.dimen.distanse10));
        srl_content.setColorSchemeResources(R.color.titlebg, R.color.othermaincolor, R.color
                .titlebg, R.color.othermaincolor);
    }

    /**
     * Needs both guideAdapter and header to exist, so it runs at the end of initData. The
     * load-more wrapper is placed outside the header wrapper so that it wraps the header and all
     * guides.
     */
    private void initHeaderAndFooter() {
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(guideAdapter);
        mHeaderAndFooterWrapper.addHeaderView(header);

        mLoadMoreWrapper = new LoadMoreWrapper<>(mHeaderAndFooterWrapper);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        recyclerView.setAdapter(mLoadMoreWrapper);
    }

    @Override
    protected void initListener() {
        super.initListener();
        registerBack();
        // tv_todo comes from the footer inflated in initView, so initView must have run first.
        tv_todo.setOnClickListener(this);
        srl_content.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Indexed like guideList. onActivityResult touches an entry only when its index is in range.
     */
    private List<ImageView> listImv = new ArrayList<>();

    @Override
    protected void initData() {
        guideList = new ArrayList<>();
        // city_id comes from the "data" extra written by startActivity and is sent with every page
        // request.
        city_id = getIntent().getStringExtra("data");
        super.initData();
        guideAdapter = new CommonAdapter<GuideBean>(ctx, R.layout.item_guide, guideList) {

            @Override
            public void convert(ViewHolder holder, final GuideBean o, final int position) {
                if ("1".equals(o.is_collect)) {//收藏
                } else if ("2".equals(o.is_collect)) {//未收藏
                }
                // This field is overwritten for each bound row. The click listener below is
                // attached to the view found for this row.
                iv_title_evaluation = (ImageView) holder.getView(R.id.iv_title_evaluation);
                holder.setText(R.id.tv_name, o.gm_name);
                holder.setText(R.id.tv_year, o.gm_guide_service_year + "年");
                holder.setText(R.id.tv_score, o.gm_guide_appraise + "分");
                Log.e("hhh", o.comment_count + "ddddddddddddddd");
                holder.setText(R.id.tv_numComments, o.comment_count);

                // The signature text is set only when getEmptyData returns something other than
                // "暂无数据".
                if (StringUtils.getEmptyData(o.gm_signature).equals("暂无数据")) {
                } else {
                    holder.setText(R.id.tv_tro1, StringUtils.getEmptyData(o.gm_signature));
                }
                holder.setText(R.id.tv_content1, StringUtils.getEmptyData(o.gm_common));

                // The large picture URL goes through getYuanPicUrl first, while the head picture
                // URL is passed unchanged.
                ImageLoaderUtil.displayImage(StringUtils.getYuanPicUrl(o.gm_big_head_pic_url), (ImageView) holder.getView(R.id.iv_pic));
                ImageLoaderUtil.displayHeaderImage(ctx, o.gm_head_pic_url, (ImageView) holder.getView(R.id.iv_headerpic));

                holder.getView(R.id.iv_pic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only rows with a position above 0 open the detail screen. Request code
                        // 200 is what onActivityResult matches in order to apply the returned
                        // collection state.
                        if (position > 0) {
                            Intent intent = new Intent(ctx, GuideDetail2Activity.class);
                            intent.putExtra("data", o.gm_id);
                            startActivityForResult(intent, 200);
                        }
                    }
                });

                iv_title_evaluation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position > 0) {
                            Intent intent = new Intent(ctx, GuideDetail2Activity.class);
                            intent.putExtra("data", o.gm_id);
                            startActivityForResult(intent, 200);
                        }
                    }
                });
            }
        };

        tv_city.setText(UserInfoBean.getInstance().getCityName());
        initHeaderAndFooter();
    }

    public static void startActivity(Context c, String city_id) {
        Intent i = new Intent(c, CityGuideActivity.class);
        i.putExtra("data", city_id);
        c.startActivity(i);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_todo:
                // MAIN_INDEX is set before MainActivity starts, and then this screen finishes.
                Constant.MAIN_INDEX = 1;
                MainActivity.start(ctx);
                finish();
                break;
        }
    }

    @Override
    protected void refresh() {
        super.refresh();
        showWaitDialog();
        // Resetting page to 1 makes backSuccess clear the list and refill the header. The wait
        // dialog is shown only here, not for load-more.
        page = 1;
        HttpMethodUtil.city_guide(ctx, this, page, city_id);
    }

    private void loadMore() {
        // Example: after refresh asks for page 1, two load-more triggers ask for pages 2 and 3.
        // page is raised before the reply arrives.
        page += 1;
        HttpMethodUtil.city_guide(ctx, this, page, city_id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 200://点击详情界面返回
                    // Both extras must be present; otherwise the result is ignored.
                    String gm_id = data.getStringExtra("gm_id");
                    String is_collect = data.getStringExtra("is_collect");
                    if (gm_id == null || is_collect == null) {
                        return;
                    }
                    // Only the first guide with the returned gm_id is updated. An image view
                    // stored at the same index is selected when is_collect is "1".
                    for (int i = 0; i < guideList.size(); i++) {
                        GuideBean o = guideList.get(i);
                        if (o.gm_id.equals(gm_id)) {
                            o.is_collect = is_collect;
                            if (i < listImv.size()) {
                                listImv.get(i).setSelected(is_collect.equals("1"));
                            }
                            break;
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);
        switch (method) {
            case UrlConfig.HTTP_CITY_GUIDE:
                GuideListBean glb = JsonUtils.fromJson(data, GuideListBean.class);

                // On the first page, the list is emptied, the header counts are filled from the
                // reply, and any running pull-to-refresh spinner is stopped.
                if (page == 1) {
                    guideList.clear();
                    tv_city.setText(glb.city_name);
                    tv_guides.setText(glb.guide_count + "导游");
                    tv_tourists.setText(glb.play_count + "游过");
                    if (srl_content.isRefreshing()) {
                        srl_content.setRefreshing(false);
                    }
                }
                // An is_last_page value of 2 sets the load-more view to 0, which removes the
                // loading row. Any other value shows R.layout.default_loading.
                if (2 == glb.is_last_page) {
                    mLoadMoreWrapper.setLoadMoreView(0);
                } else {
                    mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
                }
                // Guides are appended after the optional clear. The outermost wrapper is then
                // notified so the header, items and loading row redraw together.
                guideList.addAll(glb.guides);
                mLoadMoreWrapper.notifyDataSetChanged();

                break;
            case UrlConfig.HTTP_COLLECT_ADD:
                try {
                    JSONObject json;
                    // gm_id is read from the raw JSON, while tc_id comes from the same reply
                    // parsed as JsonOneBean. The tc_id is stored on the first guide with that
                    // gm_id. A reply without gm_id ends in the logged JSONException and changes
                    // nothing.
                    json = new JSONObject(data);
                    String gm_id = json.getString("gm_id");
                    JsonOneBean job = JsonUtils.fromJson(data, JsonOneBean.class);
                    for (GuideBean o : guideList) {
                        if (o.gm_id.equals(gm_id)) {
                            o.tc_id = job.tc_id;
                            break;
                        }
                    }
                } catch (JSONException e) {
                    Log.e("yzc", Log.getStackTraceString(e));
                }
                break;
        }
    }
}
