/*
 * Carries an integer list style value and hands itself to an IHorizontalListStyleable target,
 * which does the actual applying.
 */
package co.galtefen.alsma.data.model.form.style.list

import co.galtefen.alsma.data.model.form.style.inversion.IHorizontalListStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

class HorizontalListStyle(val value: Int) : IListStyle, IStyleApplyHelper<IHorizontalListStyleable> {

    /**
     * A null target is skipped without error.
     */
    override fun applyStyle(t: IHorizontalListStyleable?) {
        t?.applyStyle(this)
    }

    override fun isSupported(obj: Any?): Boolean {
        return obj is IHorizontalListStyleable
    }
}
