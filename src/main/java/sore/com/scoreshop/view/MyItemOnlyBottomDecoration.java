package sore.com.scoreshop.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap only under each item; the gap is given in dp.
 */
public class MyItemOnlyBottomDecoration extends RecyclerView.ItemDecoration {

    private int bottom;

    public MyItemOnlyBottomDecoration(int bottom) {
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = (int) (bottom * view.getResources().getDisplayMetrics().density + 0.5f);
        outRect.set(0, 0, 0, space);
    }
}
