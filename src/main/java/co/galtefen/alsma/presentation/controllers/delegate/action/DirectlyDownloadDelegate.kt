/*
 * Handles clicks on file items. If the URL ends in a listed video suffix, the full URL is opened
 * in an external video viewer. Any other file goes through a storage permission request and is
 * then downloaded by id through the activity's files interactor. Clicks on items that are not
 * files, or that have a null URL, do nothing.
 */
package co.galtefen.alsma.presentation.controllers.delegate.action

import android.Manifest
import android.content.Intent
import android.net.Uri

import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.model.IClickable
import co.galtefen.alsma.data.model.IFileContaineable
import co.galtefen.alsma.presentation.activity.base.BaseActivity
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate
import co.galtefen.alsma.presentation.fragment.base.BaseFragment

import pl.tajchert.nammu.Nammu
import pl.tajchert.nammu.PermissionCallback

class DirectlyDownloadDelegate: BaseDelegate() {


    /**
     * Matched with a case-sensitive endsWith, so "clip.MP4" or "clip.mp4?t=1" is not treated as
     * video.
     */
    private val endings = listOf(
            "m4v","mp4",
            "mov","mpeg",
            "mpg")

    fun handleClick(clickable: IClickable) {
        if (clickable is IFileContaineable) {
            clickable.getFileUrl()?.let {
                if (isVideoUrl(it)) {
                    // Turns the item's relative URL into a full URL through the SDK's provider.
                    val packageContext = AlsmSDK.getInstance().fileUrProvider.provideFileUrlWithRelativeUrl(clickable.getFileUrl())
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(packageContext))
                    // Replaces the data set in the constructor and fixes the type as video/mp4,
                    // even for mov or mpeg files.
                    intent.setDataAndType(Uri.parse(packageContext), "video/mp4")
                    // Starting an activity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    presenter?.getContext()?.startActivity(intent)
                } else {
                    downloadFile(clickable)
                }
            }
        }
    }

    private fun downloadFile(file: IFileContaineable) {
        Nammu.askForPermission(presenter?.getFragment()?.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, object: PermissionCallback {
            override fun permissionGranted() {
                val fragment = presenter?.getFragment()
                val activity = fragment?.activity
                // Downloads only when the fragment is a BaseFragment and its activity a
                // BaseActivity. Otherwise the grant has no effect.
                if (fragment is BaseFragment<*> && activity is BaseActivity) {
                    activity.screenComponent.filesInteractor.startFileLoad(file.getFileId())
                }
            }

            // A refusal does nothing; the user gets no feedback.
            override fun permissionRefused() {

            }

        })

    }

    /**
     * Example: "media/intro.mpg" ends with "mpg" and gives true; "doc.pdf" matches no suffix and
     * gives false.
     */
    private fun isVideoUrl(url: String): Boolean{
        endings.forEach {
            if (url.endsWith(it)) {
                return true
            }
        }

        return false
    }
}
