/*
 * Builds preconfigured pickers and dialogs and returns them unshown. Each picker either writes the
 * chosen value into a TextView or hands it to a DoWhat or DoWhatData callback. In the confirm
 * dialogs, the callback runs first and then the dialog dismisses itself. The showD and disMiss
 * overloads do nothing on null, and only act when the showing state actually changes.
 */
package com.obbero.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.util.ColorUtils;
import com.obbero.travelcompanionyouke.util.DisplayUtil;
import com.obbero.travelcompanionyouke.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DialogUtil {

	/**
	 * options1 indexes the same list given to setPicker, so the list must not change while the
	 * picker is open. option2 and options3 are ignored.
	 */
	public static OptionsPickerView getOpv(Context c,final TextView mTvContent, final ArrayList<String> data, String title){
		final OptionsPickerView getPvOptions = new OptionsPickerView<String>(c);
		getPvOptions.setPicker(data);
		getPvOptions.setTitle(title);
		getPvOptions.setCyclic(false);
		getPvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				mTvContent.setText(data.get(options1));
			}
		});

		return getPvOptions;
	}
	public static OptionsPickerView getOpv(Context c,final ArrayList<String> data, String title,final DoWhatData dw){
		final OptionsPickerView getPvOptions = new OptionsPickerView<String>(c);
		getPvOptions.setPicker(data);
		getPvOptions.setTitle(title);
		getPvOptions.setCyclic(false);
		getPvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				// No time applies to a plain option, so the callback always receives 0 as the
				// time.
				dw.doone(data.get(options1), 0);
			}
		});

		return getPvOptions;
	}
	/**
	 * The range is this year to this year, so only the current year's months can be chosen. The
	 * picker opens on the current date, and the chosen date is written to the view through
	 * TimeUtil.getTime2.
	 */
	public static TimePickerView getTpv(Context c, final TextView mTvStarttime){
		TimePickerView pvTime = new TimePickerView(c, TimePickerView.Type.YEAR_MONTH);
		// These buttons are looked up inside the picker's own layout so their text can be
		// recolored. If the ids were absent, findViewById would return null and setTextColor would
		// throw.
		Button btnSumit = (Button) pvTime.findViewById(R.id.btnSubmit);
		Button btnCancle = (Button) pvTime.findViewById(R.id.btnCancel);

		btnSumit.setTextColor(ColorUtils.getColor(c,R.color.othermaincolor));
		btnCancle.setTextColor(ColorUtils.getColor(c,R.color.othermaincolor));
		pvTime.setRange(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR));
		pvTime.setTime(Calendar.getInstance().getTime());
		pvTime.setCyclic(false);
		pvTime.setCancelable(true);
		pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				mTvStarttime.setText(TimeUtil.getTime2(date));
			}
		});
		return pvTime;
	}
	/**
	 * This picker has day resolution, also limited to the current year. The callback receives the
	 * formatted text and the epoch milliseconds from date.getTime().
	 */
	public static TimePickerView getTpv(Context c,final DoWhatData doWhat){
		TimePickerView pvTime = new TimePickerView(c, TimePickerView.Type.YEAR_MONTH_DAY);
		Button btnSumit = (Button) pvTime.findViewById(R.id.btnSubmit);
		Button btnCancle = (Button) pvTime.findViewById(R.id.btnCancel);

		btnSumit.setTextColor(ColorUtils.getColor(c,R.color.othermaincolor));
		btnCancle.setTextColor(ColorUtils.getColor(c,R.color.othermaincolor));
		pvTime.setRange(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR));
		pvTime.setTime(Calendar.getInstance().getTime());
		pvTime.setCyclic(false);
		pvTime.setCancelable(true);
		pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				doWhat.doone(TimeUtil.getTime(date),date.getTime());
			}
		});
		return pvTime;
	}
	/**
	 * On confirm, dw.doone() runs before the dismiss, so the callback still sees the dialog open.
	 * Cancel only dismisses. Touching outside is disabled, so the user must press one of the two
	 * buttons.
	 */
	public static SweetAlertDialog getMessage(Context c,String title,String content,String sure,String cancel,final DoWhat dw) {

		SweetAlertDialog loginDilog = new SweetAlertDialog(c)
				.setTitleText(title)
				.setContentText(content)
				.setConfirmText(sure)
				.setCancelText(cancel)
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						dw.doone();
						disMiss(sDialog);
					}
				})
				.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						disMiss(sDialog);
					}
				});
		loginDilog.setCanceledOnTouchOutside(false);
		return loginDilog;
	}

	/**
	 * The context is cast to Activity to read the display width, so passing any other Context
	 * throws ClassCastException. The width is written into the window's current attributes, and
	 * the window is pinned to the bottom edge.
	 */
	public static Dialog showDialogBottom(Context context, View v) {
		Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(v);
		dialog.setCanceledOnTouchOutside(true);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
		dialogWindow.setGravity(Gravity.BOTTOM);
		return dialog;
	}
	/**
	 * widthDp is in dp and converted with DisplayUtil.dpToPx. Pass -1 to keep the width the style
	 * gives.
	 */
	public static Dialog showDialogCenter(Context context, View v,int widthDp) {
		Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(v);
		dialog.setCanceledOnTouchOutside(true);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		if(widthDp!=-1) {
			lp.width = DisplayUtil.dpToPx(context, widthDp);
		}
		// Both centering flags together place the window in the middle of the screen on both axes.
		dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL |Gravity.CENTER_VERTICAL);
		
	
		return dialog;
	}
	/**
	 * This works like getMessage but uses the warning style. The left text labels the confirm
	 * button that runs dw, and the right text labels the cancel button that only dismisses.
	 */
	public static SweetAlertDialog getwd(Context c,String title,String content,String left,String right,final DoWhat dw) {
		SweetAlertDialog loginDilog = new SweetAlertDialog(c, SweetAlertDialog.WARNING_TYPE).
				setTitleText(title)
				.setContentText(content)
				.setConfirmText(left)
				.setCancelText(right)
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						dw.doone();
						disMiss(sDialog);
					}
				})
				.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						disMiss(sDialog);
					}
				});
		loginDilog.setCanceledOnTouchOutside(false);
		return loginDilog;
	}
	/**
	 * Behaves the same as the callback version of getOpv: the chosen string goes to dw, with time
	 * fixed at 0.
	 */
	public static OptionsPickerView getNumber(Context c,final ArrayList<String> data, String title,final DoWhatData dw){
		final OptionsPickerView getPvOptions = new OptionsPickerView<String>(c);
		getPvOptions.setPicker(data);
		getPvOptions.setTitle(title);
		getPvOptions.setCyclic(false);
		getPvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				dw.doone(data.get(options1), 0);
			}
		});

		return getPvOptions;
	}
	public interface DoWhat{
        public void doone();
	}
	public interface DoWhatData{
		public void doone(String content,long time);
	}

	/**
	 * Uses the dialog style, and touching outside does not close the dialog.
	 */
	public static Dialog getDialog(Context c, View inflate) {
		Dialog myDialog = new Dialog(c, R.style.dialog);
		myDialog.setContentView(inflate);
		myDialog.setCanceledOnTouchOutside(false);
		return myDialog;
	}
	/**
	 * The isShowing check makes repeated calls harmless.
	 */
	public static void disMiss(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	public static void showD(Dialog dialog) {
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}
	public static void disMiss(OptionsPickerView dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	/**
	 * The soft keyboard is hidden first, even when the picker is null or already showing.
	 */
	public static void showD(Activity c, OptionsPickerView dialog) {
		KeyboardUtil.hideSoftInput(c);
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}


}
