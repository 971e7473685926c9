/*
 * Shows short toasts through the application context, so no activity is needed.
 */
package sore.com.scoreshop.util;

import android.widget.Toast;

public class ToastUtils {

    public static void showShortToast(String msg) {
        Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
