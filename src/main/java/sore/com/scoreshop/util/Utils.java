/*
 * Gives static access to the application instance and a blank-string check.
 */
package sore.com.scoreshop.util;

import android.content.Context;

import sore.com.scoreshop.ScoreApplication;

public class Utils {

    public static Context getContext() {
        return ScoreApplication.getInstance();
    }

    public static boolean isEmpty(String str) {
        // Null and whitespace-only strings both count as empty.
        return str == null || str.trim().length() == 0;
    }
}
