package com.zenrolix.urbanactive.cityone;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.zenrolix.urbanactive.cityone";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "full";
  public static final int VERSION_CODE = 1277;
  public static final String VERSION_NAME = "1.78.1277";
  // Fields from default config.
  public static final String LIVE_PERSON_APP_ID = "YOUR_LIVE_PERSON_APP_ID";
  public static final String LIVE_PERSON_BRAND_ID = "YOUR_LIVE_PERSON_BRAND_ID";
  public static final long LIVE_PERSON_CAMPAIGN_ID = 1551686714L;
  public static final long LIVE_PERSON_ENGAGEMENT_ID_CARSHARE = 1555977414L;
  public static final long LIVE_PERSON_ENGAGEMENT_ID_GIG = 1593696914L;
  public static final String INMOBILE_APP_ID = "YOUR_INMOBILE_APP_ID";
  public static final String INMOBILE_GUID = "YOUR_INMOBILE_GUID";
  public static final String INMOBILE_LOG_SERVER_URL = "https://risk-api.inauth.com/v2/mobile/message";
  public static final String INMOBILE_SERVER_URL = "https://risk-api.inauth.com/v2/mobile/message";
}
