/*
 * Shows, day by day for one month, whether a guide can be booked for a scenic spot, using the
 * guide id and month list passed in by startActivity. initView builds a month-picker popup
 * anchored to the title bar's right action. initListener wires the picker's rows, and initData
 * fills them, picks the starting month and sets up the day list before the first request. Every
 * fetch goes through onreFresh, and backSuccess replaces the day list with the reply. The year and
 * mouth fields hold the month on screen and are shared by the picker and the request.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.FreeViewListBean;
import com.obbero.travelcompanionyouke.model.JsonOneBean;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.util.PopupWindowUtil;
import com.obbero.util.StringUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.util.ViewFinder;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 导游日历
 */
public class TourismManagerTroActivity extends BaseActivity {

    @Bind(R.id.lv_content)
    ListView lv_content;
    @Bind(R.id.view2)
    TitleView mView2;
    /**
     * List inside the popup that shows the month strings from the intent. It is separate from the
     * bound lv_content, which holds the days.
     */
    private ListView lv_content2;
    private View rightview;
    private View selectMouthView;
    private PopupWindow selectMouthPw;
    private CommonAdapter<JsonOneBean> freeViewAdapter;
    /**
     * Backing list of the day adapter. backSuccess clears and refills it in place, so the adapter
     * keeps the same reference.
     */
    private List<JsonOneBean> dates;
    private String year;
    private String mouth;
    private List<String> mouths;
    private String gm_id;
    private JsonOneBean selectData;

    @Override
    protected void initView() {
        super.initView();
        mView2.updateTitle("景点日历", true, 1, R.mipmap.back_left, true, 0, "选择月份");
        registerBack();
        rightview = rightDo();
        selectMouthView = LayoutInflater.from(ctx).inflate(R.layout.layout_selectmouth, null);
        lv_content2 = (ListView) ViewFinder.findViewById(selectMouthView, R.id.lv_content);
        // Made focusable so the popup receives input, such as the back key, while it is open.
        selectMouthPw = PopupWindowUtil.getPopupWindowCentre(ctx, selectMouthView, true);
        selectMouthPw.setFocusable(true);
    }

    @Override
    protected void rightDoWhat() {
        super.rightDoWhat();
        // Opens the month picker directly below the right-hand title view returned by rightDo().
        selectMouthPw.showAsDropDown(rightview);
    }


    @Override
    protected void initListener() {
        super.initListener();

        // Needs lv_content2 from initView. mouths is read only at click time, so initData must
        // have set it by then.
        lv_content2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mView2.setTextRight(mouths.get(position));
                // Year and month are parsed from the picked string, and onreFresh then uses them
                // for the new request.
                year = StringUtils.getYear(mouths.get(position));
                mouth = StringUtils.getMouth(mouths.get(position));
                PopupWindowUtil.dissPw(selectMouthPw);
                onreFresh();
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();

        gm_id = getIntent().getStringExtra("datatwo");
        mouths = getIntent().getStringArrayListExtra("data");
        // The first month in the list is the starting one, so the intent's list must hold at least
        // one entry.
        mView2.setTextRight(mouths.get(0));
        year = StringUtils.getYear(mouths.get(0));
        mouth = StringUtils.getMouth(mouths.get(0));
        lv_content2.setAdapter(new ArrayAdapter(this, R.layout.item_selectmouth, R.id.tv_content, mouths));

        dates = new ArrayList<>();
        freeViewAdapter = new CommonAdapter<JsonOneBean>(ctx, R.layout.item_touristmanager, dates) {
            @Override
            public void convert(ViewHolder holder, JsonOneBean o, int pos) {
                // A day whose id is "0" gets an unselected day label and the fixed text. Any other
                // id selects the label and shows the spot's name.
                if ("0".equals(o.gcv_view_id)) {//不可预约
                    holder.getView(R.id.tv_day).setSelected(false);
                    holder.setText(R.id.tv_tro, "不可预订景点导游");
                } else {//可预约
                    holder.getView(R.id.tv_day).setSelected(true);
                    holder.setText(R.id.tv_tro, "可预约" + o.gcv_view_name);
                }
                holder.setText(R.id.tv_day, o.gcv_day);
            }
        };

        lv_content.setAdapter(freeViewAdapter);

        onreFresh();
    }

    /**
     * Shows the wait dialog and requests the free days for the current year, month and guide. The
     * reply is handled in backSuccess under HTTP_GET_FREE_VIEW.
     */
    private void onreFresh() {
        showWaitDialog();
        HttpMethodUtil.get_free_view(this, this, year, mouth, gm_id);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tourismcanlendar;
    }

    /**
     * The extra keys "data" and "datatwo" must match the keys initData reads.
     */
    public static void startActivity(Context c, ArrayList<String> mouths, String gm_id) {
        Intent i = new Intent(c, TourismManagerTroActivity.class);
        i.putExtra("data", mouths);
        i.putExtra("datatwo", gm_id);
        c.startActivity(i);
    }

    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);
        switch (method) {
            case UrlConfig.HTTP_GET_FREE_VIEW:
                // The list is cleared before parsing so the previous month's days disappear. This
                // happens even when the reply is empty or fails to parse, in which case a toast is
                // shown and the list stays empty.
                dates.clear();
                FreeViewListBean freeViewListBean = JsonUtils.fromJson(data, FreeViewListBean.class);
                if (freeViewListBean != null && freeViewListBean.free_views != null && freeViewListBean.free_views.size() > 0) {
                    dates.addAll(freeViewListBean.free_views);
                } else {
                    ToastUtil.showToast(ctx, "暂无内容");
                }
                freeViewAdapter.notifyDataSetChanged();
                break;
        }
    }
}
