package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3240662.OptionListActivity;

/**
 * The menu's options row: closes the menu and opens the options list.
 */
final class OptionClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	OptionClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		// The menu closes before the options screen starts.
		adapter.menuBar.toggle();
		Intent intent = new Intent(adapter.activity, OptionListActivity.class);
		// Sets the isExtends extra to true for the options screen to read.
		intent.putExtra("isExtends", true);
		adapter.activity.startActivity(intent);
	}
}
