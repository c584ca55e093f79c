package com.jalletia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.jalletia.util.StringResources;

import java.util.ArrayList;

/**
 * Launcher screen: shows one image full-screen, then starts the next activity and finishes.
 */
public abstract class MyWelcomeActivity extends Activity {

    protected void showWelcome(int imageRes, final Class<?> next) {
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(imageRes);
        setContentView(image);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(MyWelcomeActivity.this, next));
                finish();
            }
        }, 1500);
    }

    /** A subclass's intro pages; this base shows only the welcome image. */
    protected abstract void addPages(ArrayList<StringResources.Page> pages);
}
