package com.evrinia.funkcjakwadratowa;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
