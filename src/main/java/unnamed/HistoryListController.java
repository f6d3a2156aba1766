/*
 * Holds a history list view and loads its history on a new background thread through
 * HistoryLoadRunnable.
 */
package unnamed;

import cn.ralrotra.client3240662.view.WeShopMessageHistoryListView;

public class HistoryListController {
	
	public final WeShopMessageHistoryListView listView;

	public HistoryListController(WeShopMessageHistoryListView listView) {
		this.listView = listView;
	}
	
	public void loadHistory() {
		new Thread(new HistoryLoadRunnable(this)).start();
	}
}
