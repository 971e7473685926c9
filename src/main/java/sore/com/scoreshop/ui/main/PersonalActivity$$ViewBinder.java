/*
 * Copies each view in a PersonalActivity's layout into the matching field by id, and sends clicks
 * on five of those views to the activity's onClick. bind must run once the activity's views exist,
 * because findRequiredView throws when an id is missing and names the field from the description
 * string. unbind nulls the same fifteen fields but leaves the listeners on the views.
 */
package sore.com.scoreshop.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sore.com.scoreshop.R;

public class PersonalActivity$$ViewBinder<T extends PersonalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view root the finder searches, and target receives the fields. Each lookup is
   * cast to the declared field type, so a layout view of another type fails here rather than
   * later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.iv_id, "field 'ivId'");
    target.ivId = finder.castView(view, R.id.iv_id, "field 'ivId'");
    view = finder.findRequiredView(source, R.id.iv_name, "field 'ivName'");
    target.ivName = finder.castView(view, R.id.iv_name, "field 'ivName'");
    view = finder.findRequiredView(source, R.id.iv_no_login, "field 'ivNoLogin'");
    target.ivNoLogin = finder.castView(view, R.id.iv_no_login, "field 'ivNoLogin'");
    // linLogin gets both a field and a click listener. PersonalActivity's noLogin and hasLogin
    // later call setOnClickListener on it, which replaces this listener.
    view = finder.findRequiredView(source, R.id.lin_login, "field 'linLogin' and method 'onClick'");
    target.linLogin = finder.castView(view, R.id.lin_login, "field 'linLogin'");
    // The debouncing listener drops further clicks until the main thread has run again after the
    // first one, so a double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_score, "field 'ivScore'");
    target.ivScore = finder.castView(view, R.id.iv_score, "field 'ivScore'");
    // The same forwarding is repeated for the score, record, about and logout rows, and onClick
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rel_score, "field 'relScore' and method 'onClick'");
    target.relScore = finder.castView(view, R.id.rel_score, "field 'relScore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_get, "field 'ivGet'");
    target.ivGet = finder.castView(view, R.id.iv_get, "field 'ivGet'");
    view = finder.findRequiredView(source, R.id.rel_get, "field 'relGet' and method 'onClick'");
    target.relGet = finder.castView(view, R.id.rel_get, "field 'relGet'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_dai, "field 'ivDai'");
    target.ivDai = finder.castView(view, R.id.iv_dai, "field 'ivDai'");
    view = finder.findRequiredView(source, R.id.rel_dai, "field 'relDai' and method 'onClick'");
    target.relDai = finder.castView(view, R.id.rel_dai, "field 'relDai'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_login, "field 'ivLogin'");
    target.ivLogin = finder.castView(view, R.id.iv_login, "field 'ivLogin'");
    view = finder.findRequiredView(source, R.id.rel_login, "field 'relLogin' and method 'onClick'");
    target.relLogin = finder.castView(view, R.id.rel_login, "field 'relLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_info, "field 'linInfo'");
    target.linInfo = finder.castView(view, R.id.lin_info, "field 'linInfo'");
  }

  /**
   * Clears the fields so the activity stops holding view references once ButterKnife.unbind runs
   * in onDestroy.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivHeader = null;
    target.ivId = null;
    target.ivName = null;
    target.ivNoLogin = null;
    target.linLogin = null;
    target.ivScore = null;
    target.relScore = null;
    target.ivGet = null;
    target.relGet = null;
    target.ivDai = null;
    target.relDai = null;
    target.ivLogin = null;
    target.relLogin = null;
    target.linInfo = null;
  }
}
