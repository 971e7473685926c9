/*
 * Drives BorrowMoneyActivity through Robolectric by typing the amount, months and rate into its
 * fields, then reads back the schedule list and the total. It also checks the two repayment
 * utility classes directly. The first test switches scheme by tapping the "等额本息" row of the scheme
 * picker. The second checks that a zero rate gives zero interest, both in the utilities and while
 * a rate is typed one character at a time.
 */
package sore.com.scoreshop;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;
import java.util.Arrays;

import sore.com.scoreshop.ui.BorrowMoneyActivity;
import sore.com.scoreshop.util.AverageCapitalPlusInterestUtils;
import sore.com.scoreshop.util.AverageCapitalUtils;

/** The loan calculator (job 10) and its two repayment schemes. */
public class CalculatorTest extends AppTest {

    @Test
    public void calculatorShowsScheduleAndTotalOfBothSchemes() {
        BorrowMoneyActivity activity = Robolectric.buildActivity(BorrowMoneyActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.money_result);
        // Before any input the total shows "0元".
        assertEquals("0元", total.getText().toString());

        ((EditText) activity.findViewById(R.id.money)).setText("12000");
        ((EditText) activity.findViewById(R.id.time)).setText("12");
        ((EditText) activity.findViewById(R.id.rate)).setText("0.12");
        // Lays out the activity so the ListView has child row views for getChildAt to return.
        layout(activity);
        ListView schedule = activity.findViewById(R.id.list);
        assertEquals(12, schedule.getAdapter().getCount());
        // Equal-principal rows: 12000 / 12 = 1000 principal a month, and month 1 interest is 12000
        // × 0.12 / 12 = 120, so the payment is 1120.
        assertEquals(Arrays.asList("1", "1000.0", "120.0", "1120.0"), texts(schedule.getChildAt(0)));
        // In month 12 only 1000 is still owed, so interest is 1000 × 0.01 = 10.
        assertEquals(Arrays.asList("12", "1000.0", "10.0", "1010.0"), texts(schedule.getChildAt(11)));
        // The total is the interest sum 120 + 110 + … + 10 = 12 × (120 + 10) / 2 = 780.
        assertEquals("780.0", total.getText().toString());

        tapRow((RecyclerView) activity.findViewById(R.id.rv), "等额本息");
        layout(activity);
        // Equal payment with monthly rate r = 0.01: 12000 × r × 1.01^12 / (1.01^12 − 1) ≈ 1066.19,
        // of which month 1 interest is 120.00 and principal 946.19; this scheme prints two
        // decimals.
        assertEquals(Arrays.asList("1", "946.19", "120.00", "1066.19"), texts(schedule.getChildAt(0)));
        // 1066.19 × 12 − 12000 = 794.28 total interest.
        assertEquals("794.28", total.getText().toString());

        ((EditText) activity.findViewById(R.id.time)).setText("");
        // Emptying a field resets the total and hides the result list.
        assertEquals("0元", total.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.result_list).getVisibility());
        // A lone "." is unfinished input, shown like an empty field.
        ((EditText) activity.findViewById(R.id.time)).setText("12");
        ((EditText) activity.findViewById(R.id.money)).setText(".");
        assertEquals("0元", total.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.result_list).getVisibility());
    }

    @Test
    public void equalPaymentPrincipalPartsRepayTheLoan() {
        BigDecimal repaid = BigDecimal.ZERO;
        for (BigDecimal part : AverageCapitalPlusInterestUtils.getPerMonthPrincipal(12000, 0.12, 12).values()) {
            repaid = repaid.add(part);
        }
        // The monthly principal parts must add back up to the loan within 0.05, which allows for
        // rounding in each part.
        assertEquals(12000, repaid.doubleValue(), 0.05);
    }

    @Test
    public void zeroRateGivesZeroInterest() {
        assertEquals(0, AverageCapitalPlusInterestUtils.getInterestCount(12000, 0, 12), 0);
        // BigDecimal.equals also compares scale, so the result must carry exactly two decimals.
        assertEquals(new BigDecimal("1000.00"), AverageCapitalPlusInterestUtils.getPerMonthPrincipalInterest(12000, 0, 12));
        // The interest map is read at key 1, the first month.
        assertEquals(new BigDecimal("0.00"), AverageCapitalPlusInterestUtils.getPerMonthInterest(12000, 0, 12).get(1));

        // Typing "0.05" passes through a zero rate on both schemes.
        BorrowMoneyActivity activity = Robolectric.buildActivity(BorrowMoneyActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.money)).setText("12000");
        ((EditText) activity.findViewById(R.id.time)).setText("12");
        EditText rate = activity.findViewById(R.id.rate);
        TextView total = activity.findViewById(R.id.money_result);
        rate.append("0");
        // With rate "0", the default equal-principal scheme shows a zero total as "0.0".
        assertEquals("0.0", total.getText().toString());
        layout(activity);
        tapRow((RecyclerView) activity.findViewById(R.id.rv), "等额本息");
        // Appending one character at a time passes through "0." and "0.0" on the equal-payment
        // scheme before reaching 0.05.
        for (char c : ".05".toCharArray()) {
            rate.append(String.valueOf(c));
        }
        // With r = 0.05 / 12 the payment is ≈ 1027.29, and 1027.29 × 12 − 12000 = 327.48.
        assertEquals("327.48", total.getText().toString());
    }
}
