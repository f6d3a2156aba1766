package unnamed;

import cn.ralrotra.client3240662.view.CListGridView;

import java.util.ArrayList;

/**
 * Runnable that merges a finished load into the grid's item lists and adapter, then ends the
 * loading state. It touches views, so it is meant to be posted to the UI thread.
 */
public final class GridRefresher implements Runnable {

	private CListGridView grid;

	public GridRefresher(CListGridView _grid) {
		this.grid = _grid;
	}

	@Override
	public final void run() {
		// On a reset, both lists are emptied first, so the fetched data replaces the old data
		// instead of being appended to it.
		if (CListGridView.shouldReset(grid)) {
			CListGridView.getGridItems(grid).clear();
			CListGridView.getSubItems(grid).clear();
		}
		// With both lists empty this is treated as a first fill (showItems); otherwise showTabs is
		// called on the existing content.
		if ((CListGridView.getGridItems(grid).size() <= 0)
				&& (CListGridView.getSubItems(grid).size() <= 0)) {
			grid.showItems(CListGridView.getSearchResult(grid).tabs);
		} else {
			CListGridView.showTabs(grid, CListGridView.getSearchResult(grid).tabs);
		}

		// Grid items take precedence: the sub-item branch runs only when gridItems is empty.
		if (CListGridView.getSearchResult(grid).gridItems.size() > 0) {
			for (GridItem item : (ArrayList<GridItem>) CListGridView.getSearchResult(grid).gridItems) {
				CListGridView.getGridItems(grid).add(item);
			}

			// Later pages refresh the current adapter, the first page installs a new one
			if (CListGridView.getPage(grid) > 1) {
				// Failures here are swallowed, for example when the current adapter is not an
				// ItemGridAdapter.
				try {
					ItemGridAdapter adapter = (ItemGridAdapter) CListGridView.getGridView(grid).getAdapter();
					adapter.items = CListGridView.getGridItems(grid);
					adapter.notifyDataSetChanged();
				}
				catch (Exception e) {
					
				}
			} else {
				CListGridView.getGridView(grid).setAdapter(new ItemGridAdapter(grid, CListGridView.getActivity(grid)));
			}
		} else if (CListGridView.getSearchResult(grid).subItems.size() > 0) {
			for (GridEntry subitem : (ArrayList<GridEntry>) CListGridView.getSearchResult(grid).subItems) {
				CListGridView.getSubItems(grid).add(subitem);
			}
			if (CListGridView.getPage(grid) > 1) {
				try {
					SubItemGridAdapter adapter = (SubItemGridAdapter) CListGridView.getGridView(grid).getAdapter();
					adapter.items = CListGridView.getSubItems(grid);
					adapter.notifyDataSetChanged();
				}
				catch (Exception e) {
					
				}
			} else {
				CListGridView.getGridView(grid).setAdapter(new SubItemGridAdapter(grid, CListGridView.getActivity(grid)));
			}
		}
		// Loading is cleared before onLoaded runs, so the activity callback sees the grid as idle.
		CListGridView.setLoading(grid, false);
		CListGridView.getActivity(grid).onLoaded(CListGridView.getSearchResult(grid));
		CListGridView.getProgressDialog(grid).dismiss();
	}
}
