/*
 * Runs once the media player is ready: it swaps the buffering indicator for the time label, sets a
 * fixed title text, starts playback and schedules ProgressTimerTask on the activity's executor.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client3240662.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

// 准备完成后开始播放，并每秒同步一次播放进度
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
	
    final MediaPlayerActivity activity;
    
    public PreparedListener(MediaPlayerActivity activity) {
    	this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
    	MediaPlayerActivity.getBufferingView(activity).setVisibility(View.GONE); // Buffering
        MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE); // Time
        MediaPlayerActivity.getTitleView(activity).setText("film");
        player.start(); // 播放
        // The first sync comes one second after playback starts, and the task moves the work to
        // the UI thread itself.
        MediaPlayerActivity.getExecutor(activity)
    	.scheduleAtFixedRate(new ProgressTimerTask(this), 1000, 1000, TimeUnit.MILLISECONDS); // 每秒同步
    }
}
