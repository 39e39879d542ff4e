/*
 * Radio style whose getMax parses its text value, giving null while value is unset.
 */
package co.galtefen.alsma.data.model.form.style.radio

import co.galtefen.alsma.data.model.form.style.IStyle

class AutoDropdown() : IStyle {

    private var max: Int? = null
    private var value: String? = null

    /**
     * Non-numeric text makes toInt throw NumberFormatException.
     */
    fun getMax(): Int? = value?.toInt()

}
