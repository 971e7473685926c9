/*
 * Binds AddressActivity's views for ButterKnife: six required views are looked up and cast into
 * the target's fields. Both back and get_btn get a listener that passes the clicked view to
 * target.onClick(View), which tells them apart by id. unbind nulls all six fields.
 */
package sore.com.scoreshop.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sore.com.scoreshop.R;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The listener must be set while view still refers to back, because the next lookup reassigns
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.receiver, "field 'receiver'");
    target.receiver = finder.castView(view, R.id.receiver, "field 'receiver'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.get_btn, "field 'getBtn' and method 'onClick'");
    target.getBtn = finder.castView(view, R.id.get_btn, "field 'getBtn'");
    // DebouncingOnClickListener ignores another click that arrives before its re-enable runs on
    // the main thread, so a very fast double tap on get_btn yields one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.tvTitle = null;
    target.receiver = null;
    target.phone = null;
    target.address = null;
    target.getBtn = null;
  }
}
