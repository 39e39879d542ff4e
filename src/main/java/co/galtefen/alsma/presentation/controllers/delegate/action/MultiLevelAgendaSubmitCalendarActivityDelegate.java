/*
 * Submits the status chosen for a calendar activity, running only after the presenter's auth
 * watcher lets the activity through. submit sends the activity as a one-item stream through that
 * check. When the check emits, submitAfterAuthCheck builds a request from the activity's ids and
 * the chosen status. It sends the request on an IO thread and observes results on the main thread,
 * showing progress while the request runs and logging success. Both the auth-check and submit
 * subscriptions are registered with addSubscription.
 */
package co.galtefen.alsma.presentation.controllers.delegate.action;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.models.view.AlsmaActivityParams;
import co.galtefen.alsma.data.request.models.SubmitActivityRequest;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MultiLevelAgendaSubmitCalendarActivityDelegate extends SubmitCalendarActivityDelegate {

    /**
     * Overrides submit so that this class's own private submitAfterAuthCheck runs. The parent's
     * version of that method is private and cannot be overridden.
     */
    @Override
    public void submit(Object params, AlsmaActivity activity) {
        addSubscription(
                Observable.just(activity)
                        .compose(getPresenter().getAuthWatcher().withAuthChecking())
                        .subscribe(
                                ignore -> submitAfterAuthCheck(params, activity),
                                Timber::e
                        )
        );
    }

    /**
     * params must be an AlsmaActivityParams.ParamStatus; any other type throws ClassCastException
     * where "status" is set. An id that is null becomes JsonNull and is not dropped, so the map
     * always holds all four keys. For example, calendarItemId "c1" with a null eventId gives
     * calendar_item_id="c1" and event_id=JsonNull.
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
        // The view id and item id come from the presenter, not from the activity.
        SubmitActivityRequest request = SubmitActivityRequest.newBuilder()
                .viewId(getPresenter().getViewType().getViewId())
                .itemId(getPresenter().getParameters().getItemId())
                .activity(activity.getTypeName())
                .fields(fields)
                .build();

        // Progress appears when the request is subscribed and is cancelled on unsubscribe. In
        // RxJava 1 this also happens after success or error, so the indicator never outlives the
        // request. Failures pass through the presenter's error-handler policies before any
        // remaining error reaches Timber.
        addSubscription(
                AlsmSDK.getInstance().submitActivity(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::showProgress)
                        .doOnUnsubscribe(this::cancelProgress)
                        .compose(getPresenter().getErrorHandler().builder()
                                .setNetworkErrorPolicy(1, 1)
                                .setApiErrorPolicy(0)
                                .createPolicySingle()
                        )
                        .subscribe(
                                response -> Timber.i("success"),
                                Timber::e
                        )
        );
    }

}
