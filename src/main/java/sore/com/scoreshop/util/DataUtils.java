/*
 * Reads login and user data saved through PreferencesUtil, using an empty string as the default
 * for every key.
 */
package sore.com.scoreshop.util;

import android.content.Context;

import com.google.gson.Gson;

import sore.com.scoreshop.net.response.User;

public class DataUtils {

    public static int BIAO_QIAN_MAX = 15;

    public static String getUserName(Context context) {
        return PreferencesUtil.getData(context, "uname", "").toString();
    }

    public static String getToken(Context context) {
        return PreferencesUtil.getData(context, "token", "").toString();
    }

    public static boolean isLogin(Context context) {
        // Counts as logged in only when both the stored name and the stored token are non-empty.
        return !"".equals(getUserName(context)) && !"".equals(getToken(context));
    }

    public static User getUser(Context context) {
        // Gson parses the stored JSON into a User; with nothing saved, the empty default has no
        // user to parse.
        return new Gson().fromJson(PreferencesUtil.getData(context, "user", "").toString(), User.class);
    }

    public static String getScore(Context context) {
        User user = getUser(context);
        // Falls back to "0" when no user could be read.
        return user != null ? user.getIntegral() : "0";
    }
}
