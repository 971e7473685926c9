/*
 * Shows an order-detail screen: init sets a fixed title and the back view closes the activity.
 * getView supplies the layout. onCreate binds the views through ButterKnife after super.onCreate,
 * and a single onClick handles clicks from four views by their id.
 */
package sore.com.scoreshop.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sore.com.scoreshop.R;
import sore.com.scoreshop.base.BaseActivity;

public class OrderDetailActivity extends BaseActivity {

    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.logo_img)
    ImageView logoImg;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.score_tv)
    TextView scoreTv;
    @Bind(R.id.flag)
    TextView flag;
    @Bind(R.id.operate)
    Button operate;
    @Bind(R.id.order_tv)
    TextView orderTv;
    @Bind(R.id.order_lin)
    LinearLayout orderLin;
    @Bind(R.id.logistics_tv)
    TextView logisticsTv;
    @Bind(R.id.logistics_lin)
    LinearLayout logisticsLin;

    @Override
    public void init() {

        tvTitle.setText("订单详情");
    }

    @Override
    public int getView() {

        return R.layout.activity_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Four ids share this handler, which switches on the clicked view's id. Only R.id.back has its
     * own case, and it finishes the activity.
     */
    @OnClick({R.id.back, R.id.operate, R.id.order_lin,R.id.logistics_lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
