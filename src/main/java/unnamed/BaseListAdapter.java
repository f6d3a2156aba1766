package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client3240662.BaseActivity;

import java.util.List;

/**
 * An adapter whose rows its subclass builds in getItemView.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	public BaseListAdapter(BaseActivity activity, ListAdapterConfig config, List items) {
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		return getItemView(position, view, parent);
	}

	protected abstract View getItemView(int position, View view, ViewGroup parent);
}
