package com.renmetor.ios8.screen.lock;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
