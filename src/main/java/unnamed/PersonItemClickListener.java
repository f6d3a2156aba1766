/*
 * Each listener is made for one post, so a click opens that post's action item through
 * DialogHelper in the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * A tapped post opens its action.
 */
final class PersonItemClickListener implements View.OnClickListener {
	private PersonListAdapter adapter;
	private PersonEntry entry;

	PersonItemClickListener(PersonListAdapter adapter, PersonEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	public final void onClick(View v) {
		DialogHelper.openAction(adapter.activity, entry.action, null);
	}
}
