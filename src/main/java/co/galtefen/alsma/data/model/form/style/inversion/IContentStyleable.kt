/*
 * Empty marker interface with no members and no supertypes.
 */
package co.galtefen.alsma.data.model.form.style.inversion

interface IContentStyleable
