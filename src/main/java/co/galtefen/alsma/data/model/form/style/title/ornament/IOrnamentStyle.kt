/*
 * Adds no members to IStyle; it tags ornament styles by type.
 */
package co.galtefen.alsma.data.model.form.style.title.ornament

import co.galtefen.alsma.data.model.form.style.IStyle

interface IOrnamentStyle : IStyle
