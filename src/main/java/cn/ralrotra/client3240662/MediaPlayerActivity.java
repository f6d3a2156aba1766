/*
 * Plays the media at the source of the ActionItem extra. onCreate wires the controls to listeners
 * given this activity and starts preparing the player asynchronously; the prepared listener
 * carries on from there. The listeners share the player, the single-thread scheduler, the
 * main-thread handler and the views through the static getters. onDestroy stops the scheduler
 * before it releases the player.
 */
package cn.ralrotra.client3240662;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.MediaFinishClickListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;
import unnamed.PreparedListener;

/**
 * Plays the audio or video its item names: buffering until prepared, then play and pause, the
 * seek bar and the time, updated each second.
 */
public class MediaPlayerActivity extends Activity
{
  private MediaPlayer mediaPlayer = new MediaPlayer();
  /**
   * One background thread for timed work; its results reach the views through the handler.
   */
  private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
  /**
   * Made on the main thread when the activity is built, so work posted to it may touch the views.
   */
  private Handler handler = new Handler();
  private ImageView playButton;
  private SeekBar seekBar;
  private TextView timeView;
  private TextView titleView;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    MyApplication.instance.addActivity(this);
    setContentView(R.layout.media_player);
    this.playButton = (ImageView)findViewById(R.id.media_play);
    this.seekBar = (SeekBar)findViewById(R.id.media_seek);
    this.timeView = (TextView)findViewById(R.id.media_time);
    this.titleView = (TextView)findViewById(R.id.media_title);
    this.playButton.setOnClickListener(new PlayPauseClickListener(this));
    this.seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
    findViewById(R.id.media_close).setOnClickListener(new MediaFinishClickListener(this));
    // Any exception from reading the item, setting the source or starting preparation ends setup
    // here, and its message goes into the title view.
    try {
      this.mediaPlayer.setDataSource(((ActionItem)getIntent().getSerializableExtra("ActionItem")).sourceId);
      this.mediaPlayer.setOnPreparedListener(new PreparedListener(this));
      // Returns at once; the prepared listener is called when the player is ready.
      this.mediaPlayer.prepareAsync();
    } catch (Exception e) {
      this.titleView.setText(e.getMessage());
    }
  }

  @Override
  protected void onDestroy()
  {
    // The scheduler stops first, so no further scheduled task reaches the player after release.
    this.executor.shutdownNow();
    this.mediaPlayer.release();
    super.onDestroy();
  }

  /** Minutes and seconds, as 1:05. */
  public static String formatTime(int millis)
  {
    // 65000 ms gives 65000 / 60000 = 1 minute and 65000 / 1000 % 60 = 5 seconds, padded to 05.
    return (millis / 60000) + ":" + String.format("%02d", millis / 1000 % 60);
  }

  public static MediaPlayer getMediaPlayer(MediaPlayerActivity activity) {
    return activity.mediaPlayer;
  }

  public static ScheduledExecutorService getExecutor(MediaPlayerActivity activity) {
    return activity.executor;
  }

  public static Handler getHandler(MediaPlayerActivity activity) {
    return activity.handler;
  }

  public static ImageView getPlayButton(MediaPlayerActivity activity) {
    return activity.playButton;
  }

  public static SeekBar getSeekBar(MediaPlayerActivity activity) {
    return activity.seekBar;
  }

  public static TextView getTimeView(MediaPlayerActivity activity) {
    return activity.timeView;
  }

  public static TextView getTitleView(MediaPlayerActivity activity) {
    return activity.titleView;
  }

  public static android.view.View getBufferingView(MediaPlayerActivity activity) {
    // Looked up on each call rather than kept in a field.
    return activity.findViewById(R.id.media_buffering);
  }
}
