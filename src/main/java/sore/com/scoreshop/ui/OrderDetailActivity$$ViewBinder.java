/*
 * Binds eleven OrderDetailActivity view fields to layout views by id. Clicks on four of them
 * (back, operate, order_lin and logistics_lin) go to the activity's single onClick(View). Each
 * listener passes along the clicked view so that onClick can branch on its id. unbind nulls every
 * field that bind set, so the activity no longer holds the views.
 */
package sore.com.scoreshop.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sore.com.scoreshop.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing, so the layout must hold all eleven ids.
    // Binding stops at the first one it lacks.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener calls doClick, which forwards the clicked view p0 to onClick(View).
    // The same pattern is repeated for each clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.flag, "field 'flag'");
    target.flag = finder.castView(view, R.id.flag, "field 'flag'");
    // operate is cast to a Button, yet it shares the one handler with the LinearLayouts, because
    // dispatch depends only on the view id.
    view = finder.findRequiredView(source, R.id.operate, "field 'operate' and method 'onClick'");
    target.operate = finder.castView(view, R.id.operate, "field 'operate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_tv, "field 'orderTv'");
    target.orderTv = finder.castView(view, R.id.order_tv, "field 'orderTv'");
    // order_lin is both stored in a field and given a click listener, as its description string
    // records.
    view = finder.findRequiredView(source, R.id.order_lin, "field 'orderLin' and method 'onClick'");
    target.orderLin = finder.castView(view, R.id.order_lin, "field 'orderLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.logistics_tv, "field 'logisticsTv'");
    target.logisticsTv = finder.castView(view, R.id.logistics_tv, "field 'logisticsTv'");
    view = finder.findRequiredView(source, R.id.logistics_lin, "field 'logisticsLin' and method 'onClick'");
    target.logisticsLin = finder.castView(view, R.id.logistics_lin, "field 'logisticsLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each field bound above in the same order; tvTitle and the other views without listeners
   * are included.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.tvTitle = null;
    target.logoImg = null;
    target.nameTv = null;
    target.scoreTv = null;
    target.flag = null;
    target.operate = null;
    target.orderTv = null;
    target.orderLin = null;
    target.logisticsTv = null;
    target.logisticsLin = null;
  }
}
