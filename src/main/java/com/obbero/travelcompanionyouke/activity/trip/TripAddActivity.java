/*
 * Form for adding or editing a traveler's name and ID card number. start packs the mode into a
 * bundle, and initData reads it back; in edit mode initData also fills the fields from the passed
 * TripBean. The submit button validates input locally, shows progress and sends the request
 * through TouristApi. onDataLoaded closes the screen when the response with method code 10000016
 * arrives.
 */
package com.obbero.travelcompanionyouke.activity.trip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseNoActivity;
import com.obbero.travelcompanionyouke.model.TripBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.IdCardUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

//添加出行人页面
public class TripAddActivity extends BaseNoActivity implements View.OnClickListener {
    @Bind(R.id.cancel_iv)
    ImageView cancel_iv;
    @Bind(R.id.login)
    TextView login;
    @Bind(R.id.trip_etname)
    EditText trip_etname;
    @Bind(R.id.trip_idcard)
    EditText trip_idcard;
    @Bind(R.id.tripBtn)
    TextView tripBtn;
    /**
     * Only ever compared with "3" to choose the title.
     */
    private String text = "";
    private String type;
    private String tripId;
    private TripBean trip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trip_add;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // The activity must be opened through start, which stores every argument in one Bundle
        // under the extra key "name".
        Bundle args = intent.getBundleExtra("name");
        type = args.getString("type");
        text = args.getString("text");
        if ("3".equals(text)) {
            login.setText("新增出行人");
        }
        // This check runs after the text check, so in edit mode its title replaces the one set
        // above; the data parcelable must be non-null here, because its tp_id is read right away.
        if ("3".equals(type)) {
            login.setText(getResources().getText(R.string.trip_xg));
            trip = args.getParcelable("data");
            tripId = trip.tp_id;
            trip_etname.setText(trip.tp_protect_name);
            trip_idcard.setText(trip.tp_papers_number);
        }

    }


    @Override
    protected void initListener() {
        super.initListener();
        tripBtn.setOnClickListener(this);
        cancel_iv.setOnClickListener(this);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_iv:
                finish();
                break;
            case R.id.tripBtn:
                String name = trip_etname.getText().toString();
                String idcard = trip_idcard.getText().toString();
                String msg = validateInput(name, idcard);
                // Any non-empty message means validation failed, so a toast is shown and no
                // request is sent.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(appContext, msg + "");
                    return;
                }
                showProgress();
                // Type "1" creates a traveler without an id; type "3" also passes tripId, which
                // initData took from the TripBean.
                if ("1".equals(type)) {
                    TouristApi.tripUserAdmin(appContext, this, type + "", name, idcard);
                } else if ("3".equals(type)) {
                    TouristApi.tripUserAdmin(appContext, this, type + "", tripId, name, idcard);
                }
                break;
        }
    }

    /**
     * Returns "" when both fields pass. The ID card check runs last, so when both fields are empty
     * the ID card prompt is returned. Any non-empty result from IdCardUtils.validateIdCard becomes
     * the message, and an exception from it becomes a generic error.
     */
    private String validateInput(String name, String idcard) {
        String msg = "";
        if (TextUtils.isEmpty(name)) {
            msg = "请输入姓名";
        }
        if (TextUtils.isEmpty(idcard)) {
            msg = "请输入身份证";
        } else {
            try {
                if (!"".equals(IdCardUtils.validateIdCard(idcard))) {
                    msg = IdCardUtils.validateIdCard(idcard) + "";
                }
            } catch (Exception e) {
                msg = "身份证号码输入错误";
            }
        }

        return msg;
    }

    @Override
    protected void onDataLoaded(String json, int method) {
        super.onDataLoaded(json, method);
        hideProgress();
        switch (method) {
            // Only this code closes the form. When the form was opened from TripUserActivity, that
            // activity's onResume reloads the list.
            case 10000016:
                finish();
                break;
        }
    }

    /**
     * Type "1" opens the add form and "3" the edit form of data. A text of "3" changes only the
     * title.
     */
    public static void start(Context context, String type, String text, TripBean data) {
        Intent intent = new Intent(context, TripAddActivity.class);
        Bundle args = new Bundle();
        args.putString("type", type);
        intent.putExtra("name", args);
        args.putString("text", text);
        args.putParcelable("data", data);
        context.startActivity(intent);
    }
}
