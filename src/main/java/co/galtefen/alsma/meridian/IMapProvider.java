/*
 * Contract for building a Meridian MapFragment for a given map EditorKey.
 */
package co.galtefen.alsma.meridian;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.maps.MapFragment;

public interface IMapProvider {

    MapFragment provideMap(EditorKey editorKey);

}
