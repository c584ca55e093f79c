/*
 * Lays out resource categories in a SudokuView grid, each cell opening its own activity with an
 * optional bundle. Two cells carry prebuilt data: an audio list and a wallpaper list, each tied to
 * a download folder under the app directory and put in the bundle under the key from the
 * activity_data string resource. ResourceGridView shows entries with half-height images and routes
 * a tap either to an article page or to a topic list, depending on the entry's URL.
 */
package com.jalletia.wdsj;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.ListBuilderHelper;
import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.MyAudioListActivity;
import com.jalletia.util.MyEditText;
import com.jalletia.util.StorageUtil;
import com.jalletia.util.StringResources;
import com.jalletia.util.SudokuView;
import com.jalletia.util.WallpaperGridActivity;
import com.jalletia.util.WallpaperUtil;
import com.jalletia.wdsj.resource.MapAboutActivity;
import com.jalletia.wdsj.resource.MetrialAboutActivity;
import com.jalletia.wdsj.resource.ModAboutActivity;
import com.jalletia.wdsj.resource.SkinAboutActivity;
import com.jalletia.wdsj.resource.TBSTopicContentActivity;
import com.jalletia.wdsj.resource.TBSTopicListActivity;

import java.io.File;

public class ResourceTypeActivity extends MyMainSubActvity {
	
	ResourceGridView resourceGrid;
	MyEditText searchInput;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Cells appear in the order of these addItem calls, seven in all.
		ListBuilderHelper.ListBuilder b = new ListBuilderHelper.ListBuilder();
		
		b.addItem("自制MOD", 
				R.drawable.mod, ModAboutActivity.class, null);
		b.addItem("自制材质包",
				R.drawable.caizhi, MetrialAboutActivity.class, null);
		b.addItem("自制皮肤",
				R.drawable.pc, SkinAboutActivity.class, null);
		// Fully qualified because SkinAboutActivity from the resource package is already imported
		// under the same simple name.
		b.addItem("自制皮肤2", 
				R.drawable.pifu, com.jalletia.wdsj.skin.SkinAboutActivity.class, null);
		b.addItem("自制地图",
				R.drawable.cundang, MapAboutActivity.class, null);
		// The bundle comes from the target activity's own createBundle; the list then goes in
		// through putSerializable under the activity_data key, which requires the list type to be
		// Serializable for this to compile.
		Bundle audioData = MyAudioListActivity.createBundle("原音铃声");
		audioData.putSerializable(StringResources.getString(R.string.activity_data), buildAudioList());
		b.addItem("BGM",
				R.drawable.baoqi, MyAudioListActivity.class, audioData);
		Bundle wallpaperData = WallpaperGridActivity.createBundle("壁纸");
		wallpaperData.putSerializable(StringResources.getString(R.string.activity_data), buildWallpaperList());
		b.addItem("精美壁纸",
				R.drawable.xiugai, WallpaperGridActivity.class, wallpaperData);

		SudokuView.SudokuAdapter sudoku = new SudokuView.SudokuAdapter(this);
		// The builder's seven items are passed together with 2, and the adapter itself becomes the
		// content view.
		sudoku.setData(b, 2);
		setContentView(sudoku);
		
	}

	/**
	 * Each add takes a pair of URLs, seventeen pairs in all; the list is built fresh on each call,
	 * and its folder is the app directory plus a "壁纸" subfolder joined with the platform
	 * separator.
	 */
	WallpaperUtil.WallpaperList buildWallpaperList() {
		WallpaperUtil.WallpaperList data = new WallpaperUtil.WallpaperList(StorageUtil.getAppDir(this) + File.separator + "壁纸");

		data.add("http://img4.imgtn.bdimg.com/it/u=3089828826,3629486588&fm=21&gp=0.jpg",
				"http://pic.paopaoche.net/up/2013-11/2013111114141550421490.png");
		data.add("http://img0.imgtn.bdimg.com/it/u=283439241,4167891247&fm=21&gp=0.jpg", 
				"http://d.hiphotos.baidu.com/zhidao/pic/item/3ac79f3df8dcd10051c518a3718b4710b8122fd3.jpg");

		data.add("http://img1.imgtn.bdimg.com/it/u=3080130321,3568285496&fm=21&gp=0.jpg",
				"http://g.hiphotos.baidu.com/zhidao/pic/item/bd315c6034a85edfbb82aee64b540923dc5475ec.jpg");

		data.add("http://img4.imgtn.bdimg.com/it/u=2769051564,2055090590&fm=21&gp=0.jpg",
				"http://p1.qhimg.com/t01ebeff349075b8423.jpg");

		data.add("http://img0.imgtn.bdimg.com/it/u=2717813485,3559951035&fm=21&gp=0.jpg", 
				"http://pic.paopaoche.net/up/2013-11/2013111114141549102168.png");
		
		data.add("http://img3.imgtn.bdimg.com/it/u=443773325,1384154416&fm=21&gp=0.jpg",
				"http://img1.mydrivers.com/img/20140226/e0122c9652d4444cb4727dc6a66f55c9.jpg");

		
		data.add("http://img4.imgtn.bdimg.com/it/u=2472568794,99182422&fm=21&gp=0.jpg",
				"http://pic2.mofang.com/2015/0827/20150827044246559.jpg");
		
		data.add("http://img1.imgtn.bdimg.com/it/u=2561574755,2086157562&fm=21&gp=0.jpg",
				"http://img4.duitang.com/uploads/item/201408/30/20140830131502_HJ3zx.jpeg");

		data.add("http://img0.imgtn.bdimg.com/it/u=1710231309,634850121&fm=21&gp=0.jpg", 
				"http://f1.bj.anqu.com/down/M2MyOQ==/allimg/1301/60-13010Q02527.jpg");
		
		data.add("http://img4.imgtn.bdimg.com/it/u=3802235585,757249479&fm=21&gp=0.jpg",
				"http://www.bz55.com/uploads/allimg/121019/1-121019101A2.jpg");

		data.add("http://img2.imgtn.bdimg.com/it/u=3788261273,3454118149&fm=21&gp=0.jpg",
				"http://www.3dmgame.com/uploads/allimg/141218/265_141218210419_1.jpg");

		data.add("http://img1.imgtn.bdimg.com/it/u=2438669691,340889836&fm=21&gp=0.jpg",
				"http://www.bz55.com/uploads/allimg/150306/140-150306093243-50.jpg");
		
		data.add("http://img4.imgtn.bdimg.com/it/u=3301545963,2982849923&fm=21&gp=0.jpg",
				"http://b.hiphotos.baidu.com/zhidao/pic/item/728da9773912b31b192ea7f68718367adbb4e1ab.jpg");

		data.add("http://img0.imgtn.bdimg.com/it/u=3882565682,3704605940&fm=21&gp=0.jpg",
				"http://pic0.mofang.com/2014/0805/20140805111716369.jpg");

		data.add("http://img1.imgtn.bdimg.com/it/u=3427395060,3960239927&fm=21&gp=0.jpg",
				"http://pic.paopaoche.net/up/2013-11/2013111114141550381666.png");
		data.add("http://img3.imgtn.bdimg.com/it/u=3460677072,51380391&fm=11&gp=0.jpg",
				"http://img.wanyx.com/upload/201509/29/560a01f5248aa.jpg");

		data.add("http://img2.imgtn.bdimg.com/it/u=55441847,759238899&fm=11&gp=0.jpg",
				"http://www.3dmgame.com/uploads/allimg/151014/154_151014014000_3.jpg");
		return data;
	}

	MyAudioListActivity.AudioList buildAudioList() {
		// Files go under an "audio" folder of the app directory. Both lists derive their folder
		// from StorageUtil.getAppDir(this).
		MyAudioListActivity.AudioList data = new MyAudioListActivity.AudioList(StorageUtil.getAppDir(this) + "/audio");
		// Seventeen name and .m4a URL pairs, each add chained on the result of the one before.
		data
		.add("chirp", "http://audio.xmcdn.com/group9/M07/93/DC/wKgDYlY57ojQEnVVABcbHwCieqg770.m4a")
		.add("cat", "http://audio.xmcdn.com/group10/M06/94/05/wKgDaVY57kTyWSY7ABH0OzF5B6I798.m4a")
		.add("beging", "http://audio.xmcdn.com/group12/M05/93/B1/wKgDXFY57ceCRgprAA_MpryV1kw810.m4a")
		.add("beging2", "http://audio.xmcdn.com/group11/M01/87/60/wKgDa1Y57hqSYnJmABXA96eL5KY010.m4a")
		.add("moogCity", "http://audio.xmcdn.com/group15/M09/93/F4/wKgDZVY58b7RAR9cABPJqNOlteU384.m4a")
		.add("stal", "http://audio.xmcdn.com/group12/M06/93/DC/wKgDW1Y58XjiwzeiABLKkBmmgIU001.m4a")
		.add("strad", "http://audio.xmcdn.com/group10/M03/94/09/wKgDaVY58UmDarpKABdS3S_WcF0291.m4a")
		.add("sweden", "http://audio.xmcdn.com/group8/M06/94/31/wKgDYFY58QXA1iYdABcFQUK7CVc620.m4a")
		.add("minecraft", "http://audio.xmcdn.com/group16/M03/94/43/wKgDalY58fTAtvj9AAyjOw0VUhM473.m4a")
		.add("flake", "http://audio.xmcdn.com/group14/M02/94/80/wKgDY1Y58K6AAjfcABUN-z0hLvE938.m4a")
		.add("danny", "http://audio.xmcdn.com/group16/M00/94/48/wKgDbFY58FmwB8tZAAvo7Sk7UGc729.m4a")
		.add("far", "http://audio.xmcdn.com/group9/M0B/94/2A/wKgDZlY58CmS81OzABe5iQEWwRo146.m4a")
		.add("death", "http://audio.xmcdn.com/group15/M00/94/16/wKgDaFY578HSAfqlAAUo855ugC8661.m4a")
		.add("mellohi", "http://audio.xmcdn.com/group13/M03/94/89/wKgDXVY58hvziZBeAAwgimk9K3M325.m4a")
		.add("ki", "http://audio.xmcdn.com/group13/M03/94/72/wKgDXlY58kfRcc6dAAtjSx-NHSU257.m4a")
		.add("eleven", "http://audio.xmcdn.com/group11/M04/87/64/wKgDa1Y58n3jxwk1AAjPOG2JbTU743.m4a")
		.add("quinoxe", "http://audio.xmcdn.com/group9/M0A/93/D6/wKgDYlY56_OB4r_vAA42njwLykY755.m4a");

		return data;
	}

	class ResourceGridView extends ImageTextGridView {

		/**
		 * Read once per view instance from the dp180 dimension, already converted to pixels.
		 */
		int itemSize = StringResources.getDimensionPixel(R.dimen.dp180);
		
		public ResourceGridView(Context context) {
			super(context);
		}

		@Override
		public void styleItem(ImageText v) {
			v.setBgColor(StringResources.getColor(R.color.transparent));
			// Passes the full size and half of it, so the two dimensions keep a 2:1 ratio; integer
			// division rounds down, e.g. 361 gives 361 and 180.
			v.setImageSize(itemSize, itemSize / 2);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Every entry must carry a String in data; any other type throws ClassCastException at
			// this cast.
			ImageText.Entry entry = (ImageText.Entry) getItemAtPosition(position);
			String url = (String) entry.data;
			// Article URLs open a single content page titled with the entry; every other URL opens
			// a topic list for that URL.
			if (TBSTopicContentActivity.isArticleUrl(url)) {
				TBSTopicContentActivity.start(getContext(), entry.title, url, TBSTopicContentActivity.class);
			} else {
				TBSTopicListActivity.start(getContext(), entry.title, url);
			}
		}

	}
	
}
