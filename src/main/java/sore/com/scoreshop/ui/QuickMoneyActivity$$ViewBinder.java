/*
 * Finds the six views QuickMoneyActivity uses, stores each in its field, and sends taps on the
 * back button and on the search bar to the same onClick(View). Because both go to one handler, the
 * clicked view is passed along, so the activity can switch on its id. unbind sets all six fields
 * to null so the activity stops holding the views.
 */
package sore.com.scoreshop.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sore.com.scoreshop.R;
import sore.com.scoreshop.view.ScoreTopChoosePicker;

public class QuickMoneyActivity$$ViewBinder<T extends QuickMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The tapped view is passed on so onClick can tell back from search_top by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.search_top, "field 'searchTop' and method 'onClick'");
    target.searchTop = finder.castView(view, R.id.search_top, "field 'searchTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_choose, "field 'topChoose'");
    target.topChoose = finder.castView(view, R.id.top_choose, "field 'topChoose'");
    // The field rv is bound to the view with id list; the names differ.
    view = finder.findRequiredView(source, R.id.list, "field 'rv'");
    target.rv = finder.castView(view, R.id.list, "field 'rv'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.tvTitle = null;
    target.searchTop = null;
    target.topChoose = null;
    target.rv = null;
    target.swipeLayout = null;
  }
}
