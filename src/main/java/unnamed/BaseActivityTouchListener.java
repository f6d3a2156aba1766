/*
 * Forwards each touch to the activity's handleTouch and does not pass the MotionEvent on.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3240662.BaseActivity;

public final class BaseActivityTouchListener implements TouchListener {
	private BaseActivity activity;
	
	public BaseActivityTouchListener(BaseActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onTouch(MotionEvent mEvent) {
		activity.handleTouch();
	}
	
}
