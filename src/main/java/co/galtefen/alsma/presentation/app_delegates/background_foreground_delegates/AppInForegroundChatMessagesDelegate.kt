/*
 * Runs the stored update action each time the app comes to the foreground; once clear() drops the
 * action, foreground events do nothing.
 */
package co.galtefen.alsma.presentation.app_delegates.background_foreground_delegates

import android.content.Context

class AppInForegroundChatMessagesDelegate(
	private var updateAction: UpdateAction?
) : AbsAppInForegroundDelegate() {
	override fun onAppInForeground(context: Context?) {
		updateAction?.update()
	}

	fun clear() {
		updateAction = null
	}

	interface UpdateAction {
		fun update()
	}
}
