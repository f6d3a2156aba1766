/*
 * Click handler for a list dialog over one page of results: an index within result.items opens
 * that action, and the index just past them loads the next page on a new thread unless isLastPage
 * is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.CListGridView;

public final class GridItemClickListener implements DialogInterface.OnClickListener {

	private CListGridView grid;
	private StatusInfo result;
	private Context context;
	private CharSequence[] items;

	public GridItemClickListener(CListGridView _grid, StatusInfo _result,
			Context c, CharSequence[] s) {
		this.grid = _grid;
		this.result = _result;
		this.context = c;
		this.items = s;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Example: with 5 items, indexes 0 to 4 open actions and 5 loads more.
		if (which < this.result.items.size()) {
			DialogHelper.openAction(this.context,
					(ActionItem) this.result.items.get(which), null);
		} else if ((which == this.result.items.size())
				&& (!this.result.isLastPage)) {
			new Thread(CListGridView.getLoadRunnable(this.grid)).start();
		} else {
			CharSequence[] items = this.items;
		}
	}
}
