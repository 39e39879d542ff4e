/*
 * Reuses RoundCorners unchanged, adding no members, under an action-button type.
 */
package co.galtefen.alsma.data.model.form.style.action.button

import co.galtefen.alsma.data.model.form.style.ad.RoundCorners

class ActionButtonRoundCornerStyle : RoundCorners()
