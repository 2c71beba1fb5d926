/*
 * Lets the user pick a province, and optionally one city inside it, and returns that choice to the
 * caller as an activity result. initData gives two vertical lists a province adapter and a city
 * adapter, then requests the city data. The reply, handled in onDataLoaded, fills provinceList and
 * cityGroups. Both adapters report picks to onItemAction, which loads the matching city group and
 * records the selection fields. onClick then either clears the city choice, cancels, or packs
 * data, type and name into the result intent and finishes.
 */
package com.obbero.travelcompanionyouke.activity.screen;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.adapter.CityAdapter;
import com.obbero.travelcompanionyouke.adapter.CitySfAdapter;
import com.obbero.travelcompanionyouke.base.BaseNoActivity;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.model.CityBean;
import com.obbero.travelcompanionyouke.model.CityListBean;
import com.obbero.travelcompanionyouke.model.CitySfBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选地区
 */
public class ScreenCityActivity extends BaseNoActivity implements View.OnClickListener, ErrorCallback {

    private CityAdapter cityAdapter;
    private CitySfAdapter provinceAdapter;
    /**
     * Provinces from the latest city-list reply, handed to provinceAdapter.
     */
    private List<CitySfBean> provinceList;
    /**
     * One city list per province; onItemAction reads the entry at the callback index position, so this
     * list's order must match the index the province adapter reports.
     */
    private List<List<CityBean>> cityGroups;
    /**
     * Working list shown by cityAdapter. It is refilled in place from one cityGroups entry on each
     * province pick rather than replaced.
     */
    private List<CityBean> cityList;
    @Bind(R.id.cancel_iv)
    ImageView cancel_iv;
    @Bind(R.id.item_citysfrecycler)
    RecyclerView sfrecycler;//省份
    @Bind(R.id.item_cityrecycler)
    RecyclerView cityrecycler;//城市
    @Bind(R.id.item_cityll)
    LinearLayout item_cityll;//对应省份
    @Bind(R.id.item_cityall)
    TextView item_cityall;//对应省份下所有
    @Bind(R.id.city_send)
    TextView city_send;//确定

    /**
     * Selection state read by the confirm click. selectedType and selectedName come from a
     * province pick. selectedData and selectedSubName come from a city pick, and they are cleared
     * whenever the province changes or item_cityall is tapped. All four start empty, so confirming
     * with nothing picked returns empty strings.
     */
    private String selectedType = "";
    private String selectedData = "";
    private String selectedName = "";
    private String selectedSubName = "";
    private String resultName = "";


    @Override

    protected int getLayoutId() {
        return R.layout.activity_screen_city;
    }

    @Override
    protected void initData() {
        super.initData();
        sfrecycler.setLayoutManager(new LinearLayoutManager(this));
        cityrecycler.setLayoutManager(new LinearLayoutManager(this));

        provinceAdapter = new CitySfAdapter(appContext);
        cityAdapter = new CityAdapter(appContext);


        sfrecycler.setAdapter(provinceAdapter);
        cityrecycler.setAdapter(cityAdapter);
        // The reply arrives in onDataLoaded. Until then cityGroups is empty.
        requestCityData();

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Relies on initData having already created both adapters; registering before that would
        // fail on a null adapter.
        cityAdapter.setItemListener(this);
        provinceAdapter.setItemListener(this);
        cancel_iv.setOnClickListener(this);
        city_send.setOnClickListener(this);
        item_cityall.setOnClickListener(this);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        provinceList = new ArrayList<>();
        cityGroups = new ArrayList<>();
        cityList = new ArrayList<>();
    }

    private void requestCityData() {
        TouristApi.getGuideCities(appContext, this);
    }

    @Override
    public void onItemAction(int position, String... values) {
        // A tag of "1" in values[0] marks a province pick and "2" marks a city pick. Both branches
        // read values[1] and values[2], so the callback must pass at least three values.
        if ("1".equals(values[0])) {
            if (cityList != null) {
                cityList.clear();
            }
            // A new province drops any earlier city choice, so the result falls back to the
            // province name until a city is picked again.
            selectedType = values[1];
            selectedName = values[2];
            selectedData = "";
            selectedSubName = "";
            // position must be a valid index into cityGroups, so this only works after the
            // city-list reply has filled it.
            cityList.addAll(cityGroups.get(position));
            cityAdapter.setCities(cityList);
            item_cityall.setVisibility(View.VISIBLE);
            item_cityll.setBackgroundResource(R.color.color_F5F5F5);
            // Clears the city highlight because the list now belongs to another province. With
            // selectedPosition just set to -1, the check below marks item_cityall selected.
            cityAdapter.selectedPosition = -1;
            if (cityAdapter.selectedPosition != -1) {
                item_cityall.setSelected(false);
            } else {
                item_cityall.setSelected(true);
            }
            cityAdapter.notifyDataSetChanged();

        } else if ("2".equals(values[0])) {
            // A city pick keeps the province's type and name, so confirming returns the city's
            // data together with the province's type.
            selectedData = values[1];
            selectedSubName = values[2];
            item_cityall.setSelected(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_iv:
                finish();
                break;
            case R.id.city_send:
                // Example: picking province ("1","p1","A") and then city ("2","c4","B") returns
                // data c4, type p1, name B. Tapping item_cityall afterwards instead returns data
                // "", type p1, name A.
                if (!"".equals(selectedSubName)) {
                    resultName = selectedSubName;
                } else {
                    resultName = selectedName;
                }
                Intent intent = new Intent();
                intent.putExtra("data", selectedData);
                intent.putExtra("type", selectedType);
                intent.putExtra("name",resultName);

                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.item_cityall:
                // Chooses the whole province: the city fields and the city highlight are cleared,
                // so only type and name remain in the result.
                selectedData = "";
                selectedSubName = "";
                cityAdapter.selectedPosition = -1;
                cityAdapter.notifyDataSetChanged();
                item_cityall.setSelected(true);
                break;
        }
    }

    @Override
    protected void onDataLoaded(String result, int requestType) {
        super.onDataLoaded(result, requestType);
        switch (requestType) {
            case 1000412://城市列表
                // This local cityList shadows the field of the same name. It holds the parsed
                // reply, not the adapter's working list.
                CityListBean cityList = JsonUtils.fromJson(result, CityListBean.class);
                // These null checks let a reply that lands after onDestroy, which nulls the lists,
                // pass without filling them.
                if (null != provinceList) provinceList.clear();
                if (null != cityGroups) cityGroups.clear();
                if (cityList.position != null && provinceList != null) {
                    provinceList.addAll(cityList.position);
                    provinceAdapter.setProvinces(provinceList);
                }
                // If the reply has no city groups, cityGroups stays empty and the next province
                // pick fails on cityGroups.get.
                if (cityList.city != null && cityGroups != null) {
                    cityGroups.addAll(cityList.city);
                }
                // Runs even when position was null, in which case setProvinces was skipped.
                provinceAdapter.notifyDataSetChanged();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The lists are emptied and dropped here. The null checks in onDataLoaded rely on this to
        // ignore late replies.
        if (provinceList != null) {
            provinceList.clear();
            provinceList = null;
        }
        if (cityGroups != null) {
            cityGroups.clear();
            cityGroups = null;
        }
        if (cityList != null) {
            cityList.clear();
            cityList = null;
        }
    }
}
