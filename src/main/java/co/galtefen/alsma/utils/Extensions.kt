package co.galtefen.alsma.utils

import android.content.Context
import co.galtefen.alsma.core.App
import co.galtefen.alsma.presentation.resources.SR

object Extensions {
    fun SR.asText(context: Context): CharSequence {
        // The resource lookup is delegated to App, so this stays a thin wrapper.
        return App.getString(context, this)
    }

    fun SR.asString(context: Context): String {
        return asText(context).toString()
    }
}
