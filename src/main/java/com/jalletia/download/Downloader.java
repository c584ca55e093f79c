/*
 * Streams an HTTP response into a file on the background task from StringResources.runAsync. It
 * calls onStart before the work starts and posts each size and chunk report to the main looper.
 * The file is dir/name, and dir is created first. onFinish reports whether the task ended without
 * an exception.
 */
package com.jalletia.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalletia.util.StringResources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.function.BiConsumer;

/**
 * Downloads a URL into dir/name in the background, reporting to a Listener on the main thread.
 */
public class Downloader {

    /**
     * onStart first, then onSize (when the length is known) and onChunk(bytes read, bytes so far) /
     * onProgress (each tenth, known length only) while bytes arrive, then one onFinish.
     */
    public interface Listener {
        void onSize(int totalSize);

        void onProgress(int downloadedSize, int totalSize);

        void onStart();

        void onStop();

        void onChunk(int chunkSize, int downloadedSize);

        void onFinish(boolean success);
    }

    public static void download(Context context, final String url, final String dir, final String name,
            final Listener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Runs on the caller's thread before the background task is queued, so it always comes
        // before any other callback.
        listener.onStart();
        StringResources.runAsync(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                try {
                    // HttpURLConnection reports -1 when the length is unknown; with total not
                    // above 0, neither onSize nor onProgress is ever sent.
                    final int total = conn.getContentLength();
                    if (total > 0) {
                        main.post(new Runnable() {
                            public void run() {
                                listener.onSize(total);
                            }
                        });
                    }
                    // Creates dir and any missing parents; an existing file at dir/name is
                    // overwritten by the stream below.
                    new File(dir).mkdirs();
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(new File(dir, name));
                    try {
                        byte[] buf = new byte[8192];
                        int n;
                        int done = 0;
                        // read returns -1 at end of stream, which ends the loop.
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            final int chunk = n;
                            final int sofar = done + n;
                            // Fires when the tenths bucket grows, e.g. total 100000, done 8192,
                            // sofar 16384: 81920/100000 is 0 and 163840/100000 is 1, so step is
                            // true; long math keeps sofar*10 from overflowing.
                            final boolean step = total > 0 && sofar * 10L / total > done * 10L / total;
                            done = sofar;
                            main.post(new Runnable() {
                                public void run() {
                                    listener.onChunk(chunk, sofar);
                                    if (step) {
                                        listener.onProgress(sofar, total);
                                    }
                                }
                            });
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    return true;
                } finally {
                    conn.disconnect();
                }
            }
        }, new BiConsumer<Boolean, Exception>() {
            @Override
            public void accept(Boolean ok, Exception e) {
                // True only when call returned normally; any thrown exception, from connect, read
                // or write, gives false.
                listener.onFinish(e == null);
            }
        });
    }
}
