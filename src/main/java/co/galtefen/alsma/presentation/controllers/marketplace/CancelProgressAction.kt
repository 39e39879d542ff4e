/*
 * Wraps presenter.cancelProgress as a no-argument Kotlin function, usable where lambdas fit.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

internal class CancelProgressAction(private val presenter: ShoppingCartPresenter) : () -> Unit {
    override fun invoke() = presenter.cancelProgress()
}
