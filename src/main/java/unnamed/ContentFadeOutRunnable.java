/*
 * Hides the HTML mode activity's content layout with a one-second fade from opaque to transparent.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3240662.HtmlModeActivity;

public final class ContentFadeOutRunnable implements Runnable {
	
	private HtmlModeActivity activity;

	public ContentFadeOutRunnable(HtmlModeActivity activity) {
		this.activity = activity;
	}

	// 淡出并隐藏内容布局
	@Override
	public final void run() {
		AlphaAnimation aa = new AlphaAnimation(1.0F, 0);
		aa.setDuration(1000L);
		HtmlModeActivity.getContentLayout(activity).startAnimation(aa);
		// GONE is set in the same call that starts the fade, not when the fade ends, so the layout
		// stops taking space at once.
		HtmlModeActivity.getContentLayout(activity).setVisibility(View.GONE);
	}
}
