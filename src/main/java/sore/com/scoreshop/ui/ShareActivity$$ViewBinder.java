/*
 * Binds ShareActivity's four view fields by id and passes clicks on the close image and the get
 * button to its onClick. Each listener is debounced, so rapid repeated taps reach onClick once.
 * unbind nulls the same four fields.
 */
package sore.com.scoreshop.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sore.com.scoreshop.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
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
    // weixin and qq get no click listener; ShareActivity only rewrites their text to show share
    // status.
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin'");
    target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'");
    view = finder.findRequiredView(source, R.id.qq, "field 'qq'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'");
  }

  @Override
  public void unbind(T target) {
    target.ivClose = null;
    target.getBtn = null;
    target.weixin = null;
    target.qq = null;
  }
}
