/*
 * Shows pending new-contact chat requests and lets the user act on one. A long press on a row
 * stores that stream in actionGroup and opens an action dialog. The dialog's callbacks then
 * accept, delete, block or open that same stream. Each server call shows the local progress bar
 * and returns to the main thread. It hides the bar on completion and, only on success, posts a
 * ContactActionEvent on the default EventBus. The view must be inflated, and stringResources set
 * by onSetupWithComponent, before onViewCreated builds the toolbar.
 */
package co.galtefen.alsma.presentation.fragment.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.galtefen.R
import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.data_providers.Dummy
import co.galtefen.alsma.data.models.chat.SynergyStream
import co.galtefen.alsma.data.resources.IStringResources
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.adapter.streams.IStreamsDataProvider
import co.galtefen.alsma.presentation.adapter.streams.SynergyNotAuthStreamsAdapter
import co.galtefen.alsma.presentation.adapter.streams.SynergyStreamsAdapter
import co.galtefen.alsma.presentation.adapter.streams.data.NewContactsStreamsDataProvider
import co.galtefen.alsma.presentation.fragment.chat.event.ContactActionEvent
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager
import co.galtefen.alsma.presentation.fragment.dialog.NewContactActionsDialogFragment
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration
import co.galtefen.alsma.presentation.fragment.toolbar.IToolbarHolder
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandlerImpl
import co.galtefen.alsma.presentation.fragment.toolbar.model.CustomToolbarModel
import co.galtefen.alsma.presentation.fragment.toolbar.view.ChatTitleToolbarView
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.presentation.view.Item.ItemActionType
import co.galtefen.databinding.ChatGroupsNewRequestsLayoutBinding
import co.galtefen.databinding.LayoutSearchViewLayoutManagerBinding

import com.bumptech.glide.Glide

import org.greenrobot.eventbus.EventBus

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

import timber.log.Timber

class NewContactsChatFragment : BaseChatGroupFragment(),
    NewContactActionsDialogFragment.ActionDialogListener {

    /**
     * Filled in onSetupWithComponent; onSetActionBar dereferences it with !!, so that setup has to
     * precede view creation.
     */
    private var stringResources: IStringResources? = null
    /**
     * Assigned in onCreateView; every later binding!! access relies on that having run.
     */
    private var binding: ChatGroupsNewRequestsLayoutBinding? = null

    private var toolbarHandler: ToolbarHandler? = null
    private var toolbarModel: CustomToolbarModel? = null
    private var titleToolbarView: ChatTitleToolbarView? = null

    /**
     * While this is null, showProgress and cancelProgress defer to the base class instead of
     * toggling this view.
     */
    private var progress: View? = null
    /**
     * Only VISIBLE counts as showing, so both GONE and INVISIBLE report false.
     */
    override fun isProgressShowing(): Boolean {
            return progress!!.getVisibility() == View.VISIBLE
        }

    /**
     * Holds the last long-pressed stream. It stays set after the dialog closes, so every later
     * dialog callback acts on it until another long press replaces it.
     */
    private var actionGroup: SynergyStream? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = ChatGroupsNewRequestsLayoutBinding.inflate(inflater, container, false)
        // The progress bar is looked up by id under the root rather than through a binding
        // property.
        progress = binding!!.root.findViewById(R.id.progressBar)
        setCurrentScreenName(javaClass)

        return binding!!.root
    }

    override fun onSetupWithComponent(screenComponent: ScreenComponent) {
        super.onSetupWithComponent(screenComponent)
        stringResources = App.getApplication(getContext()).stringResources
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar style comes from the router's explorable router, so router must already be
        // available here.
        binding!!.toolbarConfig = ToolbarLayoutManager.ToolbarConfiguration(router!!.explorableRouter.getToolbarStyle(), false)

        onSetActionBar()
    }

    override fun provideAdapter(): SynergyStreamsAdapter {
        // Glide.with(this) scopes the adapter's image loading to this fragment's lifecycle.
        return SynergyNotAuthStreamsAdapter(dataProvider, this, Glide.with(this))
    }

    override fun showProgress() {
        // Null before onCreateView has assigned it; the base class then shows its own progress
        // indicator.
        if (progress == null) {
            super.showProgress()
        } else {
            progress!!.setVisibility(View.VISIBLE)
        }
    }

    override fun cancelProgress() {
        if (progress == null) {
            super.cancelProgress()
        } else {
            progress!!.setVisibility(View.GONE)
        }
    }

    override fun provideSearchBar(): LayoutSearchViewLayoutManagerBinding {
        return binding!!.groupsLayout.searchBar
    }

    override fun provideSearchViewConfiguration(): SearchViewConfiguration {
        // Every optional search-bar feature is switched off, and isAlwaysHidden is false, leaving
        // only a plain visible search field.
        val builder = SearchViewConfiguration()
        builder.isAlwaysHidden = false
        builder.isHasAddButton = false
        builder.isHasQrScan = false
        builder.isHasPredefinedFilters = false
        builder.isHasFiltersButton = false
        return builder
    }

    /**
     * Always returns true; onViewCreated ignores the result.
     */
    private fun onSetActionBar(): Boolean {
        if (toolbarHandler == null) {
            // Created lazily and kept across view recreation, together with toolbarModel below.
            toolbarHandler = ToolbarHandlerImpl()
        }

        // The toolbar is built once per fragment instance; the holder of each new binding is
        // installed and updated below, so a recreated view shows it too.
        if (toolbarModel == null) {
            titleToolbarView = ChatTitleToolbarView()
            titleToolbarView!!.setTitle(stringResources!!.getString(SR.new_chat_requests_text))
            titleToolbarView!!.setEventListener(object : ChatTitleToolbarView.EventListener {
                override fun onBackClick() {
                    router!!.explorableRouter.performBackClick()
                }
            })
            toolbarModel = CustomToolbarModel()
            toolbarModel!!.setLeftToolbarView(titleToolbarView)
            toolbarHandler!!.setToolbarModel(toolbarModel)
        }
        // Installed on every call because each onCreateView produces a new binding.
        // updateToolbar(null) then redraws the holder from the stored model.
        toolbarHandler!!.installToolbarHolder(binding!!.toolbarHolder.getRoot() as IToolbarHolder)
        toolbarHandler!!.updateToolbar(null)
        return true
    }

    override fun provideStreamDataProvider(): IStreamsDataProvider {
        // Builds the new-contacts provider from the chat data provider and error handler held by
        // the base fragment.
        return NewContactsStreamsDataProvider(chatDataProvider, errorHandler, this)
    }

    override fun update() {
        // Updating pages further through loadMore rather than reloading the list from the start.
        streamsAdapter!!.loadMore()
    }

    override fun onAction(position: Int, itemActionType: ItemActionType, tag: Any) {
        // The base class handles the action first; this override only adds long-press handling.
        super.onAction(position, itemActionType, tag)

        if (itemActionType == ItemActionType.ON_ITEM_LONG_CLICK) {
            // A long press on row 3, for example, stores adapter item 3 and opens the dialog
            // titled with that stream's group name.
            actionGroup = streamsAdapter!!.getItem(position)
            NewContactActionsDialogFragment.newInstance(actionGroup!!.getGroupName()).show(childFragmentManager, null)
        }
    }

    override fun onOpenChatClick() {
        // Guards against a dialog callback arriving before any long press has set actionGroup.
        if (actionGroup != null) {
            showChatGroupScreen(actionGroup!!)
        }
    }

    /**
     * Viewing a profile does nothing on this screen.
     */
    override fun onViewProfileClick() {}

    override fun onAcceptChatRequestClick() {
        if (actionGroup == null) {
            return
        }

        showProgress()

        // The accept call passes the stream and the id of the first participant other than the
        // current user.
        chatDataProvider!!.acceptInvite(actionGroup!!, actionGroup!!.getParticipantsWithOutMe().get(0).getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Action1<Dummy> {
                // The Dummy result is ignored. The call only clears progress and broadcasts
                // ContactActionEvent so that subscribers can react.
                override fun call(jsonObject: Dummy) {
                    cancelProgress()
                    EventBus.getDefault().post(ContactActionEvent())
                }
            }, object : Action1<Throwable> {
                // On failure the code only clears progress and logs. No event is posted, so
                // listeners see no change.
                override fun call(throwable: Throwable) {
                    cancelProgress()
                    Timber.e(throwable, "Error load messages")
                }
            })
    }

    override fun onDeleteChatRequestClick() {
        if (actionGroup == null) {
            return
        }

        showProgress()

        // Deleting needs only the stream's numeric id. Accept and block also pass a participant
        // id.
        chatDataProvider!!.deleteInvite(actionGroup!!.getIdLong())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe (object : Action1<Dummy> {
                override fun call(jsonObject: Dummy) {
                    cancelProgress()
                    // Same success path as accept: hide progress, then broadcast
                    // ContactActionEvent.
                    EventBus.getDefault().post(ContactActionEvent())
                }
            },object : Action1<Throwable> {
                override fun call(throwable: Throwable) {
                    cancelProgress()
                    Timber.e(throwable, "Error load messages")
                }
            })
    }

    override fun onBlockInvitationClick() {
        if (actionGroup == null) {
            return
        }

        showProgress()

        // Blocking sends both the stream's numeric id and the first other participant's id.
        chatDataProvider!!.blockInvite(actionGroup!!.getIdLong(), actionGroup!!.getParticipantsWithOutMe().get(0).getId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Action1<Dummy> {
                override fun call(jsonObject: Dummy) {
                    cancelProgress()
                    // Posted only after progress is hidden, matching the accept and delete paths.
                    EventBus.getDefault().post(ContactActionEvent())
                }
            }, object : Action1<Throwable> {
                override fun call(throwable: Throwable) {
                    // Errors are logged and progress is cleared; actionGroup is left unchanged.
                    cancelProgress()
                    Timber.e(throwable, "Error load messages")
                }
            })
    }

}
