/*
 * Inflates the map card layout and stores its icon, title, address, description, dial and hide
 * views on the activity. Only after that does it call MapCardActivity.loadCard, so loadCard must
 * stay after these setters.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3240662.MapCardActivity;
import cn.ralrotra.client3240662.R;

/**
 * 地图名片窗口的布局
 *
 */
public final class MapCardLayout extends LinearLayout {

    @SuppressWarnings("deprecation")
    public MapCardLayout(MapCardActivity activity, Context context) {
	super(context);
	inflate(context, R.layout.mapcard, this);
	MapCardActivity.setIconView(activity, (ImageView) this.findViewById(R.id.mapIcon));
	MapCardActivity.setTitleView(activity, (TextView) this.findViewById(R.id.mapTitle));
	MapCardActivity.setAddressView(activity, (TextView) this.findViewById(R.id.mapAddress));
	MapCardActivity.setDescView(activity, (TextView) this
		.findViewById(R.id.mapDescText));
	MapCardActivity.setDialView(activity, (TextView) this.findViewById(R.id.dialNumber));
	MapCardActivity.setHideLayout(activity, (RelativeLayout) this
		.findViewById(R.id.hideLayout));
	MapCardActivity.loadCard(activity);
    }
}
