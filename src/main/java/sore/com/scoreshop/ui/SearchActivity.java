/*
 * Lets the user set search filters and returns them to the calling activity as string extras: a
 * profession from radio buttons, a loan amount and a loan time from pickers, and a product name.
 * init checks the no-limit button, paints both picker labels gray and sets up a chip-style
 * recycler view. Tapping the amount or time label turns it blue and opens a SceneChoosePicker that
 * is created on first use; the activity listens to both pickers. A dismissal grays both labels,
 * and a completed choice is stored and shown on its label. The search button packs the current
 * state into an Intent, sets it as the result and finishes.
 */
package sore.com.scoreshop.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

import sore.com.scoreshop.R;
import sore.com.scoreshop.adapter.RecommendAdapter;
import sore.com.scoreshop.base.BaseActivity;
import sore.com.scoreshop.data.MockRespository;
import sore.com.scoreshop.data.dto.SelMoneyItem;
import sore.com.scoreshop.data.dto.SelTimeItem;
import sore.com.scoreshop.util.ScreenUtils;
import sore.com.scoreshop.view.SceneChoosePicker;
import sore.com.scoreshop.view.widget.ClearEditText;

public class SearchActivity extends BaseActivity implements SceneChoosePicker.OnDismissListener,SceneChoosePicker.OnChooseDeviceResultListener {


    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.rb_no_limit)
    RadioButton rbNoLimit;
    @Bind(R.id.rb_worker)
    RadioButton rbWorker;
    @Bind(R.id.rb_student)
    RadioButton rbStudent;
    @Bind(R.id.rb_own)
    RadioButton rbOwn;
    @Bind(R.id.rb_other)
    RadioButton rbOther;
    @Bind(R.id.rg_all)
    RadioGroup rgAll;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.search)
    LinearLayout search;

    /**
     * Built on the first tap and kept afterwards, so a reopened picker still reports its earlier
     * getSelFirst value.
     */
    private SceneChoosePicker<SelMoneyItem> selMoneyItemSceneChoosePicker;
    private SceneChoosePicker<SelTimeItem> selTimeItemSceneChoosePicker;
    /**
     * Stays null until complete receives a matching item; its name then preselects that row when
     * the picker opens again.
     */
    private SelMoneyItem selMoneyItem = null;
    private SelTimeItem selTimeItem = null;
    private RecommendAdapter recommendAdapter;

    /**
     * 要跳转到下一页面的贷款的时间
     */
    private String selTime = "";

    @Override
    public void init() {
        // With no-limit checked at start, getSelProfession returns an empty string until the user
        // picks another profession.
        rbNoLimit.setChecked(true);

        setMoneyGray();
        setTimeGray();
        addRecycleView();
    }

    @Override
    public int getView() {
        return R.layout.activity_search;
    }

    @OnClick({R.id.tv_money, R.id.tv_time, R.id.back, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_money:
                setMoneyBlue();
                // Later taps reuse the same picker; this activity registers itself for both the
                // dismiss and the result callbacks.
                if (selMoneyItemSceneChoosePicker == null) {
                    selMoneyItemSceneChoosePicker = new SceneChoosePicker<>(this, MockRespository.getSelMoney());
                    selMoneyItemSceneChoosePicker.setOnDismissListener(this);
                    selMoneyItemSceneChoosePicker.setOnChooseDeviceResultListener(this);
                }
                if (selMoneyItem != null) {
                    selMoneyItemSceneChoosePicker.setDefaultDeviceSelected(selMoneyItem.getName());
                }
                selMoneyItemSceneChoosePicker.openPopWindow();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.search:
                // Each of the six keys is always written, with an empty string meaning no filter,
                // so the receiver sees the same keys on every search.
                Intent intent = new Intent();
                intent.putExtra("profession", getSelProfession());//职业
                intent.putExtra("orderMode", "");//排序方式
                //金额的下拉框
                if (selMoneyItemSceneChoosePicker != null && selMoneyItemSceneChoosePicker.getSelFirst() != 0) {
                    // getSelFirst is sent as text, so 3 becomes "3"; an unopened picker or a value
                    // of 0 sends an empty string instead.
                    intent.putExtra("eDuFanWei", selMoneyItemSceneChoosePicker.getSelFirst() + "");
                } else {
                    intent.putExtra("eDuFanWei", "");//贷款金额
                }

                intent.putExtra("productName", etSearch.getText().toString());
                // selTime stays empty until a time item with a nonzero flag is chosen in complete.
                intent.putExtra("daiKuanShiJian", selTime);
                intent.putExtra("orderColunm", "");//排序的列
                // The caller receives this intent with result code 0, and then the activity
                // closes.
                setResult(0, intent);
                finish();
                break;
            case R.id.tv_time:
                setTimeBlue();
                if (selTimeItemSceneChoosePicker == null) {
                    selTimeItemSceneChoosePicker = new SceneChoosePicker<>(this, MockRespository.getTime());
                    selTimeItemSceneChoosePicker.setOnDismissListener(this);
                    selTimeItemSceneChoosePicker.setOnChooseDeviceResultListener(this);
                }
                if (selTimeItem != null) {
                    selTimeItemSceneChoosePicker.setDefaultDeviceSelected(selTimeItem.getName());
                }
                selTimeItemSceneChoosePicker.openPopWindow();
                break;
        }
    }

    public void setMoneyBlue() {
        setViewBlue(tvMoney);
    }

    public void setTimeBlue() {
        setViewBlue(tvTime);
    }

    public void setTimeGray() {
        setViewGray(tvTime);
    }

    public void setMoneyGray() {
        setViewGray(tvMoney);
    }

    public void setViewGray(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.light_gray));
        textView.setBackgroundResource(R.drawable.radio_drawble_right_unselected);
        Drawable drawable = getResources().getDrawable(R.drawable.arrowdowngray_icon);
        // setCompoundDrawables draws only within the drawable's bounds, so they are first set to
        // its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
        // Padding is applied again after the background change, because setting a background
        // resource can replace the view's padding with the drawable's own.
        setViewPadding(textView);
    }

    public void setViewBlue(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.standard_blue));
        textView.setBackgroundResource(R.drawable.radio_drawble_right_selected);
        Drawable drawable = getResources().getDrawable(R.drawable.arrowdownblue_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
        setViewPadding(textView);
    }

    public void setViewPadding(View view) {
        // 3dp on the left, top and bottom and 8dp on the right, each converted to pixels for the
        // current screen density.
        view.setPadding(ScreenUtils.dip2px(this, 3), ScreenUtils.dip2px(this, 3), ScreenUtils.dip2px(this, 8), ScreenUtils.dip2px(this, 3));
    }

    @Override
    public void onDismiss() {
        // One listener serves both pickers and is not told which one closed, so both labels go
        // back to gray.
        setMoneyGray();
        setTimeGray();
    }

    @Override
    public void complete(Object resultDevice) {
        setMoneyGray();
        setTimeGray();
        if (resultDevice instanceof SelMoneyItem) {
            selMoneyItem = (SelMoneyItem) resultDevice;
            tvMoney.setText(selMoneyItem.getName());
        } else if (resultDevice instanceof SelTimeItem) {
            selTimeItem = (SelTimeItem) resultDevice;
            tvTime.setText(selTimeItem.getName());
            // Flag 0 becomes an empty string, so no time filter is sent; any other flag is sent as
            // its decimal text, so flag 6 becomes "6".
            if (selTimeItem.getFlag() == 0) {
                selTime = "";
            } else {
                selTime = selTimeItem.getFlag() + "";
            }
        }

    }

    private void addRecycleView() {
        // Forcing left-to-right makes the chips start at the left edge whatever the locale's
        // layout direction.
        ViewCompat.setLayoutDirection(rv, ViewCompat.LAYOUT_DIRECTION_LTR);
        recommendAdapter = new RecommendAdapter(this);
        // Chips are laid out horizontally from the start edge and wrap after at most four per row.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setChildGravity(Gravity.START)
                .setMaxViewsInRow(4)
                .build();
        rv.setLayoutManager(chipsLayoutManager);
        rv.setAdapter(recommendAdapter);
    }

    /**
     * Any checked id that matches no case, including no-limit, returns an empty string; otherwise
     * the button's fixed label is returned.
     */
    public String getSelProfession() {
        String profession = "";
        switch (rgAll.getCheckedRadioButtonId()) {
            case R.id.rb_no_limit:
                break;
            case R.id.rb_worker:
                profession = "上班族";
                break;
            case R.id.rb_student:
                profession = "学生党";
                break;
            case R.id.rb_own:
                profession = "个体户";
                break;
            case R.id.rb_other:
                profession = "其他";
                break;
        }
        return profession;
    }
}
