package com.jalletia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches images in the background and hands each to its Callback on the main thread.
 */
public class ImageDownloader {
    final int maxSize;

    /** maxSize: the longest side in pixels the image is scaled down to; 0 keeps its own size. */
    public ImageDownloader(int maxSize) {
        this.maxSize = maxSize;
    }

    /** Gets exactly one of onSuccess (with a BitmapDrawable) or onFailure per download. */
    public interface Callback {
        void onSuccess(String url, Drawable output);

        void onFailure(String url, Exception e);
    }

    public void download(final String url, final Callback callback) {
        StringResources.runAsync(() -> {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = c.getInputStream()) {
                Bitmap bmp = BitmapFactory.decodeStream(in);
                if (bmp == null)
                    throw new IOException("not an image: " + url);
                int side = Math.max(bmp.getWidth(), bmp.getHeight());
                if (maxSize > 0 && side > maxSize)
                    bmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth() * maxSize / side, bmp.getHeight() * maxSize / side, true);
                return bmp;
            } finally {
                c.disconnect();
            }
        }, (bmp, error) -> {
            if (error != null)
                callback.onFailure(url, error);
            else
                callback.onSuccess(url, new BitmapDrawable(StringResources.getContext().getResources(), bmp));
        });
    }
}
