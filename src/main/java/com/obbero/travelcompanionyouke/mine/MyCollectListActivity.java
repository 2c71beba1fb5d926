/*
 * Lists the guides the user has collected, reloads the list on a pull-down refresh and deletes
 * single entries after the user confirms. Requests go out through HttpMethodUtil with this
 * activity as the callback, and replies come back to backSuccess, where they are told apart by
 * their UrlConfig method code. The adapter and the backSuccess handler share the datas list, so
 * changing it and then notifying the wrapper redraws the rows. selectGb carries the entry picked
 * in a row from the click that starts a delete to the reply that removes it from the list.
 */
package com.obbero.travelcompanionyouke.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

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
import com.obbero.util.Constant;
import com.obbero.util.DialogUtil;
import com.obbero.util.DividerItemDecorationUtil;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.util.ImageLoaderUtil;
import com.obbero.travelcompanionyouke.util.ColorUtils;
import com.obbero.util.TimeUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * “我的收藏”列表界面
 */
public class MyCollectListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.view2)
    TitleView mView2;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.srl_content)
    SwipeRefreshLayout srl_content;
    /**
     * The RecyclerView holds the LoadMoreWrapper around this adapter, so change notifications go
     * to the wrapper.
     */
    private CommonAdapter<GuideBean> adapter;

    /**
     * This is the same list object the adapter was built with. It must be changed in place, since
     * a new list would not reach the adapter.
     */
    private List<GuideBean> datas;
    private LoadMoreWrapper mLoadMoreWrapper;
    private GuideBean selectGb;
    private int page = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_recyclerviewtitle;
    }

    @Override
    protected void initView() {
        super.initView();
        // The title reads "我的收藏", and registerBack hooks up the back action in initListener.
        mView2.updateTitle("我的收藏", true, 1, R.mipmap.back_left, false, 0, R.string.empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        recyclerView.addItemDecoration(DividerItemDecorationUtil.getColor(ctx, ColorUtils.getColor(ctx, R.color.allbg), R.dimen.distanse10));
        // The pull-to-refresh spinner cycles through the four color resources given, two of them
        // repeated.
        srl_content.setColorSchemeResources(R.color.titlebg, R.color.othermaincolor, R.color.titlebg, R.color.othermaincolor);
    }

    @Override
    protected void initListener() {
        super.initListener();
        registerBack();
        srl_content.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down triggers refresh, which asks the server for the whole list again.
                refresh();
            }
        });
    }

    @Override
    protected void rightDoWhat() {
        super.rightDoWhat();

    }

    @Override
    protected void initData() {
        super.initData();

        // datas is created before the adapter so the adapter can hold the same list instance from
        // the start.
        datas = new ArrayList<GuideBean>();
        adapter = new CommonAdapter<GuideBean>(ctx, R.layout.item_guide4, datas) {
            @Override
            public void convert(ViewHolder holder, final GuideBean o, int pos) {
                holder.setText(R.id.tv_name, o.gm_name);//昵称
                // Service years get the "年" suffix, so a value of 3 shows as "3年". The score below
                // works the same way, so 4.5 shows as "4.5分".
                holder.setText(R.id.tv_year, o.gm_guide_service_year + "年");//经验
                holder.setText(R.id.tv_level, "");//等级
                holder.setText(R.id.tv_tro, o.gm_signature);//签名
                holder.setText(R.id.tv_score, o.gm_guide_appraise + "分");//分数
                holder.setText(R.id.tv_time, TimeUtil.toDate(o.tc_add_datetime, 5));//收藏时间
                // As on the profile pages, a sex value of "1" sets the name view to selected, and
                // any other value leaves it unselected.
                holder.getView(R.id.tv_name).setSelected("1".equals(o.gm_sex));
                ImageLoaderUtil.displayImage(o.gm_head_pic_url, (ImageView) holder.getView(R.id.iv_pic));
                // Listeners are set again on every bind because row views are reused. Each one
                // closes over the final item o, so a tap acts on the guide shown in that row now.
                holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectGb = o;
                        showDeleteDialog();
                    }
                });
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectGb = o;
                        // The detail screen is opened by the guide's gm_id, while deleting uses
                        // the collection record's tc_id.
                        GuideDetail2Activity.startActivity(ctx, selectGb.gm_id);
                    }
                });
            }


        };
        initHeaderAndFooter();
    }

    private void initHeaderAndFooter() {
        // Wrapping the adapter lets the list show a load-more footer, and the wrapper rather than
        // the bare adapter is what the RecyclerView gets below.
        mLoadMoreWrapper = new LoadMoreWrapper<>(adapter);
        mLoadMoreWrapper.setLoadMoreView(0);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        });

        recyclerView.setAdapter(mLoadMoreWrapper);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyCollectListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_todo:
                Constant.MAIN_INDEX = 1;
                MainActivity.start(ctx);
                finish();
                break;
        }
    }

    private void showDeleteDialog() {
        // The dialog asks "确定要删除吗？" with 确定 and 取消 buttons. The request is only sent from the
        // doone callback.
        DialogUtil.getMessage(this, "提示", "确定要删除吗？", "确定", "取消", new DialogUtil.DoWhat() {
            @Override
            public void doone() {
                showWaitDialog();
                // The request sends the tc_id of selectGb, and its reply arrives in backSuccess
                // under HTTP_COLLECT_DEL.
                HttpMethodUtil.collect_del(ctx, MyCollectListActivity.this, selectGb.tc_id);

            }
        }).show();

    }

    @Override
    protected void refresh() {
        super.refresh();
        // The wait dialog is shown before the list request, whose reply is handled under
        // HTTP_COLLECT_LST.
        showWaitDialog();
        HttpMethodUtil.collect_lst(ctx, this);
    }

    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);
        switch (method) {
            case UrlConfig.HTTP_COLLECT_LST:// 收藏列表
                // Stops the pull-down spinner, but only if a swipe started this load.
                if (srl_content.isRefreshing()) {
                    srl_content.setRefreshing(false);
                }
                GuideListBean glb = JsonUtils.fromJson(data, GuideListBean.class);
                // Clearing before addAll replaces the whole list with the server's collects, so
                // repeated refreshes never duplicate rows.
                datas.clear();
                datas.addAll(glb.collects);
                // The wrapper is notified, not the inner adapter, because the wrapper is what the
                // RecyclerView shows.
                mLoadMoreWrapper.notifyDataSetChanged();

                break;
            case UrlConfig.HTTP_COLLECT_DEL:// 删除收藏
                // List.remove(Object) drops the first element equal to selectGb, the entry whose
                // delete button was tapped.
                datas.remove(selectGb);
                mLoadMoreWrapper.notifyDataSetChanged();
                break;

        }
    }
}
