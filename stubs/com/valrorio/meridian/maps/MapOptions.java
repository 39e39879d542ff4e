/*
 * Plain stand-in for the indoor-maps SDK's MapOptions: the rendering options the tree reads (accent
 * colour and placemark font size, in dp).
 */
package com.valrorio.meridian.maps;

import java.io.Serializable;

public class MapOptions implements Serializable {

    private static final long serialVersionUID = 0L;

    public int ACCENT_COLOR = 0xFF33B5E5;
    public float PLACEMARK_FONT_SIZE = PlacemarkMarker.DEFAULT_TEXT_SIZE;

    private MapOptions() {
    }

    public MapOptions(MapOptions options) {
        set(options);
    }

    public static MapOptions getDefaultOptions() {
        return new MapOptions();
    }

    public void set(MapOptions options) {
        ACCENT_COLOR = options.ACCENT_COLOR;
        PLACEMARK_FONT_SIZE = options.PLACEMARK_FONT_SIZE;
    }
}
