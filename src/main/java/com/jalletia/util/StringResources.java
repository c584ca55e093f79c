package com.jalletia.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

/**
 * App-wide static helpers over the application Context: resources, starting screens and other
 * apps, popups, small view helpers and background work.
 */
public final class StringResources {
    static Context context;
    static final ExecutorService POOL = Executors.newCachedThreadPool();

    private StringResources() {
    }

    public static void init(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Runs work on a background thread, then hands its result or its error to onMain on the main
     * looper.
     */
    public static <T> void runAsync(final Callable<T> work, final BiConsumer<T, Exception> onMain) {
        final Handler main = new Handler(Looper.getMainLooper());
        POOL.execute(() -> {
            try {
                T result = work.call();
                main.post(() -> onMain.accept(result, null));
            } catch (Exception e) {
                main.post(() -> onMain.accept(null, e));
            }
        });
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }

    public static void startActivity(Context ctx, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(ctx, cls);
        if (extras != null)
            intent.putExtras(extras);
        if (!(ctx instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /** A dimension resource in whole pixels. */
    public static int getDimensionPixel(int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static int getColor(int colorRes) {
        return context.getColor(colorRes);
    }

    /** Inflates a layout without a parent and returns its root view. */
    public static View inflate(int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }

    /** An application meta-data value as text, "" when absent. */
    public static String getMetaData(String key) {
        try {
            Bundle b = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            Object value = b == null ? null : b.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Starts another app's activity, or tells the user the app is not installed. */
    public static void launchApp(String packageName, String activityClassName, String appLabel) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            Intent intent = new Intent().setClassName(packageName, activityClassName);
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtil.show(context, "未安装" + appLabel);
        }
    }

    /** Opens the URL in an outside browser. */
    public static void openBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** A focusable popup that an outside touch dismisses. */
    public static PopupWindow createPopup(View content, int width, int height) {
        PopupWindow popup = new PopupWindow(content, width, height, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        return popup;
    }

    /** Adds child to a vertical LinearLayout parent, filling the height its other children leave. */
    public static void addFullView(ViewGroup parent, View child) {
        parent.addView(child, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public static void setGone(View v, boolean gone) {
        v.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    public static void log(String msg) {
        Log.d("wdsj", msg);
    }

    /** One choice of a dialog: the key handed back and its label. */
    public static class Choice {
        public final String key;
        public final String text;

        public Choice(String key, String text) {
            this.key = key;
            this.text = text;
        }
    }

    /** One chosen menu item: the menu's title and key, and the chosen value. */
    public static class Option {
        public final String title;
        public final String key;
        public final String value;

        public Option(String title, String key, String value) {
            this.title = title;
            this.key = key;
            this.value = value;
        }
    }

    /** An intro page of the welcome screen. */
    public static class Page {
    }
}
