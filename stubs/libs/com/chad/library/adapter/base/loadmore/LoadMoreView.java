// Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreView: the last row of a BaseQuickAdapter
// list, showing one of its loading / end / fail children according to the load-more status.
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    /**
     * Builds the row; by default it inflates getLayoutId().
     */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    /**
     * Shows the child for the current status and hides the others. Default and loading both show
     * the loading child. Ids may be shared, so the chosen one is made visible last.
     */
    public void convert(BaseViewHolder holder) {
        int shown;
        switch (loadMoreStatus) {
            case STATUS_FAIL:
                shown = getLoadFailViewId();
                break;
            case STATUS_END:
                shown = getLoadEndViewId();
                break;
            default:
                shown = getLoadingViewId();
                break;
        }
        setVisible(holder, getLoadingViewId(), false);
        setVisible(holder, getLoadFailViewId(), false);
        setVisible(holder, getLoadEndViewId(), false);
        setVisible(holder, shown, true);
    }

    private void setVisible(BaseViewHolder holder, int id, boolean visible) {
        View view = holder.getView(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadEndViewId();

    protected abstract int getLoadFailViewId();
}
