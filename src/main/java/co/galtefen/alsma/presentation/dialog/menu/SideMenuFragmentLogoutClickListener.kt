/*
 * Runs the logout menu item as one chain: reject calls, log out through the SDK, then restart at
 * the auth screen with a cleared back stack. Progress covers the whole chain, and failures go
 * through the fragment's error policy.
 */
package co.galtefen.alsma.presentation.dialog.menu

import co.galtefen.alsma.data.model.MenuItem
import co.galtefen.alsma.presentation.activity.AuthActivity
import co.galtefen.alsma.presentation.controllers.IMenuItemClickListener
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * Logout click: rejects calls, logs out, then restarts at the auth screen.
 */
class SideMenuFragmentLogoutClickListener(private val fragment: SideMenuFragment) : IMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?) {
        // Logout runs only after the reject step emits. toSingle then needs exactly one value, so
        // an empty or multi-value reject step fails the chain.
        fragment.rejectCallBeforeLogOut()
                .flatMap { fragment.mAlsmSDK!!.logout() }
                .observeOn(AndroidSchedulers.mainThread())
                .toSingle()
                .doOnSubscribe { fragment.showProgress() }
                .doOnUnsubscribe { fragment.cancelProgress() }
                .compose<Boolean>(fragment.mErrorHandler!!.builder().setNetworkErrorPolicy(1).createPolicySingle())
                .subscribe({ fragment.startActivityAndClearStack(AuthActivity::class.java) }, { Timber.e(it, "Log out error") })
                .also {
                    // Kept by the fragment so its subscriptions can be cancelled together.
                    fragment.addSubscription(it)
                }
    }
}
