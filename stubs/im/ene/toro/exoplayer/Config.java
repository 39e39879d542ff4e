/*
 * Stand-in for im.ene.toro.exoplayer.Config (Toro's ExoPlayer support, not served by any registry
 * here). Holds no settings: players and media sources use ExoPlayer 2.14.2's defaults.
 */
package im.ene.toro.exoplayer;

public final class Config {

    private Config() {
    }

    public static final class Builder {

        public Config build() {
            return new Config();
        }
    }
}
