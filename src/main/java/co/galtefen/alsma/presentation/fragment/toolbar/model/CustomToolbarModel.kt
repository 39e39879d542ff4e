/*
 * Holds a toolbar's optional left, right, center and language selector views, plus its height and
 * isNotAtView values, as mutable state. It can be built through the constructors, the setters or
 * the nested Builder. The getters return the stored values, except that getRightView also respects
 * a hide flag, which is toggled by hideRight and showRight.
 */
package co.galtefen.alsma.presentation.fragment.toolbar.model

import co.galtefen.alsma.presentation.fragment.toolbar.view.ToolbarView

/**
 * Simple Toolbar Model with custom views
 */
class CustomToolbarModel : IToolbarModel {

    /**
     * Every view slot may be null. The getters then return null, and the slot is left for the
     * holder to handle.
     */
    private var leftToolbarView: ToolbarView?
    internal var rightToolbarView: ToolbarView?
    private var centerToolbarView: ToolbarView?
    private var langsSelectorView: ToolbarView?

    internal var height: Int?
    internal var isNotAtView: Boolean?
    private var isRightHidden: Boolean = false

    /**
     * Leaves every slot null and the right view visible.
     */
    constructor() : this(null, null, null, null, null, null, false)

    /**
     * All parameters have defaults, so callers can name only the slots they need.
     */
    constructor(leftToolbarView: ToolbarView? = null,
                rightToolbarView: ToolbarView? = null,
                centerToolbarView: ToolbarView? = null,
                langsSelectorView: ToolbarView? = null,
                height: Int? = null,
                isNotAtView: Boolean? = null,
                isRightHidden: Boolean = false) {
        this.leftToolbarView = leftToolbarView
        this.rightToolbarView = rightToolbarView
        this.centerToolbarView = centerToolbarView
        this.langsSelectorView = langsSelectorView
        this.height = height
        this.isNotAtView = isNotAtView
        this.isRightHidden = isRightHidden
    }

    /**
     * The Builder has no hide flag, so a built model always starts with isRightHidden false.
     */
    protected constructor(builder: CustomToolbarModel.Builder) {
        this.leftToolbarView = builder.leftToolbarView
        this.rightToolbarView = builder.rightToolbarView
        this.centerToolbarView = builder.centerToolbarView
        this.langsSelectorView = builder.langsSelectorView
        this.height = builder.height
        this.isNotAtView = builder.isNotAtView
    }

    /**
     * Null means the value was never set, either by a constructor, the Builder or setIsNotAtView.
     */
    override fun isNotAtView(): Boolean? {
        return isNotAtView
    }

    override fun getHeight(): Int? {
        return height
    }

    fun setLeftToolbarView(leftToolbarView: ToolbarView?) {
        this.leftToolbarView = leftToolbarView
    }

    fun setRightToolbarView(rightToolbarView: ToolbarView?) {
        this.rightToolbarView = rightToolbarView
    }

    fun setHeight(height: Int?) {
        this.height = height
    }

    fun setIsNotAtView(isNotAtView: Boolean) {
        this.isNotAtView = isNotAtView
    }

    fun setCenterToolbarView(centerToolbarView: ToolbarView?) {
        this.centerToolbarView = centerToolbarView
    }

    fun setLangsSelectorView(langsSelectorView: ToolbarView?) {
        this.langsSelectorView = langsSelectorView
    }

    override fun getLeftView(): ToolbarView? {
        return leftToolbarView
    }

    /**
     * Hiding does not clear the stored view. For example, after hideRight this returns null while
     * rightToolbarView is still set, and after showRight the same view comes back.
     */
    override fun getRightView(): ToolbarView? {
        return if (isRightHidden) null else rightToolbarView
    }

    override fun getCenterView(): ToolbarView? {
        return centerToolbarView
    }

    override fun getLangsSelectorView(): ToolbarView? {
        return langsSelectorView;
    }

    /**
     * Affects only getRightView; the internal rightToolbarView field is still readable within the
     * module.
     */
    fun hideRight() {
        isRightHidden = true
    }

    fun showRight() {
        isRightHidden = false
    }

    /**
     * Builder class to allow create [CustomToolbarModel] with builder pattern
     */
    class Builder {

        /**
         * Every slot starts as null, and slots that are never set pass to the model as null.
         */
        internal var leftToolbarView: ToolbarView? = null
        internal var rightToolbarView: ToolbarView? = null
        internal var centerToolbarView: ToolbarView? = null
        internal var langsSelectorView: ToolbarView? = null

        internal var height: Int? = null
        internal var isNotAtView: Boolean? = null

        /**
         * Each setter returns this so calls can be chained. Most of them take non-null values.
         */
        fun leftToolbarView(mLeftToolbarView: ToolbarView): Builder {
            this.leftToolbarView = mLeftToolbarView
            return this
        }

        fun rightToolbarView(mRightToolbarView: ToolbarView): Builder {
            this.rightToolbarView = mRightToolbarView
            return this
        }

        fun centerToolbarView(mCenterToolbarView: ToolbarView): Builder {
            this.centerToolbarView = mCenterToolbarView
            return this
        }

        fun setLangsSelectorView(langsSelectorView: ToolbarView): Builder {
            this.langsSelectorView = langsSelectorView
            return this
        }

        fun setHeight(height: Int): Builder {
            this.height = height
            return this
        }

        /**
         * Unlike the other setters, this one accepts null, which resets the value to unset.
         */
        fun isNotAtView(isNotAtView: Boolean?): Builder {
            this.isNotAtView = isNotAtView
            return this
        }

        /**
         * The model copies the current field values when it is built. Changing the Builder
         * afterwards does not change an already built model.
         */
        fun build(): CustomToolbarModel {
            return CustomToolbarModel(this)
        }
    }
}
