/*
 * Backs a list with the items list it is given. getView reuses a recycled row or inflates
 * text_view, then fills the title, summary and picture from the entry. The subtype of each entry,
 * chosen by PrimaryEntry.parse, decides what shows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.CListFullView;

/**
 * The rows of a list: title and summary, with the picture of rows that have one; a tap goes to
 * the list's item callback.
 */
public class PrimaryListAdapter extends BaseAdapter {
	/**
	 * Holds the caller's list itself, not a copy, and getCount reads its size on each call.
	 */
	public ArrayList items;
	private Context context;
	private AdapterView.OnItemClickListener callback;
	private ImageLoader imageLoader;

	public PrimaryListAdapter(CListFullView view, Context context, AdapterView.OnItemClickListener callback, ArrayList items) {
		this.context = context;
		this.callback = callback;
		this.items = items;
		this.imageLoader = new ImageLoader(context);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// The row position doubles as the id, so an id follows the position rather than the entry.
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		PrimaryEntry entry = (PrimaryEntry) items.get(position);
		if (view == null)
			view = LayoutInflater.from(context).inflate(R.layout.text_view, null);
		((TextView) view.findViewById(R.id.title)).setText(entry.title);
		((TextView) view.findViewById(R.id.summary)).setText(entry instanceof SecondaryEntry && !(entry instanceof SecondaryItem) ? "" : entry.summary);
		ImageView image = (ImageView) view.findViewById(R.id.image);
		// Visibility is set on every bind because a recycled row may have shown a picture before.
		image.setVisibility(entry instanceof PrimaryItem ? View.VISIBLE : View.GONE);
		if (entry instanceof PrimaryItem)
			imageLoader.displayImage(context, entry.image, image, null, 0, 0, null, 0);
		return view;
	}
}
