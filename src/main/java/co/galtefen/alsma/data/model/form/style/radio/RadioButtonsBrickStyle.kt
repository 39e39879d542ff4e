/*
 * Radio style with no fields or behaviour beyond being an IStyle.
 */
package co.galtefen.alsma.data.model.form.style.radio

import co.galtefen.alsma.data.model.form.style.IStyle

class RadioButtonsBrickStyle : IStyle {

}
