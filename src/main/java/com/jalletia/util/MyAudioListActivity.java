/*
 * Plays audio tracks from an AudioList passed in the intent. onCreate lists the track names, and a
 * tap calls play. play starts a cached file at once, or downloads it in the background first.
 * Downloads go to a .part file that is renamed when done, and player holds the one current
 * MediaPlayer, released when replaced or on destroy.
 */
package com.jalletia.util;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.wdsj.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Lists the tracks of the AudioList in its bundle (under R.string.activity_data). A tapped track
 * is downloaded into the list's folder once, then played.
 */
public class MyAudioListActivity extends MyPageActivity {
    AudioList list;
    /**
     * start releases the previous player before it creates the next one.
     */
    MediaPlayer player;

    /** Tracks, each a name and its download URL, in the order added, and their folder. */
    public static class AudioList implements Serializable {
        final String saveDir;
        final ArrayList<String[]> tracks = new ArrayList<>();

        public AudioList(String saveDir) {
            this.saveDir = saveDir;
        }

        public AudioList add(String name, String url) {
            tracks.add(new String[] {name, url});
            return this;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = (AudioList) getIntent().getSerializableExtra(StringResources.getString(R.string.activity_data));
        ArrayList<String> names = new ArrayList<>();
        for (String[] track : list.tracks)
            names.add(track[0]);
        ListView view = new ListView(this);
        view.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        view.setOnItemClickListener((parent, v, position, id) -> play(list.tracks.get(position)));
        setContentView(view);
    }

    void play(final String[] track) {
        // The cache file is the track name plus .m4a inside saveDir; for example, name "a" and dir
        // "/x" give /x/a.m4a.
        final File file = new File(list.saveDir, track[0] + ".m4a");
        if (file.exists()) {
            start(file);
            return;
        }
        ToastUtil.show(this, "正在下载" + track[0]);
        StringResources.runAsync(() -> {
            fetch(track[1], file);
            return file;
        }, (f, error) -> {
            // The download can finish after the screen has closed; returning here keeps it from
            // toasting or playing for a destroyed activity.
            if (isDestroyed())
                return;
            if (error != null)
                ToastUtil.show(this, "下载出错");
            else
                start(f);
        });
    }

    /** Downloads url into file, which appears only when complete. */
    static void fetch(String url, File file) throws IOException {
        file.getParentFile().mkdirs();
        // Writing to a .part sibling means an interrupted download never passes the exists check
        // in play as a finished file.
        File part = new File(file.getPath() + ".part");
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; )
                out.write(buf, 0, n);
        } finally {
            c.disconnect();
        }
        // A failed rename throws, so the callback gets an error rather than a file that is not
        // there.
        if (!part.renameTo(file))
            throw new IOException("cannot write " + file);
    }

    void start(File file) {
        if (player != null)
            player.release();
        player = new MediaPlayer();
        try {
            player.setDataSource(file.getPath());
            // prepare is the synchronous form and opens the local file on the calling thread
            // before start.
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            ToastUtil.show(this, "播放出错");
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null)
            player.release();
        super.onDestroy();
    }
}
