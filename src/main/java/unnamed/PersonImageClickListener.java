package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3240662.ImageViewDialogActivity;

/**
 * Opens the row's content image in the image viewer activity, keyed by its source id.
 */
final class PersonImageClickListener implements View.OnClickListener {
	private PersonListAdapter adapter;
	private PersonEntry entry;
	
	PersonImageClickListener(PersonListAdapter adapter, PersonEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", entry.imageSource);
		adapter.activity.startActivity(intent);
	}
}
