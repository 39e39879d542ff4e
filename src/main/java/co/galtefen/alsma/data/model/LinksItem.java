/*
 * Mosaic tile model that carries a header, a list of MosaicLinkItem links, grid placement values
 * and font and background colour strings. The placement getters turn missing Integer values into
 * UNSPECIFIED. The default setters let layout code fill rows, columns and proportions afterwards.
 * Colours are parsed on first access and cached in transient fields, with fallbacks for absent or
 * malformed codes. For explore lists the type is LinksItem itself, and both ids are null.
 */
package co.galtefen.alsma.data.model;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import java.util.List;

import timber.log.Timber;

public class LinksItem extends BaseObservable implements IMosaicableItem, IExploreListModel {

    public static final String NAME = "links_item";

    /**
     * Both proportions stay UNSPECIFIED (-1) until a layout calls the setters.
     */
    private int h_proportion = IMosaicableItem.UNSPECIFIED;
    private int v_proportion = IMosaicableItem.UNSPECIFIED;

    public int getOccupiedRows() {
        // A null rows value is reported as UNSPECIFIED rather than unboxed, which would throw.
        return rows == null? UNSPECIFIED : rows;
    }

    public int getOccupiedColumns() {
        return cols == null? UNSPECIFIED : cols;
    }

    public int getVerticalProportion() {
        return v_proportion;
    }

    public int getHorizontalProportion() {
        return h_proportion;
    }

    public int startRow() {
        return top == null? UNSPECIFIED : top;
    }

    public int startSpan() {
        return left == null? UNSPECIFIED : left;
    }

    private Integer rows;
    private Integer cols;
    private Integer top;
    private Integer left;

    private String header;

    private List<MosaicLinkItem> links;


    private String font_color;
    private String bg_color;

    private String view_type_sn;

    /**
     * Caches of the parsed colours; transient keeps them out of serialisation.
     */
    private transient Integer __parsedBgColor;
    private transient Integer __parsedFontColor;

    public List<MosaicLinkItem> getLinks() {
        return links;
    }

    public int getFontColor() {
        // Parsed once; a missing or invalid font colour falls back to Color.BLACK.
        if (__parsedFontColor == null) __parsedFontColor = parseColor(font_color, Color.BLACK);
        return __parsedFontColor;
    }

    /**
     * An empty code returns the default without parsing. A code Color.parseColor rejects is logged
     * and also returns the default, so "#FF0000" gives 0xFFFF0000 while "zz" gives defColor.
     */
    private int parseColor(String colorCode, int defColor){
        try {
            return (!TextUtils.isEmpty(colorCode)) ?
                    Color.parseColor(colorCode) : defColor;
        } catch (IllegalArgumentException exc){
            Timber.e(exc, "Can't parse color '%s'", colorCode);
            return defColor;
        }
    }

    public int getBgColor() {
        // A missing or invalid background colour falls back to the fixed constant 0xFFFEC601.
        if (__parsedBgColor == null) __parsedBgColor = parseColor(bg_color, 0xFFFEC601);
        return __parsedBgColor;
    }

    /**
     * Overwrites rows even if the source data already set it.
     */
    @Override
    public void setDefaultOccupiedRows(int rows) {
        this.rows = rows;
    }


    @Override
    public void setVerticalProportion(int vprop) {
        this.v_proportion = vprop;
    }

    @Override
    public void setHorizontalProportion(int hprop) {
        this.h_proportion = hprop;
    }

    @Override
    public void setDefaultOccupiedColumns(int value) {
        this.cols = value;
    }

    public String getHeader() {
        return header;
    }

    @Override
    public Class<? extends IExploreListModel> getType() {
        return LinksItem.class;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getItemId() {
        return null;
    }
}
