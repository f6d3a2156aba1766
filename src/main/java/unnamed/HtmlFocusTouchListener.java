/*
 * Touch listener for the HTML mode web view. When auto-hide is enabled, any touch hides a visible
 * bottom bar and shows the close and favourite buttons in its place, and a press or release gives
 * the view focus if it lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3240662.HtmlModeActivity;

final class HtmlFocusTouchListener implements View.OnTouchListener {

	private HtmlModeInitTask owner;

	HtmlFocusTouchListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (owner.holder.activity.webModeInfo.autoHideToolbar && HtmlModeActivity.getBottomBar(owner.holder.activity).getVisibility() == View.VISIBLE) {
			HtmlModeActivity.getBottomBar(owner.holder.activity).setVisibility(View.GONE);
			HtmlModeActivity.getCloseButton(owner.holder.activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getFavButton(owner.holder.activity).setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP: {
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}
		}
		// Returning false lets the web view still handle the touch itself.
		return false;
	}
}
