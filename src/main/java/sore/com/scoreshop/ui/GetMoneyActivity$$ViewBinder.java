/*
 * Connects GetMoneyActivity to its layout. bind looks up each required view by resource id in
 * source, casts it to the target field's type and stores it. For back and apply it also attaches a
 * debouncing click listener that forwards to target.onClick. unbind clears the same twenty field
 * references. bind must run before any code reads these fields.
 */
package sore.com.scoreshop.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import sore.com.scoreshop.R;

public class GetMoneyActivity$$ViewBinder<T extends sore.com.scoreshop.ui.GetMoneyActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, so a layout lacking any of these
   * ids fails here rather than leaving a null field. The single view local is reused for each
   * lookup, and each find and cast pair uses the same id.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The listener is attached while view still refers to the back view, so reassigning view below
    // does not move it. DebouncingOnClickListener drops a click that arrives before the previous
    // one has been dispatched, so a quick double tap reaches onClick once.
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
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.value_tv, "field 'valueTv'");
    target.valueTv = finder.castView(view, R.id.value_tv, "field 'valueTv'");
    view = finder.findRequiredView(source, R.id.des_tv, "field 'desTv'");
    target.desTv = finder.castView(view, R.id.des_tv, "field 'desTv'");
    view = finder.findRequiredView(source, R.id.rate_tv, "field 'rateTv'");
    target.rateTv = finder.castView(view, R.id.rate_tv, "field 'rateTv'");
    view = finder.findRequiredView(source, R.id.speed_tv, "field 'speedTv'");
    target.speedTv = finder.castView(view, R.id.speed_tv, "field 'speedTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.pro_des_tv, "field 'proDesTv'");
    target.proDesTv = finder.castView(view, R.id.pro_des_tv, "field 'proDesTv'");
    view = finder.findRequiredView(source, R.id.pro_value, "field 'proValue'");
    target.proValue = finder.castView(view, R.id.pro_value, "field 'proValue'");
    // apply is looked up once for both the field and the click handler, and the listener below is
    // attached to this same view.
    view = finder.findRequiredView(source, R.id.apply, "field 'apply' and method 'onClick'");
    target.apply = finder.castView(view, R.id.apply, "field 'apply'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.biaoqian, "field 'biaoqian'");
    target.biaoqian = finder.castView(view, R.id.biaoqian, "field 'biaoqian'");
    view = finder.findRequiredView(source, R.id.tiaojian, "field 'tiaojian'");
    target.tiaojian = finder.castView(view, R.id.tiaojian, "field 'tiaojian'");
    view = finder.findRequiredView(source, R.id.cailiao, "field 'cailiao'");
    target.cailiao = finder.castView(view, R.id.cailiao, "field 'cailiao'");
    view = finder.findRequiredView(source, R.id.dakuansudu, "field 'dakuansudu'");
    target.dakuansudu = finder.castView(view, R.id.dakuansudu, "field 'dakuansudu'");
    view = finder.findRequiredView(source, R.id.apply_card, "field 'applyCard'");
    target.applyCard = finder.castView(view, R.id.apply_card, "field 'applyCard'");
    view = finder.findRequiredView(source, R.id.cai_card, "field 'caiCard'");
    target.caiCard = finder.castView(view, R.id.cai_card, "field 'caiCard'");
    view = finder.findRequiredView(source, R.id.lilvfanwei, "field 'lilvfanwei'");
    target.lilvfanwei = finder.castView(view, R.id.lilvfanwei, "field 'lilvfanwei'");
    view = finder.findRequiredView(source, R.id.qixiantime, "field 'qixiantime'");
    target.qixiantime = finder.castView(view, R.id.qixiantime, "field 'qixiantime'");
  }

  /**
   * Nulls every field that bind assigned, in the same order. Click listeners stay on the views, so
   * this call does not detach onClick.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.tvTitle = null;
    target.nameTv = null;
    target.valueTv = null;
    target.desTv = null;
    target.rateTv = null;
    target.speedTv = null;
    target.timeTv = null;
    target.proDesTv = null;
    target.proValue = null;
    target.apply = null;
    target.ratingBar = null;
    target.biaoqian = null;
    target.tiaojian = null;
    target.cailiao = null;
    target.dakuansudu = null;
    target.applyCard = null;
    target.caiCard = null;
    target.lilvfanwei = null;
    target.qixiantime = null;
  }
}
