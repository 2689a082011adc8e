/*
 * Keeps the context passed to init, the Application in MyApplication, so any code can show a short
 * toast through getInstance without holding an activity; getInstance is null before init.
 */
package com.sydalia.cpzzd.Utility;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static ToastUtils toastUtils;

    private Context context;

    private ToastUtils(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        toastUtils = new ToastUtils(context);
    }

    public static ToastUtils getInstance() {
        return toastUtils;
    }

    public void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
