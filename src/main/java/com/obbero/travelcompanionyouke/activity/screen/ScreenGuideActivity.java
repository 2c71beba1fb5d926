/*
 * Collects guide filters (search text, gender, years of work and a language) and returns them to
 * the caller as an activity result. initData sets up the vertical language list and requests
 * languages with a limit of "3". The reply, in onDataLoaded, refills languages and hands them to
 * languageAdapter, whose item callback onItemAction records the chosen language name. onClick
 * drives the rest: the gender and year buttons keep one choice selected, screen_all requests the
 * languages again with limit "0", the reset button clears the choices, and the confirm button
 * packs four values into the result intent and finishes.
 */
package com.obbero.travelcompanionyouke.activity.screen;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.adapter.LanguageAdapter;
import com.obbero.travelcompanionyouke.base.BaseNoActivity;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.model.LanguageBean;
import com.obbero.travelcompanionyouke.model.ScenicListBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选
 */
public class ScreenGuideActivity extends BaseNoActivity implements View.OnClickListener, ErrorCallback {

    @Bind(R.id.cancel_iv)
    ImageView cancel_iv;
    @Bind(R.id.screen_et)
    EditText screen_et;//搜索输入框
    @Bind(R.id.screen_cancel)
    ImageView screen_cancel;//清除搜索
    @Bind(R.id.screen_maniv)
    ImageView screen_maniv;
    @Bind(R.id.screen_msiv)
    ImageView screen_msiv;

    @Bind(R.id.screen_yearone)
    ImageView screen_yearone;
    @Bind(R.id.screen_yeartwo)
    ImageView screen_yeartwo;
    @Bind(R.id.screen_yearthree)
    ImageView screen_yearthree;

    @Bind(R.id.screen_recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.screen_all)
    TextView screen_all;


    @Bind(R.id.screen_cancle)
    TextView screen_cancle;//重置
    @Bind(R.id.screen_send)
    TextView screen_send;//确定


    /**
     * Passed as the limit argument of each language request; only the screen_all click changes it.
     */
    private String languageLimit = "3";

    private LinearLayoutManager layoutManager;

    private LanguageAdapter languageAdapter;//语言
    /**
     * One shared list instance: onDataLoaded clears and refills it and passes it to
     * languageAdapter.setItems, and onDestroy nulls it.
     */
    private List<LanguageBean> languages;


    private String searchText = "";//搜索
    private String genderType = "";//1男，2女
    /**
     * Holds the text of the chosen year string resource, not an index, and is returned as the
     * "type" extra.
     */
    private String yearType = "";//从业年限
    private String languageName = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_screen_guide;
    }

    @Override
    protected void initData() {
        super.initData();
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        languageAdapter = new LanguageAdapter(appContext);
        languages = new ArrayList<LanguageBean>();


        requestLanguageData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        cancel_iv.setOnClickListener(this);
        screen_cancel.setOnClickListener(this);
        screen_maniv.setOnClickListener(this);
        screen_msiv.setOnClickListener(this);
        screen_yearone.setOnClickListener(this);
        screen_yeartwo.setOnClickListener(this);
        screen_yearthree.setOnClickListener(this);
        screen_all.setOnClickListener(this);

        screen_cancle.setOnClickListener(this);
        screen_send.setOnClickListener(this);
        languageAdapter.setListener(this);
        // The adapter is attached here rather than in initData, so this step needs initData to
        // have created languageAdapter first.
        recyclerview.setAdapter(languageAdapter);

    }

    @Override
    public void onItemAction(int position, String... values) {
        // Only values[0] is kept and position is ignored. The most recent callback wins, so the
        // returned name is whatever the adapter reported last.
        languageName = "" + values[0];
    }


    private void requestLanguageData() {
        TouristApi.getLanguageList(appContext, this, languageLimit);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_iv:
                finish();
                break;
            case R.id.screen_cancel:
                screen_et.setText("");
                break;
            // Choosing one gender deselects the other. Only the reset button returns to having no
            // gender chosen.
            case R.id.screen_maniv://选择男
                genderType = "1";
                screen_maniv.setSelected(true);
                screen_msiv.setSelected(false);
                break;
            case R.id.screen_msiv://选择女
                genderType = "2";
                screen_maniv.setSelected(false);
                screen_msiv.setSelected(true);
                break;
            case R.id.screen_yearone:
                // yearType takes the resource text, which follows the device language.
                // updateYearSelection then highlights only the tapped button.
                yearType = getResources().getString(R.string.screen_one);
                updateYearSelection(1);
                break;
            case R.id.screen_yeartwo:
                yearType = getResources().getString(R.string.screen_two);
                updateYearSelection(2);
                break;
            case R.id.screen_yearthree:
                yearType = getResources().getString(R.string.screen_three);
                updateYearSelection(3);
                break;
            case R.id.screen_all:
                // The reply replaces the list through onDataLoaded. Nothing here shows screen_all
                // again after it is hidden, so this can fire only once.
                languageLimit = "0";
                TouristApi.getLanguageList(appContext, this, languageLimit);
                screen_all.setVisibility(View.GONE);
                break;
            case R.id.screen_cancle://重置
                resetFilters();
                break;
            case R.id.screen_send://确定
                // The search box is read only at confirm time, so typing without confirming
                // changes nothing.
                searchText = screen_et.getText().toString();
                Intent intent = new Intent();
                // The keys data, type and name match those of the city filter screen but carry
                // gender, year text and language here; text carries the search. With nothing
                // chosen, all four are empty strings.
                intent.putExtra("data", "" + genderType);//性别
                intent.putExtra("type", "" + yearType);//时间
                intent.putExtra("name", "" + languageName);//语言
                intent.putExtra("text", "" + searchText);//搜索
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDataLoaded(String result, int requestType) {
        super.onDataLoaded(result, requestType);
        switch (requestType) {
            case 1000231://景点筛选语言
                // When the reply's language list is missing or empty, languages is left cleared
                // and setItems is skipped, though the adapter is still notified.
                ScenicListBean scenic = JsonUtils.fromJson(result, ScenicListBean.class);
                if (languages != null) {
                    languages.clear();
                }
                if (scenic.language != null && scenic.language.size() > 0) {
                    // This null check skips filling once onDestroy has nulled languages.
                    if (languages != null) {
                        languages.addAll(scenic.language);
                        languageAdapter.setItems(languages);
                    }
                }
                languageAdapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * The int parameter shadows the String field yearType. It takes 1, 2 or 3; any other value
     * deselects all three buttons.
     */
    private void updateYearSelection(int yearType) {
        if (yearType == 1) {
            screen_yearone.setSelected(true);
        } else {
            screen_yearone.setSelected(false);
        }

        if (yearType == 2) {
            screen_yeartwo.setSelected(true);
        } else {
            screen_yeartwo.setSelected(false);
        }

        if (yearType == 3) {
            screen_yearthree.setSelected(true);
        } else {
            screen_yearthree.setSelected(false);
        }
    }

    /**
     * Clears every choice except languageLimit and the visibility of screen_all.
     */
    private void resetFilters() {
        screen_et.setText("");
        yearType = "";
        genderType = "";
        languageName = "";
        searchText = "";
        screen_maniv.setSelected(false);
        screen_msiv.setSelected(false);
        screen_yearone.setSelected(false);
        screen_yeartwo.setSelected(false);
        screen_yearthree.setSelected(false);
        screen_yearthree.setSelected(false);
        // Setting selectedPosition to -1 clears the adapter's highlight to match the cleared
        // languageName.
        languageAdapter.selectedPosition = -1;
        languageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the language list. onDataLoaded checks for null, so a reply that arrives
        // afterwards does not refill it.
        if (languages != null) {
            languages.clear();
            languages = null;
        }
    }
}
