/*
 * Binds a MainActivity's views to its fields and routes taps on its four bottom rows to its
 * onClick handler. bind resolves each view id through the ButterKnife Finder and casts it to the
 * field's type. unbind later clears those same fields. Each row gets the same kind of listener, so
 * MainActivity.onClick has to tell the rows apart by view id.
 */
package sore.com.scoreshop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by MainActivity so the package-private fields of the activity, or of a subclass,
 * can be assigned directly.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted description in its message, when the id is absent
    // from source, so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.img_main, "field 'imgMain'");
    target.imgMain = finder.castView(view, R.id.img_main, "field 'imgMain'");
    view = finder.findRequiredView(source, R.id.tv_main, "field 'tvMain'");
    target.tvMain = finder.castView(view, R.id.tv_main, "field 'tvMain'");
    // Each row view is both stored in a field and given a listener, which is why its description
    // names the field and the method together.
    view = finder.findRequiredView(source, R.id.lin_main, "field 'linMain' and method 'onClick'");
    target.linMain = finder.castView(view, R.id.lin_main, "field 'linMain'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been posted
    // back to the main thread, so a quick double tap, even across two rows, calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_money, "field 'imgMoney'");
    target.imgMoney = finder.castView(view, R.id.img_money, "field 'imgMoney'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.lin_money, "field 'linMoney' and method 'onClick'");
    target.linMoney = finder.castView(view, R.id.lin_money, "field 'linMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_score, "field 'imgScore'");
    target.imgScore = finder.castView(view, R.id.img_score, "field 'imgScore'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.lin_score, "field 'linScore' and method 'onClick'");
    target.linScore = finder.castView(view, R.id.lin_score, "field 'linScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_own, "field 'imgOwn'");
    target.imgOwn = finder.castView(view, R.id.img_own, "field 'imgOwn'");
    view = finder.findRequiredView(source, R.id.tv_own, "field 'tvOwn'");
    target.tvOwn = finder.castView(view, R.id.tv_own, "field 'tvOwn'");
    view = finder.findRequiredView(source, R.id.lin_own, "field 'linOwn' and method 'onClick'");
    target.linOwn = finder.castView(view, R.id.lin_own, "field 'linOwn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three views are stored in fields only and get no listener.
    view = finder.findRequiredView(source, R.id.pre_load, "field 'preLoad'");
    target.preLoad = finder.castView(view, R.id.pre_load, "field 'preLoad'");
    view = finder.findRequiredView(source, R.id.lin_bottom, "field 'linBottom'");
    target.linBottom = finder.castView(view, R.id.lin_bottom, "field 'linBottom'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  /**
   * unbind clears only the fields; the listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.imgMain = null;
    target.tvMain = null;
    target.linMain = null;
    target.imgMoney = null;
    target.tvMoney = null;
    target.linMoney = null;
    target.imgScore = null;
    target.tvScore = null;
    target.linScore = null;
    target.imgOwn = null;
    target.tvOwn = null;
    target.linOwn = null;
    target.preLoad = null;
    target.linBottom = null;
    target.container = null;
  }
}
