/*
 * Declares an IStyle that has no state or behaviour of its own.
 */
package co.galtefen.alsma.data.model.form.style.wow

import co.galtefen.alsma.data.model.form.style.IStyle

class StringToQrStyle : IStyle{

}
