package com.obbero.travelcompanionyouke.fragment.msg;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseFragment;
import com.obbero.travelcompanionyouke.model.MsgBean;
import com.obbero.travelcompanionyouke.model.MsgListBean;
import com.obbero.travelcompanionyouke.order.HotelOrderDetailActivity;
import com.obbero.travelcompanionyouke.order.MyOrderDetailActivity;
import com.obbero.travelcompanionyouke.order.ticket.TicketOrDetailActivity;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 导游订单
 */
public class MsgGuideOrderFragment extends BaseFragment {
    /**
     * Its spinner colours and refresh listener are set in initListener, and onDataLoaded and
     * onUserInvalid stop the spinner.
     */
    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Built in setupAdapter around msgAdapter. The reply handler calls notifyDataSetChanged() on it
     * after every change to msgList.
     */
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper wrapperAdapter;
    /**
     * Cleared by a page-1 reply, appended to by later pages, and set to null in onDestroyView,
     * which is why each use checks it for null first.
     */
    private List<MsgBean> msgList;
    private com.zhy.adapter.recyclerview.CommonAdapter<MsgBean> msgAdapter;
    @Bind(R.id.null_iv)
    ImageView null_iv;
    /**
     * Read back from the "data" argument that newInstance stores.
     */
    private int dataType;
    /**
     * Shared by refreshData, loadMore and onDataLoaded. A reply counts as a first page whenever
     * this field reads 1 at the moment the reply arrives.
     */
    private int pageNo=0;
    /**
     * Package-private and not assigned in this class. The 1000744 reply reads orderType and
     * orderId to pick and open a detail screen.
     */
    String orderType;
    String orderId;

    @Override
    public int getLayoutId(){return R.layout.layout_hotel;}

    /**
     * Runs on every resume, so each return to this tab requests page 1 again, and that reply
     * replaces the rows loaded before.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Requires arguments to be set, as newInstance does, because getArguments() is read
        // without a null check.
        dataType = getArguments().getInt("data");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected void initListener() {
        super.initListener();
        srfresh.setColorSchemeResources(
                R.color.color_3DC6FD, R.color.color_ffb719,
                R.color.color_3DC6FD, R.color.color_ffb719);
        srfresh.setOnRefreshListener(new MsgGuideOrderRefreshListener(this));
    }

    @Override
    protected void initComponents(){
        super.initComponents();
        msgList = new ArrayList<>();
        // msgList is handed to the adapter here and filled later in onDataLoaded, which then
        // notifies the wrapper.
        msgAdapter = new MsgGuideOrderAdapter(this,activity,R.layout.msg_guideitem,msgList);
        setupAdapter();
    }
    private void setupAdapter() {
        // The wrapper adds a load-more footer around msgAdapter. Its listener gets this fragment,
        // and onDataLoaded decides for each reply whether the footer is shown.
        wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper(msgAdapter);
        wrapperAdapter.setOnLoadMoreListener(new MsgGuideOrderLoadMoreListener(this));
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();
    }
    /**
     * Stores type under the "data" key that initData reads. MsgOrderFragment passes 0 for this
     * fragment.
     */
    public static MsgGuideOrderFragment newInstance(int type){
        Bundle b = new Bundle();
        b.putInt("data",type);
        MsgGuideOrderFragment fragment = new MsgGuideOrderFragment();
        fragment.setArguments(b);
        return fragment;
    }
    /**
     * Package-private so the listeners in this package that hold this fragment can call it. pageNo
     * is reset before the request so that the reply clears the list instead of appending to it.
     */
    final void refreshData(){
        pageNo = 1;
        TouristApi.getOrderNews(activity,this,"1",pageNo);
    }
    final void loadMore(){
        // Does nothing while a pull refresh is running. This keeps pageNo from moving past 1 and a
        // later page from being appended to a list the refresh is about to clear. Otherwise pageNo
        // goes, for example, from 1 to 2 and page 2 is requested.
        if(srfresh!=null&&srfresh.isRefreshing())return;
        pageNo++;
        TouristApi.getOrderNews(activity,this,"1",pageNo);
    }

    @Override
    protected void onDataLoaded(String data, int requestCode) {
        super.onDataLoaded(data,requestCode);
        switch (requestCode){
            case 1000741:
                MsgListBean bean = JsonUtils.fromJson(data,MsgListBean.class);
                // After refreshData, pageNo is 1, so the old rows are dropped and the spinner
                // stops. After loadMore it is 2 or more, and the rows are kept.
                if(pageNo==1){
                    if(msgList!=null)msgList.clear();
                    if(srfresh!=null&&srfresh.isRefreshing())srfresh.setRefreshing(false);
                }
                // A layout id of 0 leaves the wrapper without a loading footer. Any other
                // isLastPage value sets the default_loading footer.
                if(bean.isLastPage==2){//没有更多数据
                    wrapperAdapter.setLoadMoreView(0);
                }else{//有更多数据
                    wrapperAdapter.setLoadMoreView(R.layout.default_loading);
                }
                // A missing or empty first page hides the recycler and shows the empty image in its
                // place.
                if(bean.ton_list!=null&&bean.ton_list.size()>0){
                    if(msgList!=null){
                        msgList.addAll(bean.ton_list);
                        recyclerView.setVisibility(View.VISIBLE);
                        null_iv.setVisibility(View.GONE);
                    }
                }else if(msgList!=null&&pageNo==1){
                    recyclerView.setVisibility(View.GONE);
                    null_iv.setVisibility(View.VISIBLE);
                    null_iv.setBackgroundResource(R.mipmap.null_msg);
                }
                // Runs for every 1000741 reply, empty ones included, so the footer change made
                // above takes effect.
                wrapperAdapter.notifyDataSetChanged();
                break;
            case 1000744:
                // The literals come first in equals, so a null orderType matches no branch. Only
                // "1", "3", "2" and "4" open a screen.
                if("1".equals(orderType)||"3".equals(orderType)){
                    MyOrderDetailActivity.start(activity,orderId);
                }else if("2".equals(orderType)){//酒店订单
                    HotelOrderDetailActivity.start(activity,orderId);
                }else if("4".equals(orderType)){
                    // Concatenating with "" passes a null orderId on as the string "null".
                    TicketOrDetailActivity.launch(activity, orderId + "", "");
                }
                break;
            default:
                break;
        }
    }
    @Override
    protected void onUserInvalid(int errorType, int requestType, String message) {
        super.onUserInvalid(errorType, requestType, message);
        // Each view is checked for null because unbind in the ViewBinder sets these fields to
        // null.
        if(srfresh!=null&&srfresh.isRefreshing())srfresh.setRefreshing(false);
        if(recyclerView!=null)recyclerView.setVisibility(View.GONE);
        if(null_iv!=null)null_iv.setVisibility(View.VISIBLE);
        if(null_iv==null)return;
        // Only codes 4001, 4002 and 4003 set an image. Any other errorType keeps whatever
        // background null_iv already had.
        switch (errorType){
            case 4001:
                null_iv.setBackgroundResource(R.mipmap.null_msg);
                break;
            case 4002:
               null_iv.setBackgroundResource(R.mipmap.null_net);
                break;
            case 4003:
                null_iv.setBackgroundResource(R.mipmap.null_msg);
                break;
        }
    }
    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Once msgList is null, a reply that arrives later skips both the add branch and the
        // empty-image branch in onDataLoaded.
        if(msgList!=null){
            msgList.clear();
            msgList = null;
        }
    }
}
