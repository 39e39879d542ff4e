/*
 * Adds a list to the countdown layout by forwarding every list operation to a ListLayoutDelegate,
 * which is built from the same builder and given this manager as its owner. initView builds the
 * parent's views first and then lets the delegate inflate into the content view group. Attach and
 * detach reach the delegate in mirrored order.
 */
package co.galtefen.alsma.presentation.fragment.content.layout;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.presentation.fragment.content.layout.delegate.ListLayoutDelegate;
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration;

public class ListLayoutManager extends CountDownViewLayoutManager implements ListableLayoutManager {

    private final ListLayoutDelegate mListLayoutDelegate;

    public ListLayoutManager(ListLayoutDelegate.Builder builder) {
        // The delegate is handed this manager and is created once, in the constructor, so it lives
        // exactly as long as the manager.
        mListLayoutDelegate = new ListLayoutDelegate(builder, this);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mListLayoutDelegate.setAdapter(adapter);
    }

    public void setListConfiguration(ListConfiguration listConfiguration) {
        mListLayoutDelegate.setListConfiguration(listConfiguration);
    }

    public void setListBgColor(int color) {
        mListLayoutDelegate.setBgColor(color);
    }

    public View getListView() {
        return mListLayoutDelegate.getListView();
    }

    /**
     * Returns the delegate's builder type, which is what the constructor accepts.
     */
    public static ListLayoutDelegate.Builder builder() {
        return ListLayoutDelegate.builder();
    }

    @Override
    public void initView(Context context, ViewGroup container) {
        super.initView(context, container);
        // The delegate needs the content view group, which exists only after super.initView.
        mListLayoutDelegate.initView(context, getContentViewGroup());
    }

    public void scrollTo(int pos, boolean isReversed) {
        mListLayoutDelegate.scrollTo(pos, isReversed);
    }

    protected ImageView getFab() {
        return mListLayoutDelegate.getFab();
    }

    protected void setFabVisible(boolean visible) {
        mListLayoutDelegate.setFabVisibility(visible);
    }

    @Override
    public void onAttached(Bundle savedState) {
        super.onAttached(savedState);
        mListLayoutDelegate.onAttach();
    }

    @Override
    public void onDetach() {
    	// Detach is the reverse of attach: on attach the parent runs before the delegate, on
    	// detach the delegate runs before the parent.
    	mListLayoutDelegate.onDetach();
    	super.onDetach();
    }

}
