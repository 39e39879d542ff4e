/*
 * Sets up a presenter for picking a single item from a structured list by adding pick-specific
 * delegates on top of the parent installer's. installDelegates runs the parent first, then
 * registers an apply delegate bound to the result subscriber, an exclusion delegate and a change
 * delegate seeded with the preselected items. Whether the view type carries a NavigationStyle
 * decides both whether PickSetupDelegate is added and which toolbar delegate is returned.
 */
package co.galtefen.alsma.presentation.controllers.delegate.installers.structuredList

import android.content.Context

import co.galtefen.alsma.data.model.IItemIdentificable
import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.model.form.style.NavigationStyle
import co.galtefen.alsma.data.model.view.type.BaseViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.presentation.controllers.BasePresenter
import co.galtefen.alsma.presentation.controllers.delegate.apply.IApplyDelegate
import co.galtefen.alsma.presentation.controllers.delegate.apply.SinglePickActionApplyDelegate
import co.galtefen.alsma.presentation.controllers.delegate.data.ExcludedRemoveDelegate
import co.galtefen.alsma.presentation.controllers.delegate.listeners.PickSetupDelegate
import co.galtefen.alsma.presentation.controllers.delegate.pick.SinglePickChangeDelegate
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.IToolbarDelegate
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.SelectToolbarDelegate
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration

import rx.SingleSubscriber

class StructuredListSinglePickDelegatesInstaller: StructuredListRegularDelegatesInstaller<IItemIdentificable, IItemIdentificable>() {

  override fun installDelegates(
      presenter: BasePresenter,
      context: Context,
      viewType: BaseViewType<out BaseExploreResponse<*>>,
      parameters: Parameters,
      configuration: BaseConfiguration,
      subscriber: SingleSubscriber<IItemIdentificable>?,
      excluded: List<IItemIdentificable>?,
      preselected: List<IItemIdentificable>?,
      minimum: Int?,
      formFieldModel: IFormFieldModel?
  ) {
    super.installDelegates(presenter, context, viewType, parameters, configuration, subscriber, excluded, preselected, minimum, formFieldModel)
    // True when any style of the view type is a NavigationStyle; the same test is repeated in
    // provideToolbarDelegate, which gets only its own arguments.
    val navigation = viewType.styles.find { it is NavigationStyle } != null
    // The subscriber may be null and is passed on unchanged, as are excluded and preselected
    // below.
    presenter.addDelegate(SinglePickActionApplyDelegate(subscriber))
    presenter.addDelegate(ExcludedRemoveDelegate(excluded))
    presenter.addDelegate(SinglePickChangeDelegate(preselected))
    // PickSetupDelegate is added only when the view type has no NavigationStyle.
    if (!navigation) {
      presenter.addDelegate(PickSetupDelegate())
    }
  }

  override fun provideToolbarDelegate(
      parameters: Parameters,
      viewType: BaseViewType<out BaseExploreResponse<*>>,
      minimum: Int?
  ): IToolbarDelegate {

    val navigation = viewType.styles.find { it is NavigationStyle } != null
    return if (navigation) {
      super.provideToolbarDelegate(parameters, viewType, minimum)
    } else {
      // In the non-navigation branch the minimum argument is ignored and the toolbar delegate is
      // built with the literal 1.
      SelectToolbarDelegate(1)
    }
  }

  /**
   * No apply delegate is provided here; the SinglePickActionApplyDelegate added in
   * installDelegates is the only apply delegate this class registers.
   */
  override fun provideApplyDelegate(): IApplyDelegate? {
    return null;
  }
}
