/*
 * Shows a text passed in by the caller as a read-only explanation page, with a back button in the
 * title.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.util.StringUtils;

public class ServiceExplainActivity extends BaseActivity {
	@Bind(R.id.view2) TitleView mView2;
	@Bind(R.id.tv_content) TextView tv_content;
	private String content;

	@Override
	protected void initView() {
		super.initView();
		mView2.updateTitle("服务说明", true, 1, R.mipmap.back_left, false, 0, "");
		registerBack();
		// The text arrives in the "data" extra that startActivity sets, and it goes through
		// StringUtils.replaceBlank before display.
		tv_content.setText(StringUtils.replaceBlank(getIntent().getStringExtra("data")));
	}
	@Override
	protected void initListener() {
		super.initListener();
	}
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_serviceexplain;
	}
	/**
	 * Callers such as ServiceListFragment pass a service's gs_content here.
	 */
	public static void startActivity(Context c, String content) {
		Intent i = new Intent(c, ServiceExplainActivity.class);
		i.putExtra("data", content);
		c.startActivity(i);
	}
}
