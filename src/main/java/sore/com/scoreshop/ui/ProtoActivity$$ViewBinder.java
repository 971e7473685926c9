/*
 * Finds each view a ProtoActivity needs in its layout, stores it in the matching field and sends
 * taps on the button to onClick; unbind sets the fields back to null.
 */
package sore.com.scoreshop.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sore.com.scoreshop.R;

public class ProtoActivity$$ViewBinder<T extends ProtoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not in the layout, and the text names the field in that
    // failure.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.get_btn, "field 'getBtn' and method 'onClick'");
    target.getBtn = finder.castView(view, R.id.get_btn, "field 'getBtn'");
    // The debouncing listener ignores a tap that arrives while an earlier one is still pending, so
    // finish is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.content_web, "field 'contentWeb'");
    target.contentWeb = finder.castView(view, R.id.content_web, "field 'contentWeb'");
  }

  @Override public void unbind(T target) {
    target.content = null;
    target.getBtn = null;
    target.contentWeb = null;
  }
}
