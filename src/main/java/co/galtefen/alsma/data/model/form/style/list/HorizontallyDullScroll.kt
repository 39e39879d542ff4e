/*
 * Data-free list style that passes itself to an IHorizontallyDullScrollable target, leaving all
 * the applying to that target.
 */
package co.galtefen.alsma.data.model.form.style.list

import co.galtefen.alsma.data.model.form.style.inversion.IHorizontallyDullScrollable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

class HorizontallyDullScroll : IListStyle, IStyleApplyHelper<IHorizontallyDullScrollable> {

    override fun isSupported(obj: Any?): Boolean = obj is IHorizontallyDullScrollable

    override fun applyStyle(t: IHorizontallyDullScrollable?) {
        t?.applyStyle(this)
    }

}
