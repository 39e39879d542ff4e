/*
 * Stand-in for im.ene.toro.exoplayer.ToroExo (Toro's ExoPlayer support, not served by any registry
 * here): one per application, handing out a DefaultExoCreator per Config.
 */
package im.ene.toro.exoplayer;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ToroExo {

    private static ToroExo sInstance;

    final Context context;
    private final Map<Config, ExoCreator> mCreators = new HashMap<>();

    private ToroExo(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ToroExo with(Context context) {
        if (sInstance == null) {
            sInstance = new ToroExo(context);
        }
        return sInstance;
    }

    public synchronized ExoCreator getCreator(Config config) {
        // Configs compare by identity here, unlike Toro's, so each separately built Config gets
        // its own creator.
        ExoCreator creator = mCreators.get(config);
        if (creator == null) {
            creator = new DefaultExoCreator(this, config);
            mCreators.put(config, creator);
        }
        return creator;
    }
}
