/*
 * Wraps a (View) -> Unit function so it can be set as a toolbar click listener; each click passes
 * the clicked view straight to the function.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import android.view.View

/**
 * Adapts a Kotlin function to View.OnClickListener so a lambda can be passed where a listener
 * object is required.
 */
internal class ToolbarDelegateFunctionClickListener(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) = function(v)
}
