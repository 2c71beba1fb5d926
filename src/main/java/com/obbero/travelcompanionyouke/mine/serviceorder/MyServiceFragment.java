/*
 * Lists the service orders for one type code, which arrives through newInstance's arguments, with
 * pull-to-refresh and paging. refresh and loadMore send page requests. backSuccess handles the
 * responses by method code: it replaces the list on page 1 or appends to it, switches the loading
 * footer, and shows or hides the empty-state image. Each row can open the order's detail screen,
 * ask to delete the order, or open a shared dialog to call or message the guide. recyclerView must
 * already be bound when initData runs, because initHeaderAndFooter sets the adapter on it.
 */
package com.obbero.travelcompanionyouke.mine.serviceorder;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * 我的服务
 */
public class MyServiceFragment extends BaseLazyLoadFragment implements View.OnClickListener {
    /**
     * Type code sent with every list request. onCreate overwrites it from the "data" argument, so
     * this 1 holds only until then.
     */
    private int type = 1;
    /**
     * Page of the last list request. A value of 1 makes the next response replace the list, and
     * any higher value makes it append.
     */
    private int page = 1;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.srl_content)
    SwipeRefreshLayout srl_content;
    private List<OrderBean> datas;
    private CommonAdapter<OrderBean> sb;
    /**
     * Wraps sb with a loading footer and is the adapter actually set on recyclerView, so list
     * changes are notified through it rather than through sb.
     */
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * The order whose delete or name control was last tapped. The delete request and the call and
     * message buttons act on it.
     */
    private OrderBean selectGb;
    /**
     * The order whose delete request was last sent. Its response removes this order.
     */
    private OrderBean deleteGb;

    @Override
    public int getContentViewLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initData() {
        super.initData();
        datas = new ArrayList<>();
        sb = new CommonAdapter<OrderBean>(ctx, R.layout.item_service, datas) {
            @Override
            public void convert(ViewHolder holder, final OrderBean o, int pos) {
                String title = o.so_service_title;
                String time = o.so_add_datetime;
                String date = o.so_order_start_datetime;
                String tro = o.so_total_day;
                String name = o.so_tourist_nickname;
                String num = o.so_perople_num;
                String price = o.so_price;
                String pic = o.so_service_head_pic;
                String state = o.so_state;
                holder.setText(R.id.tv_type, title);
                holder.setText(R.id.tv_time, TimeUtil.toDate(time, 4));
                holder.setText(R.id.tv_date, TimeUtil.toDate(date, 5) + "开始");
                holder.setText(R.id.tv_tro, "共" + tro + "天");
                holder.setText(R.id.tv_name, name);
                holder.setText(R.id.tv_num, "(共" + num + "人)");
                holder.setText(R.id.tv_price, "总价:￥" + price);
                holder.setText(R.id.tv_state, StringUtils.getState3(Integer.parseInt(state)));
                // The delete control is shown only for states "6" to "9". INVISIBLE rather than
                // GONE keeps its space, so the row layout does not shift.
                if ("6".equals(state) || "7".equals(state) || "8".equals(state) || "9".equals(state)) {
                    holder.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_delete).setVisibility(View.INVISIBLE);
                }
                ImageLoaderUtil.displayImage(pic, (ImageView) holder.getView(R.id.iv_pic));
                // Listeners are set again on every bind because rows are recycled. Each one
                // captures this row's order o, so a tap acts on the order now shown in the row.
                holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectGb = o;
                        showDeleteDialog();
                    }
                });
                holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectGb = o;
                        // Opens the one shared call/message dialog and fills in this row's tourist
                        // nickname. The dialog's buttons then act on selectGb.
                        DialogUtil.showD(dl);
                        tv_name.setText(o.so_tourist_nickname);
                    }
                });
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceOrderDetailActivity.startActivity(ctx, o.so_id, 0);
                    }
                });

            }
        };
        // Must run after sb exists, because the wrapper is built around it.
        initHeaderAndFooter();
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        recyclerView.addItemDecoration(DividerItemDecorationUtil.getColor(ctx, ColorUtils.getColor(ctx, R.color.allbg), R.dimen.distanse10));
        srl_content.setColorSchemeResources(R.color.titlebg, R.color.othermaincolor, R.color.titlebg, R.color.othermaincolor);
        // One call/message dialog is built per fragment view and reused for every row. Its buttons
        // come from the inflated layout, while the empty-state image is found in the fragment's
        // own content view.
        view = LayoutInflater.from(ctx).inflate(R.layout.layout_callmsg, null);
        dl = DialogUtil.showDialogCenter(getActivity(), view, LinearLayout.LayoutParams.MATCH_PARENT);
        btn_sendmsg = ViewFinder.findViewById(view, R.id.btn_sendmsg);
        btn_callphone = ViewFinder.findViewById(view, R.id.btn_callphone);
        image_servicebeijing = ViewFinder.findViewById(contentView,R.id.image_servicebeijing);
        btn_cancel = ViewFinder.findViewById(view, R.id.btn_cancel);
        tv_name = ViewFinder.findViewById(view, R.id.tv_name);
    }

    @Override
    protected void initListener() {
        super.initListener();
        btn_sendmsg.setOnClickListener(this);
        btn_callphone.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        srl_content.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private Dialog dl;
    private View view;
    private TextView tv_name;
    private Button btn_sendmsg, btn_callphone, btn_cancel;
    private ImageView image_servicebeijing;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_callphone:
                // Both actions read selectGb, which the name tap sets before the dialog opens.
                StringUtils.call(ctx, selectGb.so_guide_phone);
                break;
            case R.id.btn_cancel:
                DialogUtil.disMiss(dl);
                break;
            case R.id.btn_sendmsg:
                // The chat id is a fixed prefix joined to the guide id.
                EMChatUtils.toChat(ctx, "hxyoubgm" + selectGb.so_guide_id, selectGb.so_guide_name, selectGb.so_guide_head_pic_url);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads type from the arguments, which Android keeps when it recreates the fragment, so
        // the tab keeps its type code.
        type = getArguments().getInt("data");
        Logger.e(type + "");
    }

    /**
     * Factory used for each tab. It stores the type in the arguments Bundle for onCreate; for
     * example, newInstance(26) gives a fragment whose requests send "26".
     */
    public static MyServiceFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("data", type);
        MyServiceFragment fragment = new MyServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getData() {
        super.getData();
        refresh();
    }

    private void initHeaderAndFooter() {
        mLoadMoreWrapper = new LoadMoreWrapper<>(sb);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        recyclerView.setAdapter(mLoadMoreWrapper);
    }

    /**
     * Sets page to 1 before sending, which makes backSuccess clear the list when the reply
     * arrives. The wait dialog is shown only here and not for later pages.
     */
    protected void refresh() {
        showWaitDialog();
        page = 1;
        HttpMethodUtil.service_order_lst(ctx, this, type + "", page);
    }

    /**
     * Increments page before sending, so with page 1 loaded this request asks for page 2 and its
     * rows are appended.
     */
    private void loadMore() {
        page++;
        HttpMethodUtil.service_order_lst(ctx, this, type + "", page);
    }

    private void showDeleteDialog() {
        DialogUtil.getMessage(ctx, "提示", "确定要删除吗？", "确定", "取消", new DialogUtil.DoWhat() {

            // deleteGb is captured at confirmation, so the response removes this order even if
            // another row's tap changes selectGb while the request runs.
            @Override
            public void doone() {
                deleteGb = selectGb;
                HttpMethodUtil.delete_service_order(ctx, MyServiceFragment.this, selectGb.so_id);
            }
        }).show();

    }

    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);
        switch (method) {
            case UrlConfig.HTTP_SERVICE_ORDER_LST:
                OrderListBean glb = JsonUtils.fromJson(data, OrderListBean.class);
                // Page 1 means this response answers refresh, so the old rows are cleared and the
                // spinner stops. If srl_content is null, it is looked up again from rootView
                // first.
                if (page == 1) {
                    datas.clear();
                    if (srl_content != null) {
                        srl_content.setRefreshing(false);
                    } else {
                        srl_content = ViewFinder.findViewById(rootView, R.id.srl_content);
                        srl_content.setRefreshing(false);
                    }
                }
                // When is_last_page is 2, the footer view is set to 0 and no loading footer is
                // shown. Any other value keeps the default_loading footer.
                if (2 == glb.is_last_page) {
                    mLoadMoreWrapper.setLoadMoreView(0);
                } else {
                    mLoadMoreWrapper.setLoadMoreView(R.layout.default_loading);
                }
                // Runs after any clear, so page 1 holds only the new rows and later pages extend
                // them.
                datas.addAll(glb.services);
                mLoadMoreWrapper.notifyDataSetChanged();
                // The empty-state image depends on the size of the whole list.
                if (datas.size() > 0) {
                    image_servicebeijing.setVisibility(View.GONE);
                } else {
                    image_servicebeijing.setVisibility(View.VISIBLE);
                }
                break;
            // Delete response. Removes the order whose delete was confirmed, matched by equals.
            case UrlConfig.HTTP_DELETE_SERVICE_ORDER:
                datas.remove(deleteGb);
                mLoadMoreWrapper.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
