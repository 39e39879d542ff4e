/*
 * Wraps the Meridian SDK: configures it at construction, then init stores the app EditorKey and a
 * map provider built on it. startMonitoring and provideMap rely on that key, so init must run
 * first. disable clears the key, the map provider and the pending permission action before
 * stopping campaign monitoring. requestPermission records an action key for
 * MeridianLocationPermissionsHandler and broadcasts it on a shared subject.
 */
package co.galtefen.alsma.meridian;

import android.content.Context;

import com.valrorio.meridian.Meridian;
import com.valrorio.meridian.campaigns.CampaignsService;
import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.maps.MapFragment;

import rx.Observable;
import rx.subjects.PublishSubject;

public class MeridianProvider {

    public static final String REQUEST_BLUETOOTH_KEY = "BLUETOOTH_REQUEST";

    public static final String PUSH_INTERCEPTOR_ACTION = "co.galtefen.PUSH_INTERCEPTOR";

    //Meridian key
    private EditorKey mAppKey;

    //MapFragment provider
    private IMapProvider mMapProvider;

    /**
     * A PublishSubject delivers only actions emitted after a subscriber attaches; earlier requests
     * are not replayed.
     */
    private final PublishSubject<String> mPermissionSubject = PublishSubject.create();

    public MeridianProvider(
            Context appContext
    ) {
        Meridian.configure(appContext);

    }

    public void init(String editorKey) {
        mAppKey = new EditorKey(editorKey);
        mMapProvider = new MeridianMapProvider(mAppKey);
    }

    /**
     * Call this method, after receiving user permissions
     * Or if you already have ones
     *
     * @param appContext Application context
     */
    public void startMonitoring(Context appContext) {
        CampaignsService.startMonitoring(appContext, mAppKey);
    }

    public void disable(Context appContext) {

        this.mAppKey = null;
        mMapProvider = null;
        MeridianLocationPermissionsHandler.setInitActionKey(null);

        CampaignsService.stopMonitoring(appContext, true);
    }

    public EditorKey getAppKey() {
        return mAppKey;
    }

    public MapFragment provideMap(String mapKey) {
        // Returns null when either key is missing, for example before init or after disable;
        // otherwise the map key is scoped to the app key via EditorKey.forMap.
        if (mapKey != null && mAppKey != null) {
            return mMapProvider.provideMap(
                    EditorKey.forMap(mapKey, mAppKey)
            );
        } else {
            return null;
        }
    }

    public void requestPermission(String action) {
        MeridianLocationPermissionsHandler.setInitActionKey(
                action
        );
        mPermissionSubject.onNext(action);

    }

    public Observable<String> meridianPermissions() {
        return mPermissionSubject.share();
    }

}
