/*
 * Turns an int into text, padding values below ten with a leading zero.
 */
package sore.com.scoreshop.util;

public class DateUtils {

    // 补足两位: 0 -> "00", 9 -> "09"
    public static String fillZero(int number) {
        return number < 10 ? "0" + number : "" + number;
    }
}
