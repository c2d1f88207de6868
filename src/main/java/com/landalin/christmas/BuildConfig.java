package com.landalin.christmas;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.landalin.christmas";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.9.3";
  public static final int VERSION_CODE = 47;
}
