/*
 * Adapter that renders the grid's GridItem list as square image cells, each opening its item
 * through an ItemClickListener when tapped.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.component.MyGridImageView;
import cn.ralrotra.client3240662.view.CListGridView;

import java.util.ArrayList;

public final class ItemGridAdapter extends BaseAdapter {

	private CListGridView grid;
	/**
	 * Starts as the grid's own gridItems list; GridRefresher reassigns it and calls
	 * notifyDataSetChanged when later pages arrive.
	 */
	ArrayList items;
	BaseActivity activity;

	ItemGridAdapter(CListGridView _grid, BaseActivity _activity) {
		this.grid = _grid;
		this.items = CListGridView.getGridItems(grid);
		this.activity = _activity;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
        MyGridImageView imageView = null;

		GridItem item = (GridItem) this.items.get(position);
		// A new cell is built only when there is no view to reuse; a null item then yields a null
		// view.
		if (convertView == null) {
			if (item == null)
				return imageView;

			imageView = new MyGridImageView(this.activity, true);
			imageView.setLayoutParams(
					new AbsListView.LayoutParams(CListGridView.getImageSize(grid), CListGridView.getImageSize(grid)));

			imageView.setAdjustViewBounds(false);
		} else {
			imageView = (MyGridImageView) convertView;
		}
		// Both recycled and new cells get the item's image loaded at imageSize by imageSize and a
		// fresh click listener, so a reused view is rebound to the item at the current position.
		this.activity.imageLoader
				.displayImage(
						this.activity,
						ApiClient.resizeUrl(this.activity, item.imageUrl,
								CListGridView.getImageSize(grid), CListGridView.getImageSize(grid)),
						imageView, this.activity.defaultImage,
						CListGridView.getImageSize(grid), CListGridView.getImageSize(grid), null, 0);

		imageView.setClickable(true);
		imageView.setOnClickListener(
						new ItemClickListener(this, item));
		return imageView;
	}
}
