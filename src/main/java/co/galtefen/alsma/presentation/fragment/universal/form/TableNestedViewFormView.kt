/*
 * Fetches the view type for the model's explore view id and, when it is delivered while this form
 * view is attached and has a container, fills that container with it. It first builds one
 * Parameters object from the inherited parameters, the parent view type, the model and its styles.
 * Then one branch is picked: explore-to-text hands loading to the events handler, a view-capable
 * type is added straight to the container, and a nested type becomes a fragment attached through
 * the events handler. Each branch marks mInsertedView and shows the container; if no branch
 * matches, the container is left untouched.
 */
package co.galtefen.alsma.presentation.fragment.universal.form

import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import co.galtefen.alsma.data.ModelsConverter
import co.galtefen.alsma.data.model.IContextItem
import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.model.form.style.IStyle
import co.galtefen.alsma.data.model.view.type.INestedViewType
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.IViewTypeAsView
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.utils.ContextConcatenation
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.fragment.form.IFormDataProvider
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity
import co.galtefen.alsma.presentation.model.view.type.table.StructuredTableViewType
import co.galtefen.alsma.presentation.router.IExplorableRouter

import com.annimon.stream.function.BiConsumer
import com.annimon.stream.function.Supplier

class TableNestedViewFormView(model: FormEntity?,
						 eventsHandler: IFormEventsHandler?,
						 dataProvider: IFormDataProvider?,
						  private val screenComponent: ScreenComponent?,
						  private val router: IExplorableRouter?
) : NestedViewFormView(model, eventsHandler, dataProvider) {

	override fun insertViewOnAttach() {
		mDataProvider.getViewData(model.getExploreViewId(), object : IFormDataProvider.IViewDataListener {
			override fun onViewData(viewType: IViewType<*>?) {
				// Nothing is inserted unless the view is attached and has a container at the
				// moment the view type arrives; otherwise the delivered type is dropped.
				if (isAttached && mContainer != null) {
					// Gathers every IStyle of the model into a list, which is passed on as
					// additional styles for the inserted content.
					val additionalStyles = model.getStyles(IStyle::class.java)
							.collect(Supplier { ArrayList<IStyle>() },
									BiConsumer<ArrayList<IStyle>, IStyle> { list, style -> list.add(style) })

					// The item id prefers mChangedItemId when it is non-null and otherwise uses
					// the inherited item id. The context chains the inherited context, the parent
					// view type and the model.
					val parameters = Parameters.newBuilder()
							.itemId(if (mChangedItemId != null) mChangedItemId else mParameters.itemId)
							.setContext(ContextConcatenation.combineContext(mParameters.context,
									mParentViewType as IContextItem, model as IContextItem))
							.setViewState(map(state))
							.setAdditionalStyles(additionalStyles)
							.addFilters(mParameters.additionalFilters)
							.build()

					// This flag is checked before any type test, so it wins over both view kinds.
					// The view type must be non-null here, and the container is shown at once
					// rather than posted.
					if (mIsExploreToText) {
						mEventsHandler.loadDataForNestedSimpleView(viewType!!, parameters, model, this@TableNestedViewFormView)
						mInsertedView = true
						mContainer.visibility = View.VISIBLE
					} else if (viewType is IViewTypeAsView<*> && screenComponent != null && router != null) {
							val provideViewAsView = viewType.provideViewAsView(mContainer.context,
								model, parameters, screenComponent, router, null, model as IFormFieldModel?)


						mContainer.addView(provideViewAsView,
								FrameLayout.LayoutParams(
										FrameLayout.LayoutParams.MATCH_PARENT,
										FrameLayout.LayoutParams.MATCH_PARENT))
						mInsertedView = true

						// Visibility is changed on a later pass of the view's message queue. The
						// container is read again there before use.
						mContainer.post {
							if (mContainer != null) {
								mContainer.visibility = View.VISIBLE
							}
						}
					} else if (viewType is INestedViewType) {
						val fragment: Fragment
						// Preloaded data is passed only when data exists, preloading is on, and
						// the type is StructuredTableViewType; the data is converted first with
						// ModelsConverter.transform.
						if (mData != null && mIsPreload && viewType is StructuredTableViewType) {
							fragment = viewType.provideNestedView(model as IFormFieldModel, ModelsConverter.transform(mData), parameters)
						} else {
							fragment = viewType.provideNestedView(model as IFormFieldModel?, parameters)
						}

						// The events handler places the fragment into the container, which is
						// found by its id.
						mEventsHandler.attachNestedScreen(fragment, mContainer.id)
						mInsertedView = true

						mContainer.post {
							if (mContainer != null) {
								mContainer.visibility = View.VISIBLE
							}
						}
					}
				}
			}
		})
	}
}
