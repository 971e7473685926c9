/*
 * Loan calculator screen with three inputs (amount, months, yearly rate) and a two-option picker
 * that selects a repayment scheme; all of them feed getResult. getResult picks a scheme by the
 * flag field and fills a per-month table and a summary figure from the utility classes. Every edit
 * to an input and every picker change recomputes everything from scratch, so no result state is
 * kept between calls besides flag and the views. When any input is empty or can't be parsed, the
 * table is hidden and the summary resets to 0元.
 */
package sore.com.scoreshop.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sore.com.scoreshop.R;
import sore.com.scoreshop.adapter.JiSuanMoneyStringAdapter;
import sore.com.scoreshop.base.BaseActivity;
import sore.com.scoreshop.data.JiSuanResilt;
import sore.com.scoreshop.data.dto.TopChoose;
import sore.com.scoreshop.util.AverageCapitalPlusInterestUtils;
import sore.com.scoreshop.util.AverageCapitalUtils;
import sore.com.scoreshop.view.ScoreTopChoosePicker;

public class BorrowMoneyActivity extends BaseActivity {
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.money_result)
    TextView moneyResult;
    @Bind(R.id.money)
    EditText money;
    @Bind(R.id.time)
    EditText time;
    @Bind(R.id.rate)
    EditText rate;
    @Bind(R.id.money_top)
    ScoreTopChoosePicker moneyTop;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.result_list)
    LinearLayout resultList;

    /**
     * Selected scheme index: 0 runs getAllBenJin and 1 runs getAllBenXi. It must start equal to
     * the picker's initial index, which init sets.
     */
    private int flag=0;

    @Override
    public int getView() {
        return R.layout.activity_borrow_money;
    }

    /**
     * Reads and writes bound views, so it must run only after ButterKnife.bind in onCreate has
     * filled them.
     */
    @Override
    public void init() {
        moneyResult.setText("0元");
        tvTitle.setText("贷款计算器");
        // Recomputation happens in onTextChanged, so each keystroke in the amount, months or rate
        // field rebuilds the table; the other two callbacks are left empty.
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getResult();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getResult();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getResult();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // List order defines the picker indices that land in flag: position 0 is the first scheme
        // and position 1 is the second.
        List<TopChoose> topChooses=new ArrayList<>();
        topChooses.add(new TopChoose("等额本金"));
        topChooses.add(new TopChoose("等额本息"));
        moneyTop.setDataList(topChooses);
        moneyTop.initFlag(0);
        moneyTop.setOnChangeListener(new ScoreTopChoosePicker.OnChangeListener() {
            @Override
            public void onChange(int index) {
                flag=index;
                getResult();
            }
        });

        // Runs once up front so the screen starts in a consistent state; with the fields empty,
        // this hides the table and shows 0元.
        getResult();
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

    /**
     * Empty inputs are checked before parsing, so a cleared field just hides the table. For
     * example, amount 10000, months 12 and an empty rate shows 0元 without attempting any
     * calculation.
     */
    public void getResult() {
        if (money.getText().toString().equals("")||time.getText().toString().equals("")||rate.getText().toString().equals("")){
            resultList.setVisibility(View.GONE);
            moneyResult.setText("0元");
            return;
        }
        resultList.setVisibility(View.VISIBLE);
        try {
            // A flag other than 0 or 1 leaves the table visible with its previous adapter.
            if (flag==0){
                getAllBenJin(Double.parseDouble(money.getText().toString()), Integer.parseInt(time.getText().toString()), Double.parseDouble(rate.getText().toString()));
            }else if (flag==1){
                getAllBenXi(Double.parseDouble(money.getText().toString()), Integer.parseInt(time.getText().toString()), Double.parseDouble(rate.getText().toString()));
            }
        } catch (NumberFormatException e) {
            // Unfinished input such as a lone "." is treated like an empty field.
            resultList.setVisibility(View.GONE);
            moneyResult.setText("0元");
        }
    }

    /**
     * @param invest   投资本金
     * @param month    投资月数
     * @param yearRate 投资年利率
     */
    public void getAllBenJin(double invest, int month, double yearRate) {

        // 获取每月本息
        Map<Integer, Double> perMonthPrincipalInterest = AverageCapitalUtils.getPerMonthPrincipalInterest(invest,
                yearRate, month);
        // These prints only echo the intermediate values to standard output; nothing shown on
        // screen depends on them.
        System.out.println("等额本金---每月本息：" + perMonthPrincipalInterest);
        // 获取每月本金
        double perMonthPrincipal = AverageCapitalUtils.getPerMonthPrincipal(invest, month);
        System.out.println("等额本金---每月本金:" + perMonthPrincipal);
        // 获取每月利息
        Map<Integer, Double> perMonthInterest = AverageCapitalUtils.getPerMonthInterest(invest, yearRate, month);
        System.out.println("等额本金---每月利息:" + perMonthInterest);

        // One row per month, from 1 through month. The utility maps are looked up with these
        // 1-based keys, and a missing key would show as the text null.
        List<JiSuanResilt> jiSuanResilts=new ArrayList<>();
        for (int i = 1; i <= month; i++) {
            // The principal column repeats the same getPerMonthPrincipal value in every row, while
            // interest and the combined payment come from that month's map entry.
            jiSuanResilts.add(new JiSuanResilt(""+i,AverageCapitalUtils.getPerMonthPrincipal(invest, month)+"",""+String.valueOf(perMonthInterest.get(i)),""+String.valueOf(perMonthPrincipalInterest.get(i))));
        }
        list.setAdapter(new JiSuanMoneyStringAdapter(this,jiSuanResilts));
        // The summary shows the double from getInterestCount as its plain string, with no
        // rounding.
        double count=AverageCapitalUtils.getInterestCount(invest, yearRate, month);
        moneyResult.setText(""+count);
    }

    /**
     * Builds the same table layout as getAllBenJin, but the utilities here return BigDecimal
     * values, which are printed with their own toString.
     */
    public void getAllBenXi(double invest, int month, double yearRate) {

        // 获取每月还款本息
        BigDecimal perMonthPrincipalInterest = AverageCapitalPlusInterestUtils.getPerMonthPrincipalInterest(invest,
                yearRate, month);
        System.out.println("等额本息---每月还款本息：" + perMonthPrincipalInterest);

        List<JiSuanResilt> jiSuanResilts=new ArrayList<>();
        // 获取每月还款利息
        Map<Integer, BigDecimal> perMonthInterest = AverageCapitalPlusInterestUtils.getPerMonthInterest(invest, yearRate, month);
        System.out.println("等额本息---每月还款利息：" + perMonthInterest);

        Map<Integer, BigDecimal> perMonthPrincipal = AverageCapitalPlusInterestUtils.getPerMonthPrincipal(invest, yearRate, month);
        System.out.println("等额本息---每月还款本金：" + perMonthPrincipal);

        for (int i = 1; i <= month; i++) {
            // The monthly payment is fixed under this scheme, so the single BigDecimal in
            // perMonthPrincipalInterest fills every row's payment column.
            jiSuanResilts.add(new JiSuanResilt(""+i,""+String.valueOf(perMonthPrincipal.get(i)),""+String.valueOf(perMonthInterest.get(i)),perMonthPrincipalInterest+""));
        }
        // A fresh adapter replaces the old one, so switching schemes leaves no rows from the
        // previous calculation.
        list.setAdapter(new JiSuanMoneyStringAdapter(this,jiSuanResilts));

        // The summary figure is this scheme's getInterestCount, shown as the plain double string.
        double count=AverageCapitalPlusInterestUtils.getInterestCount(invest, yearRate, month);
        moneyResult.setText(""+count);

    }

}
