/*
 * Complaint screen. It is started with data, type and name extras and requests a tag list whose
 * category depends on type. It shows the tags in a tag cloud, lets the user toggle tags and type
 * text, and submits both through TouristApi. Network replies arrive in onDataLoaded keyed by
 * request tag: 1000026 fills markList and builds the adapter, and 1000073 confirms the complaint
 * and closes the screen. Selection state lives in tagStateMap and selectedTags; TsTagClickListener
 * updates both through TagAdapter.activity.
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

import butterknife.Bind;

import com.zenveno.tagcloud.library.TagCloudLayout;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseNoActivity;
import com.obbero.travelcompanionyouke.model.MarkBean;
import com.obbero.travelcompanionyouke.model.MarkListBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投诉页面
 * <ol>
 *
 * <li>接收3个参数</li>
 * <li>1.data</li>
 * <li>2.type</li>
 * <li>3.name:投诉对象</li>
 *
 * </ol>
 */
public class TsOrderActivity extends BaseNoActivity implements View.OnClickListener {
    @Bind(R.id.cancel_iv)
    ImageView cancel_iv;//叉号
    @Bind(R.id.ts_name)
    TextView ts_name;//投诉对象
    @Bind(R.id.ts_et)
    EditText ts_et;//投诉内容
    @Bind(R.id.ts_send)
    TextView ts_send;//发送
    @Bind(R.id.container)
    TagCloudLayout container;//容器

    private TagAdapter tagAdapter;//标签适配器

    List<MarkBean> markList;//标签集合
    /**
     * Keyed "map"+position; the value "map" means unselected and "" means selected.
     */
    Map<String, String> tagStateMap;//标签是否点击了
    /**
     * Each entry is a tag name followed by a comma, so joining the entries gives a
     * comma-terminated list.
     */
    List<String> selectedTags;//被选中的标签

    /**
     * Reused across sends; buildTagString empties it before appending.
     */
    private StringBuffer tagBuffer;//接口字段拼装
    private String data = "";
    private String type = "";
    private String name = ""; //投诉对象
    private String content = ""; //投诉内容
    private String tagsText = ""; //标签内容

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ts_order;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        data = intent.getStringExtra("data");
        type = intent.getStringExtra("type");
        name = intent.getStringExtra("name");
        tagBuffer = new StringBuffer();
        // Type "1" requests tag category "3", "2" requests "4" and "7" requests "7". Any other
        // type requests no tags, which leaves the cloud empty.
        if ("1".equals(type)) {
            TouristApi.markTourist(appContext, this, "3");
        } else if ("2".equals(type)) {
            TouristApi.markTourist(appContext, this, "4");
        } else if ("7".equals(type)) {
            TouristApi.markTourist(appContext, this, "7");
        }
        // Prefixing "" makes a missing name extra display as the text "null".
        ts_name.setText("" + name);
    }

    @Override
    protected void initListener() {
        super.initListener();
        ts_send.setOnClickListener(this);
        cancel_iv.setOnClickListener(this);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        markList = new ArrayList<>();
        tagStateMap = new HashMap<>();
        selectedTags = new ArrayList<>();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_iv:
                finish();
                break;
            case R.id.ts_send:
                content = ts_et.getText().toString();
                // checkInput returns "" when the input is acceptable and a message otherwise. It
                // is called a second time to get the toast text.
                if (!TextUtils.isEmpty(checkInput())) {
                    ToastUtil.showToast(appContext, checkInput());
                    return;
                }
                buildTagString();
                tagsText = "" + tagBuffer;
                // Type "7" is submitted as type "3"; every other type is passed through unchanged.
                if ("7".equals(type)) {
                    TouristApi.submitComplaint(appContext, this, "3", name, data, tagsText, content);
                } else {
                    TouristApi.submitComplaint(appContext, this, type, name, data, tagsText, content);
                }
                break;
        }
    }

    private String checkInput() {
        // Rejects only when no tag is selected and the text is exactly empty, so whitespace-only
        // text still passes.
        if (selectedTags.size() < 1 && "".equals(content)) {
            return "请选择标签或输入文字";
        }
        return "";
    }

    /**
     * 拼接标签string
     */
    private void buildTagString() {
        // Clearing first keeps repeated sends from appending the tags twice.
        if (0 != tagBuffer.length()) {
            tagBuffer.setLength(0);
        }
        if (!"".equals(tagsText)) {
            tagsText = "";
        }
        // With selected entries "A," and "B," the result is "A,B,", trailing comma included.
        for (int i = 0; i < selectedTags.size(); i++) {
            tagBuffer.append("" + selectedTags.get(i));
        }
        tagsText = "" + tagBuffer;
    }


    @Override
    protected void onDataLoaded(String result, int tag) {
        super.onDataLoaded(result, tag);
        switch (tag) {
            // Reply to the markTourist request: parses the JSON into MarkListBean and replaces
            // markList's contents.
            case 1000026:
                //获取标签列表
                MarkListBean listBean = JsonUtils.fromJson(result, MarkListBean.class);
                if (markList != null) markList.clear();
                // The cloud is rebuilt only when the reply carries a mark list; a null list leaves
                // markList empty and the old adapter in place.
                if (listBean.mark != null && markList != null) {
                    markList.addAll(listBean.mark);
                    setupTagCloud();
                }
                break;
            case 1000073:
                //投诉成功
                ToastUtil.showToast(appContext, "投诉成功");
                finish();
                break;
        }
    }

    /**
     * A fresh adapter is set on each tag-list reply, so the cloud redraws from the current
     * markList.
     */
    private void setupTagCloud() {
        tagAdapter = new TagAdapter();
        container.setAdapter(tagAdapter);
    }

    /**
     * Feeds markList into the tag cloud, inflating one item_evaluate view per tag and reusing
     * AppOrderActivity's view holder type.
     */
    class TagAdapter extends BaseAdapter {
        //所属页面，供标签点击监听使用
        final TsOrderActivity activity = TsOrderActivity.this;

        private TagAdapter() {
        }

        @Override
        public int getCount() {
            return markList.size();
        }

        @Override
        public Object getItem(int position) {
            return markList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AppOrderActivity.MarkViewHolder holder;
            // A new view gets a holder stored as its tag, and a recycled view reuses that holder
            // to skip another findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(appContext).inflate(R.layout.item_evaluate, null);
                holder = new AppOrderActivity.MarkViewHolder();
                holder.textView = (TextView) convertView.findViewById(R.id.evaluate_tv_item);
                convertView.setTag(holder);
            } else {
                holder = (AppOrderActivity.MarkViewHolder) convertView.getTag();
            }
            // Marks this position as unselected before the listener is attached, so
            // TsTagClickListener always finds an entry for it.
            tagStateMap.put("map" + position, "map");
            holder.textView.setText("" + markList.get(position).mark_name);
            // A new listener per call carries this position, so a click toggles the matching tag.
            holder.textView.setOnClickListener(new TsTagClickListener(this, position));
            return convertView;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the lists; afterwards onDataLoaded skips filling markList because of its null
        // checks.
        if (markList != null) {
            markList.clear();
            markList = null;
        }
        if (selectedTags != null) {
            selectedTags.clear();
            selectedTags = null;
        }
    }

    /**
     * @param: context 上下文
     * @param: name 名字
     */
    public static void start(Context context, String data, String type, String name) {
        Intent intent = new Intent(context, TsOrderActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }
}
