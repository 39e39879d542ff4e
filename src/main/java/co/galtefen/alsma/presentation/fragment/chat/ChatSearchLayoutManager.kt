/*
 * Drives a chat search bar that switches, inside one ConstraintLayout, between a horizontal strip
 * of predefined filter items and a text field with a cancel button, and passes typing, keyboard
 * actions and clicks to the configuration's events listener. initView must run first, because it
 * stores the binding that every other method reads. onAttached then hooks up the text watcher, the
 * editor action listener and the binding callbacks, and onDetach removes them. The search and
 * cancel buttons rewrite constraints with a ConstraintSet under a delayed transition, and
 * searchMode records which layout is showing.
 */
package co.galtefen.alsma.presentation.fragment.chat

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import androidx.transition.TransitionManager
import co.galtefen.R
import co.galtefen.alsma.data.model.filter.IFilterParameter
import co.galtefen.alsma.presentation.fragment.content.layout.FilterItemsBindingsFactory
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.alsma.utils.Keyboard
import co.galtefen.databinding.ItemChatFilterNetworkAllBinding
import co.galtefen.databinding.ItemChatFilterNetworkSpecificBinding
import co.galtefen.databinding.LayoutSearchViewLayoutManagerBinding
import java.util.ArrayList

class ChatSearchLayoutManager {

    /**
     * Bindings of the filter items built by the last setPredefinedFilters call. Null until that
     * call, and replaced with a new list on each call.
     */
    private var filterParamsBindings: MutableList<ViewDataBinding>? = null
    private var searchViewConfiguration: SearchViewConfiguration? = null
    private var binding: LayoutSearchViewLayoutManagerBinding? = null
    /**
     * True after toggleSearchMode has opened the text field over the filter strip, false again
     * after cancelSearchMode. It is only read when predefined filters exist.
     */
    private var searchMode: Boolean = false

    private val propertyChangedCallback: OnPropertyChangedCallback =
        object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, id: Int) {
                // binding property ids that affect the layout
                when (id) {
                    283, 16, 278 ->
                        invalidateLayoutTies()
                }
            }
        }
    private val rebindCallback: OnRebindCallback<LayoutSearchViewLayoutManagerBinding> =
        object : OnRebindCallback<LayoutSearchViewLayoutManagerBinding>() {}

    private val mSearchTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        // Without an initial search string, the previous search is cancelled only when QR scanning
        // is enabled; with one, it is always cancelled. Every edit is then reported through
        // onSearch, and the cancel icon shows only while the text is non-empty.
        override fun afterTextChanged(s: Editable) {
            searchViewConfiguration?.eventsListener?.let { listener ->
                if (searchViewConfiguration!!.initialSearchString == null) {
                    if (searchViewConfiguration!!.isHasQrScan)
                        listener.cancelPreviousSearch()
                } else {
                    listener.cancelPreviousSearch()
                }
                val args = s.toString()
                listener.onSearch(args)
                binding?.apply { isCancelIconVisible = !TextUtils.isEmpty(args) }
            }
        }
    }

    /**
     * When the binding already exists, the initial search string is written into the text field.
     * From initView this happens before onAttached adds the text watcher, so the write does not
     * reach onSearch.
     */
    fun setSearchViewConfiguration(searchViewConfiguration: SearchViewConfiguration) {
        this.searchViewConfiguration = searchViewConfiguration
        if (binding != null && searchViewConfiguration != null && searchViewConfiguration.initialSearchString != null) {
            getSearchView()!!.setText(searchViewConfiguration!!.initialSearchString)
        }
    }

    fun setPredefinedFilters(params: List<IFilterParameter>) {

        // Starts a fresh list on every call, so bindings from an earlier filter set are dropped
        // along with the removed views.
        filterParamsBindings = ArrayList()

        binding!!.hasPredefined = true

        binding!!.predefinedFiltersContainer.removeAllViews()
        for (param in params) {
            val filterItemBinding = FilterItemsBindingsFactory.provideItemBindingForFilterParamter(
                binding!!.root.context,
                param,
                binding!!.predefinedFiltersContainer,
                true
            )

            // A parameter for which the factory returns no binding is skipped, so it gets no click
            // listener and no selection flag.
            if (filterItemBinding == null) {
                continue
            }

            // The reported position is the clicked view's index in the container at click time,
            // not the index of its parameter in params.
            filterItemBinding.root.setOnClickListener {
                val paramPosition: Int = binding!!.predefinedFiltersContainer
                    .indexOfChild(it)
                searchViewConfiguration?.eventsListener?.onSearchPredefinedItemClick(paramPosition)
            }

            filterParamsBindings?.add(filterItemBinding)
        }

        binding?.run {
            // Runs once before the next frame, when the scrolling container has a measured width.
            // The listener removes itself, and returning false cancels that frame so the filters
            // are first drawn with their adjusted widths.
            root.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding?.root?.viewTreeObserver?.removeOnPreDrawListener(this)
                    optimizeFilterWidth()
                    return false
                }
            })
        }
    }

    /**
     * The watcher is detached while the text is emptied, so clearing does not report an empty
     * search or cancel the previous one.
     */
    fun clearSearch() {
        if (binding != null) {
            binding!!.searchTextArea.removeTextChangedListener(mSearchTextWatcher)
            binding!!.searchTextArea.text = null
            binding!!.searchTextArea.addTextChangedListener(mSearchTextWatcher)
        }
    }

    fun getSearchView(): EditText? {
        return if (binding != null) binding!!.searchTextArea else null
    }

    /**
     * Called from propertyChangedCallback for the binding property ids listed there.
     */
    internal fun invalidateLayoutTies() {}

    internal fun optimizeFilterWidth() {
        val childCount: Int = binding?.predefinedFiltersContainer?.childCount ?: -1
        if (childCount == 0) return
        val allFiltersVisibleWidth: Int =
            binding?.predefinedFiltersScrollingContainer?.width ?: 0
        val maxFilterWidth: Int =
                binding?.root?.resources?.getDimensionPixelSize(R.dimen.streams_search_network_max_width) ?:0
        val minFilterWidth: Int =
                binding?.root?.resources?.getDimensionPixelSize(R.dimen.streams_search_network_min_width) ?:0
        // The visible width is shared evenly and clamped to the dimension bounds. For example, a
        // 900px container with 4 filters gives 225px; with bounds of 150 and 200 each filter
        // becomes 200px, and with 8 filters 112px is raised to 150px.
        val optimalFilterWidth: Int =
                Math.max(minFilterWidth, Math.min(allFiltersVisibleWidth / childCount, maxFilterWidth))

        for (i in 0 until childCount) {
            val childView: View? = binding?.predefinedFiltersContainer?.getChildAt(i)
            if (childView?.layoutParams != null)
                childView.layoutParams?.width = optimalFilterWidth
            childView?.requestLayout()
        }
    }

    /**
     * Filters are matched by identity (===), so an equal but separate parameter instance is not
     * flagged. Bindings of other item types are left untouched.
     */
    fun setCurrentFilterParameter(filterParameter: IFilterParameter) {

        filterParamsBindings?.forEach { viewDataBinding: ViewDataBinding ->
            val item: IFilterParameter? =
                if (viewDataBinding is ItemChatFilterNetworkAllBinding) {
                    viewDataBinding.item as IFilterParameter?
                } else if (viewDataBinding is ItemChatFilterNetworkSpecificBinding) {
                    viewDataBinding.item as IFilterParameter?
                } else {
                    null
                }
            // flag the item that matches the current filter
            item?.let { viewDataBinding.setVariable(235, item === filterParameter) }
        }
    }

    /**
     * Stores the binding before setSearchViewConfiguration so that the initial search string can
     * be put into the text field. The listeners wired here live as long as the binding's views.
     */
    fun initView(
        searchViewConfiguration: SearchViewConfiguration,
        binding: LayoutSearchViewLayoutManagerBinding
    ) {

        this.binding = binding

        setSearchViewConfiguration(searchViewConfiguration)

        binding.searchConfiguration = searchViewConfiguration
        // Hides the keyboard and the cancel icon, empties the field, and then reports the now
        // empty text through onSearchClick before dropping focus.
        binding.cancelSearchButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@ChatSearchLayoutManager.searchViewConfiguration?.eventsListener?.let { listener ->
                    DeviceUtils.hideSoftKeyboard(this@ChatSearchLayoutManager.binding?.root?.context as Activity)
                    this@ChatSearchLayoutManager.binding?.isCancelIconVisible = false
                    this@ChatSearchLayoutManager.binding?.searchTextArea?.setText("")
                    listener.onSearchClick(binding.searchTextArea.text!!.toString())
                    this@ChatSearchLayoutManager.binding?.searchTextArea?.clearFocus()
                }
            }
        })

        binding.isCancelIconVisible = !TextUtils.isEmpty(binding.searchTextArea.text())

        binding.searchBtn.setOnClickListener { toggleSearchMode() }

        binding.cancel.setOnClickListener { cancelSearchMode() }

        binding.isQrIcon = searchViewConfiguration.isHasQrScan

        binding.executePendingBindings()
    }

    /**
     * With predefined filters, the first press opens the text field in place of the filter strip.
     * Later presses, or any press without filters, act as the QR button: they drop a pending
     * initial search and report an empty search, or else start a QR scan.
     */
    private fun toggleSearchMode() {

        if (binding!!.hasPredefined) {
            val constrainSet = ConstraintSet()
            constrainSet.clone(binding!!.root as ConstraintLayout)

            TransitionManager.beginDelayedTransition(binding!!.root as ViewGroup)

            if (!searchMode) {
                binding?.isQrIcon = searchViewConfiguration?.isHasQrScan ?: false
                searchMode = true

                // Stretches the text field between the search button and the cancel button, taking
                // the space the filter strip leaves when it is set to GONE.
                constrainSet.connect(R.id.search_text_area, ConstraintSet.END, R.id.cancel, ConstraintSet.START, 0)
                constrainSet.connect(R.id.search_text_area, ConstraintSet.START, R.id.search_btn, ConstraintSet.END, 0)

                constrainSet.setVisibility(R.id.cancel, View.VISIBLE)
                constrainSet.setVisibility(R.id.search_text_area, View.VISIBLE)
                constrainSet.setVisibility(R.id.predefined_filters_scrolling_container, View.GONE)

                constrainSet.applyTo(binding!!.root as ConstraintLayout)
                // Raised after applyTo so the field and the cancel button sit above the
                // overlapping filter views during the transition.
                binding?.searchTextArea?.bringToFront()
                binding?.cancel?.bringToFront()
                binding?.searchTextArea?.requestFocus()

                DeviceUtils.showSoftKeyboard(binding!!.root.context as Activity)
            } else {
                // Runs only when searchMode is already true, so a second press never re-applies
                // the constraints.
                if (true == searchViewConfiguration?.isHasQrScan) {
                    if (searchViewConfiguration?.initialSearchString != null) {
                        searchViewConfiguration?.initialSearchString = null
                        binding?.searchTextArea?.text = null

                        searchViewConfiguration?.eventsListener?.onSearchClick("")
                        searchViewConfiguration?.eventsListener?.cancelPreviousSearch()
                    } else
                        searchViewConfiguration?.eventsListener?.onQrSearchClick()
                }
            }
        } else {
            if (true == searchViewConfiguration?.isHasQrScan) {
                if (searchViewConfiguration?.initialSearchString != null) {
                    searchViewConfiguration?.initialSearchString = null
                    binding?.searchTextArea?.text = null

                    searchViewConfiguration?.eventsListener?.onSearchClick("")
                    searchViewConfiguration?.eventsListener?.cancelPreviousSearch()
                } else
                    searchViewConfiguration?.eventsListener?.onQrSearchClick()
            }
        }

        // Clears any initial search string the branches above left set, for example after entering
        // search mode or when QR scanning is off.
        if (searchViewConfiguration?.initialSearchString != null) {
            searchViewConfiguration?.initialSearchString = null
            binding?.searchTextArea?.text = null

            searchViewConfiguration?.eventsListener?.onSearchClick("")
            searchViewConfiguration?.eventsListener?.cancelPreviousSearch()
        }
        binding?.cancelSearchButton?.bringToFront()
        binding?.root?.requestLayout()
    }

    /**
     * Reverses toggleSearchMode: it hides the field and the cancel button, brings back the filter
     * strip, hides the keyboard and resets searchMode so the next search button press opens the
     * field again.
     */
    private fun cancelSearchMode() {

        binding?.isQrIcon = false

        val constrainSet = ConstraintSet()
        constrainSet.clone(binding!!.root as ConstraintLayout)

        TransitionManager.beginDelayedTransition(binding!!.root as ViewGroup)

        searchMode = false

        // Ties the text field's end back to the filter view, undoing the connection to the cancel
        // button.
        constrainSet.connect(R.id.search_text_area, ConstraintSet.END, R.id.filter, ConstraintSet.START, 0)

        constrainSet.setVisibility(R.id.cancel, View.GONE)
        constrainSet.setVisibility(R.id.search_text_area, View.GONE)
        constrainSet.setVisibility(R.id.predefined_filters_scrolling_container, View.VISIBLE)

        constrainSet.applyTo(
            binding?.root as ConstraintLayout
        )

        binding!!.predefinedFiltersScrollingContainer.bringToFront()

        DeviceUtils.hideSoftKeyboard(binding!!.root.context as Activity)

        // The text is cleared before the listener calls below, so whatever the watcher reports for
        // the emptied field, the listener's last call is onSearch(null).
        binding!!.searchTextArea.text = null

        searchViewConfiguration?.eventsListener?.cancelPreviousSearch()
        searchViewConfiguration?.eventsListener?.onSearch(null)
    }

    /**
     * Must follow initView; before it, binding is null and every call here is skipped. The initial
     * search is replayed only if the field still holds exactly the initial string.
     */
    fun onAttached() {
        binding?.addOnPropertyChangedCallback(propertyChangedCallback)
        binding?.addOnRebindCallback(rebindCallback)
        binding?.searchTextArea?.addTextChangedListener(mSearchTextWatcher)
        binding?.searchTextArea?.setOnEditorActionListener(editorActionListener)
        if (searchViewConfiguration?.initialSearchString != null && searchViewConfiguration?.initialSearchString == getSearchView()?.getText().toString()) {
            searchViewConfiguration?.eventsListener?.onSearch(searchViewConfiguration?.initialSearchString)
        }
    }

    /**
     * Mirrors onAttached, so a later onAttached does not register the watcher a second time.
     */
    fun onDetach() {
        binding?.removeOnPropertyChangedCallback(propertyChangedCallback)
        binding?.removeOnRebindCallback(rebindCallback)
        binding?.searchTextArea?.removeTextChangedListener(mSearchTextWatcher)
        binding?.searchTextArea?.setOnEditorActionListener(null)
    }

    /**
     * Search and Done return true to consume the action: they hide the keyboard, report the typed
     * text through onSearchClick and drop focus. Other actions return false and keep their default
     * handling.
     */
    private val editorActionListener =
        TextView.OnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            var retVal = false
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_DONE -> {
                    retVal = true
                    Keyboard.hide(v.context, v)
                    searchViewConfiguration?.eventsListener?.let { listener ->
                        listener.onSearchClick(v.text.toString())
                        binding?.searchTextArea?.clearFocus()
                    }
                }
            }
            retVal
        }

    fun getSearchViewConfiguration(): SearchViewConfiguration? {
        return searchViewConfiguration
    }

}
