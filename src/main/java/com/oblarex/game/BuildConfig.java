package com.oblarex.game;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig
{
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.oblarex.aygd.yijie";
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "易接母包";
    public static final int VERSION_CODE = 21;
    public static final String VERSION_NAME = "2.1";
}
