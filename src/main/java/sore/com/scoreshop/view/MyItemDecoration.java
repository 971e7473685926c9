package sore.com.scoreshop.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the same gap (SPACE dp) on all four sides of every item, for linear lists and 2-column
 * grids alike.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private static final int SPACE = 4;

    public MyItemDecoration() {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = (int) (SPACE * view.getResources().getDisplayMetrics().density + 0.5f);
        outRect.set(space, space, space, space);
    }
}
