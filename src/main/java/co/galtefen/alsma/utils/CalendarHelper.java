/*
 * Adds an ISchedulable's time range, title and description as an event in a device calendar and
 * then attaches a reminder, chaining Rx steps that each run on the thread they need. startAddEvent
 * drives the chain: calendar permissions through Nammu, a query of all calendars on an io thread,
 * a single-choice dialog on the main thread, the event insert, a dialog of predefined alerts from
 * the SDK database, and a Reminders insert. A dialog that is cancelled or given an empty list
 * completes without emitting, so no later step runs, while a refused permission ends the stream
 * with an error. Static helpers for comparing Calendar values sit alongside.
 */
package co.galtefen.alsma.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.appcompat.app.AlertDialog;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.ISchedulable;
import co.galtefen.alsma.data.models.ui_texts.MsiAlertTypeEntity;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.utils.other.ValueHolder;
import co.galtefen.alsma.utils.rx.RxCombine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

/**
 * Helps to insert an event into the native calendar and configure an alert for it
 */
public class CalendarHelper {

	/**
	 * Used only to load the list of predefined alerts offered after the event is created.
	 */
	private final AlsmSDK mAlsmSDK;
	/**
	 * Serves as permission host, content resolver source and dialog context, so it has to be alive
	 * while the chain runs.
	 */
	private final Activity mActivity;

	public CalendarHelper(Activity activity, AlsmSDK alsmSDK) {
		mActivity = activity;
		mAlsmSDK = alsmSDK;
	}

	/**
	 * Emits true and completes when Nammu reports a grant, or errors with PermissionException on
	 * refusal; the isUnsubscribed checks keep a late callback from emitting into a disposed
	 * stream.
	 */
	private Observable<Boolean> requestPermissions(String... permissions) {
		return // request permissions
				Observable.create(
						(Observable.OnSubscribe<Boolean>)
								subscriber -> Nammu.askForPermission(mActivity, permissions, new PermissionCallback() {
									@Override
									public void permissionGranted() {
										if (!subscriber.isUnsubscribed()) {
											subscriber.onNext(true);
											subscriber.onCompleted();
										}
									}

									@Override
									public void permissionRefused() {
										if (!subscriber.isUnsubscribed()) {
											subscriber.onError(new PermissionException("Error requesting permissions " + Arrays.toString(permissions)));
										}
									}
								})).subscribeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Reads every row of the Calendars table on the io scheduler; a null cursor yields an empty
	 * list rather than an error.
	 */
	private Observable<List<CalendarItem>> getCalendarItems() {
		return Observable.fromCallable(
				() -> {
					List<CalendarItem> list = new ArrayList<>();
					Cursor cursor =
							mActivity.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null);
					if (cursor != null) {
						while (cursor.moveToNext()) {
							list.add(new CalendarItem(cursor));
						}
						cursor.close();
					}
					return list;
				}).subscribeOn(Schedulers.io());

	}

	/**
	 * Emits the calendar the user confirms, or completes empty on an empty list, Cancel or back
	 * press.
	 */
	private Observable<CalendarItem> selectCalendar(List<CalendarItem> data) {
		return Observable.create((Observable.OnSubscribe<CalendarItem>) subscriber -> {
			if (data.isEmpty()) {
				subscriber.onCompleted();
				return;
			}
			// Preselects the first primary calendar, else index 0; for [Work, Personal(primary)]
			// the dialog opens with Personal checked at index 1.
			int chosen = 0;
			// check primary
			for (int i = 0; i < data.size(); ++i) {
				if (data.get(i).isPrimary) {
					chosen = i;
					break;
				}
			}
			// The holder lets the item listener change the selection from inside a lambda; tapping
			// an item only records it, and OK emits it.
			ValueHolder<Integer> chosenHolder = new ValueHolder<>(chosen);
			CharSequence[] items = new CharSequence[data.size()];
			for (int i = 0; i < data.size(); ++i) {
				items[i] = data.get(i).name;
			}

			IStringResources resources = App.getApplication(mActivity).getStringResources();
			AlertDialog dialog = new AlertDialog.Builder(mActivity)
					.setTitle(resources.getString(SR.choose_calendar_text))
					.setSingleChoiceItems(items, chosenHolder.value, (dialogInterface, position) -> chosenHolder.value = position)
					.setPositiveButton(resources.getString(SR.ok_btn_text), (dialogInterface, i) -> {
						dialogInterface.dismiss();
						if (!subscriber.isUnsubscribed()) {
							subscriber.onNext(data.get(chosenHolder.value));
							subscriber.onCompleted();
						}
					})
					.setNegativeButton(resources.getString(SR.cancel_text), (dialogInterface, i) -> {
						dialogInterface.dismiss();
						if (!subscriber.isUnsubscribed()) {
							subscriber.onCompleted();
						}
					})
					.setOnCancelListener((dialogInterface) -> {
						if (!subscriber.isUnsubscribed()) {
							subscriber.onCompleted();
						}
					}).create();
			dialog.show();
			// Unsubscribing dismisses the dialog so it does not stay on screen after the stream is
			// gone.
			subscriber.add(Subscriptions.create(dialog::dismiss));
		}).subscribeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * defer delays the insert until subscription, which happens on the io scheduler; start and end
	 * go in as epoch milliseconds and the event timezone is taken from the start Calendar.
	 */
	private Observable<Long> addToNativeCalendar(ISchedulable data, CalendarItem calendar) {
		return Observable.defer(() -> {
			Calendar startCalendar = data.getFromDt();
			long fromTimeInMillis = startCalendar.getTimeInMillis();
			long toTimeInMillis = data.getToDt().getTimeInMillis();
			ContentResolver cr = mActivity.getContentResolver();
			ContentValues values = new ContentValues();
			values.put(CalendarContract.Events.DTSTART, fromTimeInMillis);
			values.put(CalendarContract.Events.DTEND, toTimeInMillis);
			values.put(CalendarContract.Events.TITLE, data.getName());
			values.put(CalendarContract.Events.DESCRIPTION, data.getDescription());
			values.put(CalendarContract.Events.CALENDAR_ID, calendar.id);
			values.put(CalendarContract.Events.EVENT_TIMEZONE, startCalendar.getTimeZone().getID());
			Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
			Timber.i("Event added to native calendar, uri = %s", uri);
			// return event id
			long eventID;
			try {
				// The event id is the last path segment of the insert URI; a null URI or
				// non-numeric segment is caught and turned into an error instead of a throw.
				eventID = Long.parseLong(uri.getLastPathSegment());
				return Observable.just(eventID);
			} catch (Exception e) {
				return Observable.error(new Exception("Error parse event id", e));
			}
		}).subscribeOn(Schedulers.io());
	}

	/**
	 * Loads the predefined alerts from the database and lets the user pick one through
	 * selectAlert.
	 */
	private Observable<MsiAlertTypeEntity> chooseAlert() {
		return mAlsmSDK.getDatabase()
		                          .getPredefinedAlerts()
		                          .flatMap(this::selectAlert);
	}

	private Observable<MsiAlertTypeEntity> selectAlert(List<MsiAlertTypeEntity> data) {
		return Observable.create((Observable.OnSubscribe<MsiAlertTypeEntity>) subscriber -> {
			if (data.isEmpty()) {
				if (!subscriber.isUnsubscribed()) {
					subscriber.onCompleted();
				}
				return;
			}
			IStringResources resources = App.getApplication(mActivity).getStringResources();
			// The first alert is always preselected; item labels are the translations looked up by
			// each alert's translation id.
			int chosen = 0;
			ValueHolder<Integer> chosenHolder = new ValueHolder<>(chosen);

			CharSequence[] items = new CharSequence[data.size()];
			for (int i = 0; i < data.size(); ++i) {
				items[i] = resources.getStringTranslation(data.get(i).getTrId());
			}

			AlertDialog dialog = new AlertDialog.Builder(mActivity)
					.setTitle(resources.getString(SR.add_notification_text))
					.setSingleChoiceItems(items, chosenHolder.value, (dialogInterface, position) -> chosenHolder.value = position)
					.setPositiveButton(resources.getString(SR.ok_btn_text), (dialogInterface, i) -> {
						dialogInterface.dismiss();
						if (!subscriber.isUnsubscribed()) {
							subscriber.onNext(data.get(chosenHolder.value));
							subscriber.onCompleted();
						}
					})
					.setNegativeButton(App.getString(mActivity, SR.cancel_text), (dialogInterface, i) -> {
						dialogInterface.dismiss();
						if (!subscriber.isUnsubscribed()) {
							subscriber.onCompleted();
						}
					})
					.setOnCancelListener((dialogInterface) -> {
						if (!subscriber.isUnsubscribed()) {
							subscriber.onCompleted();
						}
					}).create();
			dialog.show();
			subscriber.add(Subscriptions.create(dialog::dismiss));
		}).subscribeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Inserts a Reminders row of method ALERT for the event id in c1, with the alert from c2.
	 */
	private Observable<Boolean> createAlert(RxCombine.Combine2<Long, MsiAlertTypeEntity> data) {
		return Observable.fromCallable(() -> {
			ContentResolver cr = mActivity.getContentResolver();
			ContentValues values = new ContentValues();
			// Integer division turns the alert's seconds into whole minutes: 900 s gives 15, 90 s
			// gives 1.
			values.put(CalendarContract.Reminders.MINUTES, data.getC2().getSeconds() / 60);
			values.put(CalendarContract.Reminders.EVENT_ID, data.getC1());
			values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
			Uri uri = cr.insert(CalendarContract.Reminders.CONTENT_URI, values);
			Timber.i("Successfully added reminding uri = %s", uri);
			// Emits true once the insert call returns, whatever URI it gave back.
			return true;
		}).subscribeOn(Schedulers.io());
	}

	/**
	 * Call this method for add event to the native calendar
	 */
	public Observable<Boolean> startAddEvent(ISchedulable data) {
		// Each step starts only after the previous one emits, so an empty dialog result leaves the
		// returned stream completing with no value and no event or reminder written past that
		// point.
		return requestPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
				// get calendar list
				.flatMap((ignored) -> getCalendarItems()).observeOn(AndroidSchedulers.mainThread())
				// select calendar
				.flatMap(this::selectCalendar)
				.flatMap((calendarItem) -> addToNativeCalendar(data, calendarItem))
				.concatMap((eventId) -> chooseAlert()
						.map((alert) -> new RxCombine.Combine2<>(eventId, alert))
				)
				.flatMap((combine) -> createAlert(combine));
	}

	/**
	 * One calendar row; isPrimary stays false on versions before Jelly Bean MR1, where the
	 * IS_PRIMARY column is not read.
	 */
	private static class CalendarItem {
		public long id;
		public String name;
		public boolean isPrimary;

		CalendarItem(Cursor cursor) {
			id = cursor.getLong(cursor.getColumnIndex(CalendarContract.Calendars._ID));
			name = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME));
			if (AndroidVersionHelper.hasJellyBeanMr1()) {
				isPrimary = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars.IS_PRIMARY)) == 1;
			}
		}
	}

	/**
	 * True when runTime lies within begin and end, both ends included.
	 */
	public static boolean isInPeriod(Calendar runTime, Calendar begin, Calendar end) {
		return runTime.compareTo(begin) >= 0 && runTime.compareTo(end) <= 0;
	}

	/**
	 * Returning this from fillInStackTrace skips capturing a stack, so the exception carries only
	 * its message.
	 */
	public static class PermissionException extends Exception {
		public PermissionException(String s) {
			super(s);
		}

		@Override
		public synchronized Throwable fillInStackTrace() {
			return this;
		}
	}

	/**
	 * Returns b's duration minus a's in milliseconds as an int; a of 1 h and b of 2 h give
	 * 3,600,000, positive because b is longer.
	 */
	public static int compareDuration(Calendar a_from, Calendar a_to, Calendar b_from, Calendar b_to) {
		long a = a_to.getTimeInMillis() - a_from.getTimeInMillis();
		long b = b_to.getTimeInMillis() - b_from.getTimeInMillis();
		return (int) (b - a);
	}
}
