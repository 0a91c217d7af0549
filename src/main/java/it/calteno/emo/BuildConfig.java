package it.calteno.emo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
