/*
 * Tapping a sub-item cell sets the grid's selected index to 1, filters its load parameters by the
 * entry's id, starts the grid over, shows the progress dialog and runs the grid's load runnable on
 * a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.CListGridView;

final class SubItemClickListener implements View.OnClickListener {

	private SubItemGridAdapter adapter;
	private GridEntry item;

	SubItemClickListener(SubItemGridAdapter _adapter, GridEntry _item) {
		this.adapter = _adapter;
		this.item = _item;
	}

	@Override
	public final void onClick(View view) {
		CListGridView.setSelectedIndex(this.adapter.grid, 1);
		CListGridView.getLoadParams(adapter.grid).filterId = this.item.id;
		CListGridView.startOver(this.adapter.grid, true);
		CListGridView.getProgressDialog(this.adapter.grid).show();
		new Thread(CListGridView.getLoadRunnable(this.adapter.grid)).start();
	}
}
