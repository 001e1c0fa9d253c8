package com.lorbedex.rotator8t0033relarch0002;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
