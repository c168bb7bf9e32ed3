package gg.ralvolin.utility.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "gg.ralvolin.utility.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String UTILITY_VERSION_NAME = "4.0";
}
