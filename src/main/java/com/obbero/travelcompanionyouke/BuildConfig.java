package com.obbero.travelcompanionyouke;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obbero.travelcompanionyouke";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tongyiyouke";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.1.1";
}
