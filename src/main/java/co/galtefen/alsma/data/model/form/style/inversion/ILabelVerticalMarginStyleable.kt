/*
 * Narrows IVerticalMarginStyleable to label targets, which LabelVerticalContentMargin casts to.
 */
package co.galtefen.alsma.data.model.form.style.inversion

interface ILabelVerticalMarginStyleable : IVerticalMarginStyleable
