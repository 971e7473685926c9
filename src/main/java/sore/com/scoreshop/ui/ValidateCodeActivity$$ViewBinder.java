/*
 * Connects a ValidateCodeActivity to its layout. bind looks up each view by id in the source,
 * casts it to the field's type and stores it on the target. For the close, refresh and submit
 * views it also installs a click listener that forwards to target.onClick. unbind clears the same
 * five fields, so it belongs after bind, once the target no longer needs its views.
 */
package sore.com.scoreshop.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sore.com.scoreshop.R;

public class ValidateCodeActivity$$ViewBinder<T extends sore.com.scoreshop.ui.ValidateCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted description when the id is absent from the source,
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // The debouncing listener filters rapid repeat taps before doClick forwards the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_cert, "field 'etCert'");
    target.etCert = finder.castView(view, R.id.et_cert, "field 'etCert'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.update_code, "field 'updateCode' and method 'onClick'");
    target.updateCode = finder.castView(view, R.id.update_code, "field 'updateCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.get_btn, "field 'getBtn' and method 'onClick'");
    target.getBtn = finder.castView(view, R.id.get_btn, "field 'getBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivClose = null;
    target.etCert = null;
    target.tvCode = null;
    target.updateCode = null;
    target.getBtn = null;
  }
}
