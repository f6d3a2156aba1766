/*
 * Inflates R.layout.list_view into this LinearLayout and exposes its MyListView as a public field,
 * which callers set up and fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3240662.component.ModulePageLayout;
import cn.ralrotra.client3240662.component.MyListView;
import cn.ralrotra.client3240662.R;

public final class ListItemView extends LinearLayout {
	public MyListView listView;
	
	public ListItemView(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.list_view, this);
		listView = (MyListView)this.findViewById(R.id.list_view);
	}
}
