/*
 * Binds SpeedActivity's five views to its fields. Each id is looked up with findRequiredView and
 * cast into the target field; the view with id list goes into the field rv. Only back gets a
 * debounced click listener, which calls the no-argument onClick(). unbind nulls the same five
 * fields.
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

public class SpeedActivity$$ViewBinder<T extends SpeedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // SpeedActivity.onClick takes no view argument, so the clicked view is not passed on.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.top_choose, "field 'topChoose'");
    target.topChoose = finder.castView(view, R.id.top_choose, "field 'topChoose'");
    view = finder.findRequiredView(source, R.id.list, "field 'rv'");
    target.rv = finder.castView(view, R.id.list, "field 'rv'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
  }

  /**
   * Clears every field bind assigned.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.tvTitle = null;
    target.topChoose = null;
    target.rv = null;
    target.swipeLayout = null;
  }
}
