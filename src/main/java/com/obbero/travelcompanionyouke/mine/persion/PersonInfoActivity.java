/*
 * Profile screen that shows the user's avatar, nickname, sex and phone from the shared
 * UserInfoBean, with a tap handler on each row and on the trip row. Name and phone open their own
 * activities. Sex opens a two-item picker whose SexPickListener sends an update. The avatar row
 * opens a popup whose PhotoPopupCallback starts the camera or the album. onActivityResult
 * compresses the chosen image, sends it for cropping and uploads the cropped bitmap. uploadType
 * records which update is pending, so onDataLoaded knows whether to save the sex code or the new
 * avatar URL. onResume re-reads UserInfoBean, so edits made on other screens show on return.
 */
package com.obbero.travelcompanionyouke.mine.persion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.trip.TripUserActivity;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.UserBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.BitmapCompressor;
import com.obbero.travelcompanionyouke.util.DisplayUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.FileUtil;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.OrderStatusUtils;
import com.obbero.travelcompanionyouke.util.PickerUtil;
import com.obbero.travelcompanionyouke.util.PopupUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.view.TitleView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class PersonInfoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.mine_info_triprl)
    RelativeLayout mine_info_triprl;
    @Bind(R.id.titleView)
    TitleView titleView;
    @Bind(R.id.mine_info_head)
    RelativeLayout mine_info_head;
    @Bind(R.id.info_sv)
    SimpleDraweeView info_sv;
    @Bind(R.id.mine_info_namerl)
    RelativeLayout mine_info_namerl;
    @Bind(R.id.mine_info_sexrl)
    RelativeLayout mine_info_sexrl;
    @Bind(R.id.mine_info_phonerl)
    RelativeLayout mine_info_phonerl;
    @Bind(R.id.mine_info_name)
    TextView mine_info_name;
    @Bind(R.id.mine_info_sex)
    TextView mine_info_sex;
    @Bind(R.id.mine_info_phone)
    TextView mine_info_phone;
    private Bundle extras;

    /**
     * Built once in initData and shown from the avatar row; PhotoPopupCallback dismisses it after
     * a choice.
     */
    PopupWindow photoPopup;
    /**
     * Camera output: PhotoPopupCallback stores the file returned by FileUtil.takePhoto here, and
     * the request 18 branch reads it back.
     */
    File photoFile;
    private com.bigkoo.pickerview.OptionsPickerView sexPicker;
    /**
     * Set to "1" by SexPickListener and to "2" after an avatar upload. It is never reset, so it
     * always holds the kind of the last update started.
     */
    String uploadType = "";//1性别2头像

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    /**
     * Runs each time the screen returns to the foreground, so values saved by InfoPhoneActivity or
     * other screens replace the ones shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DraweeUtils.loadImage(info_sv, UserInfoBean.getInstance().getTm_pic_head_url());
        mine_info_name.setText(UserInfoBean.getInstance().getTm_nickname());
        mine_info_sex.setText(OrderStatusUtils.getSexText(UserInfoBean.getInstance().getTm_sex()));
        mine_info_phone.setText(UserInfoBean.getInstance().getTm_phone());
    }

    @Override
    protected void initData() {
        super.initData();
        titleView.updateTitle("个人中心", true, 1, R.mipmap.back_left, false, 0, "");
        bindTitleLeft();
        // Building the popup here means the avatar click only has to show it.
        showPhotoPopup();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mine_info_head.setOnClickListener(this);
        mine_info_namerl.setOnClickListener(this);
        mine_info_sexrl.setOnClickListener(this);
        mine_info_phonerl.setOnClickListener(this);
        mine_info_triprl.setOnClickListener(this);
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        // The picker lists 男 at index 0 and 女 at index 1. The picked label is what getSexCode
        // later converts.
        showSexPicker();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_info_head:
                // Dims the window to half opacity while the popup sits at the bottom of the
                // screen.
                DisplayUtil.setWindowAlpha(appContext, 0.5f);
                photoPopup.showAtLocation(info_sv, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.mine_info_namerl:
                InfoNameActivity.start(appContext);
                break;
            case R.id.mine_info_sexrl:
                PickerUtil.showPicker((PersonInfoActivity) appContext, sexPicker);
                break;
            case R.id.mine_info_phonerl:
                InfoPhoneActivity.start(appContext);
                break;
            case R.id.mine_info_triprl:
                TripUserActivity.start(appContext, "1", "");
                break;

        }
    }

    private void showSexPicker() {
        ArrayList<String> things = new ArrayList<>();
        things.add(0, "男");
        things.add(1, "女");
        sexPicker = PickerUtil.createPicker(this, things, "性别", new SexPickListener(this));
    }

    private void showPhotoPopup() {
        photoPopup = PopupUtils.createPhotoPopup(this, new PhotoPopupCallback(this), "相册", "拍照");
    }

    /**
     * Handles three image steps, and only when resultCode is RESULT_OK. Requests 18 and 19 each
     * compress an image and pass a content Uri of the result to FileUtil.cropImage; request 3
     * receives the cropped bitmap and uploads it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 18:
                    if (resultCode == RESULT_OK) {
                        String photoPath = "";
                        // photoFile can be null or missing if nothing was captured; an empty path
                        // ends in the 文件错误 toast.
                        if (photoFile != null && photoFile.exists()) {
                            photoPath = photoFile.getAbsolutePath();
                        }
                        if (!TextUtils.isEmpty(photoPath)) {
                            try {
                                // compressImage returns a new path, which replaces the original
                                // before cropping. An IOException shows the same error toast.
                                photoPath = BitmapCompressor.compressImage(photoPath, this);
                                File file = new File(photoPath);
                                FileUtil.cropImage(this, FileUtil.contentUri(appContext, file));
                            } catch (IOException e) {
                                Log.e(className, "onActivityResult: " + e.getMessage());
                                ToastUtil.showToast(appContext, "文件错误");
                            }
                        } else {
                            ToastUtil.showToast(appContext, "文件错误");
                        }
                    }
                    break;
                // 从相册选取
                case 19:
                    if (resultCode == RESULT_OK && data != null) {
                        String photoPath;
                        Uri originalUri = data.getData();
                        if (originalUri != null) {
                            // If the Uri cannot be resolved to a file path, a toast is shown and
                            // the break leaves the switch.
                            photoPath = FileUtil.getPathFromUri(this, originalUri);
                            if (TextUtils.isEmpty(photoPath)) {
                                ToastUtil.showToast(appContext, "文件错误");
                                break;
                            }
                            try {
                                photoPath = BitmapCompressor.compressImage(photoPath, this);
                                File file = new File(photoPath);
                                FileUtil.cropImage(this, FileUtil.contentUri(appContext, file));
                            } catch (IOException e) {
                                e.printStackTrace();
                                ToastUtil.showToast(appContext, "文件错误");
                            }
                        }
                    }
                    break;
                case 3:
                    extras = data.getExtras();
                    if (extras != null) {
                        // 在这里获得了剪裁后的Bitmap对象，可以用于上传
                        Bitmap bitmap = extras.getParcelable("data");
                        info_sv.setImageBitmap(bitmap);
                        // The bitmap is shown at once, then saved to a file and uploaded as type
                        // "4". uploadType becomes "2" so the reply updates the avatar URL.
                        File file = new File(BitmapCompressor.saveBitmap(this, bitmap));
                        TouristApi.uploadTouristFile(appContext, this, "4", file);
                        uploadType = "2";
                    }
                    break;
            }
        }

    }

    /**
     * Reply 10000018 serves both sex and avatar updates, and uploadType picks which one to apply.
     */
    @Override
    protected void onDataLoaded(String json, int requestCode) {
        super.onDataLoaded(json, requestCode);
        switch (requestCode) {
            case 10000018:
                UserBean userBean = JsonUtils.fromJson(json, UserBean.class);
                ToastUtil.showToast(appContext, "修改成功");
                if ("1".equals(uploadType)) {
                    // The sex code comes from the label SexPickListener already placed on screen,
                    // passed through getSexCode and stored as a string.
                    UserInfoBean.getInstance().setTm_sex("" + OrderStatusUtils.getSexCode(mine_info_sex.getText().toString()));
                } else if ("2".equals(uploadType)) {
                    // The server's URL from the parsed UserBean is saved and loaded into info_sv,
                    // replacing the local bitmap shown earlier.
                    UserInfoBean.getInstance().setTm_pic_head_url(userBean.tm_pic_head_url);
                    DraweeUtils.loadImage(info_sv, userBean.tm_pic_head_url);
                }
                break;
        }
    }

    /**
     * Starts the screen without extras; all data comes from UserInfoBean.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonInfoActivity.class));
    }
}
