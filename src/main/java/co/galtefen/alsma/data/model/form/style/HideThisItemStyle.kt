/*
 * Style type that carries no value and defines no behavior.
 */
package co.galtefen.alsma.data.model.form.style

class HideThisItemStyle : IStyle
