package co.galtefen.alsma.presentation.controllers.delegate.installers.structuredList

import co.galtefen.alsma.presentation.controllers.delegate.installers.DelegatesInstaller

/**
 *  Setup delegates for regular view
 */
open class StructuredListRegularDelegatesInstaller<R, D>: DelegatesInstaller<R, D>() {

}
