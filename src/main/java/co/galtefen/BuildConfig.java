package co.galtefen;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "co.galtefen.localogyplace19";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "NetworkHook";
  public static final int VERSION_CODE = 2409;
  public static final String VERSION_NAME = "9.0.2";
}
