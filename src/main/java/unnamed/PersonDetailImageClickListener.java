/*
 * Opens ImageViewDialogActivity for the extra block's image: the block's imageSource goes into the
 * SourceID extra, and the adapter's activity starts the screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3240662.ImageViewDialogActivity;

final class PersonDetailImageClickListener implements View.OnClickListener {
	private PersonListAdapter adapter;
	private PersonExtra info;
	
	PersonDetailImageClickListener(PersonListAdapter pAdapter, PersonExtra pInfo) {
		adapter = pAdapter;
		info = pInfo;
	}
	
	@Override
	public final void onClick(View v) {
		Intent i = new Intent(adapter.activity, ImageViewDialogActivity.class);
		i.putExtra("SourceID", info.imageSource);
		adapter.activity.startActivity(i);
	}
}
