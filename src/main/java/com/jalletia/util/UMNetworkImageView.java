package com.jalletia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An ImageView that shows a picture fetched from a URL in the background. A newer URL wins over
 * a load still running for an older one.
 */
public class UMNetworkImageView extends ImageView {
    String url;

    public UMNetworkImageView(Context context) {
        super(context);
    }

    public UMNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(final String imageUrl) {
        url = imageUrl;
        setImageDrawable(null);
        if (imageUrl == null)
            return;
        StringResources.runAsync(() -> fetchBitmap(imageUrl), (bitmap, error) -> {
            if (bitmap != null && imageUrl.equals(url))
                setImageBitmap(bitmap);
        });
    }

    /** Fetches and decodes a picture over HTTP; null when it is not a picture. */
    static Bitmap fetchBitmap(String imageUrl) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(imageUrl).openConnection();
        try (InputStream in = conn.getInputStream()) {
            return BitmapFactory.decodeStream(in);
        } finally {
            conn.disconnect();
        }
    }
}
