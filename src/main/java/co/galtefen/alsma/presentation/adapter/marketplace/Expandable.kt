/*
 * Marks list rows whose expanded flag OrdersAdapter carries across updates.
 */
package co.galtefen.alsma.presentation.adapter.marketplace

interface Expandable {
    var isExpanded: Boolean
}
