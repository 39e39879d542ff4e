/*
 * Manages a RelativeLayout root that stacks header views down from the top, footer views up from
 * the bottom, and a content container between them. initView must run first: the methods that
 * place views call checkRoot and throw otherwise, and initView also drops any earlier container.
 * addTop and addBottom chain each new view onto the last one on its side and re-anchor the content
 * container against it. They create that container lazily through the overridable createContainer.
 * The background is stored and applied to the root whenever a root exists, and isAttached follows
 * the onAttached and onDetach callbacks.
 */
package co.galtefen.alsma.presentation.fragment.content.layout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import co.galtefen.R
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior
import co.galtefen.alsma.presentation.fragment.base.appearance.navigation.StatusBarHeightHandler
import co.galtefen.alsma.utils.ResourcesUtils
import co.galtefen.alsma.utils.Utils

open class ContainerLayoutManager : LayoutManager {
    private var background: Drawable?= defaultDrawable()
    var isAttached: Boolean = false
        private set
    private var mRoot: RelativeLayout? = null
    private var mContentContainer: ViewGroup? = null
    private var mWindowBehavior: WindowBehavior? = null
    private var mStatusBarHeightHandler: StatusBarHeightHandler? = null

    /**
     * When no container exists yet, this falls back to the root, which throws through checkRoot
     * before initView.
     */
    fun getContentViewGroup(): ViewGroup = mContentContainer ?: getRoot() as ViewGroup

    fun isContainerHeightWrap(): Boolean{
        return getContentViewGroup().layoutParams.height==ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun setWindowBehavior(windowBehavior: WindowBehavior){
        this.mWindowBehavior = windowBehavior
    }

    private fun defaultDrawable():Drawable= ColorDrawable(Color.WHITE)

    fun setBackground(background: Drawable?){
        // Does nothing when an equal drawable is set again. Before initView the drawable is only
        // stored, and initView applies it.
        if (this.background==null || this.background!=background) {
            this.background = background ?: defaultDrawable()
            mRoot?.let { ResourcesUtils.setBackgroundCompat(it,this.background!!) }
        }
    }

    override fun getWindowBehavior(): WindowBehavior? {
        return mWindowBehavior
    }

    fun addTop(view: View) {
        checkRoot()
        prepareLayoutParamsForParent(mRoot, view)
        // Scans every root child except the container for views pinned to the top or chained below
        // another view. The last such child in child order becomes the anchor.
        var centerView: View? = null
        for (i in 0 until mRoot!!.childCount) {
            val child: View = mRoot!!.getChildAt(i)

            if (mContentContainer == null || child != mContentContainer) {
                val rules = (child.layoutParams as RelativeLayout.LayoutParams).rules

                if (rules[RelativeLayout.ALIGN_PARENT_TOP] == RelativeLayout.TRUE || rules[RelativeLayout.BELOW] != 0) {
                    centerView = child
                    continue
                }
            }
        }

        // The caller must already have given the view RelativeLayout.LayoutParams, because
        // prepareLayoutParamsForParent does nothing and this cast fails otherwise.
        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams

        if (view.id == View.NO_ID) {
            view.id = Utils.generateViewId()
        }

        // The first top view pins to the parent's top, and later ones go under the previous one.
        // For example, adding header A then header B puts A at the top, B below A, and the
        // container below B.
        if (centerView == null) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        } else {
            if (centerView.id == View.NO_ID) {
                centerView.id = Utils.generateViewId()
            }

            layoutParams.addRule(RelativeLayout.BELOW, centerView.id)
        }

        if (mContentContainer == null) {
            mContentContainer = generateContentContainer()
            mRoot!!.addView(mContentContainer)
        }

        val contentContainerLP = mContentContainer!!.layoutParams as RelativeLayout.LayoutParams
        // Replaces the container's BELOW rule, so the container sits under the newest top view.
        contentContainerLP.addRule(RelativeLayout.BELOW, view.id)
        mRoot!!.addView(view)
    }

    /**
     * Change ContentViewGroup
     */
    protected open fun createContainer(parent: ViewGroup): ViewGroup {
        return FrameLayout(parent.context)
    }

    /**
     * Width is MATCH_PARENT unless the root's width is something else, in which case it is
     * WRAP_CONTENT. Height is WRAP_CONTENT unless the root's height is MATCH_PARENT, so a wrapping
     * root gives a wrapping container.
     */
    private fun generateContentContainer(): ViewGroup {
        checkRoot()
        var width = RelativeLayout.LayoutParams.MATCH_PARENT
        var height = RelativeLayout.LayoutParams.WRAP_CONTENT

        val parentLayout = mRoot!!.layoutParams

        if (parentLayout != null && parentLayout.width != ViewGroup.LayoutParams.MATCH_PARENT) {
            width = RelativeLayout.LayoutParams.WRAP_CONTENT
        }

        if (parentLayout != null && parentLayout.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            height = RelativeLayout.LayoutParams.MATCH_PARENT
        }

        val layoutParams = RelativeLayout.LayoutParams(width, height)
        val contentContainer = createContainer(mRoot!!)
        contentContainer.id = R.id.container_layout_manager_content_container_id
        contentContainer.layoutParams = layoutParams
        return contentContainer
    }

    /**
     * Needs initView first. Unlike addTop and addBottom, it does not look for an existing
     * container and always adds a new one.
     */
    protected fun installContentContainer() {
        mContentContainer = generateContentContainer()
        mRoot!!.addView(mContentContainer)
    }

    /**
     * Needed for intended layoutParams, before applying to other View
     *
     * @param viewGroup parent
     * @param view      View for update layoutParams
     */
    fun prepareLayoutParamsForParent(viewGroup: ViewGroup?, view: View) {}

    fun addBottom(view: View) {
        checkRoot()

        prepareLayoutParamsForParent(mRoot, view)

        // Mirrors addTop: the last child pinned to the bottom or chained above another view
        // becomes the anchor, and the new view stacks above it.
        var centerView: View? = null
        for (i in 0 until mRoot!!.childCount) {
            val child: View = mRoot!!.getChildAt(i)

            if (mContentContainer == null || child != mContentContainer) {
                val rules = (child.layoutParams as RelativeLayout.LayoutParams).rules

                if (rules[RelativeLayout.ALIGN_PARENT_BOTTOM] == RelativeLayout.TRUE || rules[RelativeLayout.ABOVE] != 0) {
                    centerView = child
                    continue
                }
            }
        }

        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams

        if (view.id == View.NO_ID) {
            view.id = Utils.generateViewId()
        }

        if (centerView == null) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        } else {
            if (centerView.id == View.NO_ID) {
                centerView.id = Utils.generateViewId()
            }

            layoutParams.addRule(RelativeLayout.ABOVE, centerView.id)
        }

        if (mContentContainer == null) {
            mContentContainer = generateContentContainer()
            mRoot!!.addView(mContentContainer)
        }

        val contentContainerLP = mContentContainer!!.layoutParams as RelativeLayout.LayoutParams
        // Keeps the container above the newest bottom view.
        contentContainerLP.addRule(RelativeLayout.ABOVE, view.id)
        mRoot!!.addView(view)
    }

    override fun initView(context: Context, parent: ViewGroup?) {
        // Clearing the old container means a repeated initView starts from an empty root, and the
        // next addTop or addBottom builds a fresh container.
        mContentContainer = null
        mRoot = LayoutInflater.from(context).inflate(R.layout.layout_container_layout_manager, parent, false) as RelativeLayout

        // When the parent wraps its height, the root wraps too, which makes
        // generateContentContainer keep the container's height at WRAP_CONTENT.
        if (parent != null && parent.layoutParams != null && parent.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mRoot!!.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        ResourcesUtils.setBackgroundCompat(mRoot,background)
    }

    override fun getRoot(): View? {
        checkRoot()
        return mRoot
    }

    override fun onPaused() {

    }

    override fun onResumed() {
    }

    override fun onDetach() {
        isAttached = false
    }

    override fun onAttached(savedInstanceState: Bundle?) {
        isAttached = true
    }

    private fun checkRoot() {
        if (mRoot == null) {
            throw IllegalStateException("ContainerLayoutManager. View wasn't initialized!. Call initView() first")
        }
    }
}
