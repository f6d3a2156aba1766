/*
 * Hides the activity's tipView on any click, using GONE so that the tip no longer takes up layout
 * space.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener {

	private BaseActivity activity;
	
	public HideViewClickListener(BaseActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.tipView.setVisibility(View.GONE);
	}

}
