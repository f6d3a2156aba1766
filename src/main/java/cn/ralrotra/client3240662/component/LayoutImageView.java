/*
 * Shows a horizontal row of square thumbnails, one per URL, each loaded through the activity's
 * image loader with its default image.
 */
package cn.ralrotra.client3240662.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.ralrotra.client3240662.BaseActivity;

import unnamed.MobiTool;

/**
 * A row of small pictures, as under a comment.
 */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showImages(BaseActivity activity, List urls) {
		// Clearing first lets the row be reused for a new list without keeping the old pictures.
		removeAllViews();
		// Used both as the layout size and as the loader's target size for each thumbnail.
		int size = MobiTool.dipToPx(activity, 60);
		for (int i = 0; i < urls.size(); i++) {
			ImageView image = new ImageView(activity);
			image.setPadding(0, 0, 4, 0);
			addView(image, new LayoutParams(size, size));
			activity.imageLoader.displayImage(activity, (String) urls.get(i), image, activity.defaultImage, size, size, null, 0);
		}
	}
}
