/*
 * Finishes the given MediaPlayerActivity when the attached view is clicked, closing the media
 * window.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3240662.MediaPlayerActivity;

/**
 * 媒体浮动窗口关闭按钮的监听器
 */
public final class MediaFinishClickListener implements OnClickListener {
	
	private MediaPlayerActivity activity;
	
	public MediaFinishClickListener(MediaPlayerActivity activity) {
	    	this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.finish();
	}

}
