/*
 * Binds SignActivity's views to its fields and wires its two click handlers. bind looks up each
 * view by id with findRequiredView, which throws with the given description if the id is absent,
 * then casts it into the matching target field. The back and sign_action views also get a click
 * listener that forwards to target.onClick(View). unbind nulls the same seven fields, so the
 * activity keeps no view references once unbound.
 */
package sore.com.scoreshop.ui;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sore.com.scoreshop.R;

public class SignActivity$$ViewBinder<T extends SignActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for each lookup; the click listener is set on it right
    // after the cast, before it is reassigned.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener collapses rapid repeated taps, so a double tap on back or the
        // sign button reaches onClick once.
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed through so SignActivity.onClick can switch on its id to
          // tell back from sign_action.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.score_all_tv, "field 'scoreAllTv'");
    target.scoreAllTv = finder.castView(view, R.id.score_all_tv, "field 'scoreAllTv'");
    view = finder.findRequiredView(source, R.id.score_month_tv, "field 'scoreMonthTv'");
    target.scoreMonthTv = finder.castView(view, R.id.score_month_tv, "field 'scoreMonthTv'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.sign_action, "field 'signAction' and method 'onClick'");
    target.signAction = finder.castView(view, R.id.sign_action, "field 'signAction'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  /**
   * Clears exactly the fields bind set, including both clickable views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.tvTitle = null;
    target.scoreAllTv = null;
    target.scoreMonthTv = null;
    target.cardView = null;
    target.signAction = null;
    target.list = null;
  }
}
