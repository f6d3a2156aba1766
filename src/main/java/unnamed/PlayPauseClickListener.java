/*
 * Click handler for the media player's play button that toggles playback. While playing, it pauses
 * and shows the play icon; otherwise it starts playback and shows the pause icon, so the icon
 * always shows what the next tap will do.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.MediaPlayerActivity;
import cn.ralrotra.client3240662.R;

public final class PlayPauseClickListener implements View.OnClickListener {

	private MediaPlayerActivity activity;
	
	public PlayPauseClickListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if(MediaPlayerActivity.getMediaPlayer(activity).isPlaying()) { // 播放状态
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.btn_play); // 设置Start按钮
			MediaPlayerActivity.getMediaPlayer(activity).pause(); // 暂停
		} else {
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.btn_pause); // Pause按钮
			MediaPlayerActivity.getMediaPlayer(activity).start(); // 开始
		}
	}
}
