/*
 * Marker contract grouping element-level styleable targets under IModularStyles, with no members.
 */
package co.galtefen.alsma.data.model.form.style.inversion

interface ElementsStyleable : IModularStyles
