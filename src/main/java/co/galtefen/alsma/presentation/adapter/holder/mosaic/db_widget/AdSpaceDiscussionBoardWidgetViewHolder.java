/*
 * Shows a live chat stream as an item in a feed list and lets the user read, send, reply to, copy
 * and delete its messages. bind turns the item's stream styles into a StreamBluePrint, looks up
 * the chat group, installs a stream module on the inner recycler view and restores any saved view
 * and composer state. Messages reach the adapter in two ways: paged loads through getDataProvider,
 * which fill in missing authors and mentions, and ChatEvent posts from EventBus, filtered by
 * feedId. Sends go through ComposerDelegate and are added to the adapter at once. mUsersMap is the
 * shared author cache, and clear() must be called before the holder is dropped, because it saves
 * state, cancels subscriptions and undoes the EventBus registration made in the constructor.
 */
package co.galtefen.alsma.presentation.adapter.holder.mosaic.db_widget;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.data_providers.Dummy;
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;
import co.galtefen.alsma.data.data_providers.datastrategy.DataStrategy;
import co.galtefen.alsma.data.error.NotInDatabaseException;
import co.galtefen.alsma.data.model.IMediaContainer;
import co.galtefen.alsma.data.model.ad.SingleItemAdIdea;
import co.galtefen.alsma.data.model.form.style.stream.IStreamStyle;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.AlsmChatAttachment;
import co.galtefen.alsma.data.models.chat.LastTimeOnline;
import co.galtefen.alsma.data.models.chat.StreamLoadDirection;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.models.chat.factory.ChatMessageFactory;
import co.galtefen.alsma.data.models.chat.view.StreamViewState;
import co.galtefen.alsma.data.request.models.GetChatMessagesRequest;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.data.socket.SocketMessageType;
import co.galtefen.alsma.presentation.activity.MediaActivity;
import co.galtefen.alsma.presentation.activity.WebActivity;
import co.galtefen.alsma.presentation.adapter.chat.DiscussionBoardAdapter;
import co.galtefen.alsma.presentation.adapter.chat.DiscussionBoardAdapterWrapper;
import co.galtefen.alsma.presentation.adapter.chat.IDiscussionBoardAdapterDataProvider;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.error.ErrorHandler;
import co.galtefen.alsma.presentation.fragment.chat.ChatBottomMenuItem;
import co.galtefen.alsma.presentation.fragment.chat.IAttachmentPicker;
import co.galtefen.alsma.presentation.fragment.chat.chat_initialization.IStreamModule;
import co.galtefen.alsma.presentation.fragment.chat.chat_initialization.IStreamView;
import co.galtefen.alsma.presentation.fragment.chat.chat_initialization.StreamBluePrint;
import co.galtefen.alsma.presentation.fragment.chat.chat_initialization.StreamInitializerFactory;
import co.galtefen.alsma.presentation.fragment.chat.delegates.ComposerDelegate;
import co.galtefen.alsma.presentation.fragment.chat.event.ChatEvent;
import co.galtefen.alsma.presentation.fragment.composer.emojis.EmojiHandler;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.presentation.view.paged_recycler_view.PageSupportingRecyclerView;
import co.galtefen.alsma.utils.ChatMessageManager;
import co.galtefen.alsma.utils.Clearable;
import co.galtefen.alsma.utils.CollectionsUtils;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.FileChooserHelper;
import co.galtefen.alsma.utils.FileUtils;
import co.galtefen.alsma.utils.HtmlParser.HtmlParser;
import co.galtefen.alsma.utils.NetworkUtil;
import co.galtefen.databinding.ChatBottomLiftViewBinding;
import co.galtefen.databinding.ChatTopLiftViewBinding;
import co.galtefen.databinding.ItemAdSpaceDiscussionBoardWidgetBinding;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.squareup.okhttp.MediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.michaelbel.bottomsheet.BottomSheet;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class AdSpaceDiscussionBoardWidgetViewHolder
        extends BaseViewHolder<SingleItemAdIdea>
        implements DiscussionBoardAdapter.IMessagesEvents, IDiscussionBoardAdapterDataProvider, Clearable, IStreamView {


    /**
     * Inflates the layout without attaching it to parent, since the RecyclerView attaches holders
     * itself, and passes the binding to the private constructor, which is the only way to build
     * this holder.
     */
    public static AdSpaceDiscussionBoardWidgetViewHolder newInstance(ViewGroup parent, IExplorableRouter router, IChatDataProvider chatDataProvider,  IAttachmentPicker attachmentPicker, ErrorHandler errorHandler){
        ItemAdSpaceDiscussionBoardWidgetBinding binding = ItemAdSpaceDiscussionBoardWidgetBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new AdSpaceDiscussionBoardWidgetViewHolder(binding,router,chatDataProvider,attachmentPicker,errorHandler);
    }

    private ItemAdSpaceDiscussionBoardWidgetBinding mBinding;

    /**
     * Kept apart from mSubscriptions so that a rebind can cancel only the previous group lookup
     * and leave pending sends and deletes running.
     */
    private Subscription mGetGroupSubscription;

    /**
     * Stays null until a group lookup delivers a stream whose id matches feedId; sending and state
     * restore do nothing while it is null.
     */
    private SynergyStream mGroup;

    private final IExplorableRouter mRouter;
    private final IChatDataProvider mChatDataProvider;


    private IStringResources mStringResources;

    private DiscussionBoardAdapterWrapper mAdapter;

    /**
     * View id of the item last bound; bind returns early when it is unchanged, so rebinding the
     * same item keeps the current stream and adapter.
     */
    private String id;
    /**
     * Stream id taken from the blueprint, compared as a string with group ids in responses and
     * socket events, and parsed with Long.valueOf for message requests, so it must be numeric when
     * messages load.
     */
    private String feedId;
    /**
     * A non-null value adds the author entry to the message pop-up menu.
     */
    private String mProfileViewId;

    private IStreamModule mStream;

    /**
     * Author cache keyed by user id, filled from group participants and from fetched authors; a
     * later put replaces the earlier user with the same id.
     */
    private Map<String,AlsmUser> mUsersMap = new HashMap<>();


    private ChatMessageFactory mChatMessageFactory;

    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    private ComposerDelegate mComposerDelegate;

    /**
     * Records whether the keyboard scroll was applied, so the matching reverse scroll happens only
     * once.
     */
    private boolean mDidScroll = false;

    /**
     * Set by a tap on the edit text and consumed by the next global layout pass.
     */
    private boolean didClickOnEditText = false;

    /**
     * Visible window height seen on the previous handled pass; it starts at 0, so the first
     * handled pass only records the height and does not scroll.
     */
    private int mLastHeight;

    private AdSpaceDiscussionBoardWidgetViewHolder(ItemAdSpaceDiscussionBoardWidgetBinding binding,
                                                   IExplorableRouter router,
                                                   IChatDataProvider chatDataProvider,
                                                   IAttachmentPicker attachmentPicker,
                                                   ErrorHandler errorHandler){
        super(binding.getRoot());

        Context context = binding.getRoot().getContext();

        new HtmlParser();

        mBinding = binding;

        mRouter = router;
        mChatDataProvider = chatDataProvider;

        EmojiHandler.Companion.getInstance(context);

        // EventBus keeps a reference to each registered subscriber, so clear() has to unregister,
        // or the holder stays reachable and keeps getting ChatEvents.
        EventBus.getDefault().register(this);

        mStringResources = App.getApplication(mBinding.getRoot().getContext()).getStringResources();
        mChatMessageFactory = new ChatMessageFactory();

        // The composer callbacks for smile search and the big composer do nothing in this widget;
        // only onSendMessage acts.
        mComposerDelegate = new ComposerDelegate(
                mBinding.composer,
                AlsmSDK.getInstance(),
                errorHandler,
                mStringResources,
                new ComposerDelegate.IComposerListener(){

                    @Override
                    public void onOpenSearchSmilesFragment() {

                    }

                    @Override
                    public void onOpenBigComposer(Spanned spanned, File file, String s) {

                    }

                    @Override
                    public void onSendMessage(SynergyChatMessage replyMessage, Spanned text, String fileId) {

                        // A message needs the group's id, so anything sent before the group lookup
                        // has finished is dropped.
                        if(mGroup == null){
                            return;
                        }
                        SynergyChatMessage newMessage = getNewMessage(replyMessage);
                        newMessage.setFileId(fileId);

                        // The send runs asynchronously and its result is only logged; the message
                        // goes into the adapter right away, without waiting for the server.
                        mSubscriptions.add(mChatDataProvider.sendMessage(context, newMessage, text)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        dummy ->{
                                            Timber.i("OK");
                                        },
                                        Timber::e
                                ));
                        mAdapter.add(newMessage);
                        // Only a new top-level message scrolls to the end; a reply keeps the
                        // current position. For 12 items this puts position 11 at offset 0.
                        if(replyMessage == null) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.feed.getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(mAdapter.getItemCount() - 1, 0);
                        }
                    }
                },
                attachmentPicker == null ? new IAttachmentPicker() {
                    @Override
                    public void openFileChooser(FileChooserHelper fileChooserHelper, boolean withGallery) {
                        Timber.e("atachmentPicker is NULL");
                    }
                    @Override
                    public void openCamera(FileChooserHelper activity) {
                        Timber.e("atachmentPicker is NULL");

                    }
                } : attachmentPicker

        );

        // Keeps the composer visible in the enclosing list while the soft keyboard opens or closes
        mBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Acts only on the layout pass after a tap on the edit text and clears the flag, so
            // later passes are ignored.
            if(didClickOnEditText){
                didClickOnEditText = false;
                // Walks up to the nearest enclosing RecyclerView; if there is none, nothing is
                // scrolled.
                ViewParent parent = mBinding.getRoot().getParent();
                while(parent != null){
                    if(parent instanceof RecyclerView){
                        break;
                    }
                    else{
                        parent = parent.getParent();
                    }
                }
                if(parent != null){
                    RecyclerView recyclerView = (RecyclerView)parent;

                    Rect r = new Rect();
                    // The enclosing list must be a PageSupportingRecyclerView, because the cast
                    // below fails for any other RecyclerView.
                    PageSupportingRecyclerView view = (PageSupportingRecyclerView)parent;
                    // The visible display frame gets shorter while the soft keyboard is shown, so
                    // comparing its height with mLastHeight tells whether the keyboard opened or
                    // closed.
                    view.getWindowVisibleDisplayFrame(r);
                    int height = r.height();

                    // The frame shrank, so the list is scrolled once by twice the composer's
                    // measured height (a 60px composer gives 120px), and then focus and the
                    // keyboard are requested after that scroll has been posted.
                    if(mLastHeight > height){
                        if(!mDidScroll) {
                            recyclerView.scrollBy(0, mBinding.composer.getMeasuredHeight() * 2);
                            mDidScroll = true;
                        }
                        recyclerView.post(() -> {
                            EditText editText = mBinding.composer.getEditText();
                            if(!editText.isFocused()){
                                editText.post(editText::requestFocusFromTouch);
                            }
                            DeviceUtils.showSoftKeyboard(editText.getContext(), editText);
                        });
                        mLastHeight = height;
                    }else{
                        // The frame grew or stayed the same, so any earlier scroll is undone with
                        // the same amount negated, for example -120px.
                        mLastHeight = height;
                        if(mDidScroll){
                            recyclerView.scrollBy(0, -(mBinding.composer.getMeasuredHeight() * 2));
                            mDidScroll = false;
                        }
                    }
                }
            }
        });

        // While not focusable in touch mode, the edit text does not take focus just from a touch
        // inside the list; the click listener enables this only on a real tap.
        mBinding.composer.getEditText().setFocusableInTouchMode(false);
        mBinding.composer.getEditText().setOnClickListener(v -> {
            // Set before the keyboard is requested, so the layout pass caused by the keyboard sees
            // it.
            didClickOnEditText = true;
            EditText editText = mBinding.composer.getEditText();
            editText.setFocusableInTouchMode(true);
            if(!editText.isFocused()){
                editText.requestFocusFromTouch();
            }
            DeviceUtils.showSoftKeyboard(editText.getContext(), editText);
        });
        mBinding.composer.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            // On gaining focus, a posted check asks for focus again in case it was lost in the
            // meantime; on losing focus, a pending tap flag is dropped.
            if(hasFocus){
                v.post(() -> {
                    if(!v.isFocused()){
                        v.post(v::requestFocusFromTouch);
                    }
                });
            }else{
                if(didClickOnEditText){
                    didClickOnEditText = false;
                }
            }
        });
    }

    /**
     * Builds an outgoing message from the current network state, the group's long id, the
     * signed-in account and the message being replied to; mGroup must be non-null, which the only
     * caller checks.
     */
    private SynergyChatMessage getNewMessage(SynergyChatMessage replyTo) {
        boolean isConnected = NetworkUtil.isConnected(mBinding.getRoot().getContext());
        AlsmUser owner = AlsmSDK.getInstance().getAccount();
        return mChatMessageFactory.createMessage(isConnected, mGroup.getIdLong(), owner, replyTo);
    }

    @Override
    public void bind(SingleItemAdIdea item) {
        // The item's view id must be non-null because equals is called on it; the same id means
        // the holder already shows this stream.
        if(item.getView().getId().equals(this.id)){
            return;
        }
        this.id = item.getView().getId();

        // Keeps only the stream styles from the item's styles; other style types are ignored when
        // the blueprint is built.
        List<IStreamStyle> streamStyles = Stream.of(item.getView().getStyles())
                .filter(style -> style instanceof IStreamStyle)
                .map(style -> (IStreamStyle)style)
                .toList();

        StreamBluePrint streamBluePrint = StreamBluePrint.fromStyles(streamStyles,true);

        this.feedId = streamBluePrint.getStreamId();

        // Uses the blueprint's widget background colour when one is present and -1 otherwise.
        streamBluePrint.getWidgetBgColor().ifPresentOrElse(
         mBinding::setBgColor, () -> mBinding.setBgColor(-1)
        );

        // Cancels the lookup started for a previous item, so its late response cannot replace the
        // group of the item bound now.
        if(mGetGroupSubscription != null){
            mGetGroupSubscription.unsubscribe();
        }

        // Reads from the cache first and falls back to the network, works on the io scheduler and
        // delivers results on the main thread.
        mGetGroupSubscription = mChatDataProvider.getChatGroup(feedId, DataStrategy.CACHE_WITH_NETWORK_FALLBACK)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .doOnNext(getGroupResponse -> {
                    Long lastActualDt = getGroupResponse.getLastActualDt();
                    LastTimeOnline lastTimeOnline = mChatDataProvider.getLastTimeOnlineInfo();
                    if(lastTimeOnline == null){
                        new LastTimeOnline().setLastActualDt(lastActualDt);
                    }else{
                        mChatDataProvider.updateLastTimeOnline(lastTimeOnline,
                                lastActualDt,
                                lastTimeOnline.getLastSeqId(),
                                lastTimeOnline.getLastTimeOnline(),
                                lastTimeOnline.getLastTimeOffline(),
                                lastTimeOnline.getLastActualDtForUsers(),
                                lastTimeOnline.getLastMessageActualDt());
                    }
                })
                .filter(getGroupResponse -> getGroupResponse.streams != null && !getGroupResponse.streams.isEmpty())
                .map(getGroupResponse -> getGroupResponse.streams.get(0))
                .subscribe(group -> {
                    // Drops a group whose id does not match the current feedId; for example,
                    // feedId "42" accepts a group whose long id is 42.
                    if(String.valueOf(group.getIdLong()).equals(feedId)) {
                        mProfileViewId = group.getProfileViewId();
                        updateGroup(group);
                    }
                },Timber::e);

        // Removes all scroll listeners and only the most recently added item decoration from the
        // feed before the new stream module sets up the recycler view again.
        mBinding.feed.clearOnScrollListeners();
        if (mBinding.feed.getItemDecorationCount() > 0) {
            mBinding.feed.removeItemDecorationAt(mBinding.feed.getItemDecorationCount() - 1);
        }

        // A new stream module is built on every bind with a new id; this holder is passed three
        // times, together with a Glide request manager for the feed's context.
        mStream = new StreamInitializerFactory().provideStreamInitializer(streamBluePrint);

        mStream.installRecyclerView(this, this, this, Glide.with(mBinding.feed.getContext()));

        // The adapter is read back from the feed, so installRecyclerView must have set a
        // DiscussionBoardAdapterWrapper there, or the cast fails.
        mAdapter = (DiscussionBoardAdapterWrapper)mBinding.feed.getAdapter();

        // The click reads this.feedId when it happens, so it always opens the chat screen for the
        // stream bound most recently.
        mBinding.setOpenDiscussionListener( v -> mRouter.showChatGroupScreen(this.feedId));

        // State can be restored here only if mGroup is already set; otherwise updateGroup restores
        // it when the group arrives.
        restoreChatState();
    }

    private void restoreChatState(){
        if(mGroup == null){
            return;
        }
        // Saved state is looked up by group id and applied both to the stream module, when
        // present, and to the composer.
        StreamViewState state = mChatDataProvider.getStreamViewState(mGroup.getIdLong());
        if(mStream != null) {
            mStream.restoreState(state, this);
        }
        mComposerDelegate.restoreState(state);
    }

    private void saveChatState(){
        if(mStream != null){
            // The composer writes its state into the same view-state object the stream returned,
            // so one stored object holds both.
            StreamViewState viewState = mStream.saveState();
            mComposerDelegate.saveState(viewState);
            mChatDataProvider.saveStreamViewState(viewState);
        }
    }

    private void updateGroup(SynergyStream group) {
        if (mBinding == null) {
            return;
        }
        mGroup = group;

        // Merges every participant into the author cache, so messages and mentions from known
        // members need no user fetch.
        Stream.of(mGroup.getParticipants())
                .forEach(user ->{
                    AlsmUser oldUser = mUsersMap.put(user.getId(), user);
                });

        mBinding.groupName.setText(group.getGroupName());

        mBinding.groupImage.setParticipants(group.getParticipantsWithOutMe());
        mBinding.groupImage.setShadows(true);

        // Restores state only now, once the group, and so the id used to look up saved state, is
        // known.
        restoreChatState();
    }
    /*
    * IMessagesEvents
    * */

    @Override
    public void onReplyForMessage(SynergyChatMessage replyTo) {
        mComposerDelegate.onReply(replyTo);
    }

    @Override
    public void onAttachmentClick(AlsmChatAttachment attachment) {
        // Graphics open in the media viewer, attachments with no cached file open in WebActivity,
        // and cached files are handed to an external viewer.
        Context context = mBinding.dbRoot.getContext();
        if (attachment.getType().equals(AlsmChatAttachment.TypeGroup.GRAPHICS)) {
            IMediaContainer mediaContainer = attachment.asMediaContainer();
            if (mediaContainer != null) {
                MediaActivity.start(context, mediaContainer);
            }
        } else if(TextUtils.isEmpty(attachment.getCachedPath())){
            WebActivity.showAttachment(context, attachment);
        } else {
            String mimeType = attachment.getFileMimeType();

            File file = new File(attachment.getCachedPath());
            // If the cached file is gone, the cache entry is cleared and the method runs again;
            // the second call sees an empty path and takes the WebActivity branch, so it recurses
            // only once.
            if(!file.exists()){
                attachment.setCachedPath(null);
                mChatDataProvider.cacheAttachmentByFileId(attachment.getFileId(),null);
                onAttachmentClick(attachment);
                return;
            }

            Uri contentUri = FileUtils.getUriForFile(context, file);
            Intent intent = new Intent(Intent.ACTION_VIEW);

            intent.setDataAndType(contentUri, mimeType);
            // The read-permission grant lets the receiving app open the content URI; the new-task
            // flag is there because the context may not be an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if (DeviceUtils.hasIntentHandlers(context, intent)) {
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Unable to open file", Toast.LENGTH_LONG).show();
                }
            } else {
                // With no app to view the file, the store is searched by the MIME subtype, so
                // "application/pdf" searches for "pdf"; a null or unparsable type only shows a
                // toast.
                MediaType mediaType = mimeType == null ? null : MediaType.parse(mimeType);
                if (mediaType == null) {
                    Toast.makeText(context, "Unable to open file", Toast.LENGTH_LONG).show();
                    return;
                }
                String uri = String.format(Locale.US, "https://play.google.com/store/search?q=%s&c=apps", mediaType.subtype());
                Intent storeIntent = new Intent(Intent.ACTION_VIEW,  Uri.parse(uri));
                storeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(storeIntent);
            }

        }
    }

    @Override
    public void onMessagePopUp(SynergyChatMessage message) {
        // Delete is offered only for the user's own non-deleted messages, copy for any non-deleted
        // message, and the author entry, whose action does nothing, only when mProfileViewId is
        // set.
        List<ChatBottomMenuItem> menuItems = new ArrayList<>();

        if(message.getAuthor().getId().equals(AlsmSDK.getInstance().getAccount().getId())
                && !message.isDeleted()){
            menuItems.add(new ChatBottomMenuItem(mStringResources.getString(SR.stream_erasemsg),this::deleteMessage));
        }
        if(!message.isDeleted()) {
            menuItems.add(new ChatBottomMenuItem(mStringResources.getString(SR.copy_message_text),
                    msg -> {
                        ClipboardManager clipboard = (ClipboardManager) mBinding.getRoot().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(msg.getMessage(), msg.getMessage());
                        clipboard.setPrimaryClip(clip);
                    }));
        }
        if(mProfileViewId != null) {
            menuItems.add(new ChatBottomMenuItem(mStringResources.getString(SR.stream_msgsettings_autor),
                    msg -> {}));
        }

        // If no entry applies, no sheet is shown.
        if(menuItems.isEmpty()) {
            return;
        }

        new BottomSheet.Builder(mBinding.getRoot().getContext())
                .setContentType(1)
                .setFullWidth(true)
                .setWindowDimming(125)
                .setItems(menuItemNames(menuItems),(dialog, which) -> {
                    // The index chosen matches menuItems because menuItemNames builds the labels
                    // from the same list in the same order.
                    menuItems.get(which).getAction().call(message);
                    dialog.dismiss();
                }).create().show();
    }

    private CharSequence[] menuItemNames(List<ChatBottomMenuItem> menuItems) {
        // The stream collects labels into an ArrayList in list order, and toArray fills this
        // presized array.
        CharSequence[] options = new CharSequence[menuItems.size()];

        return Stream.of(menuItems)
                .map(ChatBottomMenuItem::getText)
                .collect(ArrayList::new,ArrayList::add).toArray(options);
    }


    public void deleteMessage(SynergyChatMessage message){
        // A message with id 0 is removed only from ChatMessageManager and the adapter, with no
        // server call; any other id is deleted on the server first.
        if(message.getId() == 0){
            ChatMessageManager.getInstance().removeIfContain(message);
            mAdapter.removeMessage(message);
        }
        else {
            mSubscriptions.add(AlsmSDK.getInstance().getApi().removeChatMessage(message)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            empty -> {
                                // After a successful server delete, the message is marked deleted
                                // and updated in place rather than removed from the list.
                                message.setDeleted(true);
                                mAdapter.updateMessage(message, true);
                            },
                            e -> Timber.e(e, "Error delete message")
                    ));
        }
    }


    /*
    * Proxy Socket messages
    *
    * */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ChatEvent event) {
        // Delivered on the main thread; events for other streams, and events that arrive before an
        // adapter is installed, are ignored.
        if(event == null || event.getMessage() == null){
            return;
        }
        if(!String.valueOf(event.getMessage().getGroupId()).equals(feedId)){
            return;
        }
        if(mAdapter == null){
            return;
        }
        // Swaps in the cached author object when there is one, so the message shows the user data
        // already loaded.
        AlsmUser updatedAuthor = mUsersMap.get(event.getMessage().getAuthor().getId());
        if(updatedAuthor != null) {
            event.getMessage().setAuthor(updatedAuthor);
        }
        // New messages get their mentions resolved against the cache and are appended; delete
        // events update the existing message in place; other types are ignored.
        if (event.getType().equals(SocketMessageType.CHAT_MESSAGE)) {
            event.getMessage().handleMentions(new ArrayList<>(mUsersMap.values()));
            mAdapter.add(event.getMessage());
        } else if (event.getType().equals(SocketMessageType.CHAT_DELETE_MESSAGE)) {
            mAdapter.updateMessage(event.getMessage(),true);
        }
    }


    /*
    * IDiscussionBoardAdapterDataProvider
    * */

    @Override
    public Observable<List<SynergyChatMessage>> getForceReloadData(boolean b, SynergyChatMessage message) {
        // Both arguments are ignored; a forced reload always starts again from sequence id 0.
        return getDataProvider(0);
    }

    @Override
    public Observable<List<SynergyChatMessage>> getDataProvider(int lastSeqId) {
        GetChatMessagesRequest request = GetChatMessagesRequest.newBuilder()
                .setGroupId(Long.valueOf(feedId))
                .build();

        boolean isConnected = NetworkUtil.isConnected(AbsContext.getInstance().getContext());

        // Online, the cache is returned first and then the network result; offline, the cache is
        // used with a network fallback.
        DataStrategy strategy = isConnected ? DataStrategy.CACHE_THEN_NETWORK : DataStrategy.CACHE_WITH_NETWORK_FALLBACK;

        // Null responses or responses without a message list are dropped; then missing authors are
        // fetched before mentions are resolved, so mentions can match the newly cached users.
        return mChatDataProvider.getChatMessages(request, lastSeqId, strategy)
                .filter(response -> response != null && response.chatMessages != null)
                .map(response -> response.chatMessages)
                .flatMap(this::addMissingUsers)
                .flatMap(this::handleMentions);
    }

    private Observable<List<SynergyChatMessage>> handleMentions(List<SynergyChatMessage> messages) {
        if(CollectionsUtils.isEmpty(messages)){
            return Observable.just(messages);
        }
        // Mentions are resolved against a copy of the cache taken when this method is called, not
        // when the observable runs.
        List<AlsmUser> users = new ArrayList<>(mUsersMap.values());
        return Observable.just(messages)
                .flatMap(list -> {
                    for(SynergyChatMessage msg:list){
                        msg.handleMentions(users);
                    }
                    return Observable.just(list);
                });
    }

    private Observable<List<SynergyChatMessage>> addMissingUsers(List<SynergyChatMessage> list) {
        if(list == null || list.isEmpty()){
            return Observable.just(list);
        }
        // Collects the author ids that are not cached, keeping repeats: three messages from an
        // unknown "u1" give ["u1","u1","u1"].
        List<String> missingIds = Stream.of(list)
                .filter(message -> mUsersMap.get(message.getAuthor().getId()) == null)
                .map(message -> message.getAuthor().getId())
                .collect(ArrayList::new, ArrayList::add);

        if(missingIds.isEmpty()){
            return Observable.just(list);
        }

        return mChatDataProvider.getUsersInfo(missingIds, DataStrategy.CACHE_WITH_NETWORK_FALLBACK)
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .onErrorResumeNext(throwable -> {
                    if(throwable instanceof NotInDatabaseException) {

                        return mChatDataProvider.getUsersInfo(missingIds, DataStrategy.NETWORK_ONLY)
                                .observeOn(AndroidSchedulers.mainThread())
                                .toObservable();
                    }
                    return Observable.error(throwable);
                })
                .doOnNext(users -> Stream.of(users)
                        .forEach(user -> {
                            AlsmUser oldUser = mUsersMap.put(user.getId(), user);
                        })
                )
                .flatMap(result -> Observable.just(list));
    }

    @Override
    public Single<List<SynergyChatMessage>> getFurthermostUnreadMessage(Set<String> set) {
        return Single.just(Collections.emptyList());
    }

    @Override
    public Single<Dummy> cancelAllUnreadMessages() {
        return Single.just(Dummy.INSTANCE);
    }

    @Override
    public Observable<SynergyStream> streamUpdates() {
        return Observable.empty();
    }

    /*
    * Predestroy
    * */

    @Override
    public void clear(){
        // State is saved first, while the stream module is still installed, so saveState can read
        // it.
        saveChatState();
        if(mGetGroupSubscription != null){
            mGetGroupSubscription.unsubscribe();
            mGetGroupSubscription = null;
            mStream.clearAll(this);
        }
        mComposerDelegate.clear();
        mSubscriptions.clear();
        // Undoes the registration from the constructor, so no more ChatEvents reach this holder.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public ChatTopLiftViewBinding getTopLiftView() {
        return null;
    }

    @Override
    public ChatBottomLiftViewBinding getBottomLiftView() {
        return null;
    }

    @Override
    public SynergyStream getSynergyStream() {
        return mGroup;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mBinding.feed;
    }

    @Override
    public Single<List<SynergyChatMessage>> fillDataHoleAtIndex(SynergyChatMessage message, StreamLoadDirection streamLoadDirection) {
        return Single.just(Collections.emptyList());
    }

    @Override
    public void setActivityClickListener(IActivityClickListener listener) {

    }

    @Override
    public void setClickListener(IClickableClickListener listener) {

    }
}
