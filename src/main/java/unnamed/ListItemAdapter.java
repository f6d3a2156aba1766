/*
 * List adapter for the image viewer's action list that turns each ActionItem into a row with an
 * icon, a label and a click action chosen by the item's type. Rows are reused through an
 * ItemViewHolder kept in the view tag, so the child views are looked up only when a row is first
 * inflated. Type 100 opens the main screen and type 105 starts the viewer's action task.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3240662.ImageViewerActivity;
import cn.ralrotra.client3240662.R;

import java.util.ArrayList;

/**
 * 列表项适配器，按动作类型显示图标和文字
 * 
 * @see ActionItem
 */

public final class ListItemAdapter extends BaseAdapter {
	/**
	 * ExecuteTaskClickListener reads this field to reach the viewer and its source id.
	 */
	final ImageViewerActivity activity;

	private LayoutInflater inflater;

	private ArrayList items;
	/**
	 * This field is package-visible so OpenMainClickListener can start activities from it.
	 */
	Context context;

	public ListItemAdapter(ImageViewerActivity activity, Context context,
			ArrayList items) {

		this.activity = activity;
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {

		ItemViewHolder holder = null;

		// A recycled row is reused only when its tag is an ItemViewHolder; otherwise a new row is
		// inflated without a parent.
		if (view != null && view.getTag() != null
				&& view.getTag() instanceof ItemViewHolder)
			holder = (ItemViewHolder) view.getTag();
		else {

			holder = new ItemViewHolder(this);
			view = inflater.inflate(R.layout.helper_item_list, null);
			holder.icon = (ImageView) view.findViewById(R.id.item_list_icon_iv); // 图标
			holder.text = (TextView) view.findViewById(R.id.item_list_text_tv); // 文字描述
			view.setTag(holder);
		}

		// Types other than 100 and 105 set nothing, so a reused row keeps the icon, text and
		// listener it already had.
		switch (((ActionItem) items.get(position)).type) {

		case 100:
			holder.icon.setBackgroundDrawable(activity
					.getResources().getDrawable(R.drawable.ad_6));
			holder.text.setText(activity
					.getResources().getString(R.string.open_main));
			view.setOnClickListener(new OpenMainClickListener(this));
			break;

		case 105:
			holder.icon.setBackgroundDrawable(activity
					.getResources().getDrawable(R.drawable.ad_5));
			holder.text.setText(activity
					.getResources().getString(R.string.goto_mode));
			view.setOnClickListener(new ExecuteTaskClickListener(this));
			break;
		}

		return view;
	}
}
