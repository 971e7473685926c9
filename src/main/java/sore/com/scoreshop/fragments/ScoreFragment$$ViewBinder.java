/*
 * Binds ScoreFragment's title text, product list and swipe-refresh layout to their views in an
 * inflated layout, and clears those fields again on unbind.
 */
package sore.com.scoreshop.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import sore.com.scoreshop.R;

public class ScoreFragment$$ViewBinder<T extends ScoreFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails when an id is missing from source, and castView converts each found
   * view to the field's type.
   */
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
   * Nulls the fields so the fragment no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rvList = null;
    target.swipeLayout = null;
  }
}
