/*
 * Connects a SearchActivity's annotated view fields to the views in its layout, and sends clicks
 * on four of those views to the activity's onClick. bind looks up each view by id through the
 * Finder, casts it to the field's declared type and stores it on the target. unbind clears the
 * same twelve fields so the activity no longer holds the views. bind needs the layout to exist
 * first, because every lookup here is a required one.
 */
package sore.com.scoreshop.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sore.com.scoreshop.R;
import sore.com.scoreshop.view.widget.ClearEditText;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below attaches to the view found just
    // before it.
    View view;
    // The quoted text names the field and method that need this id, and it appears in the error
    // raised when the view cannot be found.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so one tap
    // produces one onClick call on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, most views get no listener; only back, search, tvMoney and tvTime forward
    // clicks.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rb_no_limit, "field 'rbNoLimit'");
    target.rbNoLimit = finder.castView(view, R.id.rb_no_limit, "field 'rbNoLimit'");
    view = finder.findRequiredView(source, R.id.rb_worker, "field 'rbWorker'");
    target.rbWorker = finder.castView(view, R.id.rb_worker, "field 'rbWorker'");
    view = finder.findRequiredView(source, R.id.rb_student, "field 'rbStudent'");
    target.rbStudent = finder.castView(view, R.id.rb_student, "field 'rbStudent'");
    view = finder.findRequiredView(source, R.id.rb_own, "field 'rbOwn'");
    target.rbOwn = finder.castView(view, R.id.rb_own, "field 'rbOwn'");
    view = finder.findRequiredView(source, R.id.rb_other, "field 'rbOther'");
    target.rbOther = finder.castView(view, R.id.rb_other, "field 'rbOther'");
    // SearchActivity reads rgAll's checked id to turn the five radio buttons into a profession
    // string.
    view = finder.findRequiredView(source, R.id.rg_all, "field 'rgAll'");
    target.rgAll = finder.castView(view, R.id.rg_all, "field 'rgAll'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onClick'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field bound above leaves no reference from the activity to the old view tree.
    target.back = null;
    target.search = null;
    target.etSearch = null;
    target.rbNoLimit = null;
    target.rbWorker = null;
    target.rbStudent = null;
    target.rbOwn = null;
    target.rbOther = null;
    target.rgAll = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.rv = null;
  }
}
