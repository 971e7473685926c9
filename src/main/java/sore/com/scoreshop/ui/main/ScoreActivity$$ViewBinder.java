/*
 * Looks up the title, product list and swipe-refresh views of a ScoreActivity by id and stores
 * them in its fields. bind throws if any id is missing.
 */
package sore.com.scoreshop.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import sore.com.scoreshop.R;

public class ScoreActivity$$ViewBinder<T extends ScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
  }

  /**
   * No listeners are set in bind, so unbind only has fields to clear.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rvList = null;
    target.swipeLayout = null;
  }
}
