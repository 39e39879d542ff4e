/*
 * Builds RxJava transformers that attach user-facing error handling to Observable and Single
 * streams. ErrorHandler holds only the context and the server error translations, and hands both
 * to a fresh ErrorPolicyBuilder. Callers set a network policy, an optional automatic retry count
 * and an API policy, then call createPolicy or createPolicySingle. The resulting transformer
 * stacks three stages in a fixed order: timed silent retries for NetworkError, a network dialog
 * that either informs or offers another try, and a message dialog for ApiError. Error texts go
 * through several fallbacks, so a dialog always gets some text.
 */
package co.galtefen.alsma.presentation.error;

import android.content.Context;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.error.ApiError;
import co.galtefen.alsma.data.error.NetworkError;
import co.galtefen.alsma.data.models.ui_texts.EmlEntity;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.utils.rx.RxDialogs;

import com.annimon.stream.Stream;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;

public class ErrorHandler {
    /**
     * NONE leaves network errors alone. OK shows an informational dialog and lets the error
     * through. TRY_AGAIN asks the user and resubscribes on confirmation.
     */
    public static final int NETWORK_ERROR_POLICY_NONE = -1;
    public static final int NETWORK_ERROR_POLICY_OK = 0;
    public static final int NETWORK_ERROR_POLICY_TRY_AGAIN = 1;

    /**
     * NONE ignores ApiError. SHOW_MESSAGE shows the resolved text in a dialog, and the error still
     * reaches the subscriber.
     */
    public static final int API_ERROR_POLICY_NONE = -1;
    public static final int API_ERROR_POLICY_SHOW_MESSAGE = 0;

    private final Context mContext;
    private final List<EmlEntity> mErrorTranslations;

    public ErrorHandler(Context context, List<EmlEntity> errorTranslations) {
        mContext = context;
        mErrorTranslations = errorTranslations;
    }

    /**
     * Each call returns a new builder, so policies and the retry counter are never shared between
     * builders.
     */
    public ErrorPolicyBuilder builder() {
        return new ErrorPolicyBuilder(mContext, mErrorTranslations);
    }

    /**
     * SOURCE retention lets lint check that setters get one of the listed constants; nothing is
     * enforced at run time.
     */
    @IntDef ({NETWORK_ERROR_POLICY_NONE, NETWORK_ERROR_POLICY_OK, NETWORK_ERROR_POLICY_TRY_AGAIN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetworkErrorPolicy {}

    @IntDef ({API_ERROR_POLICY_NONE, API_ERROR_POLICY_SHOW_MESSAGE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApiErrorPolicy {}

    public static class ErrorPolicyBuilder {
        private final Context mContext;
        private final IStringResources mStringResources;
        private final List<EmlEntity> mErrorTranslations;
        /**
         * Boxed so that null means not set; every transformer treats null exactly like the
         * matching NONE constant.
         */
        private Integer networkErrorPolicy;
        private Integer apiErrorPolicy;
        /**
         * Number of silent retries for NetworkError; 0 or a negative value turns automatic
         * retrying off.
         */
        private int autoRetryCount;
        /**
         * Counts automatic retries across every stream composed from this builder and across
         * resubscriptions, and is never reset, so the budget is spent once per builder. It also
         * sets the delay: the nth retry waits n seconds.
         */
        int retriesDone;

        public ErrorPolicyBuilder(Context context,
                                  List<EmlEntity> errorTranslations) {
            mContext = context;
            mStringResources = App.getApplication(context).getStringResources();
            mErrorTranslations = errorTranslations;
        }

        public ErrorPolicyBuilder setNetworkErrorPolicy(@NetworkErrorPolicy int networkErrorPolicy) {
            // With no automatic retries, a NetworkError goes straight to the chosen dialog policy.
            return setNetworkErrorPolicy(networkErrorPolicy, 0);
        }

        public ErrorPolicyBuilder setNetworkErrorPolicy(@NetworkErrorPolicy int networkErrorPolicy,
                                                        int autoRetryCount) {
            this.networkErrorPolicy = networkErrorPolicy;
            this.autoRetryCount = autoRetryCount;
            return this;
        }
        public ErrorPolicyBuilder setApiErrorPolicy(@ApiErrorPolicy int apiErrorPolicy) {
            this.apiErrorPolicy = apiErrorPolicy;
            return this;
        }

        /**
         * The policy fields are read when the transformer is applied to a stream, not when it is
         * created. Retries sit nearest the source, so dialogs see a NetworkError only after the
         * automatic retries are used up. The API stage sees only what the network stage lets
         * through: for example, a NetworkError whose try-again dialog was declined arrives
         * unchanged and shows no API message.
         */
        public <T> Observable.Transformer<T, T> createPolicy() {
            return observable -> observable
                    .compose(applyRetryCount())
                    .compose(applyNetworkPolicy())
                    .compose(applyApiErrorPolicy());
        }

        /**
         * Applies the same three stages in the same order to a Single, sharing the same retry
         * counter.
         */
        public <T> Single.Transformer<T, T> createPolicySingle() {
            return single -> single
                    .compose(applyRetryCountSingle())
                    .compose(applyNetworkPolicySingle())
                    .compose(applyApiErrorPolicySingle());
        }

        private <T> Observable.Transformer<T, T> applyRetryCount() {
            return observable -> {
                if (autoRetryCount > 0) {
                    return observable.retryWhen(observable1 -> observable1.flatMap(
                            throwable -> {
                                // Example with autoRetryCount 2: the first NetworkError makes
                                // retriesDone 1 and waits 1 second, and the second makes it 2 and
                                // waits 2 seconds. The third makes it 3, fails the check and ends
                                // the stream with that error. The && short-circuit keeps other
                                // errors from touching the counter, and they are rethrown at once.
                                if (throwable instanceof NetworkError && ++retriesDone <= autoRetryCount) {
                                    // The timer's single emission triggers the resubscription, and
                                    // observeOn makes that resubscription happen on the main
                                    // thread.
                                    return Observable.timer(retriesDone, TimeUnit.SECONDS)
                                                     .onBackpressureBuffer()
                                                     .observeOn(AndroidSchedulers.mainThread());
                                }
                                return Observable.error(throwable);
                            }
                    ));
                }
                return observable;
            };
        }

        private <T> Single.Transformer<T, T> applyRetryCountSingle() {
            return single -> {
                if (autoRetryCount > 0) {
                    return single.retryWhen(observable -> observable.flatMap(
                            throwable -> {
                                // Same counting and delay as the Observable variant, and it
                                // increments the same field.
                                if (throwable instanceof NetworkError && ++retriesDone <= autoRetryCount) {
                                    return Observable.timer(retriesDone, TimeUnit.SECONDS)
                                                     .onBackpressureBuffer()
                                                     .observeOn(AndroidSchedulers.mainThread());
                                }
                                return Observable.error(throwable);
                            }
                    ));
                }
                return single;
            };
        }

        private <T> Single.Transformer<T, T> applyNetworkPolicySingle() {
            return single -> {
                // One check covers both an unset policy and NONE, so the unboxed comparisons below
                // only ever see a non-null value.
                if (networkErrorPolicy != null && networkErrorPolicy != NETWORK_ERROR_POLICY_NONE) {
                    if (networkErrorPolicy == NETWORK_ERROR_POLICY_OK) {
                        // Only shows the dialog; the error still propagates to the subscriber.
                        single = single.doOnError(throwable -> {
                            if (throwable instanceof NetworkError) {
                                showNetworkErrorOkMessage();
                            }
                        });
                    } else if (networkErrorPolicy == NETWORK_ERROR_POLICY_TRY_AGAIN) {
                        // Each NetworkError opens the try-again dialog, and its answer decides
                        // between resubscribing and ending with the original error. Other errors
                        // pass straight through.
                        single = single.retryWhen(observable -> observable.flatMap(
                                throwable -> {
                                    if (throwable instanceof NetworkError) {
                                        return showNetworkErrorTryAgainMessage(throwable);
                                    }
                                    return Observable.error(throwable);
                                }
                        ));
                    }
                }
                return single;
            };
        }

        private <T> Observable.Transformer<T, T> applyNetworkPolicy() {
            return observable -> {
                if (networkErrorPolicy != null && networkErrorPolicy != NETWORK_ERROR_POLICY_NONE) {
                    if (networkErrorPolicy == NETWORK_ERROR_POLICY_OK) {
                        observable = observable.doOnError(throwable -> {
                            if (throwable instanceof NetworkError) {
                                showNetworkErrorOkMessage();
                            }
                        });
                    } else if (networkErrorPolicy == NETWORK_ERROR_POLICY_TRY_AGAIN) {
                        // Mirrors the Single variant: each NetworkError waits on the dialog's
                        // answer before resubscribing or failing.
                        observable = observable.retryWhen(observable1 -> observable1.flatMap(
                                throwable -> {
                                    if (throwable instanceof NetworkError) {
                                        return showNetworkErrorTryAgainMessage(throwable);
                                    }
                                    return Observable.error(throwable);
                                }
                        ));
                    }
                }
                return observable;
            };
        }

        private void showNetworkErrorOkMessage() {
            // The dialog result is subscribed with no handlers, so whatever it emits is ignored.
            RxDialogs.alarmDialog(mContext,
                                  mStringResources.getString(SR.connection_failed_text),
                                  mStringResources.getString(SR.ok_btn_text),
                                  null,
                                  true)
             .subscribe();
        }

        /**
         * A buttonNumber of 0 emits true, which makes retryWhen resubscribe. Any other value fails
         * the handler with the original throwable, so the subscriber gets that same error.
         */
        private Observable<Boolean> showNetworkErrorTryAgainMessage(@NonNull Throwable throwable) {
            return RxDialogs
                    .alarmDialog(mContext,
                                 mStringResources.getString(SR.connection_failed_text),
                                 mStringResources.getString(SR.try_again_btn),
                                 mStringResources.getString(SR.close_text),
                                 false)
                    .flatMap(buttonNumber -> buttonNumber == 0 ? Single.just(true) : Single.error(throwable))
                    .toObservable();
        }

        private <T> Single.Transformer<T, T> applyApiErrorPolicySingle() {
            return single -> {
                // Null and NONE both return the stream untouched.
                if (apiErrorPolicy == null || apiErrorPolicy == API_ERROR_POLICY_NONE) {
                    return single;
                }

                if (apiErrorPolicy == API_ERROR_POLICY_SHOW_MESSAGE) {
                    // Only ApiError instances get a dialog; the error continues to the subscriber
                    // either way.
                    return single.doOnError(throwable -> {
                        if (throwable instanceof ApiError) {
                            ApiError apiError = (ApiError) throwable;
                            showApiErrorMessage(apiError);
                        }
                    });
                }
                return single;
            };
        }

        private <T> Observable.Transformer<T, T> applyApiErrorPolicy() {
            return observable -> {
                if (apiErrorPolicy == null || apiErrorPolicy == API_ERROR_POLICY_NONE) {
                    return observable;
                }

                if (apiErrorPolicy == API_ERROR_POLICY_SHOW_MESSAGE) {
                    return observable.doOnError(throwable -> {
                        if (throwable instanceof ApiError) {
                            ApiError apiError = (ApiError) throwable;
                            showApiErrorMessage(apiError);
                        }
                    });
                }
                return observable;
            };
        }

        /**
         * Can also be called directly for an ApiError handled outside a policy.
         */
        public void showApiErrorMessage(ApiError error) {
            CharSequence text = getErrorMessage(error);

            RxDialogs.alarmDialog(mContext,
                                  text,
                                  mStringResources.getString(SR.ok_btn_text),
                                  null,
                                  true)
                     .subscribe();
        }

        /**
         * Resolves text in four steps and stops at the first non-null result. First, a translation
         * entry whose id equals the error id, read through its tr_id. Then the server message
         * passed to getStringNullable, then the undefined-error resource. Last comes the
         * constant's name(), which always yields a string. For example, an error with no id and a
         * message that resolves to nothing falls through to the undefined-error text.
         */
        public CharSequence getErrorMessage(ApiError error) {
            CharSequence text = null;

            Long errorId = error.getErrorId();
            if (errorId != null) {
                // With no matching entry, or no translation for its tr_id, text stays null for the
                // next fallback.
                text = Stream.of(mErrorTranslations)
                             .filter(emlEntity -> emlEntity.getId() == errorId)
                             .findFirst()
                             .map(EmlEntity::getTr_id)
                             .map(mStringResources::getStringTranslation)
                             .orElse(null);
            }

            if (text == null) {
                text = mStringResources.getStringNullable(error.getErrorMessage());
            }
            if (text == null) {
                text = mStringResources.getStringNullable(SR.undefined_error_text);
            }
            if (text == null) {
                text = SR.undefined_error_text.name();
            }

            return text;
        }
    }

}
