/*
 * Narrows IHorizontalMarginStyleable to label targets, which LabelHorizontalContentMargin casts
 * to.
 */
package co.galtefen.alsma.data.model.form.style.inversion

interface ILabelHorizontalMarginStyleable : IHorizontalMarginStyleable
