/*
 * Contract for layouts that show a RecyclerView list: they take an adapter and expose the list
 * view.
 */
package co.galtefen.alsma.presentation.fragment.content.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ListableLayoutManager {

    void setAdapter(RecyclerView.Adapter<?> adapter);

    View getListView();
}
