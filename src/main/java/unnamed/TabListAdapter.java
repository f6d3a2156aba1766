/*
 * Feeds the grid's tabs. Each ActionItem becomes a tab_item view with its title, a text color that
 * marks the grid's selected index, and an icon chosen by the item's type. Views are recycled
 * through a TextHolder stored as the view's tag, so every visible setting is applied again on each
 * bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.CListGridView;

import java.util.ArrayList;

public final class TabListAdapter extends BaseAdapter {

	final CListGridView grid;
	private ArrayList items;
	private LayoutInflater inflater;

	public TabListAdapter(CListGridView _grid, ArrayList _items) {
		this.grid = _grid;
		this.items = _items;
		this.inflater = ((LayoutInflater) CListGridView.getActivity(grid)
				.getSystemService("layout_inflater"));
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
		ActionItem action = (ActionItem) this.items.get(position);
		if (action != null) {
			TextHolder viewHolder;
			// A recycled view without a tag is inflated anew, since there is no holder to read
			// back from it.
			if ((convertView == null) || (convertView.getTag() == null)) {
				viewHolder = new TextHolder(this);
				convertView = this.inflater.inflate(R.layout.tab_item, null);

				viewHolder.text = ((TextView) convertView.findViewById(R.id.tab_text));
				viewHolder.icon = ((ImageView) convertView.findViewById(R.id.tab_icon));
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (TextHolder) convertView.getTag();
			}
			// Both colors are set explicitly because a recycled view may still carry the other
			// one. For example, the view that showed the selected index can come back for an
			// unselected position.
			if (CListGridView.getSelectedIndex(grid) == position) {
				viewHolder.text.setTextColor(this.grid.getResources().getColor(R.color.tab_selected));
			} else
				viewHolder.text.setTextColor(this.grid.getResources().getColor(R.color.tab_normal));

			// Only types 10 and 11 have an icon; other types clear the one a recycled row last had.
			if (action.type == 10) {
				viewHolder.icon.setImageResource(R.drawable.tab_all);
			} else if (action.type == 11) {
				viewHolder.icon.setImageResource(R.drawable.tab_new);
			} else {
				viewHolder.icon.setImageDrawable(null);
			}

			viewHolder.text.setText(action.title);
			// A new listener is made on every bind, so it replaces the one a recycled view had for
			// its earlier item. The click then reaches the item now shown.
			viewHolder.text.setOnClickListener(
								new TextItemClickListener(this, action));
		}
		return convertView;
	}
}
