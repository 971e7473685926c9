/*
 * Fills the four view fields of a MoneyActivity from its layout, finding each id in the source and
 * casting it to the field's type. The search view also gets a click listener that forwards to
 * target.onClick. unbind nulls the same fields and is reached from MoneyActivity.onDestroy through
 * ButterKnife.unbind.
 */
package sore.com.scoreshop.ui.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sore.com.scoreshop.R;

public class MoneyActivity$$ViewBinder<T extends sore.com.scoreshop.ui.main.MoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookups fail with the quoted description when an id is missing, rather than
    // assigning null.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.search_top, "field 'searchTop' and method 'onClick'");
    target.searchTop = finder.castView(view, R.id.search_top, "field 'searchTop'");
    // Debounced, so rapid repeat taps on the search view are filtered before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.searchTop = null;
    target.list = null;
    target.swipeLayout = null;
  }
}
