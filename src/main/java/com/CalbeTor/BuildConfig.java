package com.CalbeTor;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
