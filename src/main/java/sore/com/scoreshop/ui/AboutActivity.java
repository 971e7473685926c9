/*
 * Screen that sets its title text in init, uses activity_about as its layout, and closes itself
 * when back is tapped.
 */
package sore.com.scoreshop.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sore.com.scoreshop.R;
import sore.com.scoreshop.base.BaseActivity;

public class AboutActivity extends BaseActivity {


    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * tvTitle must already be bound by ButterKnife when init runs, or setText throws a
     * NullPointerException.
     */
    @Override
    public void init() {
        tvTitle.setText("袋袋");
    }


    @Override
    public int getView() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
