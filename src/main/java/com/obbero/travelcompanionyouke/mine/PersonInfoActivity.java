/*
 * Shows the signed-in user's avatar, nickname and sex, read from the UserInfoBean singleton, and
 * lets each be changed. The nickname is handed to EditContentActivity and re-read in onResume. The
 * sex is picked in an options dialog and sent with HttpMethodUtil.tourist_upt, and it is written
 * back to UserInfoBean only when backSuccess reports HTTP_TOURIST_UPT. The avatar goes through a
 * bottom popup: album or camera results arrive in onActivityResult, are resized and passed to
 * startPhotoZoom, and a bitmap returned under request code 3 is shown, saved to a file and posted
 * by uploadFile. The sex and cameraFile fields carry state from a request to its later callback.
 */
package com.obbero.travelcompanionyouke.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.OptionsPickerView;
import com.obbero.customview.TitleView;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.DataUtils;
import com.obbero.travelcompanionyouke.model.JsonOneBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.util.DialogUtil;
import com.obbero.util.DisplayUtil;
import com.obbero.util.GsonUtil;
import com.obbero.util.ImageLoaderUtil;
import com.obbero.util.PicCameraLocalUtil;
import com.obbero.util.PopupWindowUtil;
import com.obbero.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;

public class PersonInfoActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.view2)
    TitleView mView2;
    @Bind(R.id.iv_headerpic)
    ImageView mIvHeaderpic;
    @Bind(R.id.rl_mine)
    RelativeLayout mRlMine;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.tv_sex)
    TextView mTvSex;
    private PopupWindow pw;//头像底部弹窗
    /**
     * Passed into and returned from selectPicFromCamera, then read when request code 18 comes
     * back, so it must keep its value between the two.
     */
    private File cameraFile;//用于拍照的文件
    private Bundle extras;//剪切图片
    private OptionsPickerView opvsex;//性别
    /**
     * Kept as a field because backSuccess runs after the request and copies this value into
     * UserInfoBean.
     */
    private int sex;//1男2女

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personinfo;
    }

    @Override
    protected void initView() {
        super.initView();
        mView2.setTitle("设置", true, 1, R.mipmap.back_left, false, 0, "");
        registerBack();
        // Built once here and reused by every tap on the sex text, so each pick runs the callback
        // below.
        opvsex = DialogUtil.getOpv(ctx, DataUtils.getSex1(), "选择性别", new DialogUtil.DoWhatData() {

            @Override
            public void doone(String data, long time) {
                // Any picked value containing the male character maps to 1, and anything else to
                // 2. For example, picking the male entry sends "1" as the value for update type 2.
                if (data.contains("男")) {
                    sex = 1;
                    showWaitDialog();
                    HttpMethodUtil.tourist_upt(ctx, PersonInfoActivity.this, 2, sex + "");
                } else {
                    sex = 2;//女
                    showWaitDialog();
                    HttpMethodUtil.tourist_upt(ctx, PersonInfoActivity.this, 2, sex + "");

                }
                // The label changes at once, before the server answers; UserInfoBean is updated
                // only later, in backSuccess.
                mTvSex.setText(data);

            }
        });
        // pw is created here, and the avatar click handler shows it without a null check, so this
        // call must run before any click.
        setPic();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTvNickname.setOnClickListener(this);
        mTvSex.setOnClickListener(this);
        mIvHeaderpic.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so that a nickname stored in UserInfoBean while another screen
        // was open shows on return.
        mTvNickname.setText(UserInfoBean.getInstance().getNickName());

    }

    public static void startActivity(Context c) {
        Intent i = new Intent(c, PersonInfoActivity.class);
        c.startActivity(i);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_headerpic://设置头像
                // The window behind is dimmed to half opacity before the popup is anchored at the
                // bottom of the screen.
                DisplayUtil.backgroundAlpha(ctx, 0.5f);
                pw.showAtLocation(mIvHeaderpic, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_nickname://修改昵称
                // Type 0 and the current nickname are passed as the starting content of the edit
                // screen.
                EditContentActivity.startActivity(this, 0, UserInfoBean.getInstance().getNickName());
                break;
            case R.id.tv_sex://修改性别
                DialogUtil.showD(this, opvsex);
                break;
        }
    }

    private void setPic() {
        pw = PopupWindowUtil.getPopupWindowFromBottom(this, new PopupWindowUtil.DoWhat() {

            @Override
            public void doone() {
                // doone serves the first label, album, and dotwo the second, camera, matching the
                // order of the two strings passed below.
                PicCameraLocalUtil.selectPicFromLocal(PersonInfoActivity.this);
                PopupWindowUtil.dissPw(pw);
            }

            @Override
            public void dotwo() {

                // The returned file replaces cameraFile; case 18 in onActivityResult later reads
                // its path, so this assignment must stay.
                cameraFile = PicCameraLocalUtil.selectPicFromCamera(cameraFile, PersonInfoActivity.this);
                PopupWindowUtil.dissPw(pw);
            }
        }, "相册", "拍照");

    }

    @Override
    protected void initData() {
        super.initData();
        mTvSex.setText(UserInfoBean.getInstance().getSex());
        // The avatar is loaded from the stored URL; uploadFile's error path reloads the same URL
        // to undo a local preview.
        ImageLoaderUtil.displayHeaderImage(ctx, UserInfoBean.getInstance().getUserAvatar(), mIvHeaderpic);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3://裁剪结果
                    // A null extras bundle skips both the display and the upload.
                    extras = data.getExtras();
                    if (extras != null) {
                        Bitmap bm = extras.getParcelable("data");
                        mIvHeaderpic.setImageBitmap(bm);
                        // The bitmap is written out through saveBitmap, and the returned path is
                        // wrapped in a File for the multipart upload.
                        File file = new File(PicCameraLocalUtil.saveBitmap(this, bm));
                        uploadFile(file);
                    }
                    break;
                case 18://相机结果
                    if (resultCode == Activity.RESULT_OK) {
                        // path stays empty unless the camera file was set and still exists, and an
                        // empty path leads to the file-error toast below.
                        String path = "";
                        if (cameraFile != null && cameraFile.exists()) {
                            path = cameraFile.getAbsolutePath();
                        }
                        if (!TextUtils.isEmpty(path)) {
                            try {
                                // The image is resized first, and the resized path is what gets
                                // cropped; an IOException here ends the flow with a failure toast.
                                path = PicCameraLocalUtil.revitionImageSize(path, this);
                                File picture = new File(path);
                                PicCameraLocalUtil.startPhotoZoom(this, Uri
                                        .fromFile(picture));
                            } catch (IOException e) {
                                e.printStackTrace();
                                ToastUtil.makeShortText(this, "图片处理失败");
                            }
                        } else {
                            ToastUtil.makeShortText(this, "文件错误");
                        }
                    }
                    break;
                case 19://相册结果
                    if (resultCode == Activity.RESULT_OK) {
                        // A missing intent or Uri is dropped silently, whereas the camera branch
                        // shows a toast.
                        if (data != null) {
                            Uri selectedImage = data.getData();// 获取系统返回的照片的Uri
                            if (selectedImage != null) {
                                String picturePath = PicCameraLocalUtil.getPicByUri(this, selectedImage);// 从系统表中查询指定Uri对应的照片
                                try {
                                    picturePath = PicCameraLocalUtil.revitionImageSize(picturePath, this);
                                    File picture = new File(picturePath);
                                    PicCameraLocalUtil.startPhotoZoom(this, Uri
                                            .fromFile(picture));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    ToastUtil.makeShortText(this, "图片处理失败");
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Posts the file as the multipart field tm_pic_head_url, named header.png, with the user id,
     * the token and type 4. The wait dialog opened here is closed in both callbacks.
     */
    public void uploadFile(File file) {
        showWaitDialog();
        PostFormBuilder url = OkHttpUtils.post()
                .addFile("tm_pic_head_url", "header.png", file)
                .addParams("tm_id", UserInfoBean.getInstance().getUser_id())
                .addParams("token", UserInfoBean.getInstance().getToken())
                .addParams("type", "4")
                .url("https://www.travel-service.example/app/app/index.php/Tourist/Touristmember/tourist_upt.html");
        url
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissWaitDialog();
                        // On failure the preview bitmap set before the upload is replaced by the
                        // avatar still stored in UserInfoBean.
                        ImageLoaderUtil.displayHeaderImage(PersonInfoActivity.this, UserInfoBean.getInstance().getUserAvatar(), mIvHeaderpic);
                        ToastUtil.makeShortText(PersonInfoActivity.this, "头像上传失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        dismissWaitDialog();
                        JsonOneBean job = GsonUtil.GsonToBean(response, JsonOneBean.class);
                        // Only state 1 stores the returned URL; any other state leaves
                        // UserInfoBean unchanged while the new bitmap stays on screen.
                        if (job.state == 1) {
                            UserInfoBean.getInstance().setUserAvatar(job.tm_pic_head_url);
                        }
                    }
                });
    }

    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);
        switch (method) {
            case UrlConfig.HTTP_TOURIST_UPT:
                // Stores the numeric code from the last picker choice, "1" or "2", not the label
                // shown in mTvSex.
                UserInfoBean.getInstance().setSex(sex + "");
                break;
        }
    }
}
