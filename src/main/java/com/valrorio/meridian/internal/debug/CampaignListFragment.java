/*
 * Shows a debug list of seven fixed rows followed by one row for each campaign fetched for an
 * editor key. The fixed rows are two section headers, a timeout-reset action, and connectivity,
 * Bluetooth, location and notification status. onCreateView reads the key and a notification flag
 * from the arguments and attaches an adapter. onResume then either starts a CampaignInfoRequest or
 * rebuilds the adapter from the cached list. The request's callbacks fill the list, then show it
 * or an error dialog. The campaign list and key are static, so they outlive a fragment instance,
 * and the list is dropped when a different key arrives.
 */
package com.valrorio.meridian.internal.debug;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.meridian.R;
import com.valrorio.meridian.campaigns.Campaign;
import com.valrorio.meridian.campaigns.CampaignsService;
import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.internal.analytics.MeridianAnalytics;
import com.valrorio.meridian.internal.util.Dev;
import com.valrorio.meridian.log.CampaignLogAdapter;
import com.valrorio.meridian.log.MeridianLogger;
import com.valrorio.meridian.requests.CampaignInfoRequest;
import com.valrorio.meridian.requests.MeridianJSONRequest;
import com.valrorio.meridian.requests.MeridianRequest;
import com.valrorio.meridian.views.RippleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignListFragment extends Fragment {
    private static final MeridianLogger logger = MeridianLogger.forTag("CampaignList").andFeature(MeridianLogger.Feature.CAMPAIGNS);
    /**
     * Argument key for the EditorKey that onCreateView reads as a Serializable.
     */
    public static final String EDITOR_KEY = "EDITOR_KEY";
    /**
     * Argument key for the boolean shown in the notifications status row; it defaults to false
     * when absent.
     */
    public static final String NOTIFICATIONS_ACTIVE = "NOTIFICATIONS_ACTIVE";
    /**
     * Held so that a later loadCampaigns call can cancel a request still in flight before it
     * starts a new one.
     */
    MeridianJSONRequest campaignRequest;
    RecyclerView recyclerView;
    SectionsAdapter adapter;
    /**
     * Shared by every instance of this fragment. Each load replaces it with a fresh list, and a
     * key change sets it to null. Campaign rows read it at adapter position minus 7.
     */
    private static List<Campaign> campaigns = new ArrayList<>();
    /**
     * The last key received. Comparing it with the incoming key decides whether the cached
     * campaigns are kept.
     */
    private static EditorKey editorKey;
    private boolean notificationsActive;
    /**
     * Reset at the start of each load, set by the error listener and read in onComplete to choose
     * between the list and the error dialog.
     */
    private boolean loadFailed;

    /**
     * The host activity must implement this, as onAttach enforces; it receives the screen title
     * and the id of a tapped campaign.
     */
    public interface OnCampaignSelectedListener {
        void onCampaignSelected(String campaignKey);
        void onTitleChanged(String title);
    }

    /**
     * Cancels any earlier request, clears the failure flag and list, and sends a
     * CampaignInfoRequest for editorKey. Each response is parsed into campaigns, errors only set
     * loadFailed, and onComplete decides what to show.
     */
    private void loadCampaigns() {
        if ( campaignRequest != null ) {
            campaignRequest.cancel();
        }

        loadFailed = false;
        // A new list, so campaigns from an earlier load never mix with this one; parseCampaigns
        // appends to it.
        campaigns = new ArrayList<>();
        campaignRequest = new CampaignInfoRequest.Builder()
                .setAppKey(editorKey)
                .setListener(new MeridianRequest.PageListener<JSONObject>() {
                    public void parseCampaigns(JSONObject jsonObject) {
                        // A response without a "results" array adds nothing to the list.
                        JSONArray campaignArray = jsonObject.optJSONArray("results");
                        if ( campaignArray != null ) {
                            for (int i = 0; i < campaignArray.length(); i++) {
                                // An entry that throws JSONException is logged and skipped, and
                                // the remaining entries are still added.
                                try {
                                    campaigns.add(Campaign.fromJSON(campaignArray.getJSONObject(i)));
                                } catch (JSONException e) {
                                    logger.d("(Error parsing JSON) %s", e.toString());
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // On success the adapter is rebuilt so the item count reflects the
                        // campaigns just parsed.
                        if (!loadFailed) {
                            showCampaigns();
                        } else {
                            // The dialog needs an attached fragment for getActivity and getString,
                            // so nothing is shown once the fragment is detached.
                            if (isAdded()) {
                                new AlertDialog.Builder(getActivity())
                                        .setTitle(getString(R.string.mr_error_title))
                                        .setMessage(getString(R.string.mr_error_loading_campaigns))
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .setPositiveButton(R.string.mr_ok, null)
                                        .show();
                            }
                        }
                        // The screen event is recorded whether or not the load failed.
                        MeridianAnalytics.screen("campaignList");
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        parseCampaigns(response);
                    }
                })
                .setErrorListener(new MeridianRequest.ErrorListener() {
                    @Override
                    public void onError(Throwable error) {
                        // Only the flag is set here; the error dialog is left to onComplete, which
                        // checks it.
                        loadFailed = true;
                        logger.e("Error retrieving the list of campaigns", error);
                    }
                })
                .build();
        campaignRequest.sendRequest();
    }

    /**
     * A fresh adapter is attached so the view rebinds every row against the current campaigns list
     * and its size.
     */
    private void showCampaigns() {
        adapter = new CampaignListAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.mr_debug_list_fragment, container, false);
        recyclerView = root.findViewById(R.id.mr_dlf_sections);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // An adapter is attached right away with whatever list is cached, so the view has rows
        // before onResume decides whether to load.
        adapter = new CampaignListAdapter();
        recyclerView.setAdapter(adapter);
        if ( getArguments() != null ) {
            EditorKey incomingKey = (EditorKey)getArguments().getSerializable(EDITOR_KEY);
            // The cache is dropped only when both keys exist and their ids differ. For example, a
            // stored key "A" and an incoming key "B" null the list, and onResume then reloads. The
            // same id, or a missing key, keeps the list.
            if (  editorKey != null && incomingKey != null && !editorKey.getId().equals(incomingKey.getId()) ) {
                campaigns = null;
            }

            // Assigned even when the incoming key is null.
            editorKey = incomingKey;
            notificationsActive = getArguments().getBoolean(NOTIFICATIONS_ACTIVE,false);
        }

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while the fragment has no activity, since the cast to the listener needs one.
        if(getActivity() != null) {
            ((OnCampaignSelectedListener)getActivity()).onTitleChanged("Campaigns");
            // A load runs only when a key is known and the list is null or empty. Otherwise, for
            // example on return with three cached campaigns, the cached rows are shown without a
            // request. An empty result therefore triggers a new load on each resume.
            if (editorKey != null && (campaigns == null || campaigns.size() == 0)) {
                loadCampaigns();
            } else {
                showCampaigns();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Both checks throw ClassCastException, so a host that lacks the listener fails at attach
        // rather than at the casts in onResume or selectCampaign.
        if (!(context instanceof Activity)) {
            throw new ClassCastException(" calling activity must implement OnCampaignSelectedListener");
        }

        Activity activity = (Activity) context;

        if (!(activity instanceof OnCampaignSelectedListener)) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnCampaignSelectedListener");
        }
    }

    /**
     * Holds the row layout shared by the concrete adapter: item count, position-to-type mapping,
     * header separators, section titles and the conversion of a tapped position into a campaign
     * id.
     */
    public abstract class SectionsAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
        @Override
        public int getItemCount() {
            //extra 7 because that's how many items are up top
            return campaigns.size() + 7;
        }

        // 0 is a section header, 1 a campaign, the others are the fixed status rows
        @Override
        public int getItemViewType(int i) {
            // Position 0 is the timeout-reset row (2). Positions 1 and 6 are headers (0).
            // Positions 2 to 5 map to the status types 3 to 6. Any position from 7 up is a
            // campaign (1), so position 9 shows the campaign at index 2.
            switch (i) {
                case 0:
                    return 2;
                case 1:
                    return 0;
                case 2:
                    return 3;
                case 3:
                    return 4;
                case 4:
                    return 5;
                case 5:
                    return 6;
                case 6:
                    return 0;
                default:
                    return 1;
            }
        }

        @Override
        public void onBindViewHolder(T viewHolder, int posn) {
            // Only header rows are cast to HeaderHolder here; every other type is bound by the
            // subclass.
            if (getItemViewType(posn) == 0) {
                ((HeaderHolder)viewHolder).separatorView.setVisibility(View.VISIBLE);
            }

        }

        /**
         * A section header row with its title in the primary colour and a separator view that
         * binding makes visible.
         */
        class HeaderHolder extends BaseHolder {
            View separatorView;
            TextView headerView;

            HeaderHolder(View v) {
                super(v);
                headerView = v.findViewById(R.id.mr_section_header);
                headerView.setTextColor(getResources().getColor(R.color.mr_color_primary));
                separatorView = v.findViewById(R.id.mr_section_separator);
            }
        }

        private class BaseHolder extends RecyclerView.ViewHolder {
            BaseHolder(View v) {
                super(v);
            }
        }

        /**
         * Position 1 gives "Device", and any other position, which for headers means position 6,
         * gives "Campaigns".
         */
        String getSectionTitle(int position) {
            if (position==1) {
                return "Device";
            }
            return "Campaigns";
        }

        /**
         * Subtracts the seven fixed rows to get the list index, so position 7 selects
         * campaigns[0]. It passes that campaign's key id to the host, and does nothing while the
         * fragment is detached.
         */
        void selectCampaign(int position) {
            if (getActivity() != null) {
                ((OnCampaignSelectedListener)getActivity()).onCampaignSelected(campaigns.get(position - 7).getKey().getId());
            }
        }
    }

    /**
     * Creates a header holder for type 0 and a campaign-style holder for every other type, then
     * fills each one according to its view type.
     */
    public class CampaignListAdapter extends SectionsAdapter<SectionsAdapter.BaseHolder> {

        Context context;
        @Override
        public SectionsAdapter.BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Kept for the status rows, which use it to look up connectivity, Bluetooth and
            // location state during binding.
            context = parent.getContext();
            if (viewType == 0) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mr_list_section_header, parent, false);
                return new SectionsAdapter.HeaderHolder(v);
            }
           // Every non-header type, status rows included, uses this one layout, whose root must be
           // a RippleView for the cast to succeed.
           RippleView v = (RippleView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mr_debug_list_item_fragment, parent, false);
            return new CampaignItemHolder(v);
        }

        /**
         * A RippleView row with a title and a detail line, both set in the secondary colour.
         */
        class CampaignItemHolder extends SectionsAdapter.BaseHolder {
            RippleView rippleView;
            TextView titleView;
            TextView detailView;

            CampaignItemHolder(RippleView v) {
                super(v);
                rippleView = v;
                titleView = v.findViewById(R.id.mr_cl_section_name);
                titleView.setTextColor(getResources().getColor(R.color.mr_color_secondary));
                detailView = v.findViewById(R.id.mr_cl_section_detail);
                detailView.setTextColor(getResources().getColor(R.color.mr_color_secondary));
            }
        }


        @Override
        public void onBindViewHolder(SectionsAdapter.BaseHolder viewHolder, int posn) {
            // The superclass makes the header separator visible before the header text is set
            // below.
            super.onBindViewHolder(viewHolder,posn);
            if (getItemViewType(posn)==0) {
                HeaderHolder holder = (HeaderHolder)viewHolder;
                holder.headerView.setText(getSectionTitle(posn));
            }
            else if (getItemViewType(posn)==2) {
                // Position 0: tapping stops campaign monitoring and resets all campaigns for
                // editorKey, showing a toast for success or failure.
                CampaignItemHolder holder = (CampaignItemHolder)viewHolder;
                holder.titleView.setText(R.string.mr_debug_mode_clear_timeouts);

                holder.rippleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Monitoring is stopped first and restarted in both callbacks, so it
                        // resumes whether the reset succeeds or fails.
                        CampaignsService.stopMonitoring(v.getContext(), true);

                        CampaignsService.resetAllCampaigns(v.getContext(), editorKey, new MeridianRequest.Listener<Void>() {
                            @Override
                            public void onResponse(Void response) {
                                Toast.makeText(v.getContext(), R.string.mr_debug_mode_timeouts_cleared, Toast.LENGTH_SHORT).show();
                                CampaignsService.startMonitoring(v.getContext(), editorKey);
                            }
                        }, new MeridianRequest.ErrorListener() {
                            @Override
                            public void onError(Throwable error) {
                                Toast.makeText(v.getContext(), R.string.mr_debug_mode_timeouts_failed, Toast.LENGTH_SHORT).show();
                                CampaignsService.startMonitoring(v.getContext(), editorKey);
                            }
                        });
                    }
                });
            }
            else if (getItemViewType(posn)==3) {
                CampaignItemHolder holder = (CampaignItemHolder)viewHolder;
                holder.titleView.setText(R.string.mr_debug_mode_internet);
                // Reports connected only when there is an active network and it is connected; a
                // missing manager or no active network both show not connected.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        holder.detailView.setText(R.string.mr_debug_mode_connected);
                    } else {
                        holder.detailView.setText(R.string.mr_debug_mode_not_connected);
                    }
                } else {
                    holder.detailView.setText(R.string.mr_debug_mode_not_connected);
                }

            }
            else if (getItemViewType(posn)==4) {
                CampaignItemHolder holder = (CampaignItemHolder)viewHolder;
                holder.titleView.setText(R.string.mr_debug_mode_bluetooth);
                // Shows on or off according to Dev.isBluetoothEnabled.
                holder.detailView.setText(Dev.isBluetoothEnabled(context) ? R.string.mr_debug_mode_on : R.string.mr_debug_mode_off);

            }
            else if (getItemViewType(posn)==5) {
                CampaignItemHolder holder = (CampaignItemHolder)viewHolder;
                holder.titleView.setText(R.string.mr_debug_mode_location);
                if (!Dev.isLocationEnabled(context)) {
                    holder.detailView.setText(R.string.mr_debug_mode_disabled);
                } else {
                    holder.detailView.setText(R.string.mr_debug_mode_enabled);
                }

            }
            else if (getItemViewType(posn)==6) {
                CampaignItemHolder holder = (CampaignItemHolder)viewHolder;
                holder.titleView.setText(R.string.mr_debug_mode_notifications);
                // Reflects the flag passed in the arguments rather than a live query of
                // notification settings.
                if (!notificationsActive) {
                    holder.detailView.setText(R.string.mr_debug_mode_disabled);
                } else {
                    holder.detailView.setText(R.string.mr_debug_mode_enabled);
                }
            }
            else {
                CampaignItemHolder holder = (CampaignItemHolder)viewHolder;
                // Uses the holder's current adapter position minus the seven fixed rows, so
                // position 8 shows campaigns[1].
                Campaign campaign = campaigns.get(holder.getAdapterPosition() - 7);
                holder.titleView.setText(campaign.getTitle());

                // Inactive campaigns get a translucent tint (alpha 50 of 255). Active ones are set
                // to white, which also clears a tint left on a recycled holder; the white is
                // applied only while a context is available.
                if (!campaign.isActive()) {
                    holder.rippleView.setBackgroundColor(Color.argb(50,253,78,30));
                }
                else {
                    if(getContext()!=null) {
                        holder.rippleView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.mr_white));
                    }
                }

                // The detail line shows the shared campaign log's last-triggered text for this
                // campaign's id.
                String lastTriggered = CampaignLogAdapter.getShared().getLastTriggeredStringForCampaign(campaign.getKey().getId());
                holder.detailView.setText(lastTriggered);
                holder.rippleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so a row that has moved since
                        // binding still selects the right campaign.
                        selectCampaign(holder.getAdapterPosition());
                    }
                });

            }


        }
    }

}
