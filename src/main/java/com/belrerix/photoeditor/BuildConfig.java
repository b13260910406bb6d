package com.belrerix.photoeditor;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.news.update";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "other";
    public static final int VERSION_CODE = 110;
    public static final String VERSION_NAME = "1.1.0";
    public static final boolean isDebug = false;
    public static final int isFlag = 1;
    public static final int qudaobao = 100;
}
