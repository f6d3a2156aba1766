/*
 * Hides the activity's tipView with GONE. Because it touches a view, it must be posted to the UI
 * thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.BaseActivity;

public final class HideViewTask implements Runnable {
	private BaseActivity activity;

	public HideViewTask(BaseActivity act) {
		this.activity = act;
	}
	
	@Override
	public void run() { 
		activity.tipView.setVisibility(View.GONE);
	}
}
