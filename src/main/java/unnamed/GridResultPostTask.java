/*
 * Posted to the grid's handler when a loaded page reports failure; it shows the grid's result
 * dialog for that failed status in the grid's activity.
 */
package unnamed;

import cn.ralrotra.client3240662.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridResultPostTask implements Runnable {

	private GridLoadTask owner;
	private StatusInfo result;
	private String text;

	GridResultPostTask(GridLoadTask _owner, StatusInfo _result, String _str) {
		this.owner = _owner;
		this.result = _result;
		this.text = _str;
	}

	@Override
	public final void run() {
		this.owner.grid.showResultDialog(CListGridView.getActivity(this.owner.grid), this.result);
		ArrayList actions = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", this.text);
		actions.add(map);
	}
}
