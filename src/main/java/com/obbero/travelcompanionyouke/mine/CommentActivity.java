/*
 * Lets a tourist rate and review a finished order: it shows the order's summary, takes text, a
 * star rating and up to nine photos, and posts them in one multipart form. initData reads the
 * order and its type from the intent and picks either the so_ or the tro_ fields; initListener
 * wires the character counter, the photo grid and the submit button. onClick checks the text and
 * calls uploadFile, whose MyStringCallback reads the reply and closes the screen with RESULT_OK on
 * success. bitmap_list holds the chosen photos plus a trailing add tile while there is room, and
 * the static Constant.SELECTIMAGES is kept at the count of real photos.
 */
package com.obbero.travelcompanionyouke.mine;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.obbero.travelcompanionyouke.view.ExpandGridView;
import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.adapter.PublishPicAdpter;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.DataBean;
import com.obbero.travelcompanionyouke.model.OrderBean;
import com.obbero.travelcompanionyouke.model.PicBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.util.Constant;
import com.obbero.travelcompanionyouke.util.GalleryConfigUtil;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.util.ImageLoaderUtil;
import com.obbero.util.PicCameraLocalUtil;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.util.StringUtils;
import com.obbero.util.TimeUtil;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Description: 评价
 */
public class CommentActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.view2)
    TitleView mView2;
    @Bind(R.id.et_content)
    EditText et_content;
    @Bind(R.id.tv_textnum)
    TextView tv_textnum;
    // 输入框的字数
    private int length = 150;
    @Bind(R.id.iv_pic)
    ImageView mIvPic;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_totalday)
    TextView mTvTotalday;
    @Bind(R.id.tv_totalmoney)
    TextView mTvTotalmoney;
    @Bind(R.id.rb_one)
    RatingBar mRbOne;
    @Bind(R.id.btn_todo)
    Button mBtnTodo;
    @Bind(R.id.mgv_content)
    ExpandGridView mMgvContent;
    private PublishPicAdpter adapter;
    /**
     * Add tile shown after the photos; it stays as the last entry of bitmap_list while fewer than
     * PicSize photos are chosen and is taken out once the list is full.
     */
    private PhotoInfo addpic;
    private int PicSize = 9;
    private List<PhotoInfo> bitmap_list;
    private OrderBean ob;


    private int ge_server_order_type;//游客 1 定制 2                     所需参数
    private String order_id;//游客 so_id  定制 tro_id                  所需参数
    private String gm_id;//     获取后台的导游  游客 so_guide_id  定制 tro_guide_id
    /**
     * Filled from the RatingBar on submit and sent as its decimal text, so a rating of 4.5 is sent
     * as "4.5".
     */
    private double ge_grade;//服务星级
    private String ge_content;// 评论


    @Override
    protected void initListener() {
        super.initListener();
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows remaining over maximum: with length 150 and 20 characters typed, the label
                // reads "130/150".
                int sum = et_content.getText().length();
                String strnum = length - sum + "/" + length;
                tv_textnum.setText(strnum);
            }
        });

        mMgvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PhotoInfo item = bitmap_list.get(position);
                // A photo tile is removed when tapped; only the add tile opens the gallery.
                if (!addpic.equals(item)) {
                    bitmap_list.remove(position);
                    // Removing a photo frees a slot, so the add tile returns at the end if it was
                    // gone: with nine photos and no add tile, one tap leaves eight photos plus the
                    // tile, and SELECTIMAGES becomes 8.
                    if (bitmap_list.size() < PicSize && !bitmap_list.contains(addpic)) {
                        bitmap_list.add(bitmap_list.size(), addpic);
                    }
                    if (bitmap_list.contains(addpic)) {
                        Constant.SELECTIMAGES = bitmap_list.size() - 1;
                    } else {
                        Constant.SELECTIMAGES = bitmap_list.size();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // The gallery may return at most the free slots, PicSize minus SELECTIMAGES;
                    // with three photos chosen it allows six more.
                    GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, GalleryConfigUtil.createConfig(PicSize - Constant.SELECTIMAGES), mOnHanlderResultCallback);
                }
            }
        });
        mBtnTodo.setOnClickListener(this);
    }

    private final int REQUEST_CODE_GALLERY = 1001;


    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                // Inserts before the last entry, which is the add tile because the gallery opens
                // only from that tile. Example: three photos plus the tile (size 4) and six picked
                // gives size 10, which is PicSize + 1, so the tile is dropped and SELECTIMAGES
                // becomes 9.
                bitmap_list.addAll(bitmap_list.size() - 1, resultList);
                if (bitmap_list.size() == PicSize + 1) {
                    bitmap_list.remove(addpic);
                }

                if (bitmap_list.contains(addpic)) {
                    Constant.SELECTIMAGES = bitmap_list.size() - 1;
                } else {
                    Constant.SELECTIMAGES = bitmap_list.size();
                }

                adapter.notifyDataSetChanged();

            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ctx, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Builds one multipart POST holding the user's tm_id and token, the order and guide ids set in
     * initData, the grade and text set in onClick, and the photos.
     */
    private void uploadFile() {
        PostFormBuilder build = OkHttpUtils.post().url("https://api.example/app/index.php/Tourist/Order/evaluate_service_order.html");

        build.addParams("tm_id", UserInfoBean.getInstance().getTm_id());
        build.addParams("token", UserInfoBean.getInstance().getToken());
        build.addParams("order_id", order_id);
        build.addParams("ge_grade", ge_grade + "");
        build.addParams("ge_content", ge_content);
        build.addParams("gm_id", gm_id);
        build.addParams("ge_server_order_type", ge_server_order_type + "");
        // The add tile is skipped; each photo is first passed through
        // PicCameraLocalUtil.revitionImageSize, and the returned path is sent as part eva_pic_f[i]
        // named i.png, using the photo's list index.
        for (int i = 0; i < bitmap_list.size(); i++) {
            if (!bitmap_list.get(i).equals(addpic)) {
                try {
                    File file = new File(PicCameraLocalUtil.revitionImageSize(bitmap_list.get(i).getPhotoPath(), CommentActivity.this));
                    build.addFile("eva_pic_f[" + i + "]", i + ".png", file);
                } catch (IOException e) {
                    // If preparing a photo throws IOException, that photo is left out and the
                    // upload goes on with the rest.
                    e.printStackTrace();
                }
            }

        }

        showWaitDialog();
        build.build().execute(new MyStringCallback());

    }


    public class MyStringCallback extends StringCallback {
        @Override
        public void onBefore(Request request) {
            super.onBefore(request);
            showWaitDialog();
        }

        @Override
        public void onAfter() {
            super.onAfter();
        }

        /**
         * The reply is read twice: first as DataBean and then, only when its state is 1, as
         * PicBean; the screen closes only when both states are 1, and otherwise the message from
         * whichever check failed is shown.
         */
        @Override
        public void onResponse(String response) {
            dismissWaitDialog();
            Logger.e(response);
            DataBean db = JsonUtils.fromJson(response, DataBean.class);
            if (db.state == 1) {
                PicBean  pb = JsonUtils.fromJson(response, PicBean.class);
                if (pb.state == 1) {
                    ToastUtil.showToast(ctx, "评价成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showToast(ctx, pb.message);
                }
            } else {
                ToastUtil.showToast(ctx, db.message);
            }
        }

        @Override
        public void inProgress(float progress) {

        }

        @Override
        public void onError(Call call, Exception e) {
            // On failure the dialog is closed and a message is shown, and the screen stays open so
            // the comment can be sent again.
            dismissWaitDialog();
            ToastUtil.showToast(ctx, "评价失败，请重试");
        }
    }


    @Override
    protected void initView() {
        // Applies length to the input through StringUtils.setMaxLenght and starts the counter at
        // "150/150" before any typing.
        StringUtils.setMaxLenght(et_content, length);
        tv_textnum.setText(length + "/" + length);

        mView2.updateTitle("评价", true, 1, R.mipmap.back_left, false, 0, "");
        registerBack();

    }

    @Override
    protected void initData() {
        super.initData();
        bitmap_list = new ArrayList<PhotoInfo>();
        // The add tile gets a fixed marker path instead of a real photo, and at start it is the
        // list's only entry.
        addpic = new PhotoInfo();
        addpic.setPhotoPath("0x11@type_add");
        bitmap_list.add(addpic);

        adapter = new PublishPicAdpter(ctx, bitmap_list);
        mMgvContent.setAdapter(adapter);
        // The static count is reset because it outlives this screen; a value left from an earlier
        // visit would otherwise shrink the gallery limit.
        Constant.SELECTIMAGES = 0;

        // A missing type extra defaults to 1, so the so_ fields are used; any value other than 1
        // selects the tro_ fields.
        ge_server_order_type = getIntent().getIntExtra("datatwo", 1);
        ob = getIntent().getParcelableExtra("data");

        if (ge_server_order_type == 1) {
            order_id = ob.so_id;//游客 so_id  定制 tro_id
            gm_id = ob.so_guide_id;//游客 so_guide_id  定制tro_guide_id

            mTvType.setText(ob.so_service_title);

            mTvDate.setText(TimeUtil.toDate(ob.so_order_start_datetime, 5) + "开始");
            mTvTotalday.setText("共" + ob.so_total_day + "天");
            String price = String.format(ResourceUtils.getString(ctx, R.string.totalprice), "￥" + ob.so_price);

            StringUtils.setText(mTvTotalmoney, price);

            ImageLoaderUtil.displayHeaderImage("", mIvPic);
        } else {
            order_id = ob.tro_id;//游客 so_id  定制 tro_id
            gm_id = ob.tro_guide_id;//游客 so_guide_id  定制tro_guide_id

            mTvType.setText(ob.tro_req_title);

            mTvDate.setText(TimeUtil.toDate(ob.tro_order_start_time, 5) + "开始");
            mTvTotalday.setText("共" + ob.tro_total_day + "天");
            String price = String.format(ResourceUtils.getString(ctx, R.string.totalprice), "￥" + ob.tro_price);

            StringUtils.setText(mTvTotalmoney, price);

            ImageLoaderUtil.displayHeaderImage("", mIvPic);

        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_activity_comment;
    }


    /**
     * The extra keys "data" and "datatwo" must match those read in initData; type becomes
     * ge_server_order_type, with 1 selecting the so_ fields.
     */
    public static void startActivity(Context c, OrderBean ob, int type) {
        Intent i = new Intent(c, CommentActivity.class);
        i.putExtra("data", ob);
        i.putExtra("datatwo", type);
        c.startActivity(i);
    }


    /**
     * Handles only method code 10000033, closing with RESULT_OK as a successful upload does;
     * uploadFile reports through MyStringCallback and not through this method.
     */
    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);
        switch (method) {
            case 10000033:
                ToastUtil.showToast(ctx, "评价成功");
                setResult(RESULT_OK);
                finish();
                break;
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_todo:
                ge_content = et_content.getText().toString();
                // Empty text stops the submit with a prompt; the rating is not checked, so an
                // untouched RatingBar still sends its current value.
                if (TextUtils.isEmpty(ge_content)) {
                    ToastUtil.showToast(this, "请输入评论内容");
                    break;
                }
                ge_grade = mRbOne.getRating();
                uploadFile();
                break;
        }
    }
}
