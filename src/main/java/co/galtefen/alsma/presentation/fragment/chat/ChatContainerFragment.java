/*
 * Hosts a chat screen with three tabs (recent streams, contacts, people) by swapping a child
 * fragment in the R.id.fragment container, plus an overlay container (R.id.overflow_fragment) for
 * the block list. The contacts and people screens are looked up by symbolic name through the SDK
 * on first use and cached in two view-type fields until the view is destroyed. Launch arguments
 * can ask for a chat to be created with given participants or for a group to be opened by id.
 * List-item actions arrive through handleAction or the dialog listener callbacks, run contact and
 * chat-group calls on the chat data provider or SDK API, and open the resulting group through the
 * parent router. Most router methods just forward to that parent router, and EventBus delivery of
 * ContactActionEvent, active between onStart and onStop, reloads the current tab.
 */
package co.galtefen.alsma.presentation.fragment.chat;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.data_providers.Dummy;
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;
import co.galtefen.alsma.data.data_providers.datastrategy.DataStrategy;
import co.galtefen.alsma.data.error.ApiError;
import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.IMediaContainer;
import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.request.models.GetSynergyStreamsRequest;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.data.response.ChatStreamsResponse;
import co.galtefen.alsma.data.response.CreateChatGroupResponse;
import co.galtefen.alsma.interactor.ViewInfoInteractor;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.dialog.ToolbarOverflowMenu;
import co.galtefen.alsma.presentation.dialog.action_sheet.ActionSheet;
import co.galtefen.alsma.presentation.error.ErrorHandler;
import co.galtefen.alsma.presentation.fragment.AuthWatcher;
import co.galtefen.alsma.presentation.fragment.base.BaseFragment;
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;
import co.galtefen.alsma.presentation.fragment.chat.event.ContactActionEvent;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.dialog.ContactActionsDialogFragment;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler;
import co.galtefen.alsma.presentation.fragment.toolbar.model.ChatMenuToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.view.ChatTitleToolbarView;
import co.galtefen.alsma.presentation.model.ExploreContainerDataImpl;
import co.galtefen.alsma.presentation.model.IExplorableContainerData;
import co.galtefen.alsma.presentation.model.MenuStyle;
import co.galtefen.alsma.presentation.model.view.type.ChatViewType;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.router.IExplorableContainer;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.presentation.router.INestedChild;
import co.galtefen.alsma.utils.SimpleTabSelectListener;
import co.galtefen.databinding.FragmentContainerChatBinding;
import co.galtefen.databinding.StreamsTabBinding;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.michaelbel.bottomsheet.BottomSheet;

import rx.Observable;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

import timber.log.Timber;

public class ChatContainerFragment extends BaseFragment<IExplorableContainer> implements IExplorableRouter, IExplorableContainer, ContactActionsDialogFragment.ActionDialogListener {
    /**
     * Symbolic names passed to the SDK to resolve the people and contacts tab screens;
     * showScreen(String) compares against them to decide which cache field receives the resolved
     * view type.
     */
    public static final String PEOPLE_TAB_SN = "people_for_associates";
    public static final String CHAT_CONTACTS_TAB_SN = "chat_contacts";
    /**
     * Error message of an ApiError from chat-group creation that makes createChatGroup offer to
     * unblock the first participant and retry.
     */
    public static final String USER_BLOCKED_ERROR = "user_is_blocked";
    /**
     * Tab positions, matching the order in which onViewCreated adds the custom tabs; selectTab
     * compares the selected position against these.
     */
    private static final int STREAMS_TAB = 0;
    private static final int CONTACTS_TAB = 1;
    private static final int PEOPLE_TAB = 2;
    private static final int MORE_TAB = 3;

    private FragmentContainerChatBinding mBinding;
    private TabLayout mTabLayout;
    private ErrorHandler mErrorHandler;
    private AlsmSDK mAlsmSDK;

    private ViewInfoInteractor mViewInfoInteractor;

    private IStringResources mStringResources;
    private IChatDataProvider mChatDataProvider;

    /**
     * Resolved view types for the people and contacts tabs; null until the first lookup succeeds,
     * and cleared in onDestroyView so a recreated view resolves them again.
     */
    private IViewType mPeopleViewType;
    private IViewType mContactsViewType;

    private ToolbarHandler mToolbarHandler;
    private ChatMenuToolbarModel mToolbarModel;
    private ChatTitleToolbarView mTitleToolbarView;

    /**
     * Bundle arguments are set only when the parameters carry specific data; onViewCreated reads
     * the START_CHAT_PARTICIPANTS and START_CHAT_GROUP keys from them.
     */
    public static ChatContainerFragment newInstance(Parameters parameters) {
        ChatContainerFragment chatContainerFragment = new ChatContainerFragment();
        if (parameters.getSpecificData() != null) {
            chatContainerFragment.setArguments(parameters.getSpecificData());
        }
        return chatContainerFragment;
    }

    @Override
    protected void onSetupWithComponent(ScreenComponent screenComponent) {
        this.mErrorHandler = screenComponent.getErrorHandler();
        this.mAlsmSDK = screenComponent.getAlsmSdk();

        this.mViewInfoInteractor = screenComponent.getViewInfoInteractor();

        this.mStringResources = App.getApplication(getContext()).getStringResources();
        this.mChatDataProvider = screenComponent.provideChatDataProvider();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and unregistration in onStop limit onMessageEvent to the time the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        super.onCreateView(inflater, container, args);

        // The inflated binding's root becomes the fragment's view; later code reaches the more
        // button and toolbar configuration through mBinding.
        mBinding = FragmentContainerChatBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IStringResources stringResources = App.getApplication(getContext()).getStringResources();

        // Tabs are added in the same order as the position constants, so STREAMS_TAB, CONTACTS_TAB
        // and PEOPLE_TAB map to recent, contacts and people.
        mTabLayout = view.findViewById(R.id.menu);
        StreamsTabBinding streamsTabLayout = createTab(stringResources.getString(SR.recent_text).toString(), R.drawable.ic_streams_tab);
        StreamsTabBinding contactsTabLayout = createTab(stringResources.getString(SR.chat_contacts_tab_text).toString(), R.drawable.ic_streams_contacts);
        StreamsTabBinding peopleTabLayout  = createTab(stringResources.getString(SR.people_text).toString(), R.drawable.ic_streams_people);

        View streamsTabView = streamsTabLayout.getRoot();
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(streamsTabView));
        View contactsTabView = contactsTabLayout.getRoot();
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(contactsTabView));
        View peopleTabView = peopleTabLayout.getRoot();
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(peopleTabView));

        mBinding.more.setOnClickListener((View moreButtonView) -> {
            showToolbarOverflowMenu(moreButtonView);
        });

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Only onTabSelected is handled; TabLayout reports a select() on the already chosen tab as
        // a reselection, so the select() inside selectTab does not call back into it again.
        mTabLayout.addOnTabSelectedListener(new SimpleTabSelectListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab.getPosition());
            }
        });
        // The first addTab selected tab 0 before the listener was attached, so its screen is put
        // in place directly here.
        showRecentScreen();

        // A participants entry takes precedence; a group id is only considered when no
        // participants key is present.
        Bundle bundle = getArguments();
        if (bundle != null){
            if (bundle.containsKey("START_CHAT_PARTICIPANTS")){
                String[] participants = bundle.getStringArray("START_CHAT_PARTICIPANTS");
                if (participants != null) {
                    String[] realParticipants = new String[participants.length + 1];
                    for (int i = 0; i < participants.length; i++) {
                        realParticipants[i] = participants[i];
                    }
                    realParticipants[realParticipants.length - 1] = AlsmSDK.getInstance().getAccount().getId();

                    // The participant ids are sent as-is to the chat data provider; the resulting
                    // group opens through the parent router on success.
                    createChatGroup(participants);
                }
            } else if (bundle.containsKey("START_CHAT_GROUP")){
                String groupId = bundle.getString("START_CHAT_GROUP");
                // A null or empty group id is ignored, leaving the recent screen showing.
                if (!TextUtils.isEmpty(groupId)) {
                    openChatGroup(groupId);
                }
            }
        }

        // Toolbar style is taken from the parent router, so getParentExplorableRouter must already
        // resolve when the view is created.
        mBinding.setToolbarConfig(new ToolbarLayoutManager.ToolbarConfiguration(getToolbarStyle(), false));
    }

    private StreamsTabBinding createTab(String title, int drawableId){
        // The tab view is inflated without a parent so TabLayout can own it as the custom view;
        // the drawable is loaded with no theme.
        StreamsTabBinding streamsTabBinding = StreamsTabBinding.inflate(LayoutInflater.from(getContext()));
        streamsTabBinding.setText(title);
        streamsTabBinding.setIcon(getContext().getResources().getDrawable(drawableId, null));
        return streamsTabBinding;
    }

    /**
     * Removes the current child first, then shows the screen for the position. The first visit to
     * contacts or people resolves the view type asynchronously by symbolic name, and later visits
     * build the fragment synchronously from the cache. Example: the first tap on position 1 finds
     * mContactsViewType null and calls showScreen("chat_contacts"). Until that lookup finishes the
     * container stays empty.
     */
    public void selectTab(int position){
        mTabLayout.getTabAt(position).select();
        removeCurrentFragment();
        if (position == STREAMS_TAB){
            showRecentScreen();
        } else if(position == PEOPLE_TAB) {
            if (mPeopleViewType == null) {
                showScreen(PEOPLE_TAB_SN);
            } else {
                showScreen(mPeopleViewType);
            }
        } else if (position == CONTACTS_TAB){
            if (mContactsViewType == null) {
                showScreen(CHAT_CONTACTS_TAB_SN);
            } else {
                showScreen(mContactsViewType);
            }
        }
    }

    private static final int ADD_CHAT_MENU_ITEM = 0;
    private static final int BLOCK_LIST_MENU_ITEM = 1;

    /**
     * Menu ids are compared in the click callback. Add chat opens the contact picker; block list
     * is added to the overlay container with a back-stack entry so performBackClick can pop it.
     * Each handled branch dismisses the popup itself.
     */
    private void showToolbarOverflowMenu(View moreButtonView){
        List<ToolbarOverflowMenu.MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new ToolbarOverflowMenu.MenuItem(ADD_CHAT_MENU_ITEM, R.drawable.ic_add_16_0, SR.add_chat_text));
        menuItems.add(new ToolbarOverflowMenu.MenuItem(BLOCK_LIST_MENU_ITEM, R.drawable.chat_block_list_button, SR.block_list_text));

        ToolbarOverflowMenu overflowMenu = new ToolbarOverflowMenu(getContext(), (popupWindow, menuItem) -> {
            switch (menuItem.menuId){
                case ADD_CHAT_MENU_ITEM:{
                    showPeopleFragment();
                    popupWindow.dismiss();
                } break;
                case BLOCK_LIST_MENU_ITEM:{
                    putFragmentGlobal(BlockContactsFragment.newInstance());
                    popupWindow.dismiss();
                } break;
            }
        });
        overflowMenu.show(moreButtonView, menuItems);
    }

    @Override
    public ToolbarLayoutManager.ToolbarStyle getToolbarStyle() {
        return getParentExplorableRouter().getToolbarStyle();
    }

    @Override
    public IExplorableContainerData getExplorableContainerData() {
        final View view = this.getView();
        if (view != null && mPeopleViewType != null) {

            final int[] containerLocation = new int[2];
            view.getLocationOnScreen(containerLocation);
            final Rect containerRect = new Rect(
                    containerLocation[0],
                    containerLocation[1],
                    containerLocation[0] + view.getWidth(),
                    containerLocation[1] + view.getHeight()
            );

            return new ExploreContainerDataImpl(containerRect, mPeopleViewType);

        } else {
            return null;
        }
    }

    private void showPeopleFragment(){
        // Resolves the confirmed-contacts view and asks it for a multi-pick fragment. The current
        // account is passed as a single identifiable item built from its numeric id. Picks are
        // reported to a ChatContainerFragmentCreateGroupSubscriber, and the picker is shown by the
        // parent router. A failure only cancels progress and logs.
        showProgress();
        addSubscription(mViewInfoInteractor.getChatContactsConfirmedView()
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(type -> {
                            SingleSubscriber subscriber = new ChatContainerFragmentCreateGroupSubscriber(this, "Error pick peoples");
                            return type.pickMultiple(Parameters.empty(), null, Collections.singletonList(new IItemIdentificable.Stub(String.valueOf(mAlsmSDK.getAccount().getIdLong()))), 1, subscriber);
                        }).subscribe((Fragment fragment) -> {
                            cancelProgress();
                            getParentExplorableRouter().showScreen(fragment);
                        }, (Throwable throwable) -> {
                            cancelProgress();
                            Timber.e("Error open people pick screen");
                        }));
    }

    /**
     * Asks the chat data provider to create a group from the ids and opens the returned group
     * through the parent router. A null response only clears progress. Both success and failure
     * cancel the progress shown at the start.
     */
    final void createChatGroup(String[] participantIds){
        showProgress();
        Observable<CreateChatGroupResponse> chatGroupsObservable = mChatDataProvider.createChatGroup(Arrays.asList(participantIds)).toObservable();
        addSubscription(chatGroupsObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(mErrorHandler.<CreateChatGroupResponse>builder().setNetworkErrorPolicy(-1).setApiErrorPolicy(-1).createPolicy())
                        .subscribe((CreateChatGroupResponse response)->{
                            cancelProgress();
                            if (response != null){
                                showChatGroupScreen(response.group, null);
                            }
                        }, (Throwable throwable)->{
                            if (throwable instanceof ApiError){
                                // Only a blocked-user ApiError gets a dialog, and it offers to
                                // unblock participantIds[0]. The single-id arrays passed by
                                // handleAction, unblockAndChat and createChatGroupFromChatActivity
                                // match this. Other errors are only logged.
                                if (((ApiError) throwable).getErrorMessage().equals(USER_BLOCKED_ERROR)){
                                    new AlertDialog.Builder(getContext())
                                            .setMessage(mStringResources.getString(SR.user_is_blocked_warning_text))
                                            .setPositiveButton(mStringResources.getString(SR.unblock_and_chat_btn_text), (dialog, which) -> unblockAndChat(participantIds[0]))
                                            .setNegativeButton(mStringResources.getString(SR.cancel_text), (dialog, which) -> dialog.dismiss())
                                            .show();
                                }
                            }
                            cancelProgress();
                            Timber.e(throwable, "Error create chat group");
                        }));
    }

    /**
     * Unblocks one contact, then retries group creation with just that id. If creation fails with
     * the blocked error again, the same dialog reappears.
     */
    private void unblockAndChat(String participantId){
        mChatDataProvider.unblockContact(participantId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Dummy dummy)->{
                    createChatGroup(new String[]{participantId});
                }, (Throwable throwable)->{
                    Timber.e(throwable, "Error load messages");
                });
    }

    private void openChatGroup(String groupId){
        // The request filters only by group id and is sent network-only, so a cached result is not
        // used.
        GetSynergyStreamsRequest syncRequest = new GetSynergyStreamsRequest(null, groupId, null, null, null, null);
        addSubscription(mChatDataProvider.getChatGroups(syncRequest, null, DataStrategy.NETWORK_ONLY)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ChatStreamsResponse response)->{
                    cancelProgress();
                    // An empty stream list means the user is not in that group, so a notice is
                    // shown instead; otherwise the first stream opens together with the full
                    // response.
                    if (response.streams.isEmpty()) {
                        new AlertDialog.Builder(getContext())
                                .setMessage(mStringResources.getString(SR.chat_not_member_text))
                                .setPositiveButton(mStringResources.getString(SR.ok_btn_text), (dialog, which) -> dialog.dismiss())
                                .show();
                    } else {
                        showChatGroupScreen(response.streams.get(0), response);
                    }
                }, (Throwable throwable)->{
                    cancelProgress();
                    Timber.e(throwable, "Error find chat group");
                }));
    }

    /**
     * The fragment acts as its own router. It reports no nested children, no view updates, the
     * largest stack position for any fragment, a non-root position and no window behavior, and it
     * ignores child connection and toolbar update requests.
     */
    @Override
    public IExplorableRouter getExplorableRouter() {
        return this;
    }

    @Override
    public List<IExplorableContainer> getNestedChildren() {
        return null;
    }

    @Override
    public boolean checkAndUpdateViewIfNecessary(String viewId, String itemId) {
        return false;
    }

    @Override
    public void connectChildren(INestedChild moved) {

    }

    @Override
    public int getStackPosition(Fragment fragment) throws IllegalArgumentException {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    @Override
    public WindowBehavior onSetupWindowBehavior() {
        return null;
    }

    @Override
    public IExplorableRouter getParentExplorableRouter() {
        // Every forwarding method below goes through this; it resolves the router supplied by
        // getRouter on each call.
        return getRouter().getExplorableRouter();
    }

    @Override
    public void showScreen(IViewType viewType, Parameters parameters, SingleSubscriber<Boolean> callback) {
        getParentExplorableRouter().showScreen(viewType, parameters, callback);
    }

    @Override
    public void showMainMenu(View target, List<MenuItem> menuItems) {
        getParentExplorableRouter().showMainMenu(target, menuItems);
    }

    @Override
    public void showChatGroupScreen(SynergyStream group, ChatStreamsResponse response) {
        getParentExplorableRouter().showChatGroupScreen(group, response);
    }

    @Override
    public void showScreen(Fragment fragment) {
        getParentExplorableRouter().showScreen(fragment);
    }

    @Override
    public void requestToolbarUpdate(ToolbarHandler toolbarHandler) {

    }

    @Override
    public void showScreen(IClickable clickable) {
        getParentExplorableRouter().showScreen(clickable);
    }

    @Override
    public void handleAction(Object originSender, AlsmaActivity activity) {
        if (activity.getTypeName().equals("chat") && originSender instanceof IClickable) {
            String id;
            // Falls back to the sender's item id when the activity carries no participant id
            boolean useItemId = !(activity.getParams() != null && !TextUtils.isEmpty(activity.getParams().getId()));
            if (useItemId){
                id = ((IItemIdentificable)originSender).getItemId();
            } else {
                id = activity.getParams().getId();
            }
            final String finalId = id;
            // The group is created from the activity's params id when present, otherwise from the
            // sender's getId, which can differ from the item id used for the contact lookup.
            Action0 chatAction = () -> {
                Bundle bundle = new Bundle();
                ChatViewType.writeParticipantsToBundle(bundle, finalId);
                if (activity.getParams() != null && !TextUtils.isEmpty(activity.getParams().getId())){
                    createChatGroup(new String[]{activity.getParams().getId()});
                } else {
                    createChatGroup(new String[]{((IClickable)originSender).getId()});
                }
            };
            // doOnSubscribe and doOnUnsubscribe tie the progress indicator to the lifetime of the
            // contact check. For a non-contact, chatAction runs only after the user confirms on
            // the action sheet, and errors are only logged.
            addSubscription(mChatDataProvider.isContact(id)
                    .doOnSubscribe(this::showProgress)
                    .doOnUnsubscribe(this::cancelProgress).subscribe((Boolean isContact)->{
                        if (!isContact){
                            ActionSheet.showConfirmation(getContext(), SR.dialog_add_to_contact_confirmation, SR.dialog_add_to_contact_confirmation_button_yes, SR.dialog_add_to_contact_confirmation_button_no, (View view)->{
                                chatAction.call();
                            }, null);
                        } else {
                            chatAction.call();
                        }
                    }, Timber::e));
        } else if (activity.getTypeName().equals("long_click") && originSender instanceof StructuredListItem) {
            showLongClickBottomSheet((StructuredListItem) originSender);
        } else if (activity.getTypeName().equals("activity_unblock") && originSender instanceof StructuredListItem){
            unblockContact((StructuredListItem)originSender);
        }
    }

    private void showLongClickBottomSheet(StructuredListItem item){
        // The order of the four labels and icons must match the which indexes 0 to 3 handled in
        // the click callback: start chat, view profile, remove, block.
        CharSequence[] items = new CharSequence[]{
                mStringResources.getString(SR.start_chat_text),
                mStringResources.getString(SR.veiw_profile_text),
                mStringResources.getString(SR.remove_from_contacts_text),
                mStringResources.getString(SR.block_contact_text)
        };
        int[] icons = new int[]{
                R.drawable.ic_streams_pop_up_start_chat,
                R.drawable.ic_streams_pop_up_view_profile,
                R.drawable.ic_streams_pop_up_unfriend,
                R.drawable.ic_streams_pop_up_block
        };
        BottomSheet.Builder builder = new BottomSheet.Builder(getContext())
                .setContentType(1)
                .setFullWidth(true)
                .setWindowDimming(125)
                .setItems(items, icons, (dialog, which) -> {
                    if (which == 0){
                        createChatGroupFromChatActivity(item);
                    } else if (which == 1){
                        showScreen(item);
                    } else if (which == 2){
                        removeFromContacts(item);
                    } else if (which == 3){
                        blockContact(item);
                    }
                    dialog.dismiss();
                });
        builder.create().show();
    }

    @Override
    public void onDestroyView() {
        // Clears the cached view types before the view goes away, so the next view resolves them
        // again by symbolic name.
        mPeopleViewType = null;
        mContactsViewType = null;
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContactActionEvent event) {
        selectTab(mTabLayout.getSelectedTabPosition());
    }

    @Override
    public void showScreen(String symbolicName, Parameters params) {
        getParentExplorableRouter().showScreen(symbolicName, params);
    }

    @Override
    public void showScreen(String symbolicName, Parameters params, SingleSubscriber<Boolean> callback) {
        getParentExplorableRouter().showScreen(symbolicName, params, callback);
    }

    @Override
    public void showScreen(IViewType viewType, Parameters params) {
        getParentExplorableRouter().showScreen(viewType, params);
    }

    @Override
    public void showScreen(IMediaContainer item) {
        getParentExplorableRouter().showScreen(item);
    }

    @Override
    public void showScreen(List<IMediaContainer> faceTagsContainer, IMediaContainer focus) {
        getParentExplorableRouter().showScreen(faceTagsContainer, focus);
    }

    @Override
    public void performBackClick() {
        Fragment overflowFragment = getChildFragmentManager().findFragmentById(R.id.overflow_fragment);
        if (overflowFragment != null){
            getChildFragmentManager().popBackStack();
        } else {
            getParentExplorableRouter().performBackClick();
        }
    }

    @Override
    public void showAppModeManageScreen() {
        getParentExplorableRouter().showAppModeManageScreen();
    }

    private void showRecentScreen(){
        putFragment(new ChatGroupsFragment());
    }

    private void showScreen(IViewType viewType) {
        showProgress();
        // Builds the fragment synchronously from a cached view type, so progress is shown and
        // cancelled around the fragment swap.
        Fragment fragment = viewType.provideView(Parameters.newBuilder().build(), null);
        putFragment(fragment);
        cancelProgress();
    }

    /**
     * Resolves the view type on the SDK, caches it in doOnSuccess before the map builds the
     * fragment, then swaps it in on the main thread. On failure only progress is cancelled,
     * leaving the container empty after selectTab removed the previous child.
     */
    private void showScreen(String screenSymbolicName){
        showProgress();
        addSubscription(mAlsmSDK.getViewTypeBySymbolicName(screenSymbolicName)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess((IViewType viewType)->{
                    if (screenSymbolicName.equals(PEOPLE_TAB_SN)) {
                        mPeopleViewType = viewType;
                    } else if (screenSymbolicName.equals(CHAT_CONTACTS_TAB_SN)){
                        mContactsViewType = viewType;
                    }
                })
                .map((IViewType viewType)->{
                    return viewType.provideView(Parameters.newBuilder().build(), null);
                })
                .subscribe((Fragment fragment)->{
                    cancelProgress();
                    putFragment(fragment);
                }, (Throwable throwable)->{
                    cancelProgress();
                }));
    }

    @Override
    public MenuStyle getMenuStyle() {
        return getParentExplorableRouter().getMenuStyle();
    }

    private void putFragment(Fragment fragment){
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace swaps whatever is in the tab container. commitAllowingStateLoss lets
        // asynchronous callbacks commit after state has been saved without throwing, at the cost
        // of that transaction possibly not being restored.
        transaction.replace(R.id.fragment, fragment);
        transaction.commitAllowingStateLoss();
    }

    private void removeCurrentFragment(){
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fragment);
        if (fragment != null){
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    private void putFragmentGlobal(Fragment fragment){
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // add stacks the fragment over the tab container instead of replacing it. The back-stack
        // entry is what lets performBackClick and unblockContact pop it.
        transaction.add(R.id.overflow_fragment, fragment).addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showEditModeScreen(View sharedElement) {
        getParentExplorableRouter().showEditModeScreen(sharedElement);
    }

    @Override
    public void showChatGroupScreen(String groupId) {
        getParentExplorableRouter().showChatGroupScreen(groupId);
    }

    @Override
    public AuthWatcher getAuthWatcher() {
        return getParentExplorableRouter().getAuthWatcher();
    }



    /**
     * Target of the ContactActionsDialogFragment callbacks below; each callback does nothing while
     * this is null.
     */
    private StructuredListItem mActionListItem;
    @Override
    public void onStartChatClick() {
        if (mActionListItem != null) {
            createChatGroupFromChatActivity(mActionListItem);
        }
    }

    @Override
    public void onViewProfileClick() {
        if (mActionListItem != null) {
            showScreen(mActionListItem);
        }
    }

    /**
     * Confirms by item title, deletes the contact through the SDK singleton's API, and on success
     * loads the contacts screen into the child container. Failures are only logged.
     */
    private void removeFromContacts(StructuredListItem listItem){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(mStringResources.getString(SR.delete_chat_warning_text, listItem.getTitle()))
                .setPositiveButton(mStringResources.getString(SR.remove_text), (dialog, which) -> {
                    dialog.dismiss();
                    AlsmSDK.getInstance().getApi().deleteContact(listItem.getId())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result->{
                                showScreen(CHAT_CONTACTS_TAB_SN);
                            }, (Throwable throwable)->{
                                Timber.e(throwable, "Error load messages");
                            });
                })
                .setNegativeButton(mStringResources.getString(SR.cancel_text), (dialog, which) -> {
                    dialog.dismiss();
                });
        builder.create().show();
    }

    @Override
    public void onRemoveFromContactsClick() {
        if (mActionListItem != null) {
            removeFromContacts(mActionListItem);
        }
    }

    /**
     * A null item is ignored. On success the current tab is rebuilt and the child back stack is
     * popped, closing an overlay such as the block list.
     */
    private void unblockContact(StructuredListItem listItem){
        if (listItem != null){
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(mStringResources.getString(SR.unblock_contact_warning_text))
                    .setPositiveButton(mStringResources.getString(SR.unblock_contact_text), (dialog, which) -> {
                        dialog.dismiss();
                        AlsmSDK.getInstance().getApi().unblockContact(listItem.getId())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(result->{
                                    selectTab(mTabLayout.getSelectedTabPosition());
                                    getChildFragmentManager().popBackStack();
                                }, (Throwable throwable)->{
                                    Timber.e(throwable, "Error load messages");
                                });
                    })
                    .setNegativeButton(mStringResources.getString(SR.cancel_text), (dialog, which) -> {
                        dialog.dismiss();
                    });
            builder.create().show();
        }
    }

    /**
     * Like removeFromContacts, but shows progress around the block call and reloads the contacts
     * screen on success.
     */
    private void blockContact(StructuredListItem listItem){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(mStringResources.getString(SR.block_contact_warning_text))
                .setPositiveButton(mStringResources.getString(SR.block_contact_text), (dialog, which) -> {
                    dialog.dismiss();
                    showProgress();
                    mAlsmSDK.getApi().blockContact(listItem.getId())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result->{
                                cancelProgress();
                                showScreen(CHAT_CONTACTS_TAB_SN);
                            }, (Throwable throwable)->{
                                cancelProgress();
                                Timber.e(throwable, "Error load messages");
                            });
                })
                .setNegativeButton(mStringResources.getString(SR.cancel_text), (dialog, which) -> {
                    dialog.dismiss();
                });
        builder.create().show();
    }

    @Override
    public void onBlockContactClick() {
        if (mActionListItem != null) {
            blockContact(mActionListItem);
        }
    }

    /**
     * Uses the participant id from the item's first "chat" activity params, or falls back to the
     * item's own id when no such activity exists.
     */
    private void createChatGroupFromChatActivity(StructuredListItem item){
        AlsmaActivity chatActivity = null;
        for (AlsmaActivity activity : item.getActivities()){
            if (activity.getTypeName().equals("chat")){
                chatActivity = activity;
                break;
            }
        }
        if (chatActivity != null){
            createChatGroup(new String[]{chatActivity.getParams().getId()});
        } else {
            createChatGroup(new String[]{item.getId()});
        }
    }
}
