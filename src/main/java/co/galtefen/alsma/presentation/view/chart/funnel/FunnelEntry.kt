/*
 * An Entry whose x is fixed at 0 by every constructor that takes a value. It carries a y value
 * plus an optional label, icon and data.
 */
package co.galtefen.alsma.presentation.view.chart.funnel

import android.graphics.drawable.Drawable

import com.github.mikephil.charting.data.Entry

class FunnelEntry : Entry {


    private var label: String? = null


    constructor() : super()

    constructor(value: Float) : super(0f, value)

    constructor(value: Float, data: Any?) : super(0f, value, data)

    constructor(value: Float, icon: Drawable?, data: Any?) : super(0f, value, icon, data)

    constructor(value: Float, icon: Drawable?) : super(0f, value, icon)

    constructor(value: Float, label: String?, data: Any?) : super(0f, value, data) {
        this.label = label
    }


    override fun copy(): FunnelEntry {
        // The copy goes through the label constructor, so it keeps y, label and data but not the
        // icon, and its x is reset to 0.
        return FunnelEntry(y, label, data)
    }
}
