/*
 * Common supertype that groups the list styles under the general IStyle type.
 */
package co.galtefen.alsma.data.model.form.style.list

import co.galtefen.alsma.data.model.form.style.IStyle

interface IListStyle : IStyle {

}
