/*
 * Builds and caches the toolbar parts for a stacked screen: a back button on the left, an edit
 * icon on the right, a title and subtitle in the center, and an optional language selector.
 * Setters store values in fields and push them into a view only if that view already exists. Each
 * getter builds its view on first call from the stored values. Click listeners are attached at
 * creation only when a callback is already set, so setCallBack should come before the getters;
 * only the back view is rewired afterward.
 */
package co.galtefen.alsma.presentation.fragment.toolbar.model

import android.view.View

import co.galtefen.R
import co.galtefen.alsma.core.AbsContext
import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.models.ui_texts.LangsEntity
import co.galtefen.alsma.presentation.fragment.toolbar.view.ImageToolbarView
import co.galtefen.alsma.presentation.fragment.toolbar.view.LanguageToolbarView
import co.galtefen.alsma.presentation.fragment.toolbar.view.TextToolbarView
import co.galtefen.alsma.presentation.fragment.toolbar.view.TitleToolbarView
import co.galtefen.alsma.presentation.fragment.toolbar.view.ToolbarView
import co.galtefen.alsma.presentation.resources.CR
import co.galtefen.alsma.presentation.resources.SR

class StackToolbarModel : IToolbarModel {
    private var hasEdit: Boolean = false
    internal var isOffline: Boolean = false
    private var title: String? = null
    private var subTitle: String? = null
    private var hasLangsSelector: Boolean = false
    private var currentLangsEntity: LangsEntity? = null
    private var callBack: StackToolbarModelCallBack? = null

    private var leftToolbarView: TextToolbarView? = null
    private var rightToolbarView: ToolbarView? = null
    private var titleToolbarView: TitleToolbarView? = null
    private var languageToolbarView: LanguageToolbarView? = null

    interface StackToolbarModelCallBack {
        fun onLangsSelectorClick(v: View)
        fun onBackClick()
        fun onEditClick()
    }

    fun hasEdit(): Boolean = hasEdit

    fun isOffline(): Boolean = isOffline

    fun setOffline(offline: Boolean) {
        isOffline = offline
    }

    fun setCallBack(callBack: StackToolbarModelCallBack?) {
        this.callBack = callBack
        // Only the back view is rewired here; edit and language views built earlier keep whatever
        // listener they had. The lambda reads this.callBack at click time, so setting null and
        // then clicking throws.
        leftToolbarView?.setOnClickListener(View.OnClickListener { this.callBack!!.onBackClick() })
    }

    fun setHasEdit(hasEdit: Boolean) {
        this.hasEdit = hasEdit
        if (!hasEdit)
            // Dropping the cached view means a later setHasEdit(true) builds a fresh one on the
            // next getRightView call.
            rightToolbarView = null
    }

    fun setTitle(title: String?) {
        this.title = title
        titleToolbarView?.setTitle(title)
    }

    fun setSubTitle(subTitle: String?) {
        this.subTitle = subTitle
        titleToolbarView?.setSubTitle(subTitle)
    }

    fun setHasLangsSelector(hasLangsSelector: Boolean) {
        this.hasLangsSelector = hasLangsSelector
        if (!hasLangsSelector)
            // As with the edit view, turning the flag back on rebuilds the selector on the next
            // getLangsSelectorView call.
            languageToolbarView = null
    }

    fun setCurrentLangsEntity(currentLangsEntity: LangsEntity?) {
        this.currentLangsEntity = currentLangsEntity
        languageToolbarView?.setCurrentValue(currentLangsEntity)
    }

    override fun getLeftView(): ToolbarView? {
        if (leftToolbarView == null) {
            leftToolbarView = TextToolbarView()
            leftToolbarView!!.setText(SR.back_text)
            leftToolbarView!!.setDrawableTint(CR.toolbar_content_color)
            leftToolbarView!!.setDrawable(R.drawable.ic_back_arrow)
            if (callBack != null)
                leftToolbarView!!.setOnClickListener(View.OnClickListener { callBack!!.onBackClick() })
        }
        return leftToolbarView
    }

    override fun getRightView(): ToolbarView? {
        // The view is built even while offline. Example: hasEdit true and isOffline true caches
        // the view but returns null; after setOffline(false) the same cached view is returned
        // without rebuilding.
        if (hasEdit && rightToolbarView == null) {
            val view = ImageToolbarView()
            view.setImage(R.drawable.ic_edit)
            val colorResources = App.getApplication(AbsContext.getInstance().context).colorResources
            // The !! throws if no color int is found for the toolbar content color.
            view.setOverlayColor(colorResources.getColorInt(CR.toolbar_content_color)!!)
            view.setClearBackground(true)
            if (callBack != null)
                view.setOnClickListener(View.OnClickListener { callBack!!.onEditClick() })
            rightToolbarView = view
        }
        return if (!isOffline) {
            rightToolbarView
        } else {
            null
        }
    }

    override fun getCenterView(): ToolbarView? {
        // Title and subtitle set before this call are copied in here; later changes reach the view
        // through setTitle and setSubTitle.
        if (titleToolbarView == null) {
            titleToolbarView = TitleToolbarView()
            titleToolbarView!!.setTitle(title)
            titleToolbarView!!.setSubTitle(subTitle)
        }
        return titleToolbarView
    }

    override fun getLangsSelectorView(): ToolbarView? {
        // Returns null while hasLangsSelector is false, even if the view was never built.
        if (languageToolbarView == null && hasLangsSelector) {
            languageToolbarView = LanguageToolbarView()
            languageToolbarView!!.setCurrentValue(currentLangsEntity)
            if (callBack != null)
                languageToolbarView!!.setClickListener(View.OnClickListener { callBack!!.onLangsSelectorClick(it) })
        }
        return languageToolbarView
    }

    /**
     * This model supplies no height, so null is returned.
     */
    override fun getHeight(): Int? = null

    override fun isNotAtView(): Boolean? = null
}
