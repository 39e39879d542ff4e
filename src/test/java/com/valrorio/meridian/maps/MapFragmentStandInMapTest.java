package com.valrorio.meridian.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.valrorio.meridian.R;
import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.location.MeridianLocation;
import com.valrorio.meridian.location.MeridianOrientation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SDK's MapFragment, built for an app and map key as the app builds it, opens on the stand-in map. */
@RunWith(RobolectricTestRunner.class)
public class MapFragmentStandInMapTest {

    @Test
    public void mapFragmentShowsTheMapAndLoadsItsPlacemarks() {
        EditorKey appKey = new EditorKey("app-1");
        MapFragment fragment = new MapFragment.Builder()
                .setAppKey(appKey)
                .setMapKey(EditorKey.forMap("map-1", appKey))
                .build();
        final List<String> events = new ArrayList<>();
        fragment.setMapEventListener(new MapView.MapEventListener() {
            @Override public boolean onLocationButtonClick() { return false; }
            @Override public void onLocationUpdated(MeridianLocation location) { }
            @Override public void onMapLoadFail(Throwable e) { events.add("fail"); }
            @Override public void onMapLoadFinish() { events.add("loadFinish"); }
            @Override public void onMapLoadStart() { events.add("loadStart"); }
            @Override public void onMapRenderFinish() { events.add("renderFinish"); }
            @Override public void onMapTransformChange(Matrix matrix) { }
            @Override public void onOrientationUpdated(MeridianOrientation orientation) { }
            @Override public void onPlacemarksLoadFinish() { events.add("placemarksLoadFinish"); }
        });

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        MapView mapView = fragment.getMapView();
        assertNotNull(mapView);
        assertSame(mapView, fragment.getView().findViewById(R.id.mr_mapview));
        assertTrue(mapView.isShown());
        assertEquals(Arrays.asList("loadStart", "loadFinish", "renderFinish", "placemarksLoadFinish"), events);
    }
}
