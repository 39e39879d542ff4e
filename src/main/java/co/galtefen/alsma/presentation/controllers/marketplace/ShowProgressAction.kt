package co.galtefen.alsma.presentation.controllers.marketplace

/**
 * Named wrapper so progress display can be passed as a plain function.
 */
internal class ShowProgressAction(private val presenter: ShoppingCartPresenter) : () -> Unit {
    override fun invoke() = presenter.showProgress()
}
