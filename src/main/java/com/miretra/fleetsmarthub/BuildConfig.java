package com.miretra.fleetsmarthub;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.miretra.fleetsmarthub";
  public static final String BUILD_TYPE = "release";
  public static final String STORE_FILE = "signing_keystore.jks";
  public static final String KEY_PASSWORD = "KEY_PASSWORD_PLACEHOLDER";
  public static final String KEY_ALIAS = "release-key";
  public static final String STORE_PASSWORD = "STORE_PASSWORD_PLACEHOLDER";
  public static final String VERSION_NAME = "7.2.4";
  public static final String BUILD_NUMBER = "90516";
  public static final Boolean UA_PRODUCTION_ENV = true;
  public static final String SMARTHUB_BASE_URL = "https://mobile.example/smarthub-service/";
  public static final String UAT_ENROLLMENT_URL_URL = "https://enroll.example/enrollment/startEnrollment";
  public static final String WEXONLINE_IMAGE_URL = "https://mobile.example/image-service/";
  public static final String WEXONLINE_BASE_URL = "https://mobile.example/online-service/";
  public static final int VERSION_CODE = 90516;
}
