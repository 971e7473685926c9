/*
 * Stores and reads string values in one private SharedPreferences file, which is looked up again
 * from the given context on every call.
 */
package sore.com.scoreshop.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存在 SharedPreferences 里的登录信息 ("token", "uname", "user")
 */
public class PreferencesUtil {

    private static final String FILE_NAME = "scoreshop";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveData(Context context, String key, String value) {
        // apply() writes to disk in the background, but getData sees the new value at once.
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getData(Context context, String key, String defValue) {
        // Returns defValue when the key was never saved.
        return getSp(context).getString(key, defValue);
    }
}
