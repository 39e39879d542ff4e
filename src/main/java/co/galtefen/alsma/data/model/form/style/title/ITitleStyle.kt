/*
 * Adds no members to IStyle; it only serves as a type tag.
 */
package co.galtefen.alsma.data.model.form.style.title

import co.galtefen.alsma.data.model.form.style.IStyle

interface ITitleStyle : IStyle
