/*
 * Wires the activity's views to its fields by resource id and hooks the back view's click to the
 * activity's onClick. bind must run before any of these fields are read, and unbind clears the
 * same fields so the views are no longer held once the screen is torn down.
 */
package sore.com.scoreshop.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sore.com.scoreshop.R;
import sore.com.scoreshop.view.ScoreTopChoosePicker;

public class BorrowMoneyActivity$$ViewBinder<T extends BorrowMoneyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with the quoted description if the layout lacks that id, so every
   * id listed here must exist in the bound layout. castView then converts the found view to the
   * field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.money_result, "field 'moneyResult'");
    target.moneyResult = finder.castView(view, R.id.money_result, "field 'moneyResult'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.rate, "field 'rate'");
    target.rate = finder.castView(view, R.id.rate, "field 'rate'");
    view = finder.findRequiredView(source, R.id.money_top, "field 'moneyTop'");
    target.moneyTop = finder.castView(view, R.id.money_top, "field 'moneyTop'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.result_list, "field 'resultList'");
    target.resultList = finder.castView(view, R.id.result_list, "field 'resultList'");
  }

  /**
   * Nulls the same nine fields that bind assigned; the click listener stays set on the view
   * itself.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.tvTitle = null;
    target.moneyResult = null;
    target.money = null;
    target.time = null;
    target.rate = null;
    target.moneyTop = null;
    target.list = null;
    target.resultList = null;
  }
}
