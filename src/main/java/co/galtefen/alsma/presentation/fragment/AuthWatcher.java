/*
 * Gates RxJava streams on the user being logged in, where logged in means the SDK account id is
 * not 0. The transformers pass items through when no check applies. Otherwise acquire either shows
 * a dialog and fails, when stored preferences disable login, or launches AuthActivity for result
 * through the Holder and parks a subject under a fresh request code. The host must forward
 * onActivityResult here; that resolves the subject and lets the waiting stream emit its item or
 * fail. First-login state is kept as a preference list of user id strings.
 */
package co.galtefen.alsma.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import androidx.appcompat.app.AlertDialog;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.IAuthenticable;
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.data.utils.Preferences;
import co.galtefen.alsma.presentation.activity.AuthActivity;
import co.galtefen.alsma.presentation.resources.SR;

import com.annimon.stream.Stream;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class AuthWatcher {
    private static final String KEY_LOGINED_USERS = "LOGINED_USERS";
    /**
     * Static and atomic, so every watcher in the process draws distinct request codes counting up
     * from 232.
     */
    private static AtomicInteger sRequestCode = new AtomicInteger(232);

    public interface Holder {
        void startActivityForResult(Intent intent, int requestCode);
    }
    private final Holder mHolder;
    private final Context mContext;
    /**
     * A Realm object that stops being valid when its Realm closes or its row is removed, so
     * acquire refetches it before use.
     */
    private InstancePreferences mPreferences;
    /**
     * Pending login requests keyed by request code; an entry lives from acquire until
     * onActivityResult consumes it.
     */
    private final SparseArray<Subject<Boolean, Boolean>> mWatchers = new SparseArray<>();

    public AuthWatcher(Context context, Holder holder) {
        mContext = context;
        mHolder = holder;
        mPreferences = Realm.getDefaultInstance().where(InstancePreferences.class).findFirst();
    }

    public <T extends IAuthenticable> Observable.Transformer<T, T> withAuthChecking() {
        return observable -> observable.flatMap(
                authenticable -> authenticable.needAuth() ? checkUserAndAcquire(authenticable)
                                                          : Observable.just(authenticable));
    }

    /**
     * toSingle works here because the acquire stream emits exactly one item or an error.
     */
    public <T extends IAuthenticable> Single.Transformer<T, T> withAuthCheckingSingle() {
        return single -> single.flatMap(
                authenticable -> authenticable.needAuth() ? checkUserAndAcquire(authenticable)
                                                          .toSingle()
                                                          : Single.just(authenticable));
    }

    public <T> Observable.Transformer<T, T> withUser() {
        // Unlike the two checks above, this gates every item whatever its type.
        return observable -> observable.flatMap(this::checkUserAndAcquire);
    }

    private <T> Observable<T> checkUserAndAcquire(T o) {
        return !isLoggedIn() ? acquire(o) : Observable.just(o);
    }

    private <T> Observable<T> acquire(final T o) {
        if (mPreferences == null || !mPreferences.isValid()) {
            mPreferences = Realm.getDefaultInstance().where(InstancePreferences.class).findFirst();
        }
        // Missing preferences do not count as disabled login; that case falls through to the
        // normal login flow.
        if (mPreferences != null && mPreferences.isValid() && !mPreferences.isLoginFeature()) {
            // Builds the dialog on the main thread, then always ends the stream with an
            // IllegalArgumentException, so the item is never emitted.
            return Observable.fromCallable(() -> {
                new AlertDialog.Builder(mContext)
                        .setMessage(App.getString(mContext, SR.no_login_feature_text))
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                        .show();
                return true;
            }).subscribeOn(AndroidSchedulers.mainThread())
                    .flatMap(success -> Observable.error(new IllegalArgumentException("Login feature disabled")));
        } else {
            int requestCode = sRequestCode.getAndIncrement();

            PublishSubject<Boolean> waitResultSubject = PublishSubject.create();
            // Registered before anything subscribes, so onActivityResult can match this code as
            // soon as the activity starts.
            mWatchers.put(requestCode, waitResultSubject);

            // The activity starts only when the returned stream is subscribed, on the main thread,
            // so the subject already has its subscriber when the result comes back. A RESULT_OK
            // answer re-emits the original item; anything else fails.
            return waitResultSubject.doOnSubscribe(() -> {
                Intent intent = AuthActivity.intentForResult(mContext);
                mHolder.startActivityForResult(intent, requestCode);
            }).subscribeOn(AndroidSchedulers.mainThread())
                    .flatMap(success -> success ? Observable.just(o) :
                            Observable.error(new IllegalArgumentException("User unauthorized to access view")));
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        Subject<Boolean, Boolean> watcher = mWatchers.get(requestCode);
        if (watcher != null) {
            // Removing the entry before emitting means a repeated result for the same code returns
            // false and is ignored.
            mWatchers.remove(requestCode);
            watcher.onNext(resultCode == Activity.RESULT_OK);
            watcher.onCompleted();
            // true tells the caller the result belonged to a pending login request.
            return true;
        }
        return false;
    }

    public boolean isLoggedIn() {
        return AlsmSDK.getInstance().getAccount().getIdLong() != 0;
    }

    public boolean isFirstLogin() {
        // Precondition: only valid for a logged-in account; otherwise this throws.
        if (!isLoggedIn()) {
            throw new RuntimeException("User not logged in! Can't check first login");
        }

        String currentUserId = Long.toString(AlsmSDK.getInstance().getAccount().getIdLong());
        List<String> loginedUsers = Preferences.getObject(KEY_LOGINED_USERS, new TypeToken<List<String>>(){}.getType());
        // An absent list means no user has been recorded yet, so it counts as a first login.
        return loginedUsers == null || Stream.of(loginedUsers)
                .noneMatch(item -> item.equals(currentUserId));
    }

    public void setConsumedFirstLogin() {
        String currentUserId = Long.toString(AlsmSDK.getInstance().getAccount().getIdLong());
        List<String> loginedUsers = Preferences.getObject(KEY_LOGINED_USERS, new TypeToken<List<String>>(){}.getType());
        if (loginedUsers == null) {
            loginedUsers = new ArrayList<>();
        }

        // Adds the id only once and writes only when the list changed, so repeated calls never
        // store duplicates.
        if(Stream.of(loginedUsers).noneMatch(item -> item.equals(currentUserId))) {
            loginedUsers.add(currentUserId);
            Preferences.saveObject(KEY_LOGINED_USERS, loginedUsers);
        }
    }
}
