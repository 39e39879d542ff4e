/*
 * Lets a stream module reach the screen's RecyclerView and its optional top and bottom lift
 * bindings without depending on a particular fragment.
 */
package co.galtefen.alsma.presentation.fragment.chat.chat_initialization;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.databinding.ChatBottomLiftViewBinding;
import co.galtefen.databinding.ChatTopLiftViewBinding;

/**
 * The views a stream module installs its list into. The lift views may be null where a screen has
 * none.
 */
public interface IStreamView {
    /**
     * The list the module puts its adapter, decorations and scroll listeners on.
     */
    RecyclerView getRecyclerView();

    ChatTopLiftViewBinding getTopLiftView();

    ChatBottomLiftViewBinding getBottomLiftView();
}
