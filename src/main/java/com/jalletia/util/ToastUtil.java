package com.jalletia.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages through one reused Toast, so progress messages replace each other
 * instead of queueing up.
 */
public final class ToastUtil {
    static Toast toast;
    static Context toastContext;

    private ToastUtil() {
    }

    public static void show(Context ctx, String msg) {
        Context app = ctx.getApplicationContext();
        if (toast == null || toastContext != app) {
            toast = Toast.makeText(app, msg, Toast.LENGTH_SHORT);
            toastContext = app;
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
}
