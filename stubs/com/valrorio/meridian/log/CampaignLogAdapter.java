/*
 * Plain stand-in for the indoor-maps SDK's CampaignLogAdapter (the record of campaign triggers). The
 * beacon service that triggers campaigns is not rebuilt, so no campaign has ever triggered.
 */
package com.valrorio.meridian.log;

public class CampaignLogAdapter {

    private static final CampaignLogAdapter sShared = new CampaignLogAdapter();

    private CampaignLogAdapter() {
    }

    public static CampaignLogAdapter getShared() {
        return sShared;
    }

    public String getLastTriggeredStringForCampaign(String campaignId) {
        return "Never";
    }
}
