/*
 * Marker interface grouping action-button styles under IStyle; declares no members.
 */
package co.galtefen.alsma.data.model.form.style.action.button

import co.galtefen.alsma.data.model.form.style.IStyle

interface ActionButtonStyle: IStyle {
}
