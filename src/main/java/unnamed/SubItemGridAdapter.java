/*
 * Adapter that renders the grid's sub-item list as image cells; tapping one reloads the grid
 * filtered by that entry.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.component.MyGridImageView;
import cn.ralrotra.client3240662.view.CListGridView;

import java.util.ArrayList;

public final class SubItemGridAdapter extends BaseAdapter {

	final CListGridView grid;
	/**
	 * Starts as the grid's subItems list; GridRefresher reassigns it and notifies the adapter when
	 * a later page adds entries.
	 */
	ArrayList items;
	private BaseActivity activity;

	SubItemGridAdapter(CListGridView _grid, BaseActivity c) {
		this.grid = _grid;
		this.items = CListGridView.getSubItems(grid);
		this.activity = c;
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

		// Only a new cell is checked for a null entry, which then yields a null view; a reused
		// cell goes straight to binding.
		if (convertView == null) {
			GridEntry entry = (GridEntry) this.items.get(position);
			if (entry == null) {
				return imageView;
			}

			imageView = new MyGridImageView(this.activity, true);

			imageView.setLayoutParams(
					new AbsListView.LayoutParams(
							CListGridView.getImageSize(grid), 
							CListGridView.getImageSize(grid)));

			imageView.setAdjustViewBounds(false);
			// CENTER draws the image unscaled in the middle of the square cell.
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (MyGridImageView) convertView;
		}
		// The entry is read again because the one above exists only when a new cell was built;
		// every bind reloads the thumbnail sized from imageSize and replaces the click listener.
		GridEntry entry2 = (GridEntry) items.get(position);
		activity.imageLoader
				.displayImage(
						activity,
						DialogUtil.getSizedThumbnail(activity, entry2.imageUrl,
								CListGridView.getImageSize(grid)),
						imageView,
						activity.defaultImage,
						CListGridView.getImageSize(grid),
						0,
						null,
						0
				);

		imageView.setClickable(true);
		imageView.setOnClickListener(
				new SubItemClickListener(this, entry2));
		return imageView;
	}
}
