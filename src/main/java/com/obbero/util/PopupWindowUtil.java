/*
 * Builds preconfigured PopupWindow instances that the caller still has to show. Two kinds are
 * built: plain wrappers around a caller's view (centred and scaled, or full-width and sliding from
 * the bottom), and bottom sheets inflated from layouts whose two option rows forward taps to a
 * DoWhat callback pair. Every builder sets the background, outside-touch, focus, animation and
 * size in the same way. When outside touches are off, a dismiss listener resets the host window
 * alpha to 1f through DisplayUtil. dissPw is the shared dismiss that tolerates null, and the
 * cancel buttons use it.
 */
package com.obbero.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.util.DisplayUtil;

public class PopupWindowUtil {

	/**
	 * 显示在中间
	 * 
	 * @param context
	 * @param view
	 * @param isOutsideTouchable
	 * @return
	 */
	public static PopupWindow getPopupWindowCentre(final Context context,
			View view, boolean isOutsideTouchable) {
		// Only the content view is passed, so width and height must be set below or the popup has
		// no size.
		PopupWindow popupWindow = new PopupWindow(view);
		// The transparent background is added only when outside touches should dismiss the popup,
		// because older Android versions ignore outside touches on a PopupWindow that has no
		// background.
		if (isOutsideTouchable)
			popupWindow.setBackgroundDrawable(new ColorDrawable(context
					.getResources().getColor(android.R.color.transparent)));
		popupWindow.setOutsideTouchable(isOutsideTouchable);
		// 使其聚集
		popupWindow.setFocusable(true);
		// 设置动画
		popupWindow.setAnimationStyle(R.style.popup_scale);
		// 设置弹出窗体的宽和高
		popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		// The alpha-restoring listener is attached only when isOutsideTouchable is false, so with
		// true nothing here resets the window alpha on dismiss.
		if (!isOutsideTouchable)
			popupWindow.setOnDismissListener(new OnDismissListener() {

				@Override
				public void onDismiss() {
					DisplayUtil.setWindowAlpha(context, 1f);
				}
			});
		return popupWindow;
	}

	/**
	 * 从底部弹出
	 * 
	 * @param context
	 * @param view
	 * @param isOutsideTouchable
	 * @return
	 */
	public static PopupWindow getPopupWindowFromBottom(final Context context,
			View view, boolean isOutsideTouchable) {
		PopupWindow popupWindow = new PopupWindow(view);
		if (isOutsideTouchable)
			popupWindow.setBackgroundDrawable(new ColorDrawable(context
					.getResources().getColor(android.R.color.transparent)));
		popupWindow.setOutsideTouchable(isOutsideTouchable);
		// 使其聚集
		popupWindow.setFocusable(true);
		// 设置动画
		popupWindow.setAnimationStyle(R.style.FromBottomPopupAnimation);
		// 设置弹出窗体的宽和高
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		// MATCH_PARENT width makes the sheet span the full screen width, while WRAP_CONTENT height
		// sizes it to its content.
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		if (!isOutsideTouchable)
			popupWindow.setOnDismissListener(new OnDismissListener() {

				@Override
				public void onDismiss() {
					DisplayUtil.setWindowAlpha(context, 1f);
				}
			});
		return popupWindow;
	}
	
	/**
	 * Does nothing for a null window or one that is not showing, so it can be called repeatedly or
	 * before the popup was ever shown.
	 */
	public static void dissPw(PopupWindow pw){
		if(null!=pw && pw.isShowing()){
			pw.dismiss();
		}
	}

	/**
	 * Produces the same configuration as getPopupWindowCentre; only the order of the setter calls
	 * differs.
	 */
	public static PopupWindow getPopupWindow(final Context context,
			View view, boolean isOutsideTouchable) {
		PopupWindow popupWindow = new PopupWindow(view);
		if (isOutsideTouchable)
			popupWindow.setBackgroundDrawable(new ColorDrawable(context
					.getResources().getColor(android.R.color.transparent)));
		popupWindow.setOutsideTouchable(isOutsideTouchable);
		// 使其聚集
		popupWindow.setFocusable(true);
		// 设置弹出窗体的宽和高	
		popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置动画
		popupWindow.setAnimationStyle(R.style.popup_scale);
		if (!isOutsideTouchable)
			popupWindow.setOnDismissListener(new OnDismissListener() {

				@Override
				public void onDismiss() {
					DisplayUtil.setWindowAlpha(context, 1f);
				}
			});
		
		return popupWindow;
	}
	
	
	/**
	 * Share sheet: outside touches always dismiss it and no alpha listener is set. The doone and
	 * dotwo handlers do not close the popup, so callers must call dissPw themselves if they want
	 * that.
	 */
	public static PopupWindow getPopupWindowFromBottom(final Context context,final DoWhat dw){

		View view = LayoutInflater.from(context).inflate(R.layout.layout_share, null);
		// Declared final so the cancel listener below can capture it and dismiss this same
		// instance.
		final PopupWindow popupWindow = new PopupWindow(view);
		popupWindow.setBackgroundDrawable(new ColorDrawable(context
				.getResources().getColor(android.R.color.transparent)));
		popupWindow.setOutsideTouchable(true);
		// 使其聚集
		popupWindow.setFocusable(true);
		// 设置动画
		popupWindow.setAnimationStyle(R.style.FromBottomPopupAnimation);
		// 设置弹出窗体的宽和高
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		//微信
		view.findViewById(R.id.rl_weixin).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The rl_weixin row maps to doone and the rl_weixincircle row maps to dotwo.
				dw.doone();
			}
		});
		view.findViewById(R.id.rl_weixincircle).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dw.dotwo();
			}
		});
		
		//取消
		view.findViewById(R.id.tv_cancle).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PopupWindowUtil.dissPw(popupWindow);
			}
		});
		return popupWindow;
	}
	
	/**
	 * 从拍照中获取
	 * @param context
	 * @param dw
	 * @param itemone
	 * @param itemtwo
	 * @return
	 */
	public static PopupWindow getPopupWindowFromBottom(final Context context,final DoWhat dw,String itemone,String itemtwo){

		// Unlike the share sheet, outside touches are disabled here, yet the background is still
		// set and the alpha-reset listener is always attached.
		View view = LayoutInflater.from(context).inflate(R.layout.lanling_layout_picfrom, null);
		final PopupWindow popupWindow = new PopupWindow(view);
		popupWindow.setBackgroundDrawable(new ColorDrawable(context
				.getResources().getColor(android.R.color.transparent)));
		popupWindow.setOutsideTouchable(false);
		// 使其聚集
		popupWindow.setFocusable(true);
		// 设置动画
		popupWindow.setAnimationStyle(R.style.FromBottomPopupAnimation);
		// 设置弹出窗体的宽和高
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		
		popupWindow.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				DisplayUtil.setWindowAlpha(context, 1f);
			}
		}); 

		TextView tv_one = (TextView) view.findViewById(R.id.tv_paizhao);
		
		TextView tv_two = (TextView) view.findViewById(R.id.tv_xiangce);
		// Both labels are replaced by the caller's strings, so the layout's own texts are never
		// shown.
		tv_one.setText(itemone);
		tv_two.setText(itemtwo);
		
		
		//照相
		view.findViewById(R.id.tv_paizhao).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The first row (tv_paizhao) calls doone and the second (tv_xiangce) calls dotwo.
				// Neither one dismisses the popup; only tv_cancel does.
				dw.doone();
			}
		});
		//相册
		view.findViewById(R.id.tv_xiangce).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dw.dotwo();
			}
		});
		
		//取消
		view.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PopupWindowUtil.dissPw(popupWindow);
			}
		});
		
		return popupWindow;
	}
	
	/**
	 * Callback pair shared by both sheet builders: doone fires for the first option row and dotwo
	 * for the second.
	 */
	public interface DoWhat{
		void doone();
		void dotwo();
	}
}
