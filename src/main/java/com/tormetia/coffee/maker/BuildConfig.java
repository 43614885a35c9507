package com.tormetia.coffee.maker;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
