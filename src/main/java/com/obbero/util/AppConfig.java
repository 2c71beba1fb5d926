/*
 * Holds shared constant values: a settings file name, a key, a version number, and two strings
 * built when the class loads by prefixing this class's fully qualified name.
 */
package com.obbero.util;

public final class AppConfig {


	public static final String SETTING_FILE = "youbankehu_preference";
	public static final String RECEIVER_ERROR = AppConfig.class.getName() + "com.obbero.travelcompanionyouke.error";

	public static final String RECEIVER_NOT_NET_WARN = AppConfig.class.getName() + "com.obbero.travelcompanionyouke.notnet";

	public static final String ONLY_WIFI = "only_wifi";

	public static final double VERSION = 2.6;
}
