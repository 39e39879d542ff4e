/*
 * Declares an interface with no members, so implementers need no methods.
 */
package co.galtefen.alsma.presentation.adapter.holder.top_filter

interface TopFilterChildViewModel {
}
