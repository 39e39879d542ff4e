/*
 * Base for screen configurations that, on top of the shared configuration contract, can build
 * their own Dialog for a given context.
 */
package co.galtefen.alsma.presentation.fragment.dialog;

import android.app.Dialog;
import android.content.Context;

import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration;

public abstract class DialogConfiguration extends BaseConfiguration {
    public abstract Dialog provideDialog(Context context);
}
