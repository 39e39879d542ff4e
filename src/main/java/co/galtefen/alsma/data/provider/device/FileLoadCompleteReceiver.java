/*
 * Handles system download-complete broadcasts by looking up the finished download in
 * DownloadManager. When the download succeeded with a local file, it asks the chat data provider
 * for the file id recorded under that download id and caches the local path against it. It also
 * holds a helper that opens a local attachment with a viewer app, or, if none can handle it, an
 * app store search by MIME subtype. A static converter turns content or file URIs into filesystem
 * paths.
 */
package co.galtefen.alsma.data.provider.device;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;
import co.galtefen.alsma.data.models.chat.FileDownloadCacheInfo;
import co.galtefen.alsma.utils.DeviceUtils;

import java.io.File;
import java.util.Locale;

import okhttp3.MediaType;

public class FileLoadCompleteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {

			// A missing extra yields 0, which is passed to the query unchanged.
			long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
			openDownloadedAttachment(context, downloadId);

		}
	}

	private void openDownloadedAttachment(final Context context, final long attachmentId) {

		DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(attachmentId);
		Cursor cursor = downloadManager.query(query);
		// An id that DownloadManager does not know gives an empty cursor, so nothing is cached;
		// the cursor is closed on both paths.
		if (cursor.moveToFirst()) {
			int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
			String downloadLocalUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
			String downloadMimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));

			// Failed or pending downloads, and successful ones without a local URI, are ignored.
			if ((downloadStatus == DownloadManager.STATUS_SUCCESSFUL) && downloadLocalUri != null) {
				cacheDownloadedFilePath(context, attachmentId, Uri.parse(downloadLocalUri));
			}
		}
		cursor.close();
	}

	private void cacheDownloadedFilePath(Context context, long downloadId, Uri downloadLocalUri) {
		String filePath = downloadLocalUri.getPath();

		IChatDataProvider chatDataProvider = App.getApplication(context).getAppComponent().provideChatDataProvider();
		FileDownloadCacheInfo fileDownloadInfo = chatDataProvider.getFileDownloadInfo(downloadId);
		// Null when no file id was recorded for this download id; then nothing is cached.
		if (fileDownloadInfo != null) {
			chatDataProvider.cacheAttachmentByFileId(fileDownloadInfo.getFileId(), filePath);
		}
	}

	private void openDownloadedAttachment(final Context context, Uri attachmentUri, final String attachmentMimeType) {
		if (attachmentUri != null) {
			// file: URIs are turned into a plain path through getFilePathFromUri before they are
			// put on the intent.
			if (ContentResolver.SCHEME_FILE.equals(attachmentUri.getScheme())) {
				File file = new File(attachmentUri.getPath());

				attachmentUri = Uri.parse(getFilePathFromUri(context, attachmentUri));
			}

			Intent openAttachmentIntent = new Intent(Intent.ACTION_VIEW);
			openAttachmentIntent.setDataAndType(attachmentUri, attachmentMimeType);

			// Read permission lets the target app open the URI; NEW_TASK is needed because a
			// receiver's context is not an Activity.
			int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
			flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
			openAttachmentIntent.setFlags(flags);

			if (DeviceUtils.hasIntentHandlers(context, openAttachmentIntent)) {
				try {
					context.startActivity(openAttachmentIntent);
				} catch (ActivityNotFoundException anfe) {
					Toast.makeText(context, "Unuble to open file", Toast.LENGTH_LONG).show();

				}

			} else {

				// Get mime-type
				MediaType MEDIA_TYPE = MediaType.parse(attachmentMimeType);

				// With no viewer installed, this searches the app store for the MIME subtype, for
				// example "pdf" from "application/pdf".
				Intent appStoreIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(String.format(Locale.US, "https://play.google.com/store/search?q=%s&c=apps",
								MEDIA_TYPE.subtype())));
				appStoreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(appStoreIntent);
			}
		}
	}

	public static String getFilePathFromUri(final Context context, final Uri uri) {
		String filePath = null;
		// Content URIs are resolved by reading the MediaStore DATA column of the first row; any
		// scheme other than content or file returns null.
		if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
			String[] proj = { MediaStore.Audio.Media.DATA };
			Cursor cursor = context.getContentResolver().query (uri, proj, null, null, null);
			cursor.moveToFirst();
			filePath = cursor.getString(cursor.getColumnIndex(proj[0]));
			cursor.close();

		} else if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
			// FileUri
			File file = new File(uri.getPath());
			filePath = file.getAbsolutePath();
		}
		return filePath;
	}

}
