/*
 * Declares a subclass of ListAdapter that adds no fields or methods.
 */
package co.galtefen.alsma.presentation.adapter.holder.mosaic.AdStructuredList;

import co.galtefen.alsma.presentation.adapter.base3.ListAdapter;

public class AdStructuredListAdapter extends ListAdapter {
}
