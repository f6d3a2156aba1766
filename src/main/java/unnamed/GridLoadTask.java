/*
 * Loads one page of a grid's search results from the grid's load parameters, page and page size,
 * and stores it on the grid. A failed status posts a GridResultPostTask to the grid's handler,
 * success goes to showPage, and a thrown exception closes the progress dialog, clears the loading
 * flag and posts a retry dialog.
 */
package unnamed;

import cn.ralrotra.client3240662.view.CListGridView;

public final class GridLoadTask implements Runnable {

	final CListGridView grid;

	public GridLoadTask(CListGridView _grid) {
		this.grid = _grid;
	}

	@Override
	public final void run() {
		CListGridView.setLoading(grid, true);
		try {
			CListGridView.setSearchResult(grid, DialogUtil.getSearchResult(CListGridView.getActivity(grid), CListGridView.getLoadParams(grid), "", CListGridView.getPage(grid), 0, CListGridView.getPageSize(grid)));
			CListGridView.setPending(grid, false);
			if (!CListGridView.getSearchResult(grid).status.success) {
				StatusInfo result = CListGridView.getSearchResult(grid).status;
				String msg = CListGridView.getSearchResult(grid).status.message;
				CListGridView.getHandler(grid).post(new GridResultPostTask(this, result, msg));
			} else {
				CListGridView.showPage(grid);
			}
		} catch (Exception e) {
			CListGridView.getProgressDialog(grid).dismiss();
			CListGridView.setLoading(grid, false);
			CListGridView.getHandler(grid).post(new GridErrorDialogTask(this, e));
		}
	}
}
