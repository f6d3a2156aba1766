/*
 * Robolectric tests for the picture album and media player screens, each started from a home item
 * intent after the shared server setup. The album test checks the picture count, the position
 * label that follows the gallery selection, an image fetch counted on the server, an album opened
 * with no picture list, and a blank list entry. The player test registers a two-second clip with
 * ShadowMediaPlayer before the activity is built, then drives play, pause, seek and close through
 * the player's own views.
 */
package cn.ralrotra.client3240662;

import static cn.ralrotra.client3240662.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

	@Before
	public void setUp() throws Exception {
		// Runs the shared TestSupport server setup before each test builds an activity.
		server();
	}

	@Test
	public void albumShowsTheServersPicturesAndFollowsTheSelection() throws Exception {
		final AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, homeItem(16)).setup().get();
		// The label shows a one-based position over the count, so the first of three pictures
		// reads 1/3 and selecting index 2 below reads 3/3.
		assertEquals(3, AlbumActivity.getGallery(album).getAdapter().getCount());
		assertEquals("1/3", AlbumActivity.getLabel(album).getText().toString());
		AlbumActivity.getGallery(album).setSelection(2);
		// The label follows the selection through the gallery's listener rather than at once, so
		// the test waits instead of asserting straight away.
		waitUntil(() -> AlbumActivity.getLabel(album).getText().toString().equals("3/3"));
		// Asking the adapter for a cell starts loading its picture, and the server's request count
		// for that image path shows the fetch went out.
		AlbumActivity.getGallery(album).getAdapter().getView(0, null, AlbumActivity.getGallery(album));
		waitUntil(() -> count("/img/album1_400x300.png") > 0);
		// This intent carries isExtends but no piclist, so the album has nothing to show and is
		// expected to finish during setup.
		Intent none = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("isExtends", true);
		assertTrue(Robolectric.buildActivity(AlbumActivity.class, none).setup().get().isFinishing());
		// An empty entry in the list still gets a cell.
		Intent gap = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("piclist", new String[] {""});
		AlbumActivity gapped = Robolectric.buildActivity(AlbumActivity.class, gap).setup().get();
		assertNotNull(AlbumActivity.getGallery(gapped).getAdapter().getView(0, null, AlbumActivity.getGallery(gapped)));
	}

	@Test
	public void playerPlaysShowsTimeTogglesSeeksAndCloses() throws Exception {
		Intent intent = homeItem(17);
		String url = ((ActionItem) intent.getSerializableExtra("ActionItem")).sourceId;
		// The media info must be registered for the same data source the player will open, and
		// before the activity is built; 2000 ms is what later shows as 0:02.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));
		final MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
		final TextView time = MediaPlayerActivity.getTimeView(player);
		// The time view reads elapsed over total, so the " / 0:02" suffix shows the duration was
		// taken from the registered clip.
		waitUntil(() -> time.getText().toString().endsWith(" / 0:02"));
		assertTrue(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		player.findViewById(R.id.media_play).performClick();
		assertFalse(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		// After pausing, the play button shows the btn_play drawable again.
		assertEquals(R.drawable.btn_play, shadowOf(((android.widget.ImageView) player.findViewById(R.id.media_play)).getDrawable()).getCreatedFromResId());
		player.findViewById(R.id.media_play).performClick();
		assertTrue(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		SeekBar seek = MediaPlayerActivity.getSeekBar(player);
		// Progress 50 is sent through the listener as a user change; reaching 1000 ms of the 2000
		// ms clip matches progress read out of 100.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 50, true);
		waitUntil(() -> MediaPlayerActivity.getMediaPlayer(player).getCurrentPosition() >= 1000);
		player.findViewById(R.id.media_close).performClick();
		assertTrue(player.isFinishing());
	}
}
