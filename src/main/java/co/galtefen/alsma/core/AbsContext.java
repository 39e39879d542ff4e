/*
 * Eagerly built process-wide singleton. initialize keeps only the application context of what it
 * is given, so passing an Activity does not keep that Activity alive. getContext returns null
 * until initialize has run.
 */
package co.galtefen.alsma.core;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own. App fills it first
 * thing in onCreate.
 */
public class AbsContext {

    private static final AbsContext sInstance = new AbsContext();

    private Context mContext;

    private AbsContext() {
    }

    public static AbsContext getInstance() {
        return sInstance;
    }

    public static void initialize(Context context) {
        sInstance.mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }
}
