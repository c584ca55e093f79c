package com.jalletia.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;

/**
 * Fetches images in the background and hands each to its Callback on the main thread.
 */
public class ImageDownloader {

    /** size is not used (its one caller passes 0): images keep their own size. */
    public ImageDownloader(int size) {
    }

    /** Gets exactly one of onSuccess (with a BitmapDrawable) or onFailure per download. */
    public interface Callback {
        void onSuccess(String url, Drawable output);

        void onFailure(String url, Exception e);
    }

    public void download(final String url, final Callback callback) {
        StringResources.runAsync(() -> {
            Bitmap bmp = UMNetworkImageView.fetchBitmap(url);
            if (bmp == null)
                throw new IOException("not an image: " + url);
            return bmp;
        }, (bmp, error) -> {
            if (error != null)
                callback.onFailure(url, error);
            else
                callback.onSuccess(url, new BitmapDrawable(StringResources.getContext().getResources(), bmp));
        });
    }
}
