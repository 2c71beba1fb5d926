/*
 * Shows a screen with a title bar, the installed version name and three clickable rows that each
 * open another screen. initData fills the title and version, initListener sends clicks on the rows
 * to onClick, and onClick picks the next screen by the clicked view's id. Each of these methods
 * dereferences the @Bind fields, so the generated AboutActivity$$ViewBinder must have filled them
 * first.
 */
package com.obbero.travelcompanionyouke.mine.about;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.webview.WebActivity;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.util.AppUtils;
import com.obbero.travelcompanionyouke.view.TitleViewColor;

/**
 * Description：关于我们
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.titleView)
    TitleViewColor titleView;
    @Bind(R.id.about_versionname)
    TextView about_versionname;
    @Bind(R.id.about_wb)
    RelativeLayout about_wb;
    @Bind(R.id.about_wx)
    RelativeLayout about_wx;
    @Bind(R.id.about_xy)
    RelativeLayout about_xy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        super.initData();
        // The title joins the fixed prefix 关于 with the app_name string resource, so it follows
        // that resource.
        titleView.updateTitle("关于" + getResources().getString(R.string.app_name), true, 1, R.mipmap.back_left,
                false, 0, "");
        // Concatenating with "" turns the version name into a String for setText; a null
        // versionName would show as the text null.
        about_versionname.setText("" + AppUtils.getPackageInfo(appContext).versionName);
        bindTitleLeft();
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        // After the base handling, finish closes this screen.
        finish();
    }

    @Override
    protected void initListener() {
        super.initListener();
        about_wb.setOnClickListener(this);
        about_wx.setOnClickListener(this);
        about_xy.setOnClickListener(this);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
    }


    @Override
    public void onClick(View view) {
        // The first and last rows open WebActivity with a title and an address, and the middle row
        // opens AboutWxActivity; any other id does nothing.
        switch (view.getId()) {
            case R.id.about_wb:
                WebActivity.start(appContext, "微博", "https://weibo.com/u/1000000000?topnav=1&wvr=6&topsug=1&is_hot=1");
                break;
            case R.id.about_wx:
                AboutWxActivity.start(appContext);
                break;
            case R.id.about_xy:
                WebActivity.start(appContext, "服务条款",
                        String.format("https://www.travel-guide.example/app/Tourist/Tourist/get_html?type=%s", "1"));
                break;
        }
    }


    /**
     * Opens this screen from any Context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AboutActivity.class);
        context.startActivity(starter);
    }
}
