package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3240662.main;

/**
 * The options row home: brings the home screen to the front.
 */
final class OptionHomeClickListener implements View.OnClickListener {
	private OptionListAdapter parent;

	OptionHomeClickListener(OptionListAdapter parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(parent.activity, main.class);
		// Clears the screens above an existing home screen and reuses that instance rather than
		// creating a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		parent.activity.startActivity(intent);
	}
}
