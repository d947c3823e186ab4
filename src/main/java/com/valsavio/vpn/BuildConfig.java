package com.valsavio.vpn;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.vpn";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "exampleVPN_Release";
    public static final String BANNER_AD_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final String INTERSTITIAL_AD_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final boolean LOG_DEBUG = false;
    public static final String SPLASH_AD_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final String REWARDED_VIDEO_AD_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final String NATIVE_AD_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final String REWARDED_AD_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final int VERSION_CODE = 7;
    public static final String VERSION_NAME = "1.0.1";
}
