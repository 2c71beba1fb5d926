/*
 * Form for posting a demand. The user picks a city, start and end times, a language and a number
 * of people, and types a budget and a text; the form then submits these through
 * HttpMethodUtil.rqmt_add. Each choice is written both to its view and to the shared mSearchBean,
 * which checkData validates before sending. Server replies return through backSuccess, keyed by a
 * UrlConfig code: a successful add clears the form and opens MyDemandListActivity, and a
 * language-list reply caches the list in AppContext.lbs and rebuilds the language picker. One time
 * picker serves both dates, and the type field tells its callback which date to fill.
 */
package com.obbero.travelcompanionyouke.publishdemand;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
import com.orhanobut.logger.Logger;

import java.util.Calendar;

public class PublishDemandFragment extends Base2Fragment implements View.OnClickListener{

    @Bind(R.id.view2)
    TitleView mView2;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.tv_datestart)
    TextView mTvDatestart;
    @Bind(R.id.tv_dateend)
    TextView mTvDateend;
    @Bind(R.id.tv_selectlanguage)
    TextView mTvSelectlanguage;
    @Bind(R.id.et_money)
    EditText mEtMoney;
    @Bind(R.id.et_tro)
    EditText mEttro;
    @Bind(R.id.btn_publish)
    Button mBtnPublish;
    @Bind(R.id.tv_num)
    TextView mTvNum;

    /**
     * Single picker shared by both date fields; its callback reads type to decide which one it
     * fills.
     */
    private TimePickerView tpv;
    private int type;//1为出发时间，2为返回时间
    /**
     * Times in milliseconds as given by the picker; 0 means not yet chosen, and the ordering
     * checks rely on that.
     */
    private long starttime;
    private long endtime;
    /**
     * Collects every value of the form; checkData reads it, rqmt_add sends it, and clearData
     * replaces it.
     */
    private SearchBean mSearchBean;
    private OptionsPickerView opvlanguage, opvpersonnum;
    private CityBean cb;

    @Override
    public int getContentViewLayout() {
        return R.layout.fragment_publishdemand;
    }


    @Override
    protected void initData() {
        super.initData();
        mSearchBean=new SearchBean();
        getLanguage();
    }

    @Override
    protected void initView() {
        super.initView();
        mView2.updateTitle("发布需求", false, 1, R.mipmap.back_left, true, 0, R.string.publishlist);
        tpv = DialogUtil.getTpv(ctx, new DialogUtil.DoWhatData() {
            @Override
            public void doone(String data, long time) {
                // cha is only logged; the check below compares against a fresh current time, so
                // any moment before now is refused.
                long cha=Calendar.getInstance().getTimeInMillis()-time;
                Logger.e("cha=="+cha);
                if (time<Calendar.getInstance().getTimeInMillis()){//cha大于0，表示选择过期时间
                    ToastUtil.showToast(ctx,"不能选择过期时间");
                }else{
                    // onClick sets type just before calling tpv.show(), so the same callback fills
                    // either date.
                    switch (type) {
                        case 1:
                            // An endtime of 0 means no end is chosen yet, so any future start
                            // passes; with the end at 18:00, a start of 19:00 is refused and
                            // nothing changes.
                            if (endtime != 0 && time > endtime) {
                                ToastUtil.showToast(ctx, "开始时间不能大于结束时间");
                            } else {
                                starttime = time;
                                mSearchBean.tr_start_time = data;
                                mTvDatestart.setText(data);
                            }
                            break;
                        case 2:
                            // With no start chosen, starttime is 0 and any future end passes;
                            // equal start and end times are accepted.
                            if (starttime > time) {
                                ToastUtil.showToast(ctx, "结束时间不能小于开始时间");
                            } else {
                                endtime = time;
                                mSearchBean.tr_end_time = data;
                                mTvDateend.setText(data);
                            }
                            break;
                    }
                }
            }
        });
        // This picker sets only the shown text, not tr_language_id, which checkData requires.
        // getLanguage and backSuccess also assign opvlanguage with a listener that fills the id,
        // and whichever assignment runs last is the picker shown.
        opvlanguage = DialogUtil.getOpv(ctx, DataUtils.getLanguages(), "选择语种", new DialogUtil.DoWhatData() {
            @Override
            public void doone(String data, long time) {
                mTvSelectlanguage.setText(data);
            }
        });
        opvpersonnum = DialogUtil.getOpv(ctx, DataUtils.getNum(), "选择人数", new DialogUtil.DoWhatData() {
            @Override
            public void doone(String data, long time) {
                // The picked value is stored unchanged; only the label gets the 人 suffix.
                mTvNum.setText(data+"人");
                mSearchBean.tr_perople_num=data;
            }
        });
    }

    /**
     * Builds the language picker from the cached AppContext.lbs. When nothing is cached yet, it
     * requests the list with this fragment as callback, so backSuccess builds the picker once the
     * reply arrives.
     */
    private void getLanguage() {
        if (AppContext.lbs==null){
            HttpMethodUtil.language_list(ctx, this);
        }else{
            opvlanguage = DialogUtil.getOpv(ctx, StringUtils.getLanguages(), "选择语种", new DialogUtil.DoWhatData() {
                @Override
                public void doone(String data, long time) {
                    // Maps the chosen name to its id by position, so the two StringUtils lists
                    // must line up index for index. A name not found gives index -1, which
                    // List.get rejects with an exception.
                    mSearchBean.tr_language_id=StringUtils.getLanguages2().get(StringUtils.getLanguages().indexOf(data));
                    mSearchBean.tr_language_name=data;
                    mTvSelectlanguage.setText(data);
                }
            });
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTvCity.setOnClickListener(this);
        mTvDateend.setOnClickListener(this);
        mTvDatestart.setOnClickListener(this);
        mTvSelectlanguage.setOnClickListener(this);
        mBtnPublish.setOnClickListener(this);
        mTvNum.setOnClickListener(this);
        rightDo();
    }

    @Override
    protected void rightDoWhat() {
        super.rightDoWhat();
        MyDemandListActivity.startActivity(ctx);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city:
                Intent i = new Intent(ctx, SelectCityActivity.class);
                // onActivityResult matches request code 100 to read back the chosen city.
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
            case R.id.tv_selectlanguage:
                // The cast requires ctx to be an Activity; any other Context throws
                // ClassCastException here.
                DialogUtil.showD((Activity)ctx,opvlanguage);
                break;
            case R.id.btn_publish:
                // Appending an empty string turns the Editable into a String. The two texts are
                // copied only here, since nothing else in this fragment writes them into
                // mSearchBean.
                mSearchBean.tr_content=mEttro.getText()+"";
                mSearchBean.tr_forecast=mEtMoney.getText()+"";
                String msg=checkData();
                // An empty message means every check passed.
                if (TextUtils.isEmpty(msg)){
                    HttpMethodUtil.rqmt_add(ctx,this,mSearchBean);
                }else{
                    ToastUtil.showToast(ctx,msg);
                }
                break;
            case R.id.tv_num:
                DialogUtil.showD((Activity)ctx,opvpersonnum);
                break;
        }
    }

    /**
     * Resets the displayed text, the chosen times and the fields of mSearchBean.
     */
    private void clearData() {
        // A new bean drops every earlier value. Zeroing the times removes the bounds the date
        // checks would otherwise compare against.
        mSearchBean = new SearchBean();
        starttime = 0;
        endtime = 0;
        mTvCity.setText("");
        mTvDateend.setText("");
        mTvDatestart.setText("");
        mTvSelectlanguage.setText("");
        mEtMoney.setText("");
        mEttro.setText("");
        mTvNum.setText("");
    }

    /**
     * Each failing check overwrites errmsg, so the result comes from the last failing check. That
     * is the earliest missing item in the order city, start, end, language, budget, people,
     * content: with both language and city missing, the city message is returned. It returns an
     * empty string when all seven fields are set.
     */
    private String checkData() {
        String errmsg = "";
        if (TextUtils.isEmpty(mSearchBean.tr_content)) {
            errmsg = "请输入个性化信息";
        }
        if (TextUtils.isEmpty(mSearchBean.tr_perople_num)) {
            errmsg = "请选择服务人数";
        }
        if (TextUtils.isEmpty(mSearchBean.tr_forecast)) {
            errmsg = "请输入预算金额";
        }
        if (TextUtils.isEmpty(mSearchBean.tr_language_id)) {
            errmsg = "请选择语种";
        }
        if (TextUtils.isEmpty(mSearchBean.tr_end_time)) {
            errmsg = "请选择结束时间";
        }
        if (TextUtils.isEmpty(mSearchBean.tr_start_time)) {
            errmsg = "请选择开始时间";
        }
        if (TextUtils.isEmpty(mSearchBean.tr_place_cityid)) {
            errmsg = "请选择旅游城市";
        }
        return errmsg;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Assumes an OK result carries an intent with a CityBean under "data"; a missing intent or
        // extra would throw when its fields are read.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    cb = data.getParcelableExtra("data");
                    mSearchBean.tr_place_cityname = cb.city_name;
                    mSearchBean.tr_place_cityid = cb.city_id;
                    mTvCity.setText(cb.city_name);
                    break;
            }
        }
    }

    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);
        // method is the UrlConfig code of the request that succeeded, matching the calls made in
        // onClick and getLanguage.
        switch (method){
            case UrlConfig.HTTP_RQMT_ADD:
                // Clearing before leaving means a return to this screen shows an empty form backed
                // by a fresh bean.
                clearData();
                ToastUtil.showToast(ctx,"发布成功");
                MyDemandListActivity.startActivity(ctx);
                break;
            case UrlConfig.HTTP_LANGUAGE_LIST:
                // Once the list is stored in AppContext.lbs, a later getLanguage call takes its
                // cached branch and skips the request.
                AppContext.lbs= JsonUtils.fromJson(data, ListBean.class).langs;
                opvlanguage = DialogUtil.getOpv(ctx, StringUtils.getLanguages(), "选择语种", new DialogUtil.DoWhatData() {
                    @Override
                    public void doone(String data, long time) {
                        mSearchBean.tr_language_id=StringUtils.getLanguages2().get(StringUtils.getLanguages().indexOf(data));
                        mSearchBean.tr_language_name=data;
                        mTvSelectlanguage.setText(data);
                    }
                });
                break;
        }
    }
}
