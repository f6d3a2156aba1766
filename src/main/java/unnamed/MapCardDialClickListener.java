/*
 * Opens the dialer with the card's phone number filled in. ACTION_DIAL shows the number without
 * placing the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3240662.MapCardActivity;

final class MapCardDialClickListener implements OnClickListener {
    private MapCardInitTask task;

    MapCardDialClickListener(MapCardInitTask l) {
	this.task = l;
    }

    public final void onClick(View v) {
	Uri callURI = Uri.parse("tel:"
		+ MapCardActivity.getCardInfo(this.task.activity).phone);
	Intent callIntent = new Intent(Intent.ACTION_DIAL, callURI);
	this.task.activity.startActivity(callIntent);
    }
}
