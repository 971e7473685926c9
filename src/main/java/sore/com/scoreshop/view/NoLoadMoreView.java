/*
 * Supplies an end-of-list footer for the adapter library's load-more feature using the no_more
 * layout. The loading, end and fail states all point to the same tv view, so every state shows
 * that one view.
 */
package sore.com.scoreshop.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import sore.com.scoreshop.R;

/**
 * 已经到底的提示loadview
 */

public class NoLoadMoreView extends LoadMoreView{

    @Override
    public int getLayoutId() {
        return R.layout.no_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.tv;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.tv;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.tv;
    }
}
