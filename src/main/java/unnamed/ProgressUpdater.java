/*
 * Runs on the UI thread once per scheduled tick. Only while the player is playing does it write
 * the formatted position and duration and move the seek bar to match.
 */
package unnamed;

import cn.ralrotra.client3240662.MediaPlayerActivity;

final class ProgressUpdater implements Runnable {
	
    private ProgressTimerTask timerTask;
    
    ProgressUpdater(ProgressTimerTask timerTask) {
    	this.timerTask = timerTask;
    }

    @Override
    public final void run() {
    	if (MediaPlayerActivity.getMediaPlayer(timerTask.preparedListener.activity).isPlaying()) { // 正在播放,更新播放时间和进度条
            // The position is held as a float so the ratio is computed in floating point; e.g.
            // 30000 of 120000 ms with a bar maximum of 1000 sets the bar to 250.
            float currentPosition = MediaPlayerActivity.getMediaPlayer(timerTask.preparedListener.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getMediaPlayer(timerTask.preparedListener.activity).getDuration();
            MediaPlayerActivity.getTimeView(timerTask.preparedListener.activity).setText(MediaPlayerActivity.formatTime((int)currentPosition)
            										      + " / " + MediaPlayerActivity.formatTime(duration));
            // 进度条
            MediaPlayerActivity.getSeekBar(timerTask.preparedListener.activity).
            setProgress((int)(currentPosition / duration * MediaPlayerActivity.getSeekBar(timerTask.preparedListener.activity).getMax()));
        }
    }
}
