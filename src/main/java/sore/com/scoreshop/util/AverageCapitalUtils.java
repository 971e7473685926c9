/*
 * Equal-principal loan schedule. Every month repays the same share of the loan, and interest is
 * charged on the balance still owed before that month. Monthly totals add principal and interest,
 * and the total interest is the sum of the monthly interest. Results are rounded to 2 decimals,
 * half up, and returned as doubles.
 */
package sore.com.scoreshop.util;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 等额本金: 每月本金相同, 利息按剩余本金计算. yearRate 为小数 (0.12 = 年利率 12%), 月份从 1 开始
 */
public class AverageCapitalUtils {

    // 每月本息
    public static Map<Integer, Double> getPerMonthPrincipalInterest(double invest, double yearRate, int month) {
        Map<Integer, Double> map = new HashMap<>();
        // Example: 12000 at 0.12 over 12 months gives principal 1000.00 a month. Month 1 totals
        // 1120.00 and month 12 totals 1010.00.
        double principal = getPerMonthPrincipal(invest, month);
        Map<Integer, Double> interests = getPerMonthInterest(invest, yearRate, month);
        for (int i = 1; i <= month; i++) {
            map.put(i, round(principal + interests.get(i)));
        }
        return map;
    }

    // 每月利息
    public static Map<Integer, Double> getPerMonthInterest(double invest, double yearRate, int month) {
        Map<Integer, Double> map = new HashMap<>();
        double monthRate = yearRate / 12;
        // This share is left unrounded, unlike getPerMonthPrincipal. For 10000 over 3 months the
        // balances are built from 3333.333…, not 3333.33.
        double principal = invest / month;
        for (int i = 1; i <= month; i++) {
            // Month i charges interest on the loan minus the i−1 shares already repaid. In the
            // example, month 12 charges (12000 − 11000) × 0.01 = 10.00.
            map.put(i, round((invest - principal * (i - 1)) * monthRate));
        }
        return map;
    }

    // 每月本金
    public static double getPerMonthPrincipal(double invest, int month) {
        // month 0 makes this Infinity, and round then throws NumberFormatException.
        // getPerMonthPrincipalInterest calls this first, so it fails the same way.
        return round(invest / month);
    }

    // 总利息
    public static double getInterestCount(double invest, double yearRate, int month) {
        // With month 0 the interest map is empty, so this returns 0.0 instead of throwing.
        BigDecimal count = BigDecimal.ZERO;
        for (double interest : getPerMonthInterest(invest, yearRate, month).values()) {
            // Summing in BigDecimal keeps double error from adding up. The example sums 120.00 +
            // 110.00 + … + 10.00 = 780.00.
            count = count.add(BigDecimal.valueOf(interest));
        }
        return round(count.doubleValue());
    }

    private static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
