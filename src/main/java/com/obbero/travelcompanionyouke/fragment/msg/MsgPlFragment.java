/*
 * Shows a paged list of evaluation messages and lets the user send a reply. The list is requested
 * through TouristApi.getEvaluateNews and read from the ten_list of replies with code 1000743,
 * using pageNo to decide between replacing and appending rows. Tapping appraise_tj sends the typed
 * text through evaluateScenic or evaluateCityFeature, depending on evaluateType. A 1000232 or
 * 1000512 reply shows a success toast and hides pj_ll. Errors from onUserInvalid swap the list for
 * an image picked by error code.
 */
package com.obbero.travelcompanionyouke.fragment.msg;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseFragment;
import com.obbero.travelcompanionyouke.model.MsgBean;
import com.obbero.travelcompanionyouke.model.MsgListBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MsgPlFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.srfresh)
    SwipeRefreshLayout srfresh;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.null_iv)
    ImageView null_iv;
    @Bind(R.id.appraise_et)
    EditText appraise_et;
    @Bind(R.id.appraise_tj)
    TextView appraise_tj;
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper wrapperAdapter;
    private List<MsgBean> msgList;
    private com.zhy.adapter.recyclerview.CommonAdapter<MsgBean> msgAdapter;
    /**
     * refreshData resets this to 1, and loadMore raises it before each further request, for
     * example from 1 to 2.
     */
    private int pageNo = 1;
    /**
     * None of these is assigned in this class. onClick reads all three, and an evaluateType other
     * than "1" or "2" sends nothing and shows no message.
     */
    String evaluateType;
    String evaluatedId;
    String targetId;
    /**
     * Hidden once a reply is confirmed with code 1000232 or 1000512.
     */
    @Bind(R.id.pj_ll)
    RelativeLayout pj_ll;
    @Bind(R.id.pj_llyes)
    RelativeLayout pj_llyes;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg_pl;
    }

    /**
     * Loads page 1 once, during setup, rather than on every resume, so returning to this screen
     * keeps the rows already loaded.
     */
    @Override
    protected void initData() {
        super.initData();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        refreshData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        srfresh.setColorSchemeResources(
                R.color.color_3DC6FD, R.color.color_ffb719,
                R.color.color_3DC6FD, R.color.color_ffb719);
        srfresh.setOnRefreshListener(new MsgPlRefreshListener(this));
        // This fragment handles the click itself, and onClick dispatches by view id.
        appraise_tj.setOnClickListener(this);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        msgList = new ArrayList<MsgBean>();
        msgAdapter = new MsgPlAdapter(this, activity, R.layout.msg_plitem, msgList);
        setupAdapter();
    }

    private void setupAdapter() {
        wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper(msgAdapter);
        wrapperAdapter.setOnLoadMoreListener(new MsgPlLoadMoreListener(this));
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.appraise_tj:
                // Only an exactly empty string is refused. Text made only of spaces is sent as
                // typed.
                String content = appraise_et.getText().toString();
                if (!"".equals(content)) {
                    if("1".equals(evaluateType)){
                        // Both calls pass "2" as the fourth argument and differ only in the
                        // TouristApi method chosen by evaluateType.
                        TouristApi.evaluateScenic(activity,this,evaluatedId,"2",targetId,content);
                    }else if("2".equals(evaluateType)){
                        TouristApi.evaluateCityFeature(activity,this,evaluatedId,"2",targetId,content);
                    }
                } else {
                    ToastUtil.showToast(activity, "请输入回复内容");
                }
                break;
        }
    }

    final void refreshData() {
        // This progress indicator is hidden at the start of onDataLoaded whatever the request
        // code. loadMore shows none.
        showProgress();
        pageNo = 1;
        TouristApi.getEvaluateNews(activity, this, pageNo);
    }

    final void loadMore() {
        // Skipped during a pull refresh so pageNo stays at 1 and the refresh reply still replaces
        // the list.
        if (srfresh != null && srfresh.isRefreshing()) return;
        pageNo++;
        TouristApi.getEvaluateNews(activity, this, pageNo);
    }

    @Override
    protected void onDataLoaded(String data, int requestCode) {
        super.onDataLoaded(data, requestCode);
        // Runs before the switch, so any reply, including a reply confirmation, hides the progress
        // indicator.
        hideProgress();
        switch (requestCode) {
            case 1000743:
                MsgListBean addressListBean = JsonUtils.fromJson(data, MsgListBean.class);
                // Only a first-page reply drops the old rows and stops the refresh spinner.
                if (pageNo == 1) {
                    if (msgList != null) msgList.clear();
                    if (srfresh.isRefreshing()) srfresh.setRefreshing(false);
                }
                // Layout id 0 leaves no loading footer. Any other isLastPage value sets
                // default_loading.
                if (addressListBean.isLastPage == 2) {//没有更多数据
                    wrapperAdapter.setLoadMoreView(0);
                } else {//有更多数据
                    wrapperAdapter.setLoadMoreView(R.layout.default_loading);
                }
                if (addressListBean.ten_list!= null && addressListBean.ten_list.size() > 0) {
                    if (msgList != null) {
                        msgList.addAll(addressListBean.ten_list);
                        recyclerView.setVisibility(View.VISIBLE);
                        null_iv.setVisibility(View.GONE);
                    }
                } else if (msgList != null && msgList.isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    null_iv.setVisibility(View.VISIBLE);
                    null_iv.setBackgroundResource(R.mipmap.null_msg);
                }
                wrapperAdapter.notifyDataSetChanged();
                break;
            // Both codes are handled the same way. appraise_et keeps its text, and only pj_ll is
            // hidden.
            case 1000232:
            case 1000512:
                ToastUtil.showToast(activity,"回复消息成功");
                pj_ll.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onUserInvalid(int errorType, int requestType, String message) {
        super.onUserInvalid(errorType, requestType, message);
        if(srfresh!=null&&srfresh.isRefreshing())srfresh.setRefreshing(false);
        // Returns before any visibility or image change if either view is null, since the
        // ViewBinder's unbind sets them to null.
        if(recyclerView==null||null_iv==null)return;
        recyclerView.setVisibility(View.GONE);
        null_iv.setVisibility(View.VISIBLE);
        // Only codes 4001, 4002 and 4003 set an image. Other codes keep null_iv's current
        // background.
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
    public void onDestroyView() {
        super.onDestroyView();
        // With msgList null, a late 1000743 reply skips the add branch and the empty-image branch.
        if (msgList != null) {
            msgList.clear();
            msgList = null;
        }
    }
}
