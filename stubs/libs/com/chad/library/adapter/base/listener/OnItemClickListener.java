// Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener: a touch listener for a
// RecyclerView showing a BaseQuickAdapter that reports a tap on a data row with its data position.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.OnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return onTap(e);
                }

                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public void onShowPress(MotionEvent e) {
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        // The row and its own views still get the touch.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean onTap(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (child == null || !(adapter instanceof BaseQuickAdapter)) {
            return false;
        }
        int position = recyclerView.getChildAdapterPosition(child);
        // Data rows have view type 0; header, footer and load-more rows are skipped. The headers
        // come first, so the rows before a data row that are not data rows are the headers.
        if (position == RecyclerView.NO_POSITION || adapter.getItemViewType(position) != 0) {
            return false;
        }
        int headers = 0;
        while (adapter.getItemViewType(headers) != 0) {
            headers++;
        }
        onSimpleItemClick((BaseQuickAdapter) adapter, child, position - headers);
        return true;
    }
}
