/*
 * Supplies an empty-message view through the LayoutManager interface while ignoring every
 * lifecycle callback. A configuration must be given at construction. initView inflates the layout
 * without attaching it, and installTo then adds the view to any container the caller chooses.
 * getRoot throws until initView has run, and getWindowBehavior always throws, so callers must not
 * ask this manager for window behaviour.
 */
package co.galtefen.alsma.presentation.fragment.content.layout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import co.galtefen.R;
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;
import co.galtefen.alsma.presentation.fragment.list.EmptyMessageConfiguration;
import co.galtefen.alsma.utils.Preconditions;

public class EmptyMessageDelegate implements LayoutManager {
    private final EmptyMessageConfiguration mConfiguration;
    private View mRoot;

    public EmptyMessageDelegate(EmptyMessageConfiguration config) {
        mConfiguration = Preconditions.checkNotNull(config, "EmptyMessageDelegate. Configuration must not be null");
    }

    @Override
    public WindowBehavior getWindowBehavior() {
        throw new IllegalArgumentException("EmptyMessageDelegate doesn't support window behavior");
    }

    @Override
    public void onAttached(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onResumed() {

    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void initView(Context context, ViewGroup rootContainer) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // rootContainer only supplies layout parameters; the view is attached later by installTo.
        mRoot = inflater.inflate(R.layout.layout_empty_message, rootContainer, false);

    }

    public void installTo(ViewGroup container) {
        // Needs initView to have run first, because getRoot throws otherwise.
        container.addView(getRoot());
    }

    @Override
    public View getRoot() {
        if (mRoot == null) {
            throw new NullPointerException("EmptyMessageDelegate. View is null. Call initView() first");
        }
        return mRoot;
    }
}
