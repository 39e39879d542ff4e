/*
 * Shows a five-row debug screen listing the app name and version, the SDK version and the API
 * server, then a header and a row that opens campaign diagnostics. onCreate sets the action bar
 * title and up navigation, reads an optional editor key from the intent and attaches the adapter.
 * Tapping the diagnostics row starts CampaignDebugActivity, passing the key when present and
 * whether notifications are currently enabled.
 */
package com.valrorio.meridian.internal.debug;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.meridian.Meridian;
import com.valrorio.meridian.R;
import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.views.RippleView;

public class DebugActivity extends AppCompatActivity {

    /**
     * Intent extra key under which onCreate expects a Serializable EditorKey.
     */
    public static final String EDITOR_KEY_EXTRA = "EDITOR_KEY_EXTRA";
    /**
     * May be null when the launching intent carries no key; onClickHandler then omits it from the
     * next intent.
     */
    private EditorKey editorKey;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    SectionsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mr_debug_activity);

        // The title and up button are configured only when an action bar exists and is showing.
        if ( getSupportActionBar() != null && getSupportActionBar().isShowing() ) {
            getSupportActionBar().setTitle("Meridian Debug");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        editorKey = (EditorKey)getIntent().getSerializableExtra(EDITOR_KEY_EXTRA);

        recyclerView = findViewById(R.id.mr_clf_sections);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DebugActivityAdapter();
        recyclerView.setAdapter(adapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home/up button behaves like a back press.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Holds the fixed row layout for this screen: count, position-to-type mapping, header
     * separator, section title and the diagnostics navigation.
     */
    public abstract class SectionsAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
        @Override
        public int getItemCount() {
            // Always five rows; nothing here depends on loaded data.
            return 5;
        }

        // 0 is a section header, the others are the individual info rows
        @Override
        public int getItemViewType(int i) {
            // Position 0 is the app row (2), 1 the SDK version (3), 2 the server (4), 3 the header
            // (0) and 4 the diagnostics row (5).
            switch (i) {
                case 0:
                    return 2;
                case 1:
                    return 3;
                case 2:
                    return 4;
                case 3:
                    return 0;
                case 4:
                    return 5;
                default:
                    return 1;
            }
        }

        /**
         * Position 1 is not a header here, so the only header, at position 3, gets "Campaigns".
         */
        protected String getSectionTitleForPosition(int position) {
            if (position==1) {
                return "Device";
            }
            return "Campaigns";
        }

        /**
         * Builds the intent for the diagnostics activity. The notifications flag is read from
         * NotificationManagerCompat at the moment of the tap, so it reflects the current setting.
         */
        protected void onClickHandler(int position, View view) {
            Intent intent = new Intent(getApplicationContext(),CampaignDebugActivity.class);
            if (editorKey != null) {
                intent.putExtra("EDITOR_KEY_EXTRA", editorKey);
            }
            intent.putExtra("NOTIFICATIONS_ACTIVE_EXTRA",NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled());
            startActivity(intent);

        }

        @Override
        public void onBindViewHolder(T viewHolder, int posn) {
            // Header rows have their separator made visible; the subclass sets their text.
            if (getItemViewType(posn) == 0) {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder)viewHolder;
                headerViewHolder.separatorView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * A header row whose title is shown in the primary colour.
         */
        public class HeaderViewHolder extends ViewHolder {
            View separatorView;
            TextView headerView;

            HeaderViewHolder(View v) {
                super(v);
                headerView = v.findViewById(R.id.mr_section_header);
                headerView.setTextColor(getResources().getColor(R.color.mr_color_primary));
                separatorView = v.findViewById(R.id.mr_section_separator);
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
           ViewHolder(View v) {
                super(v);
            }
        }
    }

    /**
     * Inflates a header for type 0 and a ripple row for every other type, then fills each fixed
     * row by its view type.
     */
    public class DebugActivityAdapter extends SectionsAdapter<SectionsAdapter.ViewHolder> {

        public DebugActivityAdapter() {
            super();
        }

        @Override
        public SectionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
           if (viewType == 0) {
                View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.mr_list_section_header, parent, false);
                return new SectionsAdapter.HeaderViewHolder(v);
            }
           // Unqualified ViewHolder here means the nested class below, which shadows
           // SectionsAdapter.ViewHolder; the casts in onBindViewHolder rely on this.
           RippleView v = (RippleView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.mr_debug_list_item_fragment, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(SectionsAdapter.ViewHolder viewHolder, int posn) {
            super.onBindViewHolder(viewHolder, posn);
            if (getItemViewType(posn) == 0) {
                SectionsAdapter.HeaderViewHolder headerViewHolder = (HeaderViewHolder)viewHolder;
                headerViewHolder.headerView.setText(getSectionTitleForPosition(posn));
            }
            else if (getItemViewType(posn) == 2) {
                ViewHolder holder = (ViewHolder)viewHolder;
                holder.sectionNameTV.setText("App");

                String appName = "";
                // A labelRes of 0 means the label has no string resource, so the non-localized
                // label is used instead.
                int stringId = getApplicationContext().getApplicationInfo().labelRes;
                if (stringId == 0) {
                    appName = getApplicationContext().getApplicationInfo().nonLocalizedLabel.toString();
                } else {
                    appName = getApplicationContext().getString(stringId);
                }
                // Formats as "name version (code)", for example "Maps 2.1 (40)". If anything
                // throws, the row shows the name alone, or "Unknown" when the name is empty.
                try {
                    PackageInfo packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
                    holder.sectionDetailTV.setText(String.format("%s %s (%s)", appName, packageInfo.versionName, packageInfo.versionCode));
                } catch (Throwable t) {
                    holder.sectionDetailTV.setText(appName.length() > 0 ? appName : "Unknown");
                }
            } else if (getItemViewType(posn) == 3) {
                ViewHolder holder = (ViewHolder)viewHolder;
                holder.sectionNameTV.setText("Meridian Version");
                holder.sectionDetailTV.setText(Meridian.getShared().getSDKVersion());
            } else if (getItemViewType(posn) == 4) {
                ViewHolder holder = (ViewHolder)viewHolder;
                holder.sectionNameTV.setText("Server");
                holder.sectionDetailTV.setText(Meridian.getShared().getAPIBaseUri().toString());
            } else if (getItemViewType(posn)==5) {
                ViewHolder holder = (ViewHolder)viewHolder;
                holder.sectionNameTV.setText("Campaign Diagnostics");
                // The adapter position is read when the row is tapped, not when it is bound.
                holder.rippleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickHandler(holder.getAdapterPosition(), holder.rippleView);
                    }
                });
            }
        }

        /**
         * The non-header row used by this adapter: a RippleView root with a name and a detail
         * line, both in the secondary colour.
         */
        public class ViewHolder extends SectionsAdapter.ViewHolder {
            public RippleView rippleView;
            public TextView sectionNameTV;
            public TextView sectionDetailTV;

            public ViewHolder(RippleView v) {
                super(v);
                rippleView = v;
                sectionNameTV = v.findViewById(R.id.mr_cl_section_name);
                sectionNameTV.setTextColor(getResources().getColor(R.color.mr_color_secondary));
                sectionDetailTV = v.findViewById(R.id.mr_cl_section_detail);
                sectionDetailTV.setTextColor(getResources().getColor(R.color.mr_color_secondary));
            }
        }
    }



}
