/*
 * Builds and keeps up the toolbar of a table form screen: ADD and EDIT get a custom toolbar with
 * cancel, title and save, and every other state gets a stack toolbar with back and edit callbacks.
 * createModel must run before the first onSetActionBar, because that call builds a single
 * ToolbarHandler from whatever toolbarHolder and toolbarModel exist then. Picking a language in
 * the dropdown dialog outside VIEW first consults the validator and saves multilingual field
 * values. It then sets the presenter's current language, refreshes the language selector and
 * action bar, and fetches data again. Submitting, validation, form views, nested children and
 * fetching are all reached through other delegates the presenter returns.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import co.galtefen.alsma.data.InstanceManager
import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.models.device.ConnectionChange
import co.galtefen.alsma.data.models.ui_texts.LangsEntity
import co.galtefen.alsma.presentation.dialog.DataLanguageSelectDialog
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarStyle
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandlerImpl
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHolder
import co.galtefen.alsma.presentation.fragment.toolbar.model.CustomToolbarModel
import co.galtefen.alsma.presentation.fragment.toolbar.model.EditToolbarModel
import co.galtefen.alsma.presentation.fragment.toolbar.model.IToolbarModel
import co.galtefen.alsma.presentation.fragment.toolbar.model.StackToolbarModel
import co.galtefen.alsma.presentation.fragment.toolbar.view.LanguageToolbarView
import co.galtefen.alsma.presentation.fragment.toolbar.view.TextToolbarView
import co.galtefen.alsma.presentation.fragment.toolbar.view.TitleToolbarView
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter
import co.galtefen.alsma.presentation.fragment.universal.form.FormView
import co.galtefen.alsma.presentation.fragment.universal.form.IFormContainer
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.utils.NetworkUtil
import co.galtefen.alsma.utils.ResourcesUtils
import co.galtefen.R

class ToolbarDelegate(
    presenter: TableFormPresenter
) : BaseFormPresenterDelegate(presenter) {

    /**
     * Set by createModel and handed to the ToolbarHandler only when onSetActionBar first creates
     * it.
     */
    var toolbarModel: IToolbarModel? = null
        private set
    var toolbarHolder: ToolbarHolder? = null
        private set
    /**
     * A drawable background for nested forms outside VIEW state, and a style with a null
     * background in VIEW.
     */
    var nestedFormsToolbarStyle: ToolbarStyle? = null
        private set
    /**
     * Created only on the ADD/EDIT path and attached to the CustomToolbarModel by
     * invalidateToolbarModelWithLanguage when the selector should show.
     */
    var languageToolbarView: LanguageToolbarView? = null
        private set

    /**
     * Reapplies the action bar whenever connectivity changes.
     */
    override fun onConnectionChange(connectionChange: ConnectionChange?) {
        super.onConnectionChange(connectionChange)
        NetworkUtil.isConnected(presenter.context)
        onSetActionBar()
    }

    fun createModel() {
        if (presenter.fragment.isNoToolbar) return

        // Looked up in the fragment's layout root and stays null when the layout or view is
        // absent, so later holder calls are skipped.
        this.toolbarHolder = presenter.fragment.layout?.root?.findViewById(R.id.toolbar_holder)

        // ADD reuses the edit toolbar, and any state other than ADD or EDIT falls through to the
        // view toolbar.
        when (presenter.viewState) {
            ViewState.ADD -> initAddToolbar()
            ViewState.EDIT -> initEditToolbar()
            ViewState.VIEW -> initViewToolbar()
            else -> initViewToolbar()
        }

        nestedFormsToolbarStyle = ToolbarStyle().apply {
            background = if (presenter.viewState != ViewState.VIEW) {
                ResourcesUtils.getDrawableCompat(
                    presenter.context, R.drawable.forms_nested_view_toolbar
                )
            }
            else null
        }
    }

    private fun initAddToolbar() {
        initEditToolbar()
    }

    /**
     * The language view is built here but not placed, so it shows only after
     * invalidateToolbarModelWithLanguage decides the selector is needed.
     */
    private fun initEditToolbar() {
        val newToolbarModel = CustomToolbarModel()

        val centerModel = TitleToolbarView().apply {
            setTitle(presenter.fragment.mViewType?.name)
        }

        languageToolbarView = LanguageToolbarView().apply {
            setClickListener {
                openDataLanguageDialog(it)
            }
        }

        val leftModel = TextToolbarView().apply {
            setText(SR.cancel_text)
            setGravity(Gravity.START)
            setOnClickListener { _: View -> parentExploreableRouter.performBackClick() }
        }

        val rightModel = TextToolbarView().apply {
            setText(SR.save_text)
            setGravity(Gravity.END)
            setOnClickListener {
                // Saving is handed to the SubmitHandler delegate with a null argument.
                submitHandler.submitForm(null)
            }
        }

        newToolbarModel.apply {
            setLeftToolbarView(leftModel)
            setRightToolbarView(rightModel)
            setCenterToolbarView(centerModel)
        }
        toolbarModel = newToolbarModel
    }

    private fun initViewToolbar() {
        val newToolbarModel = StackToolbarModel()

        newToolbarModel.setTitle(presenter.fragment.mViewType?.name)
        newToolbarModel.setCallBack(object : StackToolbarModel.StackToolbarModelCallBack {
            override fun onBackClick() {
                parentExploreableRouter.performBackClick()
            }

            // Opens the same view type for the current item in EDIT state through the parent
            // router, passing the fragment's own changes subscriber.
            override fun onEditClick() {
                val parameters = Parameters.newBuilder()
                    .itemId(presenter.fragment.parameters?.itemId)
                    .setViewState(ViewState.EDIT)
                    .build()

                parentExploreableRouter.showScreen(
                    presenter.fragment.mViewType?.provideView(
                        parameters, presenter.fragment.ownChangesSubscriber
                    )
                )
            }

            override fun onLangsSelectorClick(view: View) {
                openDataLanguageDialog(view)
            }
        })

        // The stack toolbar is configured with its edit control turned off even though an edit
        // callback is supplied.
        newToolbarModel.setHasEdit(false)
        toolbarModel = newToolbarModel
    }

    private fun openDataLanguageDialog(view: View) {
        // The dropdown's vertical offset comes from the anchor's bottom margin, so a bottomMargin
        // of 8 opens it 8 px lower, and anchors without margin layout params use 0.
        val params: ViewGroup.MarginLayoutParams? = view.layoutParams as? ViewGroup.MarginLayoutParams
        val verticalOffset: Int = params?.bottomMargin ?: 0

        val listener = object : DataLanguageSelectDialog.OnLocaleSelectListener {
            override fun onLocaleSelect(localeEntity: LangsEntity?) {
                // Outside VIEW, a true result from validate(false) drops the selection, and only a
                // false result saves multilingual values before the switch.
                if (presenter.viewState !== ViewState.VIEW) {
                    if (dataValidator.validate(false)) {
                        return
                    } else {
                        saveDataFromForms()
                    }
                }

                presenter.currentLangEntity = localeEntity

                if (presenter.viewState === ViewState.VIEW) {
                    // Only VIEW state tells nested child forms about the new language.
                    presenter.getDelegate(NestedChildrenDelegate::class.java)?.notifyLanguageUpdate()
                }

                invalidateToolbarModelWithLanguage()
                onSetActionBar()

                // data updates here
                presenter.getDelegate(ExploreDataFetcherDelegate::class.java)?.fetchData(null)
            }
        }

        // currentLangEntity is force-unwrapped, so opening the dialog with no current language
        // throws.
        DataLanguageSelectDialog(
            presenter.context,
            presenter.currentLangEntity!!, presenter.languageEntities, listener
        ).showAsDropDown(view, 0, verticalOffset)
    }

    /**
     * Resolved on first use and throws if the presenter has no SubmitHandler delegate.
     */
    private val submitHandler by lazy { presenter.getDelegate(SubmitHandler::class.java)!! }

    var toolbarHandler: ToolbarHandler? = null
        private set

    fun onSetActionBar() {
        if (presenter.fragment.isNoToolbar) return

        // Setup runs once, so a model or holder assigned after the first call never reaches the
        // handler.
        if (toolbarHandler == null) {
            toolbarHandler = ToolbarHandlerImpl()
            val style = parentExploreableRouter.toolbarStyle
            var toolbarConfig = ToolbarConfiguration(
                style, false
            )

            toolbarHolder?.setBackgroundDrawable(
                style.background
            )

            // Instance preferences override the router style: a border color is drawn under the
            // holder and a navigation bar color replaces the whole configuration, and
            // Color.parseColor throws on strings it cannot parse.
            InstanceManager.getCurrentInstancePreferences()?.apply {
                mobileNavigationBarBorderColor?.let { toolbarHolder?.setBottomBorderColor(Color.parseColor(it)) }
                mobileNavigationBarColor?.let {
                    toolbarConfig = ToolbarConfiguration(ToolbarStyle(Color.parseColor(it)), false)
                }
            }

            presenter.fragment.layout?.setToolbarConfig(toolbarConfig)

            // Only a root router installs the holder in the handler, and nested screens hide their
            // own holder.
            if (parentExploreableRouter.isRoot) {
                toolbarHandler?.installToolbarHolder(toolbarHolder)
            } else {
                toolbarHolder?.visibility = View.GONE
            }
            toolbarHandler?.setToolbarModel(toolbarModel)
        }

        // When the handler reports no holder, the parent router is asked to update the toolbar
        // with this handler instead.
        with(toolbarHandler!!) {
            if (hasToolbarHolder()) {
                updateToolbar(null)
            } else {
                parentExploreableRouter.requestToolbarUpdate(this)
            }
        }
    }

    fun invalidateToolbarModelWithLanguage() {
        if (presenter.fragment.isNoToolbar) return

        val isNoDataLanguageSwitch = InstanceManager.getCurrentInstancePreferences()?.isNoDataLanguageSwitch ?: false

        // The selector needs more than one language, a view type that is multilingual in the
        // current state, and no instance setting turning the switch off; two languages that meet
        // both other conditions show it, one language hides it.
        val isLangsExists: Boolean = presenter.languageEntities?.let { it.size > 1 } ?: false
        // mViewType is force-unwrapped only when more than one language exists, because &&
        // short-circuits.
        val hasMultiLingual: Boolean = isLangsExists && presenter.fragment.mViewType!!.isMultiLingual(presenter.viewState)
        val shouldShowLangsSelector: Boolean = hasMultiLingual && !isNoDataLanguageSwitch

        // Copied into a local so the when branches can smart-cast the mutable property.
        val toolbarModel = toolbarModel
        when (toolbarModel) {
            is EditToolbarModel -> toolbarModel.run {
                setHasLangsSelector(shouldShowLangsSelector)
                if (shouldShowLangsSelector)
                    setCurrentLangsEntity(presenter.currentLangEntity)
            }
            is CustomToolbarModel -> toolbarModel.run {
                // Attaches or detaches the shared languageToolbarView, whose displayed value is
                // set only when it is shown.
                langsSelectorView = if (shouldShowLangsSelector) languageToolbarView else null
                if (shouldShowLangsSelector)
                    languageToolbarView?.setCurrentValue(presenter.currentLangEntity)
            }
            is StackToolbarModel -> toolbarModel.run {
                setHasLangsSelector(shouldShowLangsSelector)
                if (shouldShowLangsSelector)
                    setCurrentLangsEntity(presenter.currentLangEntity)
            }
        }
    }

    private val dataValidator by lazy {
        presenter.getDelegate(FormDataValidator::class.java)!!
    }

    private val formViewHandler by lazy {
        presenter.getDelegate(FormViewHandler::class.java)!!
    }

    /**
     * Does nothing without a current language, since the saved values would have no language to
     * belong to.
     */
    private fun saveDataFromForms() {
        if (presenter.currentLangEntity == null) return

        formViewHandler.topFormViews
            .flatMap {
                // Containers are flattened one level only, so forms nested deeper are not reached.
                if (it is IFormContainer) it.children else listOf(it)
            }
            .filterIsInstance<FormView.MultiLanguageView>()
            .forEach { it.onSaveData() }
    }

}
