package com.jalletia.util;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.wdsj.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Wallpaper thumbnails of the WallpaperList in the start bundle; a tap saves the picture into the
 * list's folder.
 */
public class WallpaperGridActivity extends MyPageActivity {
    WallpaperUtil.WallpaperList list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = (WallpaperUtil.WallpaperList) getIntent().getSerializableExtra(
                StringResources.getString(R.string.activity_data));
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            public int getCount() {
                return list.thumbUrls.size();
            }

            public Object getItem(int position) {
                return list.imageUrls.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                UMNetworkImageView image = (UMNetworkImageView) convertView;
                if (image == null) {
                    image = new UMNetworkImageView(WallpaperGridActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    image.setLayoutParams(new GridView.LayoutParams(size, size));
                }
                image.setImageUrl(list.thumbUrls.get(position));
                return image;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> save(list.imageUrls.get(position)));
        setContentView(grid);
    }

    /** Fetches the picture into the list's folder, named as in its URL, and tells where it went. */
    void save(final String imageUrl) {
        final File file = new File(list.saveDir, imageUrl.substring(imageUrl.lastIndexOf('/') + 1));
        ToastUtil.show(this, "开始下载壁纸");
        StringResources.runAsync(() -> {
            file.getParentFile().mkdirs();
            HttpURLConnection conn = (HttpURLConnection) new URL(imageUrl).openConnection();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; )
                    out.write(buf, 0, n);
            } finally {
                conn.disconnect();
            }
            return file;
        }, (saved, error) -> ToastUtil.show(this, error == null
                ? "壁纸已保存到\n" + saved.getPath() : "壁纸下载失败，请稍后重试"));
    }
}
