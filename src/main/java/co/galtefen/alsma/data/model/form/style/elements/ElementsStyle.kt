/*
 * Marker interface for element styles; extends IStyle and adds nothing.
 */
package co.galtefen.alsma.data.model.form.style.elements

import co.galtefen.alsma.data.model.form.style.IStyle

interface ElementsStyle : IStyle
