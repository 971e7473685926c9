/*
 * Binds PersonalFragment's fifteen annotated views by id and sends clicks on five of them
 * (lin_login, rel_score, rel_get, rel_dai and rel_login) to the fragment's single onClick, which
 * tells them apart by view id. bind must run on the inflated layout, because every lookup is
 * required. unbind clears the same fifteen fields so the fragment no longer holds the old views.
 */
package sore.com.scoreshop.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sore.com.scoreshop.R;

public class PersonalFragment$$ViewBinder<T extends sore.com.scoreshop.fragments.PersonalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a layout without this id stops binding with an error that names the
    // field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // Views that get no listener are only fetched and cast to their field's type.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.iv_id, "field 'ivId'");
    target.ivId = finder.castView(view, R.id.iv_id, "field 'ivId'");
    view = finder.findRequiredView(source, R.id.iv_name, "field 'ivName'");
    target.ivName = finder.castView(view, R.id.iv_name, "field 'ivName'");
    view = finder.findRequiredView(source, R.id.iv_no_login, "field 'ivNoLogin'");
    target.ivNoLogin = finder.castView(view, R.id.iv_no_login, "field 'ivNoLogin'");
    // The fragment later replaces this listener itself: noLogin installs one that opens the login
    // screen, and hasLogin removes it.
    view = finder.findRequiredView(source, R.id.lin_login, "field 'linLogin' and method 'onClick'");
    target.linLogin = finder.castView(view, R.id.lin_login, "field 'linLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_score, "field 'ivScore'");
    target.ivScore = finder.castView(view, R.id.iv_score, "field 'ivScore'");
    // Each clickable row gets its own debouncing listener, which ignores clicks that come in rapid
    // succession before forwarding to onClick.
    view = finder.findRequiredView(source, R.id.rel_score, "field 'relScore' and method 'onClick'");
    target.relScore = finder.castView(view, R.id.rel_score, "field 'relScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_get, "field 'ivGet'");
    target.ivGet = finder.castView(view, R.id.iv_get, "field 'ivGet'");
    view = finder.findRequiredView(source, R.id.rel_get, "field 'relGet' and method 'onClick'");
    target.relGet = finder.castView(view, R.id.rel_get, "field 'relGet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_dai, "field 'ivDai'");
    target.ivDai = finder.castView(view, R.id.iv_dai, "field 'ivDai'");
    // Like every row here, this one reaches onClick with itself as the argument, and onClick
    // branches on its id.
    view = finder.findRequiredView(source, R.id.rel_dai, "field 'relDai' and method 'onClick'");
    target.relDai = finder.castView(view, R.id.rel_dai, "field 'relDai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_login, "field 'ivLogin'");
    target.ivLogin = finder.castView(view, R.id.iv_login, "field 'ivLogin'");
    // Clicks here reach onClick's rel_login case, which signs the user out.
    view = finder.findRequiredView(source, R.id.rel_login, "field 'relLogin' and method 'onClick'");
    target.relLogin = finder.castView(view, R.id.rel_login, "field 'relLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linInfo is bound but gets no listener; the fragment only toggles its visibility.
    view = finder.findRequiredView(source, R.id.lin_info, "field 'linInfo'");
    target.linInfo = finder.castView(view, R.id.lin_info, "field 'linInfo'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners stay attached to the old views.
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
