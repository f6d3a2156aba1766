/*
 * Passes every row request from getView straight to the subclass's getItemView. Subclasses also
 * supply the count, item and id that BaseAdapter leaves abstract.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client3240662.BaseActivity;

import java.util.List;

/**
 * A list's adapter whose subclasses make each row in getItemView.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	public BaseListAdapter(BaseActivity activity, ListScrollStateListener config, List items) {
	}

	protected abstract View getItemView(int position, View convertView, ViewGroup parent);

	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
