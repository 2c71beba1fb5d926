/*
 * Lets the user pick a city from an alphabetical list, jump by letter with a side bar, type to
 * filter, or tap a hot city, and returns the choice as the "data" extra with RESULT_OK. initView
 * inflates a header holding the search box and hot-city grid, initData attaches it with both
 * adapters and requests the city list, and backSuccess fills the lists. bigcitys is the full
 * sorted list, smallcitys collects filter matches, and cities is what the list adapter shows.
 */
package com.obbero.travelcompanionyouke.login;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.view.ExpandGridView;
import com.obbero.customview.SideBar;
import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.adapter.SelectCityAdapter;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.CityBean;
import com.obbero.travelcompanionyouke.model.CityListBean;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.util.PaiXuUtils;
import com.obbero.util.StringUtils;
import com.obbero.travelcompanionyouke.util.ViewFinder;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity {

    @Bind(R.id.lv_content)
    ListView mListView1;
    @Bind(R.id.sideBar1)
    SideBar mSideBar1;
    @Bind(R.id.floating_header)
    TextView mFloatingHeader;
    @Bind(R.id.view2)
    TitleView mView2;

    /**
     * Backing list of the main adapter; its index i matches ListView row i+1 because of the header
     * added in initData.
     */
    private List<CityBean> cities;

    private SelectCityAdapter adper;
    private View headerview;
    EditText mEtInput;
    ExpandGridView hotCityGrid;
    private List<CityBean> hotcitys;
    private CommonAdapter<CityBean> sb;
    private List<CityBean> smallcitys;
    private List<CityBean> bigcitys = new ArrayList<>();
    /**
     * When false, taps on cities do nothing, so the screen returns no choice; it is set from the
     * "data" boolean extra.
     */
    private boolean isFinish = true;

    @Override
    protected void initView() {
        super.initView();
        if(getIntent().hasExtra("data")){
            isFinish = getIntent().getBooleanExtra("data", true);
        }
        mView2.updateTitle("选择城市", true, 1, R.mipmap.back_left, false, 0, R.string.empty);
        registerBack();
        // The header is inflated without a parent; initListener depends on the mEtInput and
        // hotCityGrid found in it here.
        headerview = LayoutInflater.from(ctx).inflate(R.layout.header_selectcity, null);
        mEtInput = (EditText) ViewFinder.findViewById(headerview,R.id.et_input);
        hotCityGrid = (ExpandGridView) ViewFinder.findViewById(headerview,R.id.gv_content);
    }

    /**
     * Rebuilds smallcitys from bigcitys: an empty filter copies everything; otherwise a city is
     * kept when its name contains the filter ignoring case, or when its StringUtils.getPinYin form
     * starts with the upper-cased filter. For filter "bj", a city is kept if getPinYin gives a
     * string beginning "BJ".
     */
    public void setCitys(String filterStr){
        smallcitys.clear();
        if (TextUtils.isEmpty(filterStr)) {
            smallcitys.addAll(bigcitys);
        } else {
            for (int i = 0 ; i < bigcitys.size() ; i++){
                String src = bigcitys.get(i).city_name;
                if(src.toUpperCase().indexOf(filterStr.toString().toUpperCase())!= -1 || StringUtils.getPinYin(src).startsWith(filterStr.toString().toUpperCase())){
                    smallcitys.add(bigcitys.get(i));
                }
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        mSideBar1.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (null != adper) {
                    // This is the adapter index of the first city in that letter's section, or -1
                    // when there is none; adding the header count turns it into a ListView row, so
                    // index 4 selects row 5.
                    int position = adper.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        mListView1.setSelection(position + mListView1.getHeaderViewsCount());
                    }
                }
            }
        });
        mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // position 0 is the header view
                if(i > 0 && isFinish){
                    Intent data = new Intent();
                    data.putExtra("data", (Parcelable) cities.get(i-1));
                    setResult(RESULT_OK, data );
                    finish();
                }

            }
        });
        hotCityGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(isFinish){
                    Intent data = new Intent();
                    // The grid has no header, so its position indexes hotcitys directly.
                    data.putExtra("data", (Parcelable) hotcitys.get(i));
                    setResult(RESULT_OK, data );
                    finish();
                }
            }
        });
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit refilters from the full list and replaces the shown list in place, so
                // the adapter, which holds the same cities reference, sees the change on notify.
                setCitys(mEtInput.getText()+"");
                cities.clear();
                cities.addAll(smallcitys);
                adper.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        showWaitDialog();
        cities = new ArrayList<>();
        hotcitys = new ArrayList<>();
        smallcitys = new ArrayList<>();

        adper = new SelectCityAdapter(this, cities);
        // Adding the header shifts every list row by one, which the item click and side bar code
        // account for.
        mListView1.addHeaderView(headerview);
        mListView1.setAdapter(adper);

        sb = new CommonAdapter<CityBean>(ctx, R.layout.item_hotcity, hotcitys) {

            @Override
            public void convert(ViewHolder holder, CityBean model, int position) {
                holder.setText(R.id.tv_content,model.city_name);
            }
        };
        hotCityGrid.setAdapter(sb);

        HttpMethodUtil.city_list(this,this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_selectcity;
    }

    /**
     * Starts the screen without requesting a result and without the "data" extra, so isFinish
     * stays true.
     */
    public static void startActivity(Context c) {
        Intent i = new Intent(c, SelectCityActivity.class);
        c.startActivity(i);
    }

    @Override
    protected void backSuccess(String result, int method) {
        super.backSuccess(result, method);
        switch (method) {
            case UrlConfig.HTTP_CITY_LIST:
                CityListBean clb = JsonUtils.fromJson(result,CityListBean.class);
                for(int i = 0 ; i < clb.citys.size(); i++){
                    // Each city's pinyin first letter is upper-cased before sorting, so lowercase
                    // and uppercase initials fall into the same section.
                    clb.citys.get(i).city_pingying_first_char =  clb.citys.get(i).city_pingying_first_char.toUpperCase();

                }
                // bigcitys now refers to the sorted list, which becomes the source for every later
                // filter.
                bigcitys = PaiXuUtils.sort(clb.citys);
                cities.addAll(bigcitys);
                hotcitys.addAll(clb.hotcitys);
                adper.notifyDataSetChanged();
                sb.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A result for request code 100 is forwarded unchanged: its "data" and "datatwo"
                // strings are copied into this screen's own result before it finishes.
                case 100:
                    Intent result = new Intent();

                    String date = data.getStringExtra("data");
                    String datetwo = data.getStringExtra("datatwo");
                    result.putExtra("data", date);
                    result.putExtra("datatwo", datetwo);
                    setResult(RESULT_OK, result);
                    finish();
                    break;
            }
        }
    }
}
