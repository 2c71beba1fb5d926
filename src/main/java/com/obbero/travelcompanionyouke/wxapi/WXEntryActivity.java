/*
 * Receives WeChat SDK callbacks. On first use it creates and registers the WeChat API shared in
 * Constants.WeChatHolder, and it closes itself after each response.
 */
package com.obbero.travelcompanionyouke.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.obbero.travelcompanionyouke.util.Constants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录或分享的入口
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The API object is shared through a static holder, so only the first instance creates and
		// registers it and later instances reuse it.
		if (Constants.WeChatHolder.api == null) {
            Constants.WeChatHolder.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            Constants.WeChatHolder.api.registerApp("YOUR_WECHAT_APP_ID");
        }
		// handleIntent parses the launch intent and calls onReq or onResp on this activity.
		Constants.WeChatHolder.api.handleIntent(getIntent(), this);
	}
    @Override
    public void onReq(BaseReq baseReq) {
    }

	@Override
	public void onResp(BaseResp baseResp) {
		switch (baseResp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			Log.i("WXTest", "onResp OK" );
			// Only a login response carries a code; it is kept in WeChatHolder.authCode for other
			// code to read.
			if (baseResp instanceof SendAuth.Resp) {
				Constants.WeChatHolder.authCode= ((SendAuth.Resp) baseResp).code;
				Log.i("WXTest", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%onResp code = " + Constants.WeChatHolder.authCode);
            }
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			Log.i("WXTest", "onResp ERR_AUTH_DENIED");
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Log.i("WXTest", "onResp ERR_USER_CANCEL ");
			break;
		default:
			Log.i("WXTest", "onResp default errCode " +baseResp.errCode);
			break;
		}
		// Every response code ends here, failures included, so the activity lives only as long as
		// one callback.
		finish();
	}
}
