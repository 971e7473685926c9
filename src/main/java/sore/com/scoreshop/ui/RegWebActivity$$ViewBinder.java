/*
 * ButterKnife binder for RegWebActivity. It finds back, tvTitle and web by id and assigns them to
 * the activity's fields, and it routes clicks on back to the activity's onClick. unbind sets the
 * three fields back to null.
 */
package sore.com.scoreshop.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sore.com.scoreshop.R;

public class RegWebActivity$$ViewBinder<T extends RegWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops a second click that arrives too soon after the first, so a
    // double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.web, "field 'web'");
    target.web = finder.castView(view, R.id.web, "field 'web'");
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared. The listener stays on the back view, but it no longer matters
    // once the activity's views are gone.
    target.back = null;
    target.tvTitle = null;
    target.web = null;
  }
}
