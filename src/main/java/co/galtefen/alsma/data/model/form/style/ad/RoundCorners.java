/*
 * Corner radius style that parses its text into a float and passes it to an IRadiusAppliable.
 * isSupported filters for that type, and the class carries the InheritableByChild marker.
 */
package co.galtefen.alsma.data.model.form.style.ad;

import co.galtefen.alsma.data.model.form.style.InheritableByChild;
import co.galtefen.alsma.data.model.form.style.inversion.IRadiusAppliable;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;

public class RoundCorners implements IAdStyle, IStyleApplyHelper<IRadiusAppliable>, InheritableByChild {

    public static final String NAME = "space_round_corners";

    private String value;

    public float getValue() {
        // Null falls back to 0.5f. "8px" becomes 8.0f once every "px" is removed, and "2.5" gives
        // 2.5f.
        return value == null ? 0.5f : Float.parseFloat(value.replaceAll("px",""));
    }

    @Override
    public void applyStyle(IRadiusAppliable adRadiusAppliable) {
        adRadiusAppliable.applyCornerRadius(getValue());
    }

    @Override
    public boolean isSupported(Object item) {
        return item instanceof IRadiusAppliable;
    }
}
