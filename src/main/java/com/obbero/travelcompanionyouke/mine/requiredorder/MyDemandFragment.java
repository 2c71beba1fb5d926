/*
 * Shows one tab's demand orders as a paged, pull-to-refresh list and lets the user contact the
 * guide or delete a closed order. The type read from newInstance's argument is sent with every
 * list request. refresh resets page to 1 and loadMore increments it, and backSuccess clears the
 * list only when page is 1 before it appends the returned reqs. selectGb is shared state: row taps
 * set it, and both the contact dialog's buttons and the delete dialog read it. Deletion copies it
 * into deleteGb so that the delete response removes that row.
 */
package com.obbero.travelcompanionyouke.mine.requiredorder;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseLazyLoadFragment;
import com.obbero.travelcompanionyouke.model.OrderBean;
import com.obbero.travelcompanionyouke.model.OrderListBean;
import com.obbero.util.DialogUtil;
import com.obbero.util.DividerItemDecorationUtil;
import com.obbero.util.EMChatUtils;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.util.ImageLoaderUtil;
import com.obbero.travelcompanionyouke.util.ColorUtils;
import com.obbero.util.StringUtils;
import com.obbero.util.TimeUtil;
import com.obbero.travelcompanionyouke.util.ViewFinder;
import com.orhanobut.logger.Logger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class MyDemandFragment extends BaseLazyLoadFragment implements View.OnClickListener {
    /**
     * Replaced in onCreate by the argument stored through newInstance; 1 is only a fallback value.
     */
    private int type = 1;

    @Override
    public int getContentViewLayout() {
        return R.layout.layout_recyclerview;
    }


    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private CommonAdapter<OrderBean> sb;
    private List<OrderBean> datas;
    /**
     * Page number of the most recent list request; backSuccess reads it to decide between
     * replacing and appending rows.
     */
    private int page = 1;
    private LoadMoreWrapper mLoadMoreWrapper;
    @Bind(R.id.srl_content)
    SwipeRefreshLayout srl_content;
    private Button btn_callphone;
    private Button btn_sendmsg;
    private Button btn_cancel;
    private Dialog dl;
    private TextView tv_name;
    private View view;
    private ImageView image_servicebeijing;
    private ImageView iv_header;
    private OrderBean selectGb;
    private OrderBean deleteGb;



    @Override
    protected void initData() {
        super.initData();
        datas = new ArrayList<>();
        sb = new CommonAdapter<OrderBean>(ctx, R.layout.item_service, datas) {
            @Override
            public void convert(ViewHolder holder, final OrderBean o, int pos) {


                holder.setText(R.id.tv_name, o.name+"type="+type);
                String title = o.tro_req_title;
                String time = o.tro_sure_datetime;
                String date = o.tro_order_start_time;
                String tro = o.tro_total_day;
                String name = o.tro_tourist_nickname;
                String num = o.tro_perople_num;
                String price = o.tro_price;
                String pic = o.tro_guide_head_pic_url;
                String state = o.tro_state;


                holder.setText(R.id.tv_type, title);
                holder.setText(R.id.tv_time, TimeUtil.toDate(time, 4));

                holder.setText(R.id.tv_date, TimeUtil.toDate(date, 5) + "开始");
                holder.setText(R.id.tv_tro, "共" + tro + "天");
                holder.setText(R.id.tv_name, name);
                holder.setText(R.id.tv_num, "(共" + num + "人)");
                holder.setText(R.id.tv_price, "总价:￥" + price);


                // state must be a decimal integer string; a null or non-numeric value makes
                // parseInt throw while the row binds.
                holder.setText(R.id.tv_state, StringUtils.getState3(Integer.parseInt(state)));


                // The delete link appears only for states 6 to 9; INVISIBLE rather than GONE keeps
                // the row's layout unchanged.
                if ("6".equals(state) || "7".equals(state) || "8".equals(state) || "9".equals(state)) {
                    holder.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_delete).setVisibility(View.INVISIBLE);
                }

                ImageLoaderUtil.displayHeaderImage(ctx, pic, (ImageView) holder.getView(R.id.iv_pic));

                holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's order is kept in selectGb, so the delete dialog acts on it.
                        // Only the last tapped row is remembered.
                        selectGb = o;
                        showDeleteDialog();
                    }
                });
                holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The contact dialog is shared by all rows, so selectGb decides which
                        // guide the call and message buttons reach, and the dialog's name field is
                        // refilled for this row.
                        selectGb = o;
                        DialogUtil.showD(dl);
                        tv_name.setText(o.tro_tourist_nickname);
                    }
                });
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen for this row's tro_id, always passing 0 as the
                        // second argument.
                        DemandOrderDetailActivity.startActivity(ctx, o.tro_id, 0);
                    }
                });

            }


        };

        initHeaderAndFooter();

    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        recyclerView.addItemDecoration(DividerItemDecorationUtil.getColor(ctx, ColorUtils.getColor(ctx, R.color.allbg), R.dimen.distanse10));
        srl_content.setColorSchemeResources(R.color.titlebg, R.color.othermaincolor, R.color.titlebg, R.color.othermaincolor);


        // The contact dialog is built once per view and reused for every row; its buttons come
        // from this inflated view, while image_servicebeijing comes from the fragment's own
        // layout.
        view = LayoutInflater.from(ctx).inflate(R.layout.layout_callmsg, null);
        dl = DialogUtil.showDialogCenter(getActivity(), view, ViewGroup.LayoutParams.MATCH_PARENT);

        btn_sendmsg = (Button) ViewFinder.findViewById(view, R.id.btn_sendmsg);
        btn_callphone = (Button) ViewFinder.findViewById(view, R.id.btn_callphone);
        image_servicebeijing = (ImageView) ViewFinder.findViewById(contentView, R.id.image_servicebeijing);


        btn_cancel = (Button) ViewFinder.findViewById(view, R.id.btn_cancel);
        tv_name = (TextView) ViewFinder.findViewById(view, R.id.tv_name);
    }

    @Override
    protected void initListener() {
        super.initListener();
        btn_sendmsg.setOnClickListener(this);
        btn_callphone.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        // Pulling down runs the same refresh as the first load.
        srl_content.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Dials the guide phone of selectGb, which the name tap that opened this dialog has
            // set.
            case R.id.btn_callphone:
                //拨号
                StringUtils.call(ctx, selectGb.tro_guide_phone);
                break;
            case R.id.btn_cancel:
                DialogUtil.disMiss(dl);
                break;
            // The chat id is the guide id with a fixed prefix added; the name and picture come
            // from the same order.
            case R.id.btn_sendmsg:
                //聊天
                EMChatUtils.toChat(ctx, "hxyoubgm" + selectGb.tro_guide_id,  selectGb.tro_guide_name,selectGb.tro_guide_head_pic_url);

                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment arguments are saved and restored with the fragment, so type is recovered after
        // re-creation as well.
        type = getArguments().getInt("data");
        Logger.e(type + "");

    }

    /**
     * For example, newInstance(26) stores 26 under "data", and onCreate reads it back into type.
     */
    public static MyDemandFragment newInstance(int flag) {
        Bundle args = new Bundle();
        args.putInt("data", flag);
        MyDemandFragment fragment = new MyDemandFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void getData() {
        super.getData();

        // The first load goes through refresh, so it also shows the wait dialog and starts at page
        // 1.
        refresh();
    }

    private void initHeaderAndFooter() {
        // The wrapper adds a footer around sb and calls loadMore when that footer is reached; the
        // recycler gets the wrapper, so change notifications go to the wrapper as well.
        mLoadMoreWrapper = new LoadMoreWrapper<>(sb);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        recyclerView.setAdapter(mLoadMoreWrapper);
    }

    protected void refresh() {
        showWaitDialog();
        // With page at 1, backSuccess replaces the rows instead of appending.
        page = 1;
        HttpMethodUtil.req_order_lst(ctx, this, type + "", page);
    }

    private void loadMore() {
        // page is raised before the request: after a refresh, page is 1, so the first load-more
        // asks for page 2.
        page++;
        HttpMethodUtil.req_order_lst(ctx, this, type + "", page);
    }


    private void showDeleteDialog() {
        DialogUtil.getMessage(ctx, "提示", "确定要删除吗？", "确定", "取消", new DialogUtil.DoWhat() {
            @Override
            public void doone() {
                // The delete response removes deleteGb, the row confirmed here.
                deleteGb = selectGb;
                // deleteGb is set first, so a later row tap that changes selectGb does not change
                // which row the response removes.
                HttpMethodUtil.delete_req_order(ctx, MyDemandFragment.this, selectGb.tro_id);
            }
        }).show();
    }


    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);
        // Dispatches on the request code; any other code matches no case and nothing more happens
        // here.
        switch (method) {
            // order list loaded
            case UrlConfig.HTTP_REQ_ORDER_LST:
                OrderListBean glb = JsonUtils.fromJson(data, OrderListBean.class);
                // Page 1 means a refresh: the old rows are cleared and the refresh spinner stops.
                if (page == 1) {
                    datas.clear();

                    if (srl_content != null) {
                        srl_content.setRefreshing(false);
                    } else {
                        // If the bound field is null, the layout is searched again from rootView
                        // before the spinner is stopped.
                        srl_content = (SwipeRefreshLayout) ViewFinder.findViewById(rootView, R.id.srl_content);
                        srl_content.setRefreshing(false);
                    }
                }
                // An is_last_page of 2 means no more pages: layout id 0 leaves the wrapper without
                // a footer, so loadMore is not requested again; any other value shows the loading
                // footer.
                if (2 == glb.is_last_page) {
                    mLoadMoreWrapper.setLoadMoreView(0);
                } else {
                    mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
                }
                // Rows accumulate across pages; for example, with 10 rows held and 10 returned for
                // page 2, the list holds 20.
                datas.addAll(glb.reqs);

                mLoadMoreWrapper.notifyDataSetChanged();
                // The empty image depends on the whole list, not on this response's size.
                if (datas.size() > 0) {
                    image_servicebeijing.setVisibility(View.GONE);
                } else {
                    image_servicebeijing.setVisibility(View.VISIBLE);
                }
                break;

            // order deleted
            case UrlConfig.HTTP_DELETE_REQ_ORDER:
                // remove drops the first element equal to deleteGb and leaves the list unchanged
                // if none matches; the wrapper is then told to redraw.
                datas.remove(deleteGb);
                mLoadMoreWrapper.notifyDataSetChanged();
                break;
        }


    }
}
