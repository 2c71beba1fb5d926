/*
 * Collects three star grades, chosen tags, text and photos, and posts them as a form to an
 * endpoint chosen by the "text" extra. start packs data, type and text type into the Intent.
 * initData reads them back, adjusts the captions, presets the bars, requests the tag list and
 * builds the photo grid. The tags return through onDataLoaded into the TagCloudLayout. On send,
 * validateInput gates submitEvaluate, whose SubmitCallback closes the screen on a known state.
 */
package com.obbero.travelcompanionyouke.activity.appraise;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.zenveno.tagcloud.library.TagCloudLayout;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.adapter.PicPublishAdapter;
import com.obbero.travelcompanionyouke.base.BaseNoActivity;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.model.DataBean;
import com.obbero.travelcompanionyouke.model.MarkBean;
import com.obbero.travelcompanionyouke.model.MarkListBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.util.BitmapCompressor;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.StarBarUtil;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.util.Constants.Counter;
import com.obbero.travelcompanionyouke.view.ExpandGridView;
import com.obbero.travelcompanionyouke.view.StarBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppOrderActivity extends BaseNoActivity implements View.OnClickListener {
    @Bind(R.id.cancel_iv)
    ImageView cancel_iv;
    @Bind(R.id.starbar_td)
    StarBarView starbar_td;
    @Bind(R.id.starbar_zy)
    StarBarView starbar_zy;
    @Bind(R.id.starbar_js)
    StarBarView starbar_js;
    @Bind(R.id.container)
    TagCloudLayout container;
    @Bind(R.id.appraise_et)
    EditText appraise_et;
    @Bind(R.id.mgv_content)
    ExpandGridView mMgvContent;
    @Bind(R.id.appraise_send)
    TextView appraise_send;
    @Bind(R.id.starbar_tdtv)
    TextView starbar_tdtv;
    @Bind(R.id.starbar_zytv)
    TextView starbar_zytv;
    @Bind(R.id.starbar_jstv)
    TextView starbar_jstv;
    /**
     * The grades are kept as strings and sent unchanged as ge_grade, ge_grade1 and ge_grade2;
     * validateInput treats an empty value or exactly "0.0" as unrated.
     */
    String tdGrade = "5.0";
    String zyGrade = "5.0";
    String jsGrade = "5.0";
    private MarkAdapter tagAdapter;
    /**
     * marks backs MarkAdapter; labels is joined into labelText by buildLabelText and counted by
     * validateInput.
     */
    List<MarkBean> marks;
    Map<String, String> labelMap;
    List<String> labels;
    private String data;
    private String type;
    private String textType = "";
    private String content = "";
    private String labelText = "";
    /**
     * labelBuffer is kept across sends, so each build must empty it first.
     */
    private StringBuffer labelBuffer;
    private final int requestCode = 1001;
    /**
     * The response arrives through onDataLoaded; textType is passed along, so it must be read from
     * the Intent before this runs.
     */
    private void loadMarks() {
        TouristApi.markTourist(appContext, this,textType);
    }
    List<cn.finalteam.galleryfinal.model.PhotoInfo> photos;
    cn.finalteam.galleryfinal.model.PhotoInfo addPhotoItem;
    PicPublishAdapter photoAdapter;
    int maxPhotos = 9;
    cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback photoPicker = new PhotoResultListener(this);
    static class MarkViewHolder {
        TextView textView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appraise_scenic;
    }

    @Override
    protected void initData() {
        super.initData();
        labelBuffer = new StringBuffer();
        // The extras use the keys that start writes: "text" goes into textType, while "type" and
        // "data" are kept as given. For "2", all three captions and the hint change; for "3", only
        // the third caption and the hint change; any other value keeps the layout's text.
        Intent intent = getIntent();
        textType = intent.getStringExtra("text");
        type = intent.getStringExtra("type");
        data = intent.getStringExtra("data");
        if ("2".equals(textType)) {
            starbar_tdtv.setText(getResources().getString(R.string.starbar_tdtv));
            starbar_zytv.setText(getResources().getString(R.string.starbar_zytv));
            starbar_jstv.setText(getResources().getString(R.string.starbar_jstv));
            appraise_et.setHint(getResources().getString(R.string.appraise_et));
        }else if("3".equals(textType)){
            starbar_jstv.setText(getResources().getString(R.string.tk_starbar_jstv));
            appraise_et.setHint(getResources().getString(R.string.tk_appraise_et));
        }
        StarBarUtil.setStarMark(starbar_td, tdGrade, true);
        StarBarUtil.setStarMark(starbar_zy, zyGrade, true);
        StarBarUtil.setStarMark(starbar_js, jsGrade, true);
        loadMarks();
        setupPhotoGrid();
    }

    @Override
    protected void initListener() {
        super.initListener();
        cancel_iv.setOnClickListener(this);
        appraise_send.setOnClickListener(this);
        // Each bar gets integer marks and its own listener class holding this activity, one
        // listener per grade.
        starbar_td.setIntegerMark(true);
        starbar_td.setOnStarChangeListener(new FirstStarRatingListener(this));
        starbar_zy.setIntegerMark(true);
        starbar_zy.setOnStarChangeListener(new SecondStarRatingListener(this));
        starbar_js.setIntegerMark(true);
        starbar_js.setOnStarChangeListener(new ThirdStarRatingListener(this));
        mMgvContent.setOnItemClickListener(new PhotoItemClickListener(this));
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        marks = new ArrayList<>();
        labelMap = new HashMap<>();
        labels = new ArrayList<>();
    }
    private void setupPhotoGrid() {
        // photos begins holding only addPhotoItem; submitEvaluate skips that entry, so only picked
        // photos are uploaded.
        photos = new ArrayList<>();
        // Placeholder entry shown as the "add photo" tile
        addPhotoItem = new cn.finalteam.galleryfinal.model.PhotoInfo();
        addPhotoItem.setPhotoPath("0x11@type_add");
        photos.add(addPhotoItem);
        photoAdapter = new PicPublishAdapter(appContext, photos);
        mMgvContent.setAdapter(photoAdapter);
    }
    /**
     * Joins labels in order with no separator: ["A", "B"] gives "AB", and an empty list gives "".
     * The buffer is cleared first because it is a field; without that, a second tap on send would
     * repeat the earlier tags.
     */
    private void buildLabelText() {
        if (labelBuffer.length() != 0) {
            labelBuffer.setLength(0);
        }
        if (!"".equals(labelText)) {
            labelText = "";
        }
        for (int i = 0; i < labels.size(); i++) {
            labelBuffer.append("" + labels.get(i));
        }
        labelText = "" + labelBuffer;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_iv:
                finish();
                break;
            case R.id.appraise_send:
                // content and labelText are fields, so they are refreshed on every tap before
                // validateInput reads them; it returns "" when the input passes.
                content = appraise_et.getText().toString();
                buildLabelText();
                if (!TextUtils.isEmpty(validateInput())) {
                    ToastUtil.showToast(appContext, validateInput());
                } else {
                    if (labelBuffer.length() != 0) {
                        labelBuffer.setLength(0);
                    }
                    if (labelText.length() != 0) {
                        labelText = "";
                    }
                    for (int i = 0; i < labels.size(); i++) {
                        labelBuffer.append("" + labels.get(i));
                    }
                    labelText = "" + labelBuffer;
                    // submitEvaluate takes everything from fields, not arguments, so content,
                    // labelText and the three grades must be set before this call.
                    submitEvaluate();
                }

                break;


        }
    }

    /**
     * Checks run in order, and a later hit overwrites an earlier one. With the grades at "5.0":
     * empty text and no tags give the select-or-write message; "good" (4 chars) gives the
     * at-least-8 message even when tags are chosen; "nice trip" (9 chars), or empty text with one
     * tag, passes.
     */
    private String validateInput() {
        String result = "";
        if (TextUtils.isEmpty(tdGrade) || "0.0".equals(tdGrade)) {
            result = "请选择标签或输入评价";
        }
        if (TextUtils.isEmpty(zyGrade) || "0.0".equals(zyGrade)) {
            result = "请选择标签或输入评价";
        }

        if (TextUtils.isEmpty(jsGrade) || "0.0".equals(jsGrade)) {
            result = "请选择标签或输入评价";
        }
        if (TextUtils.isEmpty(content) && labels.size() < 1) {
            result = "请选择标签或输入评价";
        } else if (!"".equals(content) && content.length() < 8) {
            result = "请输入至少8字评论";
        }
        return result;
    }

    private void submitEvaluate() {
        // The endpoint and the id parameter follow textType: "1" posts data as o_id plus type, "2"
        // posts data as ho_id, and "6" posts data as o_id.
        String url = "";
        if ("1".equals(textType)) {
            url = "https://api.travel.example/app/Tourist/Evaluate/guideaddEvaluate";
        } else if ("2".equals(textType)) {
            url = "https://api.travel.example/app/Tourist/Evaluate/homeEvaluate";
        } else if("6".equals(textType)){
            url = "https://api.travel.example/app/Tourist/Evaluate/qualityEvaluate";
        }
        com.zhy.http.okhttp.builder.PostFormBuilder builder = com.zhy.http.okhttp.OkHttpUtils.post().url(url);
        if ("1".equals(textType)) {
            builder.addParams("o_id", data);
            builder.addParams("type",type);
        } else if ("2".equals(textType)) {
            builder.addParams("ho_id", data);
        } else if("6".equals(textType)){
            builder.addParams("o_id", data);
        }
        // Every request also carries the session's tm_id and token, the joined tags, the text and
        // the three grades.
        builder.addParams("tm_id", UserInfoBean.getInstance().getTm_id());
        builder.addParams("token", UserInfoBean.getInstance().getToken());
        builder.addParams("ge_label", labelText);
        builder.addParams("content", content);
        builder.addParams("ge_grade", tdGrade);
        builder.addParams("ge_grade1", zyGrade);
        builder.addParams("ge_grade2", jsGrade);
        int photoSize = photos.size();
        if (photoSize <= 9) {
            for (int i = 0; i < photoSize; i++) {
                if (!photos.get(i).equals(addPhotoItem)) {
                    try {
                        // Each photo is compressed and the compressed file is uploaded; if
                        // compressing one throws, that photo is left out and the rest still go.
                        File photoFile = new File(BitmapCompressor.compressImage(photos.get(i).getPhotoPath(), this));
                        // Part and file names use the photo's index in photos: the photo at index
                        // 2 goes as life_pic_f[2] named 2.png. The add tile's index is skipped, so
                        // the numbers need not start at 0.
                        builder.addFile("life_pic_f[" + i + "]", i + ".png", photoFile);
                    } catch (Exception ex) {
                        System.out.println("错误报告:" + ex.getMessage());
                    }
                }
            }
        } else {
            Toast.makeText(appContext, "您选择的评论图片过多,最多九张哟", Toast.LENGTH_SHORT).show();
        }

        builder.build().execute(new AppOrderActivity.SubmitCallback());
    }

    @Override
    protected void onDataLoaded(String result, int requestType) {
        super.onDataLoaded(result, requestType);
        // Only request type 1000026 is parsed here, as a MarkListBean. The old tags are cleared
        // first so a repeat response replaces them rather than appending, and the cloud adapter is
        // rebuilt when the response has a mark list.
        switch (requestType) {
            case 1000026:
                MarkListBean markBean = JsonUtils.fromJson(result, MarkListBean.class);
                if (marks != null) {
                    marks.clear();
                }
                if (markBean.mark != null && marks != null) {
                    marks.addAll(markBean.mark);
                    setupTagCloud();
                }
                break;
        }
    }

    private void setupTagCloud() {
        tagAdapter = new AppOrderActivity.MarkAdapter();
        container.setAdapter(tagAdapter);
    }

    class MarkAdapter extends BaseAdapter {
        /**
         * Exposes the outer activity to code that holds only the adapter, such as the
         * AppTagClickListener built in getView.
         */
        final AppOrderActivity activity = AppOrderActivity.this;
        private MarkAdapter() {
        }

        @Override
        public int getCount() {
            return marks.size();
        }

        @Override
        public Object getItem(int position) {
            return marks.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AppOrderActivity.MarkViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(appContext).inflate(R.layout.item_evaluate, null);
                holder = new AppOrderActivity.MarkViewHolder();
                holder.textView = (TextView) convertView.findViewById(R.id.evaluate_tv_item);
                convertView.setTag(holder);
            } else {
                holder = (AppOrderActivity.MarkViewHolder) convertView.getTag();
            }
            labelMap.put("map" + position, "map");
            holder.textView.setText("" + marks.get(position).mark_name);
            // A new listener is made on every bind with the current position, so a recycled row
            // never keeps the position of the tag it showed before.
            holder.textView.setOnClickListener(new AppTagClickListener(this,position));
            return convertView;
        }
    }

    private class SubmitCallback extends com.zhy.http.okhttp.callback.StringCallback {

        /**
         * Request failures show a message and the screen stays open.
         */
        @Override
        public void onError(okhttp3.Call call, Exception e) {
            Toast.makeText(appContext, "评论失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response) {
            DataBean dataBean = JsonUtils.fromJson(response, DataBean.class);
            // State 1 and state 2 each show a message and close the screen; any other state shows
            // nothing and leaves the screen open.
            if (dataBean.state == 1) {
                Toast.makeText(appContext, "评论成功", Toast.LENGTH_SHORT).show();
                AppOrderActivity.this.finish();
            } else if (dataBean.state == 2) {
                Toast.makeText(appContext, "评论失败", Toast.LENGTH_SHORT).show();
                AppOrderActivity.this.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Counter.total is static, so it outlives this screen and is reset to 0 when the screen is
        // destroyed.
        Counter.total = 0;
        // The lists are emptied and dropped; after this, code that reads labels, marks or photos
        // must expect null.
        if (labels != null) {
            labels.clear();
            labels = null;
        }
        if (marks != null) {
            marks.clear();
            marks = null;
        }
        if (photos != null) {
            photos.clear();
            photos = null;
        }

    }

    public static void start(Context context,String data,String type,String textType) {
        // These keys must match those read in initData: "data", "type" and "text".
        Intent intent = new Intent(context, AppOrderActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("data",data);
        intent.putExtra("text",textType);
        context.startActivity(intent);
    }

}
