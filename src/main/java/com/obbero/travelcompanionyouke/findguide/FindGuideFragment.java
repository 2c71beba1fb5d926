/*
 * Builds a guide-search form in which each tappable field opens a picker or the city screen. Each
 * choice is written into one shared SearchBean and also shown in its field. The search button
 * passes that bean to GuideListActivity and then empties the form; the title bar's right action
 * also empties it. The language list is fetched from the server only when the static
 * AppContext.lbs cache is null. Once the list is available, the language picker is rebuilt so it
 * maps each displayed name to its id.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.AppContext;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.Base2Fragment;
import com.obbero.travelcompanionyouke.login.SelectCityActivity;
import com.obbero.travelcompanionyouke.model.CityBean;
import com.obbero.travelcompanionyouke.model.DataUtils;
import com.obbero.travelcompanionyouke.model.ListBean;
import com.obbero.travelcompanionyouke.model.SearchBean;
import com.obbero.util.DialogUtil;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.util.StringUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

import java.util.Calendar;

public class FindGuideFragment extends Base2Fragment implements View.OnClickListener {


    @Bind(R.id.view2)
    TitleView mView2;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.tv_datestart)
    TextView mTvDatestart;
    @Bind(R.id.tv_dateend)
    TextView mTvDateend;
    @Bind(R.id.tv_selecttype)
    TextView mTvSelecttype;
    @Bind(R.id.tv_selectlanguage)
    TextView mTvSelectlanguage;
    @Bind(R.id.tv_sex)
    TextView mTvSex;
    @Bind(R.id.btn_search)
    Button mBtnSearch;
    @Bind(R.id.tv_name_xingming)
    EditText tv_name_xingming;

    /**
     * One date picker serves both date fields. The value of type, set in onClick just before show,
     * decides which field the picked date goes to.
     */
    private TimePickerView tpv;

    /**
     * 1开始  2结束
     */
    private int type;

    /**
     * Holds all search criteria and is created in initData. The picker callbacks, clearData and
     * onActivityResult all write into this one object.
     */
    private SearchBean sb;

    private OptionsPickerView opvpersonnum;
    private OptionsPickerView opvtype;
    private OptionsPickerView opvlanguage;
    private OptionsPickerView opvsex;
    private CityBean cb;


    @Override
    public int getContentViewLayout() {
        return R.layout.fragment_findguide;
    }

    @Override
    protected void initData() {
        super.initData();
        sb = new SearchBean();
        getLanguage();
    }

    @Override
    protected void initView() {
        super.initView();
        mView2.updateTitle("找导游", false, 1, R.mipmap.back_left, true, 0, R.string.cleardata);
        tpv = DialogUtil.getTpv(ctx, new DialogUtil.DoWhatData() {
            @Override
            public void doone(String data, long time) {
                // A time earlier than the current instant only shows a toast. In that case sb and
                // both date fields keep their previous values.
                if (time < Calendar.getInstance().getTimeInMillis()) {
                    ToastUtil.showToast(ctx, "不能选择过期时间");
                } else {
                    // type starts at 0, which matches neither case, so a date picked before any
                    // date field was tapped is ignored.
                    switch (type) {
                        case 1:
                            sb.start_ymd = data;
                            mTvDatestart.setText(data);
                            break;
                        case 2:
                            sb.end_ymd = data;
                            mTvDateend.setText(data);
                            break;
                    }
                }
            }
        });

        opvpersonnum = DialogUtil.getOpv(ctx, DataUtils.getNum(), "选择人数", new DialogUtil.DoWhatData() {
            @Override
            public void doone(String data, long time) {
                mTvNum.setText(data + "人");
            }
        });

        opvtype = DialogUtil.getOpv(ctx, DataUtils.getType(), "选择类型", new DialogUtil.DoWhatData() {
            @Override
            public void doone(String data, long time) {
                sb.gs_type = data;
                mTvSelecttype.setText(data);
            }
        });

        // This picker stores the displayed text itself as the language id. getLanguage and
        // backSuccess replace it with a picker that looks up the real id.
        opvlanguage = DialogUtil.getOpv(ctx, DataUtils.getLanguages(), "选择语种", new DialogUtil.DoWhatData() {
            @Override
            public void doone(String data, long time) {
                sb.gm_language_id = data;
                mTvSelectlanguage.setText(data);
            }
        });

        opvsex = DialogUtil.getOpv(ctx, DataUtils.getSex(), "选择性别", new DialogUtil.DoWhatData() {
            @Override
            public void doone(String data, long time) {
                // "男" is checked first, so an option containing both characters maps to "1". Any
                // other option stores an empty string, which clears the sex criterion.
                if (data.contains("男")) {
                    sb.gm_sex = "1";
                } else if (data.contains("女")) {
                    sb.gm_sex = "2";
                } else {
                    sb.gm_sex = "";
                }
                mTvSex.setText(data);
            }
        });
    }


    private void getLanguage() {
        // A null cache means the languages are not loaded yet. The request is sent with this
        // fragment as the callback, and the reply comes back to backSuccess under
        // HTTP_LANGUAGE_LIST.
        if (AppContext.lbs == null) {//语言
            showWaitDialog();
            HttpMethodUtil.language_list(ctx, this);
        } else {
            opvlanguage = DialogUtil.getOpv(ctx, StringUtils.getLanguages(), "选择语种", new DialogUtil.DoWhatData() {
                @Override
                public void doone(String data, long time) {
                    // getLanguages() and getLanguages2() are parallel lists: the index of the
                    // chosen name in the first list picks the id from the second. Both lists must
                    // have the same order and length. A name not found gives indexOf -1, and get
                    // then throws.
                    sb.gm_language_id = StringUtils.getLanguages2().get(StringUtils.getLanguages().indexOf(data));
                    mTvSelectlanguage.setText(data);
                }
            });
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBtnSearch.setOnClickListener(this);
        mTvCity.setOnClickListener(this);
        mTvDateend.setOnClickListener(this);
        mTvDatestart.setOnClickListener(this);
        mTvNum.setOnClickListener(this);
        mTvSelectlanguage.setOnClickListener(this);
        mTvSelecttype.setOnClickListener(this);
        mTvSex.setOnClickListener(this);
        rightDo();
    }

    @Override
    protected void rightDoWhat() {
        super.rightDoWhat();
        clearData();
    }

    /**
     * Resets every criterion to an empty string rather than null and blanks every field on screen,
     * including the name field.
     */
    private void clearData(){
        sb.gm_ciyt_id = "";
        sb.start_ymd = "";
        sb.end_ymd = "";
        sb.so_perople_num = "";
        sb.gm_language_id = "";
        sb.gm_sex = "";
        sb.gs_type = "";
        mTvCity.setText("");
        mTvDateend.setText("");
        mTvDatestart.setText("");
        mTvNum.setText("");
        mTvSelectlanguage.setText("");
        mTvSelecttype.setText("");
        mTvSex.setText("");
        tv_name_xingming.setText("");

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                // Order matters here: the criteria are handed over before clearData empties this
                // same bean and the form.
                GuideListActivity.startActivity(ctx, sb);
                clearData();
                break;
            case R.id.tv_city:
                Intent i = new Intent(ctx, SelectCityActivity.class);
                // The request code 100 is the one onActivityResult matches to read back the chosen
                // city.
                startActivityForResult(i, 100);
                break;
            case R.id.tv_dateend:
                type = 2;
                tpv.show();
                break;
            case R.id.tv_datestart:
                type = 1;
                tpv.show();
                break;
            case R.id.tv_num:
                // The cast assumes ctx is an Activity; any other context throws
                // ClassCastException.
                DialogUtil.showD((Activity) ctx, opvpersonnum);
                break;
            case R.id.tv_selecttype:
                DialogUtil.showD((Activity) ctx, opvtype);
                break;
            case R.id.tv_sex:
                DialogUtil.showD((Activity) ctx, opvsex);
                break;
            case R.id.tv_selectlanguage:
                DialogUtil.showD((Activity) ctx, opvlanguage);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored, so the earlier city stays. On RESULT_OK, data must carry
        // a CityBean under "data", or the next lines fail.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    cb = data.getParcelableExtra("data");
                    mTvCity.setText(cb.city_name);
                    sb.gm_ciyt_id = cb.city_id;
                    break;
            }
        }
    }

    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);
        switch (method) {
            case UrlConfig.HTTP_LANGUAGE_LIST:
                // Caches the parsed list in the static AppContext.lbs, so later getLanguage calls
                // skip the request. The language picker is then rebuilt from it. Inside the
                // callback, data is the picked name, which hides the response string.
                AppContext.lbs = JsonUtils.fromJson(data, ListBean.class).langs;
                opvlanguage = DialogUtil.getOpv(ctx, StringUtils.getLanguages(), "选择语种", new DialogUtil.DoWhatData() {
                    @Override
                    public void doone(String data, long time) {
                        sb.gm_language_id = StringUtils.getLanguages2().get(StringUtils.getLanguages().indexOf(data));
                        mTvSelectlanguage.setText(data);
                    }
                });
                break;
        }
    }
}
