/*
 * Collects guide search criteria (city, dates, party size, service type, language, sex and a typed
 * name) into one SearchBean and hands it to GuideListActivity when search is pressed. Each
 * criteria TextView opens a picker, and the picker callbacks write both the visible label and the
 * matching SearchBean field. The city instead comes back from SelectCityActivity through
 * onActivityResult. The language picker depends on the language list cached in AppContext.lbs;
 * that list is requested once through HttpMethodUtil, and the picker is rebuilt in backSuccess
 * when the response arrives.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.content.Context;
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
import com.obbero.travelcompanionyouke.base.BaseActivity;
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

public class GuideListActivity2 extends BaseActivity implements View.OnClickListener {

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
	@Bind(R.id.query1)
	  EditText query1;

	/**
	 * Tells the shared time picker which date field to fill: 1 for the start date, 2 for the end
	 * date. onClick sets it just before calling tpv.show().
	 */
	private int type;
	private TimePickerView tpv;
	private OptionsPickerView opvpersonnum, opvtype, opvlanguage, opvsex;
	private CityBean cb;
	/**
	 * Search criteria filled in by the picker callbacks and passed on when searching.
	 */
	private SearchBean sb;

	@Override
	protected int getLayoutResId() {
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
		mView2.updateTitle("找导游", true, 1, R.mipmap.back_left, true, 0, R.string.cleardata);
		tpv = DialogUtil.getTpv(ctx, new DialogUtil.DoWhatData() {

			@Override
			public void doone(String data, long time) {
				// A picked time earlier than the current moment is rejected with a toast, and
				// neither date field changes.
				if (time < Calendar.getInstance().getTimeInMillis()) {
					ToastUtil.showToast(ctx, "不能选择过期时间");
				} else {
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
				// Maps the shown label to the request value: a label containing 男 gives "1", one
				// containing 女 gives "2", and anything else gives an empty string.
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
	/**
	 * Uses the cached language list if there is one. Otherwise it shows a wait dialog and requests
	 * the list, and backSuccess builds the picker later.
	 */
	private void getLanguage() {
		if (AppContext.lbs == null) {
			showWaitDialog();
			HttpMethodUtil.language_list(ctx, this);
		} else {
			opvlanguage = DialogUtil.getOpv(ctx, StringUtils.getLanguages(), "选择语种", new DialogUtil.DoWhatData() {

				@Override
				public void doone(String data, long time) {
					// Display names and ids are parallel lists: the position of the chosen name in
					// getLanguages() selects the id at the same position in getLanguages2(). So
					// data must be one of those names.
					sb.gm_language_id = StringUtils.getLanguages2().get(StringUtils.getLanguages().indexOf(data));
					mTvSelectlanguage.setText(data);
				}
			});
		}
	}
	@Override
	protected void initListener() {
		super.initListener();
		registerBack();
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
	 * Resets the seven picker-driven SearchBean fields to empty strings and blanks their labels
	 * and the name box. gm_name is not reset here, but each search overwrites it from query1
	 * first.
	 */
	private void clearData() {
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

		query1.setText("");
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_search :
				// The typed name is read only at search time, and the form is cleared after the
				// list screen is launched.
				sb.gm_name = query1.getText().toString();
				GuideListActivity.startActivity(ctx, sb);
				clearData();
				break;
			case R.id.tv_city :
				Intent i = new Intent(ctx, SelectCityActivity.class);
				// Request code 100 is the one onActivityResult matches when it reads the chosen
				// city.
				startActivityForResult(i, 100);
				break;
			case R.id.tv_dateend :
				type = 2;
				tpv.show();
				break;
			case R.id.tv_datestart :
				type = 1;
				tpv.show();
				break;
			case R.id.tv_num :
				DialogUtil.showD((GuideListActivity2) ctx, opvpersonnum);
				break;
			case R.id.tv_selecttype :
				DialogUtil.showD((GuideListActivity2) ctx, opvtype);
				break;
			case R.id.tv_sex :
				DialogUtil.showD((GuideListActivity2) ctx, opvsex);
				break;
			case R.id.tv_selectlanguage :
				DialogUtil.showD((GuideListActivity2) ctx, opvlanguage);
				break;

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results are handled. The returned CityBean under "data" supplies the
		// label text and the city id stored in gm_ciyt_id.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 100 :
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
			case UrlConfig.HTTP_LANGUAGE_LIST :
				// Caching the parsed list in AppContext.lbs lets getLanguage skip the request next
				// time. The picker is rebuilt so that it shows the fetched names.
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

	/**
	 * Launches this screen with sb attached under the "data" extra.
	 */
	public static void startActivity(Context c, SearchBean sb) {
		Intent i = new Intent(c, GuideListActivity2.class);
		i.putExtra("data", sb);
		c.startActivity(i);
	}
}
