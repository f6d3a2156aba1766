/*
 * Runs on the executor's thread, so it only posts a ProgressUpdater to the activity's handler,
 * where the views can be changed.
 */
package unnamed;

import cn.ralrotra.client3240662.MediaPlayerActivity;

// 定时同步播放进度的TaskTimer
final class ProgressTimerTask implements Runnable {

    final PreparedListener preparedListener;

    ProgressTimerTask(PreparedListener preparedListener) {
    	this.preparedListener = preparedListener;
    }

	@Override
	public final void run() {
		MediaPlayerActivity.getHandler(preparedListener.activity)
		.post(new ProgressUpdater(this));
	}
}
