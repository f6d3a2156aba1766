/*
 * Caches the cover and title views of one album row, so a recycled row skips findViewById.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3240662.view.WeShopAlbumCoverView;

public final class AlbumViewHolder {
	ImageView cover;
	TextView title;
	
	AlbumViewHolder(WeShopAlbumCoverView parent) {
	}
}
