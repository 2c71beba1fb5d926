/*
 * Screen that loads three fixed image addresses into four Drawee views bound by Butter Knife and
 * logs a message when imgA is tapped. Its setup is split across BaseActivity hooks: getLayoutId
 * names the layout, initData loads the images and initListener wires the click. The static start()
 * opens it from any Context.
 */
package com.obbero.travelcompanionyouke.activity.image;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.util.DraweeUtils;

public class ImageActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.img)
    SimpleDraweeView img;
    @Bind(R.id.imgA)
    SimpleDraweeView imgA;
    @Bind(R.id.imgB)
    SimpleDraweeView imgB;
    @Bind(R.id.imgC)
    SimpleDraweeView imgC;

    /**
     * Fixed source addresses: imgB and imgC both show the backup avatar, which holds the same
     * address as avatarUrl.
     */
    private String imageUrl = "https://www.imagehost.example/ceshi/Public/Uploads/memberfile/2017-08-21/599a6e603a824.png";
    private String avatarUrl = "http://wx.qlogo.cn/mmopen/vi_32/ExampleAvatarId/0";
    private String avatarUrlBackup = "http://wx.qlogo.cn/mmopen/vi_32/ExampleAvatarId/0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initData() {
        // The base class setup runs before any images are loaded.
        super.initData();
        DraweeUtils.loadImage(img, imageUrl);
        DraweeUtils.loadImage(imgA, avatarUrl);
        // imgA is loaded a second time, and this call also passes a ratio of 0.5f.
        DraweeUtils.loadImageWithRatio(imgA, avatarUrl, 0.5f);
        DraweeUtils.loadImage(imgB, avatarUrlBackup);
        DraweeUtils.loadImage(imgC, avatarUrlBackup);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Only imgA gets this activity as its click listener, so onClick only ever receives imgA.
        imgA.setOnClickListener(this);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
    }

    @Override
    public void onClick(View v) {
        // Any other id falls through the switch with no effect.
        switch (v.getId()) {
            case R.id.imgA:
                Log.e(className, "imgA 设置了onClick()方法");
                break;
        }
    }

    /**
     * 启动本页面用
     */
    public static void start(Context context) {
        // The intent carries no extras, only the target class.
        Intent intent = new Intent(context, ImageActivity.class);
        context.startActivity(intent);
    }
}
