/*
 * Shows the WallpaperList passed in the start intent as a three-column grid of square thumbnails,
 * and saves the full picture of a tapped cell into the list's folder. Thumbnail and picture URLs
 * are added in pairs, so one grid position picks both.
 */
package com.jalletia.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.wdsj.R;

import java.io.File;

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
        // Each cell is a third of the screen width, so three square cells fill a row; for example,
        // a 1080-pixel-wide screen gives 360-pixel cells.
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        MyGridView grid = new MyGridView(this) {
            @Override
            public View getItemView(int position, View convertView, LayoutInflater inflater) {
                // Recycled cells are reused. setImageUrl clears the old picture and ignores a late
                // result for a URL the cell no longer shows.
                UMNetworkImageView image = (UMNetworkImageView) convertView;
                if (image == null) {
                    image = new UMNetworkImageView(WallpaperGridActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    image.setLayoutParams(new GridView.LayoutParams(size, size));
                }
                image.setImageUrl((String) getItem(position));
                return image;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                save(list.imageUrls.get(position));
            }
        };
        grid.setData(list.thumbUrls, 3);
        setContentView(grid);
    }

    /** Fetches the picture into the list's folder, named as in its URL, and tells where it went. */
    void save(final String imageUrl) {
        // The file name is the text after the last '/', so .../w/a.jpg becomes a.jpg. With no
        // slash the index is -1 + 1 = 0, and the whole URL is used.
        final File file = new File(list.saveDir, imageUrl.substring(imageUrl.lastIndexOf('/') + 1));
        ToastUtil.show(this, "开始下载壁纸");
        StringResources.runAsync(() -> {
            MyAudioListActivity.fetch(imageUrl, file);
            return file;
        }, (saved, error) -> ToastUtil.show(this, error == null
                ? "壁纸已保存到\n" + saved.getPath() : "壁纸下载失败，请稍后重试"));
    }
}
