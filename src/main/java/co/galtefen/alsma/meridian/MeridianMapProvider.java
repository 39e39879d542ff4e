/*
 * IMapProvider that builds MapFragments bound to the app key given at construction.
 */
package co.galtefen.alsma.meridian;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.maps.MapFragment;

class MeridianMapProvider implements IMapProvider {

    private EditorKey mAppKey;
    private EditorKey mMapKey;

    public MeridianMapProvider(EditorKey app) {
        mAppKey = app;
    }

    @Override
    public MapFragment provideMap(EditorKey map) {
        // Each call overwrites mMapKey, so the field keeps only the last map requested.
        mMapKey = map;
        return new MapFragment.Builder()
                .setAppKey(mAppKey).setMapKey(mMapKey).build();

    }
}
