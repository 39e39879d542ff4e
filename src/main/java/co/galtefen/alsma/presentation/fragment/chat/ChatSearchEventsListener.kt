/*
 * Base for chat search listeners that only react to text and predefined filter events. Filters,
 * content type and add clicks do nothing, and the QR search click returns false.
 */
package co.galtefen.alsma.presentation.fragment.chat

import android.view.View
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration

abstract class ChatSearchEventsListener : SearchViewConfiguration.EventsListener {
    override fun onFiltersClick() {

    }

    override fun onQrSearchClick(): Boolean {
        return false
    }

    override fun onContentTypeClick(anchor: View?) {

    }
    override fun onAddClick() {

    }
}
