/*
 * Keeps a group video call's caller views and its overflow list in step with who is connected, who
 * is among the top speakers and who has video on. Each WidgetCallerView's surface tag holds the id
 * of the user it shows, and a null tag marks a free view. Lookups, swaps and releases all go
 * through that tag. Users without a view go to the lazily created adapter, whose list is shown
 * once more than three peers are tracked. Router callbacks tell the call layer when a surface
 * moves from one user to another, and onTopUsers and the peer callbacks are synchronized on the
 * presenter.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments.group_video;

import androidx.collection.ArraySet;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.webrtc.ui.call_fragments.BasePresenter;
import co.galtefen.alsma.webrtc.ui.call_fragments.ButtonsCallbackHandler;
import co.galtefen.alsma.webrtc.ui.call_fragments.ICallVideoCallbacks;
import co.galtefen.alsma.webrtc.ui.call_fragments.group_video.list.GroupVideoCallersAdapter;
import co.galtefen.alsma.webrtc.ui.widget.CallButtonsWidgetEvents;
import co.galtefen.alsma.webrtc.ui.widget.WidgetCallerView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

import org.bradarex.apprtc.util.MirrorSurfaceViewRenderer;

import rx.Subscription;

import timber.log.Timber;

class GroupVideoCallPresenter extends BasePresenter<GroupVideoCallFragment, ICallVideoCallbacks> {

    private GroupVideoCallersAdapter mAdapter;
    /**
     * Holds ids reported as connected before they appear in the router's group list; updateGroup
     * moves them into mConnectedPeers once they do. The skip-list set is sorted, thread-safe and
     * ignores duplicates.
     */
    private Set<String> mPendingUserIds = new ConcurrentSkipListSet<>();
    /**
     * Connected peers keyed by user id, seeded from the router's users to show. Its size drives
     * the over-three rule for showing the overflow list.
     */
    private Map<String, AlsmUser> mConnectedPeers;
    private final ButtonsCallbackHandler mHandler;
    private final Subscription mVideoButtonSubscription;

    /**
     * Wires button events both to the router, through ButtonsCallbackHandler, and to local surface
     * handling, then seeds the peer map and passes the local user to the view.
     */
    GroupVideoCallPresenter(GroupVideoCallFragment view) {
        super(view);
        mHandler = new ButtonsCallbackHandler(getRouter());
        mHandler.initCallbacks(getView().buttonEvents());

        // The map is keyed by id, so a later user with the same id overwrites the earlier entry.
        mConnectedPeers = Stream.of(getRouter()
                .getUsersToShow())
                .collect(ConcurrentHashMap::new, (map, peer) -> map.put(peer.getId(), peer));

        // The signed-in account must be among the group's users; otherwise get() on the empty
        // Optional throws and construction fails.
        AlsmUser user = Stream.of(getRouter().getAllUsersFromGroup())
                .filter(it -> it.getId().equals(AlsmSDK.getInstance().getAccount().getId()))
                .findFirst()
                .get();

        getView().setMyUser(user);

        // VIDEO_ON and VIDEO_OFF only toggle the local preview. END clears the local tag and
        // releases every surface, so no caller view is left holding a renderer. Errors are logged
        // rather than rethrown.
        mVideoButtonSubscription = getView().buttonEvents()
                .subscribe(
                        events -> {
                            if (events.equals(CallButtonsWidgetEvents.VIDEO_OFF)) {
                                getView().getMyCallerView().setSurfaceVisible(false);
                            } else if (events.equals(CallButtonsWidgetEvents.VIDEO_ON)) {
                                getView().getMyCallerView().setSurfaceVisible(true);
                            } else if (events.equals(CallButtonsWidgetEvents.END)) {
                                getView().getMyCallerView().getSurface().setTag(null);
                                getView().getMyCallerView().getSurface().release();

                                Stream.of(getView().getCallerViews())
                                        .forEach(it -> {
                                            it.getSurface().release();
                                            it.getSurface().setTag(null);
                                        });
                            }
                        },
                        Timber::e
                );
    }

    /**
     * Example: views are tagged A, B and none, and the top list is C, A, D. freeViews is B's view,
     * then the empty one, and topToShow is C, D. C takes B's view, B joins the adapter and the
     * router gets (B, C); D then takes the empty view with (null, D). Top users beyond the number
     * of free views stay unshown.
     */
    synchronized void onTopUsers(final List<String> userIds) {
        if (userIds == null
                || userIds.isEmpty()) {
            return;
        }

        // A view counts as free if it is empty or shows someone no longer in the top list. The
        // list keeps getCallerViews order, so earlier views are reused first.
        List<WidgetCallerView> freeViews = Stream.of(getView().getCallerViews())
                .filter(it -> {
                    Object t = it.getSurface()
                            .getTag();

                    if (t == null) {
                        return true;
                    } else {
                        return !userIds.contains((String) t);
                    }
                })
                .collect(ArrayList::new, ArrayList::add);

        // Skips the local user and users already on a view, so only newcomers need a slot.
        List<String> topToShow = Stream.of(userIds)
                .filterNot(it -> it.equals(AlsmSDK.getInstance().getAccount().getId()))
                .filterNot(it -> getCallerViewByUserId(it).isPresent())
                .collect(ArrayList::new, ArrayList::add);

        if (mAdapter != null) {
            mAdapter.onTopUsers(userIds);
        }

        Stream.of(topToShow)
                .forEach(it -> {
                    if (freeViews.size() > 0) {
                        WidgetCallerView view = freeViews.remove(0);

                        // For an empty view, the newcomer is tagged and the router is asked for a
                        // surface with no previous user. Otherwise the displaced user goes back
                        // into the adapter and the newcomer leaves it, before the router moves the
                        // surface across.
                        if (view.getSurface().getTag() == null) {
                            view.getSurface().setTag(it);
                            getRouter().onSurfaceReadyForUser(null, it);
                        } else {
                            String replaceUserId = (String) view.getSurface().getTag();

                            if (mAdapter != null) {
                                getUserById(replaceUserId).ifPresent(user -> mAdapter.addUser(user));
                                mAdapter.removeUser(it);
                            }

                            view.getSurface().setTag(it);

                            getRouter().onSurfaceReadyForUser(replaceUserId, it);
                        }
                    }
                });
    }

    synchronized void onPeerConnected(String userId) {
        Optional<AlsmUser> optionalUser = getUserById(userId);

        // Unknown ids are parked in mPendingUserIds, and nothing else changes until updateGroup
        // sees them.
        if (!optionalUser.isPresent()) {
            mPendingUserIds.add(userId);
            return;
        }

        final AlsmUser user = optionalUser.get();

        mConnectedPeers.put(user.getId(), user);

        Optional<WidgetCallerView> optionalCallerView = getCallerViewByUserId(userId);

        // A view already tagged but not connected is shown with video hidden. Its disconnected
        // status is posted so that it runs later on the UI thread, and the connection's surface is
        // rebound to the same user.
        if (optionalCallerView.isPresent()
                && !optionalCallerView.get().isConnected()) {
            optionalCallerView.get().show();
            optionalCallerView.get().setSurfaceVisible(false);
            getView().updateCallerViewInfo(user, optionalCallerView.get());
            optionalCallerView.get().post(() -> optionalCallerView.get().setConnectedStatus(false));

            getRouter().getCall().updateSurfaceForConnection(userId, userId);
        } else if (!optionalCallerView.isPresent()) {
            // With no view yet, the user claims the first free one if any. When none is free, the
            // user ends up only in the adapter below.
            WidgetCallerView callerView = getView().provideFirstFreeCallerView();

            if (callerView != null) {
                callerView.setSurfaceVisible(false);
                callerView.getSurface().setTag(userId);
                getView().updateCallerViewInfo(user, callerView);
                callerView.setConnectedStatus(false);
                callerView.show();

            }
        }

        if (mAdapter != null && !getCallerViewByUserId(userId).isPresent()) {
            mAdapter.addUser(user);
        }

        // The adapter is created with just this user, and only once more than three peers are
        // tracked and the user has no view. For example, with four peers and every view taken, the
        // fourth peer starts the list.
        if (mAdapter == null
                && mConnectedPeers.size() > 3
                && !getCallerViewByUserId(userId).isPresent()) {
            
            List<AlsmUser> users = new ArrayList<>();
            users.add(user);
            mAdapter = new GroupVideoCallersAdapter(users);
            getView().setAdapter(mAdapter);
        }

        updateList();

        getView().setListVisibility(mConnectedPeers.size() > 3);
    }

    /**
     * Frees the user's view. When at least three peers remain and the adapter exists, the first
     * listed user without a view is promoted: it leaves the list, and the router moves the
     * departed user's surface to it.
     */
    synchronized void onPeerDisconnected(String userId) {
        mConnectedPeers.remove(userId);

        if (mAdapter != null) {
            mAdapter.removeUser(userId);
        }

        Optional<WidgetCallerView> optionalCallerView = getCallerViewByUserId(userId);

        if (optionalCallerView.isPresent()) {
            optionalCallerView.get().getSurface().release();
            optionalCallerView.get().getSurface().setTag(null);
            optionalCallerView.get().hide();

            if (mConnectedPeers.size() >= 3 && mAdapter != null) {
                Stream.of(mAdapter.getUsers())
                        .filter(it -> !getCallerViewByUserId(it.getId()).isPresent())
                        .findFirst()
                        .ifPresent(
                                it -> {
                                    mAdapter.removeUser(it.getId());
                                    getRouter().onSurfaceReadyForUser(userId, it.getId());
                                }
                        );
            }
        }

        updateList();

        getView().setListVisibility(mConnectedPeers.size() > 3);
    }

    /**
     * Marks the user connected and sets video visibility, claiming a free view if the user has
     * none. The user record comes from mConnectedPeers, falling back to the group list. It stays
     * null when neither knows the id, and then the view info and the adapter are left untouched.
     */
    synchronized void onPeerUpdated(final String userId, boolean isVideoEnabled) {
        Optional<WidgetCallerView> optionalWidgetCallerView = getCallerViewByUserId(userId);
        AlsmUser userFromMap = mConnectedPeers.get(userId);

        if (userFromMap == null) {
            Optional<AlsmUser> optionalAlsmUser = getUserById(userId);

            if (optionalAlsmUser.isPresent()) {
                userFromMap = optionalAlsmUser.get();
            }
        }

        if (optionalWidgetCallerView.isPresent()) {

            optionalWidgetCallerView.get().show();

            if (userFromMap != null) {
                getView().updateCallerViewInfo(userFromMap, optionalWidgetCallerView.get());
            }

            optionalWidgetCallerView.get().setConnectedStatus(true);
            optionalWidgetCallerView.get().setSurfaceVisible(isVideoEnabled);
        } else {
            WidgetCallerView callerView = getView().provideFirstFreeCallerView();

            if (callerView != null) {
                callerView.getSurface().setTag(userId);
                callerView.show();
                callerView.setConnectedStatus(true);
                callerView.setSurfaceVisible(isVideoEnabled);

                if (userFromMap == null) {
                    Optional<AlsmUser> optionalAlsmUser = getUserById(userId);

                    if (optionalAlsmUser.isPresent()) {
                        getView().updateCallerViewInfo(optionalAlsmUser.get(), callerView);
                    }
                } else {
                    getView().updateCallerViewInfo(userFromMap, callerView);
                }
            }
        }
        updateList();
        updateUserInAdapterIfNeeded(userFromMap);
    }

    /**
     * Applies the over-three rule to the router's count of ids to show, not to mConnectedPeers.
     */
    private void updateUserInAdapterIfNeeded(final AlsmUser user) {
        if (user == null) {
            return;
        }

        int count = getRouter().getUserIdsToShow().size();

        if (mAdapter == null && count > 3) {
            List<AlsmUser> users = new ArrayList<>();
            users.add(user);

            mAdapter = new GroupVideoCallersAdapter(users);
            getView().setAdapter(mAdapter);
        } else if (mAdapter != null) {
            mAdapter.updateUser(user);
        }

        getView().setListVisibility(count > 3);
    }

    /**
     * Reconciles with the router's group list. Peers gone from the group are disconnected first,
     * then onPeerConnected runs for every member, so peers already connected are refreshed too.
     * Pending ids that now appear are moved into mConnectedPeers.
     */
    void updateGroup(SynergyStream stream) {
        List<AlsmUser> callers = getRouter().getAllUsersWithoutMe();
        Set<String> usersInGroup = Stream.of(callers)
                .map(AlsmUser::getId)
                .collect(ArraySet::new, ArraySet::add);

        // Keys are copied to a list before any disconnect, since onPeerDisconnected removes
        // entries from this same map.
        List<String> peersToRemove = Stream.of(mConnectedPeers.entrySet())
                .filterNot(it -> usersInGroup.contains(it.getKey()))
                .map(Map.Entry::getKey)
                .collect(ArrayList::new, ArrayList::add);

        Stream.of(peersToRemove)
                .forEach(this::onPeerDisconnected);

        Stream.of(usersInGroup)
                .forEach(this::onPeerConnected);

        Stream.of(callers)
                .filter(it -> mPendingUserIds.contains(it.getId()))
                .forEach(it -> {
                    mPendingUserIds.remove(it.getId());
                    mConnectedPeers.put(it.getId(), it);
                });

        // Without an adapter, one is built from the users to show that have no view. Otherwise the
        // existing adapter gets the same list and the same no-view predicate.
        if (mAdapter == null
                && getRouter().getUserIdsToShow().size() > 3) {
            List<AlsmUser> filteredUsers = Stream.of(getRouter().getUsersToShow())
                    .filter(it -> !getCallerViewByUserId(it.getId()).isPresent())
                    .collect(ArrayList::new, ArrayList::add);

            mAdapter = new GroupVideoCallersAdapter(filteredUsers);
            getView().setAdapter(mAdapter);
            getView().setListVisibility(true);
        } else if (mAdapter != null) {
            mAdapter.onGroupUpdated(
                    getRouter().getUsersToShow(),
                    it -> !getCallerViewByUserId(it.getId()).isPresent()
            );
        }
    }

    /**
     * Searches the group without the local user, so the local id always yields an empty result.
     */
    private Optional<AlsmUser> getUserById(String userId) {
        return Stream.of(getRouter().getAllUsersWithoutMe())
                .filter(it -> it.getId().equals(userId))
                .findFirst();
    }

    /**
     * Calls equals on userId against each tag, so userId must not be null. The first matching view
     * wins.
     */
    Optional<WidgetCallerView> getCallerViewByUserId(String userId) {
        return Stream.of(getView().getCallerViews())
                .filter(it -> userId.equals(it.getSurface().getTag()))
                .findFirst();
    }

    void onSpeakingChanged(String userId, boolean speaking) {
        if (mAdapter != null) {
            mAdapter.onUserSpeakingChanged(userId, speaking);
        }
    }

    @Override
    public void onDestroy() {
        mVideoButtonSubscription.unsubscribe();
        mHandler.onDestroy();

        super.onDestroy();
    }

    void updateRenderer(String peerId, boolean isVideoOff) {
    }

    /**
     * Returns the user's existing surface, else the first free view's surface. That view is
     * fetched before onPeerConnected, which may claim and tag it for a known user. When no view is
     * free, the no-argument overload's null is returned.
     */
    MirrorSurfaceViewRenderer provideRenderer(String peerId) {
        Optional<WidgetCallerView> optionalWidgetCallerView = getCallerViewByUserId(peerId);

        if (optionalWidgetCallerView.isPresent()) {
            return optionalWidgetCallerView.get().getSurface();
        }

        WidgetCallerView callerView = getView().provideFirstFreeCallerView();

        onPeerConnected(peerId);

        return callerView == null
                ? provideRenderer()
                : callerView.getSurface();
    }

    MirrorSurfaceViewRenderer provideRenderer() {
        return null;
    }

    /**
     * Marks the user as losing connection in the list and hides video on their view. The tag is
     * kept, so the view stays reserved for that user.
     */
    void onLosingConnectionWithUser(String userId) {
        if (mAdapter != null) {
            mAdapter.onLosingConnectionWithUser(userId);
        }

        getCallerViewByUserId(userId).ifPresent(
                it -> {
                    it.setConnectedStatus(false);
                    it.setSurfaceVisible(false);
                }
        );
    }

    void onMaximized() {
        getView().setListVisibility(mConnectedPeers.size() > 3);
    }

    /**
     * Passes the ids of users who currently hold a view, read from surface tags, to the adapter
     * through onTopUsers.
     */
    private void updateList() {
        if (mAdapter == null) {
            return;
        }

        List<String> userIdsWithSurface = Stream.of(getView().getCallerViews())
                .filter(it -> it.getSurface().getTag() != null)
                .map(it -> (String) it.getSurface().getTag())
                .collect(ArrayList::new, ArrayList::add);

        mAdapter.onTopUsers(userIdsWithSurface);
    }
}
