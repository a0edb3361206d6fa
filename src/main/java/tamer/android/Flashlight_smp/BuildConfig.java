package tamer.android.Flashlight_smp;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
