/*
 * Handles a click on one logistics entry: it marks only this entry as selected, redraws the list,
 * and loads the entry's logistics details on a new thread through LogisticLoadRunnable.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener {
	public LogisticItemClickListener(WeShopLogisticView view, List items, ActionItem item) {
		this.view = view;
		this.items = items;
		this.item = item;
	}

	@Override
	public final void onClick(View clicked) {
		// Clearing every flag first leaves at most one item selected, this one if it is in the
		// list.
		for(int i = 0; i < this.items.size(); ++i) {
			((ActionItem)this.items.get(i)).selected = false;
		}

		this.item.selected = true;
		this.view.updateItems(this.items, WeShopLogisticView.getSelectedItem(this.view));
		(new Thread(new LogisticLoadRunnable(this))).start();
	}

	final ActionItem item;
	private	 List items;
	/**
	 * Package-visible so LogisticLoadRunnable can reach the view's context, dialog and handler.
	 */
	final WeShopLogisticView view;
}
