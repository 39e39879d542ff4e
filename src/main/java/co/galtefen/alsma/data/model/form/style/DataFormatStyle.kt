/*
 * Turns value into a number pattern and passes it to DataFormatStyleable targets.
 */
package co.galtefen.alsma.data.model.form.style

import co.galtefen.alsma.data.model.form.style.inversion.DataFormatStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper

class DataFormatStyle : IStyle, IStyleApplyHelper<DataFormatStyleable> {
    private var _value: String? = null
    lateinit var value: String
        private set

    override fun applyStyle(t: DataFormatStyleable?) {
        // Converted once and then cached: "x.xx" becomes "#.##" and then "0.00"; reading value
        // before it is set throws.
        if (_value == null) {
            _value = value.replace("x", "#").replace("#.##", "0.00")
        }

        t?.apply(_value!!)
    }

    override fun isSupported(obj: Any?): Boolean =
            obj is DataFormatStyleable
}
