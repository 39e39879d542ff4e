/*
 * Chat groups screen built on BaseChatGroupFragment. It inflates its layout through view binding
 * and supplies the search bar plus a search configuration that enables only predefined filters. It
 * shows an online or offline status bar, checked with NetworkUtil when the view is created and
 * again on each connectivity change. Progress is shown and hidden by toggling the progress bar's
 * visibility, and update() asks the adapter to loadNotAuth.
 */
package co.galtefen.alsma.presentation.fragment.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.galtefen.alsma.data.models.device.ConnectionChange
import co.galtefen.alsma.presentation.fragment.chat.delegates.StreamsStatusBarDelegate
import co.galtefen.alsma.presentation.fragment.content.layout.delegate.StatusBarDelegate
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration
import co.galtefen.alsma.utils.NetworkUtil
import co.galtefen.databinding.ChatGroupsLayoutBinding
import co.galtefen.databinding.LayoutSearchViewLayoutManagerBinding

class ChatGroupsFragment : BaseChatGroupFragment() {

    /**
     * Set only in onCreateView. provideSearchBar throws UninitializedPropertyAccessException if
     * called before the view is created.
     */
    private lateinit var binding: ChatGroupsLayoutBinding

    private var statusBarDelegate: StatusBarDelegate? = null

    /**
     * Null until onCreateView runs. The progress methods dereference it with !! and throw a
     * NullPointerException if called earlier.
     */
    private var mProgressBar: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = ChatGroupsLayoutBinding.inflate(layoutInflater, container, false)
        statusBarDelegate = StreamsStatusBarDelegate(binding)

        val view = binding.root

        if (NetworkUtil.isConnected(view.context)) {
            statusBarDelegate?.setOnline()
        } else {
            statusBarDelegate?.setOffline()
        }

        mProgressBar = binding.progressBar

        setCurrentScreenName(javaClass)

        return binding.root
    }

    override fun provideSearchViewConfiguration(): SearchViewConfiguration {
        val configuration = SearchViewConfiguration()

        configuration.isHasAddButton = false
        configuration.isAlwaysHidden = false
        configuration.isHasFiltersButton = false
        configuration.isHasQrScan = false
        configuration.isHasPredefinedFilters = true

        return configuration
    }

    override fun provideSearchBar(): LayoutSearchViewLayoutManagerBinding {
        return binding.searchBar
    }

    override fun onInternetConnectionChanged(connectionChange: ConnectionChange) {
        super.onInternetConnectionChanged(connectionChange)

        // Connectivity is read again from NetworkUtil rather than from connectionChange, so the
        // bar reflects the current state.
        if (NetworkUtil.isConnected(context)) {
            statusBarDelegate?.setOnline()
        } else {
            statusBarDelegate?.setOffline()
        }
    }

    override fun showProgress() {
        mProgressBar!!.visibility = View.VISIBLE
    }

    override fun cancelProgress() {
        mProgressBar!!.visibility = View.GONE
    }

    override fun isProgressShowing(): Boolean {
        // Both GONE and INVISIBLE count as not showing.
        return mProgressBar!!.visibility == View.VISIBLE
    }

    override fun update() {
        streamsAdapter.loadNotAuth()
    }
}
