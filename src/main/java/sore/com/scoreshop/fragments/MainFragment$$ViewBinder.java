/*
 * ButterKnife binder that MainFragment reaches through ButterKnife.bind(this, view) in
 * onCreateView and ButterKnife.unbind(this) in onDestroyView. bind looks up each view in the
 * inflated layout and assigns it to the fragment's field. unbind clears those fields again.
 */
package sore.com.scoreshop.fragments;

import android.view.View;

import butterknife.ButterKnife;

import sore.com.scoreshop.R;

/**
 * Binds MainFragment's views by id. The banner is not bound here because it lives in the inflated
 * header. No click handlers are attached.
 */
public class MainFragment$$ViewBinder<T extends sore.com.scoreshop.fragments.MainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout.
    // castView then casts the view to the type of the target field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.out, "field 'out'");
    target.out = finder.castView(view, R.id.out, "field 'out'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, the fields are null. A network reply that arrives later must check them
    // first, as MainFragment's error handler does with swipeLayout.
    target.tvTitle = null;
    target.rvList = null;
    target.out = null;
    target.swipeLayout = null;
  }
}
