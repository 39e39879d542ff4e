/*
 * Starts or ends a backend "seance" as work queued through JobIntentService. startSeanceService
 * encodes the request as a StartSeance ordinal. onHandleWork decodes it and calls either
 * endSeance, when a seance is active, or startSeance, when a session id exists. It then blocks the
 * worker thread on a CountDownLatch until a main-thread callback counts it down. If starting fails
 * with the closed-community error, it recovers by logging out or by entering the default network,
 * then starts again. A success renames the current network from the response, and an ApiError
 * clears the SDK and opens the auth screen.
 */
package co.galtefen.alsma.data.service;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.SessionManager;
import co.galtefen.alsma.data.SynergyNetwork;
import co.galtefen.alsma.data.error.ApiError;
import co.galtefen.alsma.data.models.ui_texts.EmlEntity;
import co.galtefen.alsma.data.response.StartSeanceResponse;
import co.galtefen.alsma.presentation.activity.AuthActivity;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SeanceService extends JobIntentService {

    private static final String KEY_START_SEANCE = "should_seance_start";

    /**
     * JobIntentService requires the same job id for every enqueueWork call for this service class.
     */
    private static final int JOB_ID = 921;

    public static void startSeanceService(Context context, boolean shouldSeanceStart) {
        Intent intent = new Intent(context, SeanceService.class);
        // The flag travels as an ordinal (NO = 0, YES = 1); a missing extra reads back as -1 in
        // onHandleWork.
        intent.putExtra(KEY_START_SEANCE, shouldSeanceStart ? StartSeance.YES.ordinal() : StartSeance.NO.ordinal());

        JobIntentService.enqueueWork(context, SeanceService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        if (intent == null) return;

        int startSeanceInt = intent.getIntExtra(KEY_START_SEANCE, -1);

        AlsmSDK  alsmSdk	 = ((App) getApplication()).getAppComponent().getAlsmSdk();
        ((App) getApplication()).getAppComponent().provideChatDataProvider();

        // -1 means the intent lacked the extra, so there is nothing to do.
        if (startSeanceInt == -1) return;

        // Counted down exactly once, by either the success or the error callback of whichever
        // branch subscribes.
        final CountDownLatch latch = new CountDownLatch(1);

        // Ending needs an active seance and starting needs a session id. Any other combination,
        // such as NO with no active seance, returns below without waiting.
        if (startSeanceInt == StartSeance.NO.ordinal() && alsmSdk.isSeanceActive()) {
            alsmSdk.getApi().endSeance().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                latch.countDown();
            }, e -> {
                Timber.e(e, "Error ending seance");
                latch.countDown();
            });
        } else if (startSeanceInt == StartSeance.YES.ordinal() && SessionManager.getSessionId() != null) {
            alsmSdk.getApi()
                   .startSeance(true)
                   .subscribeOn(Schedulers.io())
                   .onErrorResumeNext(e -> {

            /*=======Closed community access denied===================*/
                        if(isClosedCommunityError(e)){
                            String currentNetworkId = SessionManager.getCurrentNetworkId();
                            String defaultUserNetworkId = SessionManager.getDefaultNetworkId();
                            // Both network ids are needed for the comparison; if either is
                            // missing, the original error is passed on.
                            if (currentNetworkId == null || defaultUserNetworkId == null) {
                                return Observable.error(e);
                            }
                            long userId = alsmSdk.getAccount().getIdLong();
                            // A user id of 0 is treated as not logged in.
                            boolean isUserAuthorized = (userId != 0);

                            if (isUserAuthorized) {

                                /*===Already in default user network: log out and restart seance===*/
                                if (currentNetworkId.equals(defaultUserNetworkId)) {
                                    // logout() runs eagerly when this Observable is built, not on
                                    // subscription; the seance is then started again.
                                    return Observable.just(alsmSdk.logout())
                                            .flatMap(logoutResponse -> alsmSdk.getApi()
                                                    .startSeance(true));
                                } else {
                                    /*===Switch to default user network==========================*/
                                    SessionManager.clearNetworksStack();
                                    // networkEnter yields a Single, so the restarted seance is
                                    // converted to a Single for flatMap and the result is
                                    // converted back to an Observable.
                                    return alsmSdk.getApi()
                                            .networkEnter(defaultUserNetworkId)
                                            .flatMap(networkEnterResponse -> alsmSdk.getApi()
                                                        .startSeance(true)
                                                        .toSingle())
                                            .toObservable();
                                }
                            } else {
                                // A logged-out user who is already in the default network has no
                                // recovery path and falls through to the error below.
                                if (!currentNetworkId.equals(defaultUserNetworkId)) {
                                    SessionManager.clearNetworksStack();
                                    return alsmSdk.getApi()
                                            .networkEnter(defaultUserNetworkId)
                                            .flatMap(networkEnterResponse -> alsmSdk.getApi()
                                                        .startSeance(true)
                                                        .toSingle())
                                            .toObservable();
                                }
                            }
                        }
                        // Any error other than the closed-community one is passed on unchanged.
                        return Observable.error(e);
                    })
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(response -> {
                    // The current network is preferred, falling back to the default one. Its id is
                    // kept and only the name is taken from the response.
                    SynergyNetwork synergyNetwork = SessionManager.getCurrentNetwork();
                    if (synergyNetwork == null) {
                        synergyNetwork = SessionManager.getDefaultNetwork();
                    }
                    if (synergyNetwork != null) {
                        String networkName = response.network_name;
                        SynergyNetwork synergyNetworkNewName = new SynergyNetwork(synergyNetwork.getNetworkId(), networkName);
                        SessionManager.updateCurrentNetwork(synergyNetworkNewName);
                    }
                    latch.countDown();
                }, e -> {
                    Timber.e(e, "Error starting seance");
                    // handleError decides whether the failure sends the user back to
                    // authentication.
                    handleError(e);
                    latch.countDown();
                });
        } else {
            return;
        }

        // The callbacks come on the main thread, so only a worker thread, where the system runs
        // onHandleWork, may wait for them.
        if (Looper.myLooper() == Looper.getMainLooper()) return;
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the system can see that the worker thread was
            // interrupted.
            Thread.currentThread().interrupt();
        }
    }

    private Observable<StartSeanceResponse> downloadTermsAndConds(AlsmSDK alsmSDK, StartSeanceResponse startSeanceResponse) {
        return alsmSDK.getApi()
                      .getTermsAndCondsData(null)
                      .flatMap(termsAndCondsData -> {
                          AlsmSDK.getInstance().getDatabase().replaceRecord(termsAndCondsData);
                          return Single.just(startSeanceResponse);
                      })
                      .onErrorReturn(e -> startSeanceResponse)
                      .doOnError(e -> Timber.e(e, "downloadTermsAndConds: "))
                      .toObservable();

    }

    private void saveUserIds(StartSeanceResponse response) {
        if (response.userId != 0 && response.personId != 0) {
            SessionManager.saveUserId(response.userId);
            SessionManager.savePersonaId(response.personId);
        }
    }

    private boolean isInstanceNotFoundError(ApiError e) {
        return "instance_is_not_found".equals(e.getErrorMessage());
    }

    //Searches for status symbolic name "closed_community_access_denied"
    private boolean isClosedCommunityError(Throwable e) {
        // Only an ApiError with a non-null error id can match. The id is compared against a copy
        // of the status records stored in the SDK database.
        if(e instanceof ApiError) {
            AlsmSDK  alsmSdk	 = ((App) getApplication()).getAppComponent().getAlsmSdk();
            Long id = ((ApiError)e).getErrorId();
            if(id == null)
            {
                return false;
            }
            List<EmlEntity> statuses = alsmSdk.getDatabase().getRecordsListCopy(EmlEntity.class);
            for (int i = 0; i < statuses.size(); i++)
            {
                EmlEntity status = statuses.get(i);
                if (status.getId() == id.longValue() && status.getSymbolic_name().equals("closed_community_access_denied"))
                {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Only an ApiError clears the SDK and restarts at AuthActivity; other errors are just logged.
     * NEW_TASK is needed to start an activity from a service, and CLEAR_TASK drops the existing
     * back stack.
     */
    private void handleError (Throwable e) {
        Timber.e(e);
        if(e instanceof ApiError)
        {
            AlsmSDK  alsmSdk        = ((App) getApplication()).getAppComponent().getAlsmSdk();
            alsmSdk.clear(true);
            Intent intent = new Intent(this, AuthActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }


    /**
     * The ordinals are sent in the intent, so reordering these constants would swap the meaning of
     * the request.
     */
    private enum StartSeance {
        NO, YES
    }
}
