/*
 * Seeks the activity's media player while the user drags the bar; progress changes made by code
 * are ignored.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import cn.ralrotra.client3240662.MediaPlayerActivity;

/**
 * 播放进度条的拖动监听器
 * 用户拖动时按比例跳转播放位置
 */
public final class MediaSeekBarListener implements OnSeekBarChangeListener {
	
	private MediaPlayerActivity activity;
	
	public MediaSeekBarListener(MediaPlayerActivity activity) {
	    	this.activity = activity;
	}

	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			// Maps progress to a time by ratio: progress 25 of max 100 on a 200000 ms track seeks
			// to 50000 ms.
			MediaPlayerActivity.getMediaPlayer(this.activity).seekTo((int) (progress * 1.0 / seekBar.getMax() * MediaPlayerActivity.getMediaPlayer(this.activity).getDuration()));	
			seekBar.setProgress(progress);		
		}
	}

}
