/*
 * Binds the product detail screen's views into the activity's fields and sends taps on three of
 * them to its onClick. bind looks up each view by id in the source, casts it into the matching
 * field of the target and, for back, address_rel and get_btn, attaches a click listener. unbind
 * later sets the same fifteen fields back to null. bind must run before the activity reads any
 * bound field.
 */
package sore.com.scoreshop.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sore.com.scoreshop.R;

/**
 * The type bound lets any subclass of ProductDetailActivity be a target, since it only writes that
 * class's fields.
 */
public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is missing from the layout, and the description string
   * names the field or method in that error. Every view here is required, so a layout without one
   * of these ids fails at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener attaches to the view found
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops taps that come too close together, so a quick double tap on
    // back calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same target.onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.logo_img, "field 'logoImg'");
    target.logoImg = finder.castView(view, R.id.logo_img, "field 'logoImg'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.score_tv, "field 'scoreTv'");
    target.scoreTv = finder.castView(view, R.id.score_tv, "field 'scoreTv'");
    view = finder.findRequiredView(source, R.id.have_change_tv, "field 'haveChangeTv'");
    target.haveChangeTv = finder.castView(view, R.id.have_change_tv, "field 'haveChangeTv'");
    view = finder.findRequiredView(source, R.id.carriage_tv, "field 'carriageTv'");
    target.carriageTv = finder.castView(view, R.id.carriage_tv, "field 'carriageTv'");
    view = finder.findRequiredView(source, R.id.dispatch, "field 'dispatch'");
    target.dispatch = finder.castView(view, R.id.dispatch, "field 'dispatch'");
    view = finder.findRequiredView(source, R.id.info_receiver_tv, "field 'infoReceiverTv'");
    target.infoReceiverTv = finder.castView(view, R.id.info_receiver_tv, "field 'infoReceiverTv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.info_address_lin, "field 'infoAddressLin'");
    target.infoAddressLin = finder.castView(view, R.id.info_address_lin, "field 'infoAddressLin'");
    // The address row is both a bound field and a click source.
    view = finder.findRequiredView(source, R.id.address_rel, "field 'addressRel' and method 'onClick'");
    target.addressRel = finder.castView(view, R.id.address_rel, "field 'addressRel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The redeem button uses the same forwarding pattern, so a debounced double tap sends only one
    // redeem request.
    view = finder.findRequiredView(source, R.id.get_btn, "field 'getBtn' and method 'onClick'");
    target.getBtn = finder.castView(view, R.id.get_btn, "field 'getBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.des_tv, "field 'desTv'");
    target.desTv = finder.castView(view, R.id.des_tv, "field 'desTv'");
    view = finder.findRequiredView(source, R.id.attention, "field 'attention'");
    target.attention = finder.castView(view, R.id.attention, "field 'attention'");
  }

  /**
   * Only the fields are cleared here. The click listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.tvTitle = null;
    target.logoImg = null;
    target.nameTv = null;
    target.scoreTv = null;
    target.haveChangeTv = null;
    target.carriageTv = null;
    target.dispatch = null;
    target.infoReceiverTv = null;
    target.addressTv = null;
    target.infoAddressLin = null;
    target.addressRel = null;
    target.getBtn = null;
    target.desTv = null;
    target.attention = null;
  }
}
