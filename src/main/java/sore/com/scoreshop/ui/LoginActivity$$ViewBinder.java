/*
 * Connects LoginActivity to its layout. bind finds each required view by id and casts it into the
 * matching field. For back, getCertTv, agreeTv, protoTv and getBtn it also attaches a debouncing
 * listener that forwards clicks to target.onClick, which tells them apart by view id. unbind
 * clears the ten field references, and the listeners stay on the views.
 */
package sore.com.scoreshop.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import sore.com.scoreshop.R;

public class LoginActivity$$ViewBinder<T extends sore.com.scoreshop.ui.LoginActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, so every one of these views must
    // exist in the layout for bind to complete.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Each listener is created while view holds the matching widget, so later reassignment of view
    // leaves it in place. Debouncing drops a click that arrives before the previous one has been
    // dispatched.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.user_name_et, "field 'userNameEt'");
    target.userNameEt = finder.castView(view, R.id.user_name_et, "field 'userNameEt'");
    view = finder.findRequiredView(source, R.id.upwd_et, "field 'upwdEt'");
    target.upwdEt = finder.castView(view, R.id.upwd_et, "field 'upwdEt'");
    view = finder.findRequiredView(source, R.id.get_cert_tv, "field 'getCertTv' and method 'onClick'");
    target.getCertTv = finder.castView(view, R.id.get_cert_tv, "field 'getCertTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // selCk gets no listener here. The checkbox is toggled through agreeTv's click in onClick and
    // read by login.
    view = finder.findRequiredView(source, R.id.sel_ck, "field 'selCk'");
    target.selCk = finder.castView(view, R.id.sel_ck, "field 'selCk'");
    view = finder.findRequiredView(source, R.id.agree_tv, "field 'agreeTv' and method 'onClick'");
    target.agreeTv = finder.castView(view, R.id.agree_tv, "field 'agreeTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.proto_tv, "field 'protoTv' and method 'onClick'");
    target.protoTv = finder.castView(view, R.id.proto_tv, "field 'protoTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.get_btn, "field 'getBtn' and method 'onClick'");
    target.getBtn = finder.castView(view, R.id.get_btn, "field 'getBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the same ten fields that bind set, in bind's order.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.tvTitle = null;
    target.logo = null;
    target.userNameEt = null;
    target.upwdEt = null;
    target.getCertTv = null;
    target.selCk = null;
    target.agreeTv = null;
    target.protoTv = null;
    target.getBtn = null;
  }
}
