/*
 * Opens ImageViewDialogActivity for an entry's main content image: the entry's imageSource goes
 * into the SourceID extra, and the adapter's activity starts the screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3240662.ImageViewDialogActivity;

final class PersonImageClickListener implements View.OnClickListener {
	private PersonListAdapter adapter;
	private PersonEntry entry;
	
	PersonImageClickListener(PersonListAdapter pAdapter, PersonEntry pEntry) {
		adapter = pAdapter;
		entry = pEntry;
	}
	
	@Override
	public final void onClick(View v) {
		Intent i = new Intent(adapter.activity, ImageViewDialogActivity.class);
		i.putExtra("SourceID", entry.imageSource);
		adapter.activity.startActivity(i);
	}
}
