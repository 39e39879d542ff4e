/*
 * Builds and keeps up to date the toolbar shown above a form field's list: a title view with the
 * field's name, image and optional label styles, plus a plus button on the right when adding is
 * allowed. setPresenter seeds the add flag from the view state, and getToolbarModel builds the
 * model once from that flag and caches it. onSuccessDataLoad then recomputes the flag from the
 * loaded access data, swaps the right view, resizes the cached model and invalidates it. The root
 * layout is hidden on attach unless the state is ADD, and later loads or errors decide whether it
 * is shown again.
 */
package co.galtefen.alsma.presentation.controllers.delegate.toolbar

import android.view.View

import co.galtefen.R
import co.galtefen.alsma.data.model.IImaginable
import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.model.form.style.label.ILabelStyle
import co.galtefen.alsma.data.response.base.IExploreResponse
import co.galtefen.alsma.presentation.controllers.BasePresenter
import co.galtefen.alsma.presentation.controllers.ListPresenter
import co.galtefen.alsma.presentation.controllers.delegate.IListDataDependableDelegate
import co.galtefen.alsma.presentation.controllers.delegate.add.IAddActionDelegate
import co.galtefen.alsma.presentation.fragment.list.adapter.data.IDataAdapterEventsListener
import co.galtefen.alsma.presentation.fragment.toolbar.model.CustomToolbarModel
import co.galtefen.alsma.presentation.fragment.toolbar.model.IToolbarModel
import co.galtefen.alsma.presentation.fragment.toolbar.view.FormTitleView
import co.galtefen.alsma.presentation.fragment.toolbar.view.ImageToolbarView
import co.galtefen.alsma.presentation.fragment.toolbar.view.ToolbarView
import co.galtefen.alsma.presentation.media.ImageData
import co.galtefen.alsma.presentation.view.drawable.DrawablePlaceholder
import co.galtefen.alsma.utils.DeviceUtils

class FormToolbarDelegate : BaseToolbarDelegate, IListDataDependableDelegate {

    /**
     * Stays null when built with the one-argument constructor, and is handed to the title builder
     * as it is.
     */
    private val mLabelStyles: List<ILabelStyle>?
    private var mHasAdd: Boolean = false
    private var mCustomToolbarModel: CustomToolbarModel? = null
    /**
     * Copied from the form field and used only in onSuccessDataLoad, where it must hold together
     * with the access item's add permission.
     */
    private var isForceNewable: Boolean = false

    private var name: String? = null

    val formFieldModel: IFormFieldModel

    constructor(formFieldModel: IFormFieldModel){
        this.isForceNewable = formFieldModel.isForceNewable
        this.name = formFieldModel.name
        this.formFieldModel = formFieldModel
        mLabelStyles = null
    }

    constructor(formFieldModel: IFormFieldModel, additionalLabelStyles: List<ILabelStyle>) {
        this.isForceNewable = formFieldModel.isForceNewable
        this.name = formFieldModel.name
        this.formFieldModel = formFieldModel
        mLabelStyles = additionalLabelStyles
    }

    override fun setPresenter(presenter: BasePresenter?) {
        super.setPresenter(presenter)
        val viewState = presenter?.parameters?.viewState
        mHasAdd = viewState === ViewState.ADD
    }

    /**
     * Built lazily on the first call and cached, so it uses whatever mHasAdd and context the
     * presenter gave at that moment; later changes reach the model only through onSuccessDataLoad.
     */
    override fun getToolbarModel(): IToolbarModel {
        if (mCustomToolbarModel == null) {
            val context = presenter?.context
            var height = DeviceUtils.convertDpToPixel(40f, context)
            if (mHasAdd) {
                height = DeviceUtils.convertDpToPixel(44.5f, context)
            }

            val titleToolbarView = FormTitleView.Builder()
                    .title(name)
                    .setLeftImage(ImageData.ofImaginable(formFieldModel as IImaginable))
                    .setPlaceholder(DrawablePlaceholder())
                    .styles(mLabelStyles)
                    .build()
            mCustomToolbarModel = CustomToolbarModel(titleToolbarView,
                    if (mHasAdd) newAddToolbarView() else null,
                    null,
                    null,
                    height,
                    mHasAdd)
        }

        // Safe to unwrap, since the block above fills the field whenever it was null.
        return mCustomToolbarModel!!
    }

    private fun newAddToolbarView(): ToolbarView {
        val context = presenter?.context
        val marginEnd = DeviceUtils.convertDpToPixel(4f, context)
        return ImageToolbarView.Builder()
                .image(R.drawable.ic_url_plus)
                .marginEnd(marginEnd)
                .mOnClickListener(object: View.OnClickListener{
                    override fun onClick(v: View?) {
                        openAdd()
                    }
                })
                .build()
    }

    private fun openAdd() {
        // The add click does nothing unless a single IAddActionDelegate is registered with this
        // delegate's owner.
        getSingleDelegate(IAddActionDelegate::class.java).ifPresent( { it.onAddClick() })
    }

    override fun onSuccessDataLoad(exploreResponse: IExploreResponse<*>, @IDataAdapterEventsListener.LoadType loadType: Int) {
        val exploreAccessItem = exploreResponse.exploreAccessItem
        // Because && binds tighter than ||, this reads (canAdd and forceNewable) or not VIEW, so
        // any state other than VIEW shows the button even without add permission.
        mHasAdd = exploreAccessItem.isCanAdd && isForceNewable || presenter?.parameters?.viewState !== ViewState.VIEW
        // Only an already built model is updated; if getToolbarModel has not run yet, the new flag
        // is picked up when it first builds.
        mCustomToolbarModel?.let {
            it.rightToolbarView = if(mHasAdd) newAddToolbarView() else null

            val context = presenter?.context
            if (mHasAdd){
                mCustomToolbarModel!!.height = DeviceUtils.convertDpToPixel(44.5f, context)
            }else{
                mCustomToolbarModel!!.height = DeviceUtils.convertDpToPixel(40f, context)
            }
            mCustomToolbarModel!!.isNotAtView = mHasAdd
            requestInvalidate()
        }
        // The toolbar stays hidden only for an empty first load without the add action
        var count = exploreResponse.loadedAmount()
        // For list presenters the items already in the adapter are added, so a later empty page
        // does not hide a toolbar above existing rows.
        if (presenter is ListPresenter){
            count += (presenter as ListPresenter).adapter.itemCount
        }
        // For example, with no add button, zero loaded plus zero adapter items and load type 0 the
        // root is GONE, while one item or any other load type makes it VISIBLE.
        presenter
                ?.layoutManager
                ?.root!!
                .visibility = if(mHasAdd || count!=0 || loadType!==0) View.VISIBLE else View.GONE

    }

    /**
     * A failed load always shows the root, even if attaching had hidden it.
     */
    override fun onErrorDataLoad(throwable: Throwable, @IDataAdapterEventsListener.LoadType loadType: Int) {
        presenter
                ?.layoutManager
                ?.root!!
                .visibility = View.VISIBLE
    }

    override fun onViewAttached() {
        super.onViewAttached()
        val vState = presenter?.parameters?.viewState
        // Outside ADD the toolbar starts hidden until a load result decides its visibility.
        if (vState !== ViewState.ADD) {
            presenter
                    ?.layoutManager
                    ?.root!!
                    .visibility = View.GONE
        }
    }
}
