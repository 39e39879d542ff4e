/*
 * Sends the status chosen for a calendar activity to the backend, but only once the presenter's
 * auth watcher lets the activity through. submit starts a one-item stream through that check. On
 * emission, submitAfterAuthCheck builds a SubmitActivityRequest from the presenter's view and item
 * ids, the activity's type name and a field map, then sends it off the main thread. The response
 * is ignored and errors are logged. Both stages are registered through addSubscription.
 */
package co.galtefen.alsma.presentation.controllers.delegate.action;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.models.view.AlsmaActivityParams;
import co.galtefen.alsma.data.request.models.SubmitActivityRequest;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SubmitCalendarActivityDelegate extends BaseDelegate {

    /**
     * If the auth check fails, its error is logged and nothing is submitted.
     */
    public void submit(Object params, AlsmaActivity activity) {
        addSubscription(Observable.just(activity)
                .compose(getPresenter()
                        .getAuthWatcher()
                        .withAuthChecking())
                .subscribe(
                        authResult -> submitAfterAuthCheck(params, activity),
                        Timber::e)
        );
    }

    /**
     * params must be an AlsmaActivityParams.ParamStatus, because it is cast where the status field
     * is set. A missing id is stored as JsonNull instead of being left out, so all four keys are
     * always present. For example, eventParticipantId null and eventId "e7" give
     * event_participant_id=JsonNull and event_id="e7".
     */
    private void submitAfterAuthCheck(Object params, AlsmaActivity activity) {
        final Map<String, JsonElement> fields = new HashMap<>();
        final String calendarItemId = activity.getParams().getCalendarItemId();
        final String eventId = activity.getParams().getEventId();
        final String eventParticipantId = activity.getParams().getEventParticipantId();
        final JsonElement calendarItemIdJsonElement = calendarItemId == null ? JsonNull.INSTANCE : new JsonPrimitive(calendarItemId);
        final JsonElement eventIdJsonElement = eventId == null ? JsonNull.INSTANCE : new JsonPrimitive(eventId);
        final JsonElement eventParticipantIdJsonElement = eventParticipantId == null ? JsonNull.INSTANCE : new JsonPrimitive(eventParticipantId);
        fields.put("calendar_item_id", calendarItemIdJsonElement);
        fields.put("event_id", eventIdJsonElement);
        fields.put("event_participant_id", eventParticipantIdJsonElement);
        fields.put("status", new JsonPrimitive(((AlsmaActivityParams.ParamStatus) params).getSymbolicName()));
        final SubmitActivityRequest request = SubmitActivityRequest.newBuilder()
                .viewId(getPresenter().getViewType().getViewId())
                .itemId(getPresenter().getParameters().getItemId())
                .activity(activity.getTypeName())
                .fields(fields)
                .build();

        // The request runs on the IO scheduler and its result comes back on the main thread. The
        // presenter's error handler is composed in before subscribe, so its network and API
        // policies see a failure before Timber does.
        addSubscription(
                AlsmSDK.getInstance()
                        .submitActivity(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(getPresenter().getErrorHandler().builder()
                                .setNetworkErrorPolicy(1, 1)
                                .setApiErrorPolicy(0)
                                .createPolicySingle()
                        )
                        .subscribe(
                                response -> {},
                                Timber::e
                        )
        );
    }
}
