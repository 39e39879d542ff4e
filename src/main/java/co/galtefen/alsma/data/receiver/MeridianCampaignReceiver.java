/*
 * Forwards each campaign push to the app's own interceptor receivers. It sends an ordered
 * broadcast with action co.galtefen.PUSH_INTERCEPTOR, limited to this package. The campaign id,
 * title and message travel as an InterceptorInfo under PUSH_INFO.
 */
package co.galtefen.alsma.data.receiver;

import android.content.Context;
import android.content.Intent;

import co.galtefen.alsma.presentation.activity.InterceptorInfo;

import com.valrorio.meridian.campaigns.CampaignBroadcastReceiver;

public class MeridianCampaignReceiver extends CampaignBroadcastReceiver {
    /**
     * MeridianPushReceiver reads the extra under this same literal.
     */
    public static final String PUSH_INFO = "push_info";

    @Override
    protected void onReceive(Context context, Intent intent, String title, String message) {
        Intent interceptorIntent = new Intent("co.galtefen.PUSH_INTERCEPTOR");
        interceptorIntent.setPackage(context.getPackageName());
        interceptorIntent.putExtra(PUSH_INFO, new InterceptorInfo(getCampaignId(intent), title, message));
        // The broadcast is ordered, so a receiver that handles the push can call abortBroadcast
        // and stop lower-priority receivers.
        context.sendOrderedBroadcast(interceptorIntent, null);
    }
}
