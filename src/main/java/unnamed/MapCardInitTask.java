/*
 * Fills the map card screen from the activity's card info. The card image, resized to the
 * activity's image width and height, is loaded into the icon view with the placeholder. The title,
 * address, description and phone texts are set, and tapping the hide layout starts a
 * MapCardDialClickListener. The views are read through the activity's getters, so the setters,
 * such as those MapCardLayout calls, must have run first.
 */
package unnamed;

import cn.ralrotra.client3240662.MapCardActivity;

/**
 * 浮动地图中的任务
 */
public final class MapCardInitTask implements Runnable {
    final MapCardActivity activity;

    public MapCardInitTask(MapCardActivity activity) {
	this.activity = activity;
    }

    public final void run() {
	this.activity.imageLoader.displayImage(
		this.activity,
		ApiClient.resizeUrl(this.activity, MapCardActivity.getCardInfo(this.activity).image,
			MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity)),
		MapCardActivity.getIconView(this.activity),
		this.activity.cardPlaceholder, MapCardActivity.getImageWidth(this.activity),
		MapCardActivity.getImageHeight(this.activity), null, 0);

	MapCardActivity.getTitleView(this.activity).setText(
		MapCardActivity.getCardInfo(this.activity).title);
	MapCardActivity.getAddressView(this.activity)
		.setText(MapCardActivity.getCardInfo(this.activity).address);
	MapCardActivity.getDescView(this.activity)
		.setText(MapCardActivity.getCardInfo(this.activity).description);
	MapCardActivity.getDialView(this.activity)
		.setText(MapCardActivity.getCardInfo(this.activity).phone);
	MapCardActivity.getHideLayout(this.activity)
		.setOnClickListener(new MapCardDialClickListener(this));
	this.activity.setTopTitle(MapCardActivity.getCardInfo(this.activity).title, null);
    }
}
