/*
 * Plain stand-in for the indoor-maps SDK's CampaignDebugActivity: shows the in-tree
 * CampaignListFragment for the app key and notification state DebugActivity sends. The SDK's
 * campaign detail screen is not rebuilt, so selecting a campaign is only logged.
 */
package com.valrorio.meridian.internal.debug;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valrorio.meridian.log.MeridianLogger;

public class CampaignDebugActivity extends AppCompatActivity implements CampaignListFragment.OnCampaignSelectedListener {

    private static final MeridianLogger logger = MeridianLogger.forTag("CampaignDebug").andFeature(MeridianLogger.Feature.CAMPAIGNS);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putSerializable(CampaignListFragment.EDITOR_KEY, getIntent().getSerializableExtra("EDITOR_KEY_EXTRA"));
            args.putBoolean(CampaignListFragment.NOTIFICATIONS_ACTIVE, getIntent().getBooleanExtra("NOTIFICATIONS_ACTIVE_EXTRA", false));
            CampaignListFragment fragment = new CampaignListFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment)
                    .commit();
        }
    }

    @Override
    public void onCampaignSelected(String campaignKey) {
        logger.d("Campaign selected: %s", campaignKey);
    }

    @Override
    public void onTitleChanged(String title) {
        setTitle(title);
    }
}
