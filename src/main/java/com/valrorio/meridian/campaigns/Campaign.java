/*
 * Holds one beacon-triggered campaign, built from a JSON object by fromJSON. fromJSON fills the
 * fields through setters and private loaders. The beacon_type value decides whether the "beacons"
 * array goes into the enter list or the exit list. Identity rests only on the key, since equals
 * and hashCode both delegate to it. The getters return the live lists and map, so a caller's
 * changes alter the campaign itself.
 */
package com.valrorio.meridian.campaigns;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.log.MeridianLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Campaign {
	private static final MeridianLogger logger = MeridianLogger.forTag("Campaign");

	private EditorKey key = null;
	private String title;
	private String message;
	private String targetUrl;
	private String type;
	/**
	 * Stays false when beacon_type is neither "on_enter" nor "on_exit".
	 */
	private boolean onEnter; //on enter or on exit

	private boolean alwaysBroadcast = false;
	private boolean active = false;
	private boolean allday = false;
	/**
	 * fromJSON never sets either date, so both stay null unless a caller uses the setters.
	 */
	private Date startDate;
	private Date endDate;
	private String ruleString; //RRule string

	private ArrayList<String> enterBeacons = new ArrayList<>();
	private ArrayList<String> exitBeacons = new ArrayList<>();
	/**
	 * Keys are taken as they appear in the beacons_rssi_trigger_level object; values are read with
	 * optInt, which gives 0 for a value that is not a number.
	 */
	private Map<String, Integer> rssiThreshold = new HashMap<>();

	/**
	 * Package-private, so code outside this package obtains instances through fromJSON.
	 */
	Campaign()
	{

	}

	private void loadEnterBeacons(JSONArray jBeacons) {
		for (int i = 0; i < jBeacons.length(); i++) {
			// Entries are appended in array order and duplicates are kept; the list is never
			// cleared, so a second call adds to the first.
			this.enterBeacons.add(jBeacons.optString(i));
		}
	}

	private void loadRssiThreshold(JSONObject jRssi) {
		Iterator<String> it = jRssi.keys();
		while (it.hasNext()) {
			String key = it.next();
			this.rssiThreshold.put(key, jRssi.optInt(key));
		}
	}

	private void setOnEnter(boolean onEnter) {
		this.onEnter = onEnter;
	}

	private void loadExitBeacons(JSONArray jBeacons) {
		for (int i = 0; i < jBeacons.length(); i++) {
			this.exitBeacons.add(jBeacons.optString(i));
		}
	}

	public static Campaign fromJSON(JSONObject jCampaign) {
		Campaign campaign = new Campaign();
		// The key is set before anything else because equals, hashCode and toString all read it.
		campaign.setKey(EditorKey.forApp(jCampaign.optString("id")));
		campaign.setTitle((jCampaign.optString("title")));
		campaign.setMessage(jCampaign.optString("message"));
		campaign.setTargetUrl(jCampaign.optString("target_url"));
		// Falls back to "passive" when the type field is absent.
		campaign.setType(jCampaign.optString("type", "passive"));
		campaign.setAlwaysBroadcast(jCampaign.optBoolean("always_broadcast",false));
		campaign.setActive(jCampaign.optBoolean("active", false));
		campaign.setAllday(jCampaign.optBoolean("allday", false));

		// The rule string is read only for campaigns that are not all-day; for all-day ones it
		// stays null.
		if (!campaign.getAllday()) {
			campaign.setRuleString(jCampaign.optString("rrule_text"));
		}
		// An exact, case-sensitive match: any other value, or a missing one, leaves both beacon
		// lists empty.
		if (jCampaign.optString("beacon_type").equals("on_enter")) {
			campaign.setOnEnter(true);
			if (jCampaign.optJSONArray("beacons") != null) {
				campaign.loadEnterBeacons(jCampaign.optJSONArray("beacons"));
			}
		}
		else if (jCampaign.optString("beacon_type").equals("on_exit")) {
			campaign.setOnEnter(false);
			if (jCampaign.optJSONArray("beacons") != null) {
				campaign.loadExitBeacons(jCampaign.optJSONArray("beacons"));
			}
		}
		// optJSONObject returns null when the value is not an object, for example a string, so
		// such a value is skipped rather than parsed.
		if (jCampaign.has("beacons_rssi_trigger_level")){
			JSONObject jsonObject = jCampaign.optJSONObject("beacons_rssi_trigger_level");

			if (jsonObject!= null){
				campaign.loadRssiThreshold(jsonObject);
			}
		}
		return campaign;
	}

	@Override
	public boolean equals(Object o)
	{
		if(o == null || !(o instanceof Campaign))
		{
			return false;
		}

		Campaign campaign = (Campaign)o;
		// Only the keys are compared, matching hashCode; two campaigns with different titles or
		// beacons but the same key count as equal.
		return this.getKey().equals(campaign.getKey());
	}

	public boolean getAllday() {
		return allday;
	}
	public Date getEndDate() {
		return endDate;
	}

	public ArrayList<String> getEnterBeacons() {
		return enterBeacons;
	}

	public ArrayList<String> getExitBeacons() {
		return exitBeacons;
	}

	public EditorKey getKey()
	{
		return this.key;
	}

	public String getMessage() {
		return message;
	}

	public boolean getOnEnter() {
		return onEnter;
	}

	public Map<String, Integer> getRSSIThreshold() {
		return rssiThreshold;
	}

	public String getRuleString() {
		return ruleString;
	}

	public Date getStartDate() {
		return startDate;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public String getTitle() {
		return title;
	}
	public String getType() {
		return type;
	}

	@Override
	public int hashCode()
	{
		return this.getKey().hashCode();
	}

	public boolean isActive() {
		return active;
	}

	public boolean isAlwaysBroadcast() {
		return alwaysBroadcast;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setAllday(boolean allday) {
		this.allday = allday;
	}

	public void setAlwaysBroadcast(boolean alwaysBroadcast){
		this.alwaysBroadcast = alwaysBroadcast;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public void setKey(EditorKey key)
	{
		this.key = key;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setRuleString(String ruleString) {
		this.ruleString = ruleString;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString()
	{
		// Leaves out the beacon lists, the thresholds, the dates, the rule string and onEnter, and
		// calls key.getId(), so the key must be set first.
		return "Campaign{" +
				"id='" + key.getId() + '\'' +
				", title=" + title +
				", message='" + message + '\'' +
				", targetUrl='" + targetUrl + '\'' +
				", type='"+type + '\'' +
				", alwaysBroadcast='" + alwaysBroadcast + '\'' +
				", active='" + active + '\'' +
				", allday='" + allday + '}';
	}
}
