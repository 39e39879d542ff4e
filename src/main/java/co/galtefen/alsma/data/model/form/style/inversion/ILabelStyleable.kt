/*
 * Empty marker that every label style class here requires in isSupported.
 */
package co.galtefen.alsma.data.model.form.style.inversion

interface ILabelStyleable
