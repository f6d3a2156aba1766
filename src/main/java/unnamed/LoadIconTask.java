/*
 * Background loader for the HTML mode screen's icon image, with a file cache in app-private
 * storage named from the MD5 hash of the URL. The background step reads the cached PNG, or
 * downloads the image, scales it and stores it. The completion step shows the image, makes it
 * clickable when the activity's link type is 0, and marks the activity started. It counts down the
 * activity's ready latch whether or not a bitmap was loaded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3240662.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class LoadIconTask extends AsyncTask {
	
	final HtmlModeActivity activity;
	private Context context;
	private ImageView imageView;
	ArrayList items;

	@Override
	protected final Object doInBackground(Object[] obj) {
		return loadIcon((String[]) obj);
	}

	@Override
	protected final void onPostExecute(Object obj) {
		Bitmap result = (Bitmap) obj;
		if (result != null) {
			imageView.setImageBitmap(result);
			if (activity.advInfo.linkType == 0) {
				imageView.setOnClickListener(new HtmlModeIconClickListener(this));
			}
			HtmlModeActivity.markStarted(activity, true);
		}
		// 标识预加载结束
		HtmlModeActivity.getReadyLatch().countDown();
	}

	public LoadIconTask(HtmlModeActivity htmlModeActivity, Context context,
			ImageView adPic, ArrayList actionItems) {
		this.activity = htmlModeActivity;
		this.context = context;
		imageView = adPic;
		items = actionItems;
	}

	// 下载广告图片
	// 所有耗时操作,return一个Bitmap,刷新图片
	
	private Bitmap loadIcon(String... param) {
		Bitmap bm = null;
		try {
			String icon_url = param[0];
			String ad_path = "ZHUI_ICONCACHE_" + HashUtils.md5(icon_url) + ".png";

			if (activity.getFileStreamPath(ad_path).exists()) { // 缓存文件存在
				bm = BitmapFactory.decodeFile(activity.getFileStreamPath(ad_path).getAbsolutePath());
			} else {
				Bitmap original = HttpClient.downloadBitmap(context, icon_url); // 没有缓存,从服务器获取
				int imgH = original.getHeight();
				int imgW = original.getWidth();
				// The image is scaled to 60% of the screen width and keeps its aspect ratio; e.g.
				// a 1080-pixel screen and a 400x200 image give 648x324.
				int newImgW = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100; // 根据屏幕宽度定适当大小
				int newImgH = (imgH * newImgW) / imgW;
				// 压缩图片
				bm = Bitmap.createScaledBitmap(original, newImgW, newImgH, true);
				original.recycle(); // 释放原图占用的内存
				FileOutputStream fos = activity.openFileOutput(ad_path, Context.MODE_PRIVATE);
				bm.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.close();
			}

		} catch (Exception e) {
			// The exception is only printed. A bitmap that was already scaled is still returned;
			// otherwise the result is null, which onPostExecute skips.
			e.printStackTrace();
		}
		return bm;
	}
}
