/*
 * Fixed build values; GlobalApplication passes DEBUG to LogUtils, so debug logging is off in this
 * build.
 */
package com.PrilaTra.picturegridcollage;

public final class AppBuildInfo {
  public static final String APPLICATION_ID = "com.example.picture.grid.collage";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.2";
  public static final boolean DEBUG = false;
}
