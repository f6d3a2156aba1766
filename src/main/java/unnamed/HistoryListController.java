package unnamed;

import cn.ralrotra.client3240662.view.WeShopMessageHistroyListView;

public class HistoryListController {
	
	public final WeShopMessageHistroyListView listView;

	public HistoryListController(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}
	
	public void loadHistory() {
		// History is loaded on a new thread for each call, so repeated calls run concurrently.
		new Thread(new HistoryLoadRunnable(this)).start();
	}
}
