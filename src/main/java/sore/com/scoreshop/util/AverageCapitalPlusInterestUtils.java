/*
 * Equal-payment loan schedule. getPerMonthPrincipalInterest computes the rounded monthly payment,
 * and the other methods build on it. Interest is taken month by month on the remaining balance,
 * principal is the payment minus that interest, and total interest is payments times months minus
 * the loan. All results are rounded to 2 decimals, half up.
 */
package sore.com.scoreshop.util;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 等额本息: 每月还款额相同, 利息按剩余本金计算, 本金 = 月供 - 利息.
 * yearRate 为小数 (0.12 = 年利率 12%), 月份从 1 开始
 */
public class AverageCapitalPlusInterestUtils {

    // 每月还款本息
    public static BigDecimal getPerMonthPrincipalInterest(double invest, double yearRate, int month) {
        double monthRate = yearRate / 12;
        // With a zero rate the formula below becomes 0/0, so the loan is simply split evenly, e.g.
        // 1200 over 12 months gives 100.00. month 0 gives an infinite or NaN double, which
        // BigDecimal.valueOf rejects with NumberFormatException.
        if (monthRate == 0) {
            return round(invest / month);
        }
        // Example: 12000 at 0.12 for 12 months has monthRate 0.01 and pow 1.01^12 ≈ 1.126825, so
        // the payment is 12000 × 0.01 × 1.126825 / 0.126825 ≈ 1066.19.
        double pow = Math.pow(1 + monthRate, month);
        return round(invest * monthRate * pow / (pow - 1));
    }

    // 每月还款利息
    public static Map<Integer, BigDecimal> getPerMonthInterest(double invest, double yearRate, int month) {
        Map<Integer, BigDecimal> map = new HashMap<>();
        double monthRate = yearRate / 12;
        // The rounded payment drives the balance, while rest itself stays unrounded. With the
        // example loan, month 1 has interest 120.00 and the balance falls to 11053.81, so month 2
        // has interest 110.54.
        double payment = getPerMonthPrincipalInterest(invest, yearRate, month).doubleValue();
        double rest = invest;
        for (int i = 1; i <= month; i++) {
            double interest = rest * monthRate;
            map.put(i, round(interest));
            rest -= payment - interest;
        }
        return map;
    }

    // 每月还款本金
    public static Map<Integer, BigDecimal> getPerMonthPrincipal(double invest, double yearRate, int month) {
        BigDecimal payment = getPerMonthPrincipalInterest(invest, yearRate, month);
        Map<Integer, BigDecimal> interests = getPerMonthInterest(invest, yearRate, month);
        Map<Integer, BigDecimal> map = new HashMap<>();
        for (int i = 1; i <= month; i++) {
            // Both values have scale 2, so the difference does too; month 1 of the example gives
            // 1066.19 − 120.00 = 946.19.
            map.put(i, payment.subtract(interests.get(i)));
        }
        return map;
    }

    // 总利息 = 月供 * 月数 - 本金
    public static double getInterestCount(double invest, double yearRate, int month) {
        BigDecimal payment = getPerMonthPrincipalInterest(invest, yearRate, month);
        // Example: 1066.19 × 12 = 12794.28, minus 12000, gives 794.28.
        return round(payment.multiply(new BigDecimal(month)).doubleValue() - invest).doubleValue();
    }

    private static BigDecimal round(double value) {
        // valueOf works from the double's shortest decimal text, so 0.125 rounds up to 0.13.
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP);
    }
}
