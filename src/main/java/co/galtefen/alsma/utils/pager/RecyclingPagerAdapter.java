/*
 * Recycles page views across a ViewPager. destroyItem removes a page from the container and files
 * it under the view type recorded when it was built. instantiateItem pops the most recent view of
 * the needed type and passes it to getView for reuse. mViewTypes links each live view to its type
 * between those two calls, and the view itself serves as the page key.
 */
package co.galtefen.alsma.utils.pager;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A pager adapter that builds its pages like a list adapter: pages that leave the pager are kept
 * per view type and handed back to getView as convertView.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final SparseArray<List<View>> mScrapViews = new SparseArray<>();
    /**
     * Keyed by identity, so views that define their own equals still map one to one.
     */
    private final Map<View, Integer> mViewTypes = new IdentityHashMap<>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    public int getViewTypeCount() {
        return 1;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Called after the page at position has left the pager.
     */
    protected void onItemDestroyed(int position) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        List<View> scrap = mScrapViews.get(viewType);
        // Takes from the end of the list, so the most recently scrapped view of that type is
        // reused first; an empty or missing list gives null.
        View convertView = scrap == null || scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1);
        View view = getView(position, convertView, container);
        mViewTypes.put(view, viewType);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        Integer viewType = mViewTypes.remove(view);
        // A view not built through instantiateItem has no recorded type and is filed under type 0.
        int type = viewType != null ? viewType : 0;
        List<View> scrap = mScrapViews.get(type);
        if (scrap == null) {
            scrap = new ArrayList<>();
            mScrapViews.put(type, scrap);
        }
        scrap.add(view);
        onItemDestroyed(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
