/*
 * Groups the string keys used to store and pass values. It also holds a few non-final static
 * fields that act as process-wide state, shared by any code that reads or writes them.
 */
package com.obbero.util;

import java.io.File;


public class Constant {

	public static final String TOKEN = "token";
	public static final String LNG = "lng";
	public static final String LAT = "lat";
	public static final String SEX = "sex";
	public static final String CITYID = "cityid";
	public static final String DATA = "data";
	public static final String DATATWO = "datatwo";
	public static final String DATATHREE = "datathree";
	public static final String DATAFOUR = "datafour";

	public static final String NICKNAME = "nickname";
	public static final String ISLOGIN = "islogin";
	public static final String ISFIRSTOPEN = "isfirstopen";
	public static final String USER_ID = "user_id";
	public static final String URL = "url";
	public static final String PHONE = "phone";
	public static final String CITYNAME = "cityname";
	public static final String LANGUAGE = "language";
	public static final String TYPE = "type";
	public static final String SELECT_SIZE = "select_size";

	public static final String ACCOUNT = "account";

	/**
	 * These are non-final statics, so every reader sees the last value written anywhere in the
	 * process. Each keeps 0.0 until some code assigns it.
	 */
	public static double OTHERLAT = 0.0;
	public static double OTHERLNG = 0.0;

	/**
	 * Starts as null, so code that reads it before anything assigns it gets null.
	 */
	public static File cache = null;
	public static int SELECTIMAGES = 0;
	public static int MAIN_INDEX = 0;

	public static final String HXID = "hxid";
	public static final String HXQZGM = "hxyoubtm";
	public static final String HXQZTM = "hxyoubtm";

	public static final String HXQZ = "hxyoubtm";

	public static final String TEST_PICONE = "http://img5.imgtn.bdimg.com/it/u=92321271,2058149042&fm=21&gp=0.jpg";
	public static final String TEST_PICTWO = "http://a2.att.hudong.com/72/32/14300000868259128781321286433.jpg";
	public static final String TEST_PICTHREE = "http://www.gzjk158.com/include/upload/fck/%B1%B1%BE%A9%B7%B9%B5%EA.jpg";

	public static final String PATH = "path";
	public static final String LIST = "list";


	/**
	 * The update flags start false and apkUrl starts as the empty string. All three are plain
	 * static fields, so their values last only as long as the process.
	 */
	public static boolean isHasNewVersion = false;
	public static boolean isDownloadComplete = false;
	public static String apkUrl = "";
	public static String DAOYOUNAME = "导游王明";
	public static String TOUSUDIANHUA = "4000000000";
	/**
	 * This value is non-final, so other code can reassign it at run time.
	 */
	public static long TIME_SENSOR = 1000;

	/**
	 * 60*1000 evaluates to 60000. The field is a non-final int, so callers can change it.
	 */
	public static int GETCODETIME=60*1000;

	public static final String USERAVATAR="useravatar";
	public static final String TONICKNAME="tonickname";
	public static final String TOUSERAVATAR="touseravatar";

	public static final String TYPE_TWO="徒步按天导游";
	public static final String TYPE_THREE="景点导游";
	public static final String SERVICEDATA="servicedata";
}
