/*
 * Callout view that inflates its own layout into itself and binds its title, details and
 * directions views after inflation. Taps anywhere on it go to a single optional listener. The
 * title text is also kept as a field; details collapse when null, and the directions button is
 * shown or hidden through its container's visibility.
 */
package com.valrorio.meridian.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrorio.meridian.R;

public class MapCallout extends RelativeLayout {

    public interface MapCalloutListener {
        void onCalloutClicked();
    }

    private TextView titleView;
    private TextView detailsView;
    private ImageView buttonView;
    private ViewGroup directionsContainer;
    private String title;
    private MapCalloutListener listener;

    public MapCallout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.mr_map_callout, this);
    }

    public boolean getDirectionsButtonEnabled() {
        return directionsContainer.getVisibility() == View.VISIBLE;
    }

    public String getTitle() {
        return title;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        this.titleView = (TextView)this.findViewById(R.id.mr_callout_title);
        this.detailsView = (TextView)this.findViewById(R.id.mr_callout_details);
        this.buttonView = (ImageView)this.findViewById(R.id.mr_callout_button);
        this.directionsContainer = (ViewGroup)this.findViewById(R.id.mr_callout_button_container);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCalloutClicked();
                }
            }
        });
    }

    public void setDetails(String details) {
        if (details != null) {
            detailsView.setText(details);
            detailsView.setVisibility(VISIBLE);
        } else {
            // The old text is cleared as well as hidden, so the view holds no stale details.
            detailsView.setText("");
            detailsView.setVisibility(GONE);
        }
    }

    public void setDirectionsButtonEnabled(boolean enabled) {
        directionsContainer.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setListener(MapCalloutListener listener) {
        this.listener = listener;
    }

    public void setPlacemarkTextMaxLines(int maxLines) {
        // The only setter that tolerates child views not yet being bound.
        if (this.titleView != null) {
            this.titleView.setMaxLines(maxLines);
        }
    }

    public void setTitle(String title) {
        // The field keeps the raw value, possibly null, while the view shows empty text instead.
        this.title = title;
        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setText("");
        }
    }
}
