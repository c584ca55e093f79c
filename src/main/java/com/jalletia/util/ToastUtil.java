package com.jalletia.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows short messages from any thread through one reused Toast, so progress messages replace
 * each other instead of queueing up.
 */
public final class ToastUtil {
    static Toast toast;
    static Context toastContext;

    private ToastUtil() {
    }

    public static void show(final Context ctx, final String msg) {
        Runnable r = new Runnable() {
            public void run() {
                Context app = ctx.getApplicationContext();
                if (toast == null || toastContext != app) {
                    toast = Toast.makeText(app, msg, Toast.LENGTH_SHORT);
                    toastContext = app;
                } else {
                    toast.setText(msg);
                }
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper())
            r.run();
        else
            new Handler(Looper.getMainLooper()).post(r);
    }
}
