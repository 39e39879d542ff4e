package co.galtefen.alsma.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import co.galtefen.databinding.SearchBarLayoutBinding;

/**
 * Search bar built from the search bar layout: a search field (id search) with its search, map
 * and add buttons.
 */
public class SearchBarView extends FrameLayout {

    public SearchBarView(Context context) {
        this(context, null);
    }

    public SearchBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            SearchBarLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        }
    }
}
