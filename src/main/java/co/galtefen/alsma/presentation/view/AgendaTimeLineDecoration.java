/*
 * A RecyclerView decoration holding a text size and a red colour, whose draw-over step only
 * delegates to the base class.
 */
package co.galtefen.alsma.presentation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

public class AgendaTimeLineDecoration extends RecyclerView.ItemDecoration {

    private int mTextSize;

    private int mColor = Color.RED;

    public AgendaTimeLineDecoration(Context context) {

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
