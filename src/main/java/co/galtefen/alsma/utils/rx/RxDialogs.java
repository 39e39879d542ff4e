/*
 * Wraps an Android alert dialog in a Single that emits which way it was closed: RESULT_POSITIVE,
 * RESULT_NEGATIVE or RESULT_CANCEL. The dialog is built and shown when the Single is subscribed,
 * and unsubscribing dismisses it, so the subscription controls how long the dialog lives.
 */
package co.galtefen.alsma.utils.rx;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import rx.Single;
import rx.subscriptions.Subscriptions;

public class RxDialogs {
    public static final int RESULT_POSITIVE = 0;
    public static final int RESULT_NEGATIVE = 1;
    public static final int RESULT_CANCEL = -1;

    public static Single<Integer> alarmDialog(Context context, CharSequence message, CharSequence positiveText, CharSequence negativeText, boolean cancelable) {
        // The dialog is built and shown on whatever thread subscribes, so subscription has to
        // happen on the Android main thread.
        return Single.create(subscriber -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setMessage(message);

            // A null label leaves that button out; if both labels are null and cancelable is
            // false, the Single never emits.
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, (dialog, which) -> {
                    // Skips emitting once the subscriber has gone away, but the dialog is
                    // dismissed either way.
                    if (!subscriber.isUnsubscribed())
                        subscriber.onSuccess(RESULT_POSITIVE);
                    dialog.dismiss();
                });
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, (dialog, which) -> {
                    if (!subscriber.isUnsubscribed())
                        subscriber.onSuccess(RESULT_NEGATIVE);
                    dialog.dismiss();
                });
            }
            builder.setCancelable(cancelable);
            if (cancelable) {
                builder.setOnCancelListener(dialog -> {
                    if (!subscriber.isUnsubscribed())
                        subscriber.onSuccess(RESULT_CANCEL);
                });
            }

            Dialog dialog = builder.create();
            dialog.show();

            // Registered with the subscriber so that unsubscribing closes the dialog if it is
            // still shown.
            subscriber.add(Subscriptions.create(dialog::dismiss));
        });
    }
}
