/*
 * Lifecycle contract for a screen layout: initView builds the views into a container, and the host
 * then forwards attach, pause, resume and detach events and reads the root view and the window
 * behaviour.
 */
package co.galtefen.alsma.presentation.fragment.content.layout;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;

public interface LayoutManager {

    View getRoot();

    WindowBehavior getWindowBehavior();

    void initView(Context context, final ViewGroup container);

    void onAttached(final Bundle savedState);

    void onPaused();

    void onDetach();

    void onResumed();

}
