/*
 * Fills the four view fields of a MainIndexActivity from its layout: bind finds each id in the
 * source, casts it to the field's type and assigns it, and none of these views get a click
 * listener here. unbind sets the same fields back to null, and MainIndexActivity.onDestroy reaches
 * it through ButterKnife.unbind.
 */
package sore.com.scoreshop.ui.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import sore.com.scoreshop.R;

public class MainIndexActivity$$ViewBinder<T extends sore.com.scoreshop.ui.main.MainIndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description when the id is missing, rather than
    // assigning null.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.out, "field 'out'");
    target.out = finder.castView(view, R.id.out, "field 'out'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.rvList = null;
    target.swipeLayout = null;
    target.out = null;
  }
}
