package unnamed;

import android.content.Context;
import android.widget.AdapterView;

import java.util.ArrayList;

import cn.ralrotra.client3240662.view.CListFullView;

/**
 * The rows of the second kind of list: titles, with the summary of rows that have one.
 */
public final class SecondaryListAdapter extends PrimaryListAdapter {

	public SecondaryListAdapter(CListFullView view, Context context, AdapterView.OnItemClickListener callback, ArrayList items) {
		// All display comes from PrimaryListAdapter, which blanks the summary of title-only
		// SecondaryEntry rows.
		super(view, context, callback, items);
	}
}
