/*
 * Base fragment that inflates a subclass layout, binds its views with ButterKnife, and then runs
 * initView, initData and initListener in that order once the host activity is created. It also
 * serves as the callback for AnsynHttpRequest. back() closes the shared wait dialog, parses the
 * reply into a DataBean and passes it to backSuccess or backFail, which subclasses override per
 * request method. Title-bar helpers wire ll_title_left and ll_title_right to leftDoWhat and
 * rightDoWhat.
 */
package com.obbero.travelcompanionyouke.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obbero.http.AnsynHttpRequest;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.DataBean;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

/**
 * 使用注意
 * 
 * backfail都在此类中处理
 * 
 * 成功由backSuccess处理
 * 
 */

public abstract class Base2Fragment extends Fragment  implements AnsynHttpRequest.ObserverCallBack{
	/**
	 * Host activity captured in onCreate; it is null before that, and the dialog and toasts use
	 * it.
	 */
	public Context ctx;
	private String TAG = getClass().getSimpleName();
	public View rootView;
	/**
	 * Current progress dialog, read and written only inside runOnUiThread; null when none has been
	 * created or after dismissWaitDialog.
	 */
	private SweetAlertDialog waitDialog;

	public Base2Fragment() {

	}
	public abstract int getContentViewLayout();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.ctx = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		rootView = inflater.inflate(getContentViewLayout(), container, false);
		// @Bind fields become usable here, before onActivityCreated calls initView.
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	/**
	 * Runs once the host activity exists, so bound views and ctx are both there.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		initData();
		initListener();
	}

	protected void initView() {
	}

	/**
	 * Subclasses set what refresh() sends before calling super.initData(), which loads the first
	 * page through refresh().
	 */
	protected void initData() {
		refresh();
	}

	protected void initListener() {
	}

	protected void refresh() {
	}

	/**
	 * 子类需要在布局里面写一下"ll_title_left"
	 */
	protected void registerBack() {
		// getView() is non-null only after onCreateView, so call this from initView or later; the
		// found view must be a LinearLayout or the cast throws.
		LinearLayout llLeft = (LinearLayout) getView().findViewById(R.id.ll_title_left);
		llLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				leftDoWhat();
			}

		});
	}

	/**
	 * 当一个右键的时候直接重写这个方法
	 */
	protected  View rightDo(){
		// Same lookup rules as registerBack; the view is returned so a subclass can fill in its
		// content.
		LinearLayout llRight = (LinearLayout) getView().findViewById(R.id.ll_title_right);
		llRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rightDoWhat();
			}
		});
		return llRight;
	}

	public void showWaitDialog() {
		// Does nothing while detached (getActivity() null) or while the host is finishing.
		if (getActivity() != null && !getActivity().isFinishing()) {
			getActivity().runOnUiThread(new Runnable() {
				public void run() {
					// Repeated calls while a dialog is showing keep that one instead of stacking
					// another; because setCancelable(true) lets the user close it, a closed but
					// non-null dialog gets replaced here.
					if (waitDialog == null || !waitDialog.isShowing()) {
						waitDialog = new SweetAlertDialog(ctx, SweetAlertDialog.PROGRESS_TYPE);
						waitDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
						waitDialog.setCancelable(true);
						waitDialog.setTitleText("数据加载中...");
						waitDialog.show();
					}

				}
			});

		}
	}

	public void dismissWaitDialog() {
		if (getActivity() != null && !getActivity().isFinishing()) {
			getActivity().runOnUiThread(new Runnable() {
				public void run() {
					// Nulling after dismiss lets the next showWaitDialog build a fresh dialog.
					if (waitDialog != null && waitDialog.isShowing()) {
						waitDialog.dismiss();
						waitDialog = null;
					}

				}
			});

		}
	}


	protected void rightDoWhat(){

	}
	protected void leftDoWhat() {	// 由子类在 registerBack()时候重写
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}


	/**
	 * The dialog is closed first so that success and failure both end with it gone. resultCode
	 * 10000 plus state 1 goes to backSuccess; any other state passes the server message to
	 * backFail.
	 */
	@Override
	public void back(final String data,int resultCode, int method) {
		dismissWaitDialog();
		if(resultCode==AnsynHttpRequest.SUCCESS_HTTP){
			//返回的state=1表示请求成功，其余表示失败，在基类中统一处理。
			DataBean db = JsonUtils.fromJson(data, DataBean.class);
			// Only state is read here; backSuccess still receives the raw data string and parses
			// it for its own method.
			if(db.state == 1){
				backSuccess(data,  method);
			}else{
				backFail(data,  method,db.message);
			}
		}else{
			// A non-10000 resultCode passes an empty message, so backFail shows no toast.
			backFail(data,  method,"");
		}
	}

	protected void backFail(String data, int method,String message ) {
		// A null or empty message shows nothing.
		if(!TextUtils.isEmpty(message)){
			ToastUtil.showToast(ctx, message);
		}
	}

	/**
	 * No-op by default; subclasses switch on method to parse data.
	 */
	protected void backSuccess(String data, int method ) {
	}

}
