/*
 * Click handler for a tab-list entry that stores its action item as the grid's selected item and
 * then lets the grid react through onItemSelected.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.CListGridView;

final class TextItemClickListener implements View.OnClickListener {

	private TabListAdapter adapter;
	private ActionItem item;

	TextItemClickListener(TabListAdapter _adapter, ActionItem _item) {
		this.adapter = _adapter;
		this.item = _item;
	}

	@Override
	public final void onClick(View view) {
		CListGridView.setSelectedItem(this.adapter.grid, this.item);
		CListGridView.onItemSelected(adapter.grid);
	}
}
