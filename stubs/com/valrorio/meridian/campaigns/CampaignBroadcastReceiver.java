/*
 * Plain stand-in for the indoor-maps SDK's CampaignBroadcastReceiver: the base of the app's campaign
 * receiver. It hands the campaign's title and message, read from the broadcast's extras, to the
 * subclass. The beacon service that would send these broadcasts is not rebuilt.
 */
package com.valrorio.meridian.campaigns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class CampaignBroadcastReceiver extends BroadcastReceiver {

    private static final String EXTRA_CAMPAIGN_ID = "meridian.CampaignId";
    private static final String EXTRA_TITLE = "meridian.CampaignTitle";
    private static final String EXTRA_MESSAGE = "meridian.CampaignMessage";

    @Override
    public void onReceive(Context context, Intent intent) {
        onReceive(context, intent, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_MESSAGE));
    }

    protected abstract void onReceive(Context context, Intent intent, String title, String message);

    protected String getCampaignId(Intent intent) {
        return intent.getStringExtra(EXTRA_CAMPAIGN_ID);
    }
}
