/*
 * Starts file downloads through DownloadFileJob on an IO thread and handles the outcome on the
 * main thread. A successful start yields a download id, which is stored with the caller's file id
 * in the chat data provider so the id can later be matched back to the file. Network failures
 * reschedule the job; other failures show a toast.
 */
package co.galtefen.alsma.data.provider.device;

import android.app.Application;
import android.widget.Toast;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;
import co.galtefen.alsma.data.error.NetworkError;
import co.galtefen.alsma.data.models.chat.FileDownloadCacheInfo;
import co.galtefen.alsma.data.service.DownloadFileJob;
import co.galtefen.alsma.interactor.IDeviceDataProvider;

import java.util.Map;

import javax.inject.Inject;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DeviceDataProviderImpl implements IDeviceDataProvider, IFileLoadReceiver {

	private final Application mApplication;

	@Inject
	public DeviceDataProviderImpl(Application application) {
		mApplication = application;
	}

	@Override
	public void onFileLoadComplete(long id) {

	}

	@Override
	public void startLoadFile(String url, Map<String, String> headers, String destinationFilePath, String fileId) {
		// defer runs executeJobNow only at subscription, and the catch turns any thrown error into
		// an error Single so it reaches the error handler below instead of escaping from
		// subscribe.
		Single.defer(() -> {
			try {
				return Single.just(DownloadFileJob.executeJobNow(mApplication, url, headers, destinationFilePath));
			} catch (Throwable e) {
				return Single.error(e);
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(downloadId -> {

					// The mapping is saved only when the Application is the App subclass, because
					// the component is reached through it.
					if (mApplication instanceof App) {
						IChatDataProvider chatDataProvider = ((App) mApplication).getAppComponent().provideChatDataProvider();
						chatDataProvider.addFileDownloadIdInfo(new FileDownloadCacheInfo(downloadId, fileId));
					}

					Timber.i("Successfully add task to DownloadManager, task id '%s'", downloadId);
				}, e -> {
					Timber.e(e, "Error loading file with url '%s'", url);
					if (e instanceof NetworkError) {
						DownloadFileJob.scheduleJob(url, headers, destinationFilePath);
					} else {
						Toast.makeText(mApplication, "Can't load file", Toast.LENGTH_LONG).show();
					}
				});
	}

}
