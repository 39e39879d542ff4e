/*
 * Ad style with no value that calls removeShadow when applied to an INoShadowAppliable.
 * isSupported filters objects down to that type, and the class carries the InheritableByChild
 * marker.
 */
package co.galtefen.alsma.data.model.form.style.ad;

import co.galtefen.alsma.data.model.form.style.InheritableByChild;
import co.galtefen.alsma.data.model.form.style.inversion.INoShadowAppliable;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;

public class NoShadowStyle implements IAdStyle, InheritableByChild, IStyleApplyHelper<INoShadowAppliable> {

    public final static String NAME = "no_shadow";

    @Override
    public void applyStyle(INoShadowAppliable shadowAppliable) {
        shadowAppliable.removeShadow();
    }

    @Override
    public boolean isSupported(Object item) {
        return item instanceof INoShadowAppliable;
    }
}
