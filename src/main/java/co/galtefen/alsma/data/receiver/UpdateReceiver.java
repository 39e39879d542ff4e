/*
 * Passes the connection state to a router on each connectivity broadcast. getIntentFilter builds a
 * filter for CONNECTIVITY_ACTION to register this receiver with. setRouter attaches the listener
 * and returns this for chaining. Until a router is set, broadcasts are ignored.
 */
package co.galtefen.alsma.data.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import co.galtefen.alsma.presentation.router.IRouter;
import co.galtefen.alsma.utils.NetworkUtil;

public class UpdateReceiver extends BroadcastReceiver {
    private IRouter mRouter;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        boolean isConnected = NetworkUtil.isConnected(context);
        if (mRouter != null){
            mRouter.onData(isConnected);
        }
    }

    /**
     * Returns this so registration can be written as new UpdateReceiver().setRouter(router).
     */
    public UpdateReceiver setRouter(final IRouter router) {
        this.mRouter = router;
        return this;
    }

    public static IntentFilter getIntentFilter(){
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        return intentFilter;
    }
}
