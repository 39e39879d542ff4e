/*
 * Defines the contract a screen configuration fulfils: it supplies the view type, layout manager,
 * screen name and router, and receives callbacks that mirror a fragment's lifecycle, including
 * back presses and activity results. Attachment comes in two forms, one from a fragment and one
 * from a plain context, each with a screen component and router.
 */
package co.galtefen.alsma.presentation.fragment.content.configuration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.router.IExplorableRouter;

public interface IConfiguration {
    IViewType getViewType();

    LayoutManager getLayoutManager(Context context);

    void onViewAttach(Bundle savedInstanceState);

    void onAttach(Fragment fragment, ScreenComponent component, IExplorableRouter router);

    void onAttach(Context context, ScreenComponent component, IExplorableRouter router);

    void onViewDetach();

    void onDetach();

    boolean onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onResume();

    void onPause();

    String getScreenName();

    IExplorableRouter provideRouter();
}
