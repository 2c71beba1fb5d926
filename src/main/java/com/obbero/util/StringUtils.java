package com.obbero.util;

import android.content.Context;
import android.icu.text.Transliterator;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.AppContext;
import com.obbero.travelcompanionyouke.model.CalendarBean;
import com.obbero.travelcompanionyouke.model.CalendarListBean;
import com.obbero.travelcompanionyouke.model.ListBean;
import com.obbero.travelcompanionyouke.model.PicBean;
import com.obbero.travelcompanionyouke.util.CalendarDateUtil;
import com.obbero.travelcompanionyouke.util.DisplayUtil;
import com.obbero.travelcompanionyouke.util.PhoneUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Text helpers of the older screens: request parameters, labels of codes, picture addresses and
 * small view settings.
 */
public class StringUtils {

	/**
	 * Puts the value only when it holds something; values built with "" + null read "null".
	 */
	public static void addStrToMap(Map<String, String> map, String key, String value) {
		if (!isEmpty(value) && !"null".equals(value)) {
			map.put(key, value);
		}
	}

	public static boolean isEmpty(String str) {
		return TextUtils.isEmpty(str);
	}

	public static boolean isHasHttp(String url) {
		return url != null && url.startsWith("http");
	}

	public static String getEmptyData(String str) {
		return isEmpty(str) ? "暂无数据" : str;
	}

	public static String getEmptyData1(String str) {
		return isEmpty(str) ? "暂无" : str;
	}

	/**
	 * Names of the languages the server listed (AppContext.lbs), in its order.
	 */
	public static ArrayList<String> getLanguages() {
		ArrayList<String> names = new ArrayList<>();
		if (AppContext.lbs != null) {
			for (ListBean.LanguageBean lb : AppContext.lbs) {
				names.add(lb.gl_name);
			}
		}
		return names;
	}

	/**
	 * Ids of the same languages, index for index with getLanguages().
	 */
	public static ArrayList<String> getLanguages2() {
		ArrayList<String> ids = new ArrayList<>();
		if (AppContext.lbs != null) {
			for (ListBean.LanguageBean lb : AppContext.lbs) {
				ids.add(lb.gl_id);
			}
		}
		return ids;
	}

	public static void call(Context ctx, String phone) {
		PhoneUtils.callPhone(ctx, phone);
	}

	/**
	 * A picture name the server gives without its address is under the upload folder.
	 */
	public static String getPicUrl(String pic) {
		if (isEmpty(pic) || isHasHttp(pic)) {
			return pic;
		}
		return UrlConfig.PiC_URl + pic;
	}

	/**
	 * The original picture, at the same address as getPicUrl.
	 */
	public static String getYuanPicUrl(String pic) {
		return getPicUrl(pic);
	}

	public static ArrayList<String> getPicUrls(List<PicBean> pbs) {
		ArrayList<String> urls = new ArrayList<>();
		for (PicBean pb : pbs) {
			urls.add(getYuanPicUrl(pb.af_file_url));
		}
		return urls;
	}

	public static String[] listtoArray(List<String> list) {
		return list == null ? new String[0] : list.toArray(new String[list.size()]);
	}

	/**
	 * Shows the pictures in a row of square images inside the LinearLayout.
	 */
	public static void setHeader(Context ctx, View layout, String[] pics) {
		LinearLayout ll = (LinearLayout) layout;
		ll.removeAllViews();
		int size = DisplayUtil.calculateItemWidth(ctx, 10, 4, 5);
		for (String pic : pics) {
			ImageView iv = new ImageView(ctx);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.rightMargin = DisplayUtil.dpToPx(ctx, 5);
			ll.addView(iv, lp);
			ImageLoaderUtil.displayImage(getPicUrl(pic), iv);
		}
	}

	public static double strToDouble(String str) {
		try {
			return Double.parseDouble(str);
		} catch (Exception e) {
			return 0;
		}
	}

	public static int strToInteger(String str) {
		try {
			return Integer.parseInt(str);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * A number without trailing zeros: "1.00" gives "1", "0.50" gives "0.5".
	 */
	public static String foematInteger(String num) {
		try {
			return new BigDecimal(num).stripTrailingZeros().toPlainString();
		} catch (Exception e) {
			return num;
		}
	}

	public static void setText(TextView tv, String text) {
		tv.setText(text);
	}

	public static void setMaxLenght(EditText et, int length) {
		et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
	}

	/**
	 * A mainland mobile number: 11 digits starting with 1.
	 */
	public static boolean isPhoneNumber(String phone) {
		return phone != null && phone.matches("1\\d{10}");
	}

	public static boolean isRange(String str, int min, int max) {
		return str != null && str.length() >= min && str.length() <= max;
	}

	public static String replaceBlank(String str) {
		return str == null ? "" : str.replaceAll("\\s*|\t|\r|\n", "");
	}

	/**
	 * Upper-case pinyin of Chinese text, without spaces ("北京" gives "BEIJING").
	 */
	public static String getPinYin(String str) {
		return Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(str)
				.replace(" ", "").toUpperCase();
	}

	/**
	 * The (single) chosen position of a tag group.
	 */
	public static int getInt(Set<Integer> selected) {
		return selected.iterator().next();
	}

	public static ArrayList<Date> getDateList(CalendarListBean clb, int type) {
		return CalendarDateUtil.getFutureDates(clb, type);
	}

	public static ArrayList<String> getDateListt(CalendarListBean clb, int type) {
		return CalendarDateUtil.getDateStrings(clb, type);
	}

	/**
	 * The months of a guide's calendar, as "2017年5月".
	 */
	public static ArrayList<String> getCalStr(CalendarListBean clb) {
		ArrayList<String> mouths = new ArrayList<>();
		for (CalendarBean cb : clb.calendars) {
			mouths.add(cb.gc_year + "年" + cb.gc_month + "月");
		}
		return mouths;
	}

	public static String getYear(String mouth) {
		return mouth.substring(0, mouth.indexOf("年"));
	}

	public static String getMouth(String mouth) {
		return mouth.substring(mouth.indexOf("年") + 1, mouth.indexOf("月"));
	}

	/**
	 * gs_is_provide_car "1" = with a car.
	 */
	public static String isAndCar(String car) {
		return "1".equals(car) ? "是" : "否";
	}

	/**
	 * The service type code the search sends for a type name: 2 guide on foot by the day, 3
	 * scenic-spot guide; any other name sends no type.
	 */
	public static String getgs_type(String type) {
		if (Constant.TYPE_TWO.equals(type)) {
			return "2";
		} else if (Constant.TYPE_THREE.equals(type)) {
			return "3";
		}
		return "";
	}

	/**
	 * State of a travel demand (tr_state): 1 open to the guides' bids, 2 a bid taken (ordered).
	 */
	public static String getState(int state) {
		switch (state) {
			case 1:
				return "发布中";
			case 2:
				return "已成单";
			default:
				return "已结束";
		}
	}

	/**
	 * State of a service or demand order (so_state / tro_state), as the detail screens treat them.
	 */
	public static String getState3(int state) {
		switch (state) {
			case 0:
				return "已下单";
			case 1:
				return "待确认";
			case 2:
				return "待服务";
			case 4:
				return "服务中";
			case 5:
				return "待评价";
			case 6:
			case 7:
				return "已完成";
			case 8:
				return "已取消";
			case 9:
				return "待确认完成";
			default:
				return "";
		}
	}
}
