/*
 * Click handler for type-100 rows that returns to the main activity. CLEAR_TOP together with
 * SINGLE_TOP reuses an existing main instance and drops the activities above it instead of
 * stacking a new copy.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3240662.main;

final class OpenMainClickListener implements View.OnClickListener {
	
	private ListItemAdapter adapter;

	OpenMainClickListener(ListItemAdapter adapter) {
		this.adapter = adapter;
	}

	// 打开首页
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(intent);
	}
}
