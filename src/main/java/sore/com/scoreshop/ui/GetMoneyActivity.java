/*
 * Shows one loan product's details. init reads the product id from the launching intent, and
 * getDetail fetches the record off the main thread. The result fills text views, adds tag chips
 * and a five-star row, and fills or hides the condition and material lists. The loaded record is
 * kept in mPro, which the apply button needs: until it arrives, apply does nothing, and a user who
 * is not logged in is sent to LoginActivity instead.
 */
package sore.com.scoreshop.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import sore.com.scoreshop.R;
import sore.com.scoreshop.adapter.GetMoneyStringAdapter;
import sore.com.scoreshop.base.BaseActivity;
import sore.com.scoreshop.net.RetrofitFactory;
import sore.com.scoreshop.net.base.BaseObserver;
import sore.com.scoreshop.net.response.MoneyPro;
import sore.com.scoreshop.util.DataUtils;
import sore.com.scoreshop.view.BiaoQianView;
import sore.com.scoreshop.view.widget.NoScrollListView;

public class GetMoneyActivity extends BaseActivity {
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.value_tv)
    TextView valueTv;
    @Bind(R.id.des_tv)
    TextView desTv;
    @Bind(R.id.rate_tv)
    TextView rateTv;
    @Bind(R.id.speed_tv)
    TextView speedTv;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.pro_des_tv)
    TextView proDesTv;
    @Bind(R.id.pro_value)
    TextView proValue;
    @Bind(R.id.apply)
    Button apply;
    @Bind(R.id.ratingBar)
    LinearLayout ratingBar;
    @Bind(R.id.biaoqian)
    LinearLayout biaoqian;
    @Bind(R.id.tiaojian)
    NoScrollListView tiaojian;
    @Bind(R.id.cailiao)
    NoScrollListView cailiao;
    @Bind(R.id.dakuansudu)
    TextView dakuansudu;
    @Bind(R.id.apply_card)
    CardView applyCard;
    @Bind(R.id.cai_card)
    CardView caiCard;
    @Bind(R.id.lilvfanwei)
    TextView lilvfanwei;
    @Bind(R.id.qixiantime)
    TextView qixiantime;
    /**
     * Product id from the "id" intent extra. It is sent to the detail request and passed on as
     * "proId" when applying, and it stays null if the extra is absent.
     */
    private String id;
    private MoneyPro mPro;
    /**
     * Star image kinds for addImageView: RT_SEL picks the selected star and RT_NOR the plain one.
     */
    private static final int RT_SEL = 0;
    private static final int RT_NOR = 1;
    private static final int RT_BAN = 2;

    @Override
    public void init() {
        id = getIntent().getStringExtra("id");
        tvTitle.setText("袋袋");
        getDetail();
    }

    @Override
    public int getView() {
        return R.layout.activity_get_money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires onClick. Every field use in this class depends on this
        // having run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.apply, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.apply:
                //先登陆，再去申请
                if (DataUtils.isLogin(this)) {
                    // Nothing to apply to until the detail has loaded.
                    if (mPro == null) {
                        break;
                    }
                    // Hands the product's apply URL and this screen's id to RegWebActivity under
                    // the keys "url" and "proId".
                    Intent i = new Intent(GetMoneyActivity.this, RegWebActivity.class);
                    i.putExtra("url", mPro.getApplyforurl());
                    i.putExtra("proId", id);
                    startActivity(i);
                } else {
                    Intent i = new Intent(GetMoneyActivity.this, LoginActivity.class);
                    startActivity(i);
                }
                break;
        }
    }

    public void getDetail() {
        showLoading("加载中", this);
        // The request runs on the IO scheduler and results arrive on the main thread, which the
        // success handler needs because it writes to views. The loading dialog shown above is
        // dismissed in both the success and the error path.
        RetrofitFactory.getInstance().applyMoneyToDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MoneyPro>(this) {
                    @Override
                    protected void onHandleSuccess(MoneyPro moneyPro) {
                        mPro = moneyPro;
                        dismissLoading();
                        lilvfanwei.setText("利率(" + moneyPro.getLilvfangshi() + ")");
                        dakuansudu.setText("速度(" + moneyPro.getFangkuanshijiandanwei() + ")");
                        qixiantime.setText("期限(" + moneyPro.getDaikuanshijiandanwei() + ")");
                        nameTv.setText(moneyPro.getProductname());
                        valueTv.setText(moneyPro.getQujian());
                        desTv.setText(moneyPro.getApplycount() + "人申请成功  成功率：" + moneyPro.getTongguolv() + "%");
                        timeTv.setText(moneyPro.getDaikuanshijian());
                        speedTv.setText(moneyPro.getFangkuanshijian());
                        rateTv.setText(moneyPro.getLilv());
                        proDesTv.setText(moneyPro.getJieshao());
                        // A comma-separated tag string gives one chip per piece, e.g. "fast,low"
                        // gives two chips. Without a comma the whole string becomes one chip.
                        // Chips are appended to biaoqian, not replaced.
                        if (moneyPro.getBiaoqian().contains(",")) {
                            String[] ss = moneyPro.getBiaoqian().split(",");
                            for (String s : ss
                                    ) {
                                addBianQian(biaoqian, s);
                            }
                        } else {
                            addBianQian(biaoqian, moneyPro.getBiaoqian());
                        }
                        addRating(ratingBar, moneyPro.getStar());
                        // Whole-number stars get a ".0" suffix only when they are one character
                        // long: 4 shows as "4.0", while 10 or -1 are shown unchanged.
                        if ((moneyPro.getStar() + "").length() == 1) {
                            proValue.setText(moneyPro.getStar() + ".0");
                        } else {
                            proValue.setText(moneyPro.getStar() + "");
                        }
                        // A null materials string hides the whole materials card. Otherwise each
                        // comma-separated item becomes one list row through GetMoneyStringAdapter,
                        // and the conditions below follow the same rule.
                        if (moneyPro.getCailiao() != null) {
                            if (moneyPro.getCailiao().contains(",")) {
                                String[] ss1 = moneyPro.getCailiao().split(",");
                                cailiao.setAdapter(new GetMoneyStringAdapter(GetMoneyActivity.this, Arrays.asList(ss1)));

                            } else {
                                cailiao.setAdapter(new GetMoneyStringAdapter(GetMoneyActivity.this, Arrays.asList(new String[]{moneyPro.getCailiao()})));
                            }
                        } else {
                            caiCard.setVisibility(View.GONE);
                        }
                        if (moneyPro.getApplytiaojian() != null) {
                            if (moneyPro.getApplytiaojian().contains(",")) {
                                String[] ss2 = moneyPro.getApplytiaojian().split(",");
                                tiaojian.setAdapter(new GetMoneyStringAdapter(GetMoneyActivity.this, Arrays.asList(ss2)));

                            } else {
                                tiaojian.setAdapter(new GetMoneyStringAdapter(GetMoneyActivity.this, Arrays.asList(new String[]{moneyPro.getApplytiaojian()})));
                            }
                        } else {
                            applyCard.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        // Closes the loading dialog before the base observer handles the message.
                        // mPro stays null, so the apply button keeps doing nothing.
                        dismissLoading();
                        super.onHandleError(msg);
                    }
                });
    }

    /**
     * Always adds exactly five stars: the first value of them are selected and the rest plain. For
     * value 3, indexes 0 to 2 are selected and 3 and 4 plain; values above 5 select all five and
     * values of 0 or less select none.
     */
    private void addRating(LinearLayout view, int value) {
        for (int i = 0; i < 5; i++) {
            if (i < value) {
                addImageView(view, RT_SEL);
            } else {
                addImageView(view, RT_NOR);
            }
        }
    }

    /**
     * Each star is a new ImageView appended to view, as tall as the parent with 5 px side margins.
     * A type other than RT_NOR or RT_SEL still adds an image view, with no picture.
     */
    private void addImageView(LinearLayout view, int type) {
        ImageView img = new ImageView(this);
        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        l.setMargins(5, 0, 5, 0);
        img.setLayoutParams(l);
        if (type == RT_NOR) {
            img.setImageResource(R.drawable.star_icon);
        } else if (type == RT_SEL) {
            img.setImageResource(R.drawable.star_icon_sel);
        }
        view.addView(img);
    }

    /**
     * Appends one tag view showing value, with its title text set to 12 sp.
     */
    private void addBianQian(LinearLayout view, String value) {
        BiaoQianView vi = new BiaoQianView(GetMoneyActivity.this);
        vi.setTextValue(value);
        vi.getTitleTv().setTextSize(12);
        view.addView(vi);
    }
}
