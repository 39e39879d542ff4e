package co.galtefen.alsma.presentation.fragment.mosaic;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Mosaic tiles (job 19) in three columns: a 2x2 tile, four 1x1 tiles, a full-width tile. They are
 * packed in adapter order around the tall tile, and each is laid out where its columns end.
 */
@RunWith(RobolectricTestRunner.class)
public class MosaicLayoutManagerPackingTest {

    private static final int[][] SIZES = {{2, 2}, {1, 1}, {1, 1}, {1, 1}, {1, 1}, {3, 1}};

    @Test
    public void tilesArePackedAroundTallTileAndStackedByColumn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        MosaicLayoutManager layoutManager = new MosaicLayoutManager(3, RecyclerView.VERTICAL, 1f);
        layoutManager.setSpanSizeLookup((position, recyclerView) ->
                new MosaicLayoutManager.SpanSize(SIZES[position][0], SIZES[position][1]));
        list.setLayoutManager(layoutManager);
        list.setAdapter(new TilesAdapter());
        activity.setContentView(list, new ViewGroup.LayoutParams(300, 2000));
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 2000);
        ShadowLooper.idleMainLooper();

        int[][] expectedCells = {{0, 0}, {0, 2}, {1, 2}, {2, 0}, {2, 1}, {3, 0}};
        for (int position = 0; position < expectedCells.length; position++) {
            MosaicLayoutManager.SpanSize span = layoutManager.mLazySpanLookup.getSpan(position);
            assertEquals("row of " + position, expectedCells[position][0], span.startRow);
            assertEquals("span of " + position, expectedCells[position][1], span.startSpan);
        }

        // left, top, right, bottom of each tile; a cell is 100 px square.
        int[][] expectedBounds = {{0, 0, 200, 200}, {200, 0, 300, 100}, {200, 100, 300, 200},
                {0, 200, 100, 300}, {100, 200, 200, 300}, {0, 300, 300, 400}};
        for (int position = 0; position < expectedBounds.length; position++) {
            View tile = layoutManager.findViewByPosition(position);
            int[] bounds = expectedBounds[position];
            assertEquals("left of " + position, bounds[0], tile.getLeft());
            assertEquals("top of " + position, bounds[1], tile.getTop());
            assertEquals("right of " + position, bounds[2], tile.getRight());
            assertEquals("bottom of " + position, bounds[3], tile.getBottom());
        }
    }

    private static class TilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return SIZES.length;
        }
    }
}
