/*
 * Tests for the album picker against an in-memory media store. Media is a content provider over an
 * SQLite table registered under the "media" authority, so the twelve inserts in setUp get ids 1 to
 * 12 in order: ten Camera pictures, then two Screenshots. The helpers read the album list from the
 * first child of picker.contentLayout, open an album by clicking its row, which puts a
 * WeShopAlbumView in that place, and tap cells of its grid and of its strip of selected pictures.
 * The camera tests write the photo file to the view's camera path themselves and then hand a
 * result back to the picker.
 */
package cn.ralrotra.client3240662;

import static cn.ralrotra.client3240662.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import cn.ralrotra.client3240662.view.WeShopAlbumView;
import unnamed.SelectedPicture;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
	/** The media store of the device: its pictures' ids and albums. */
	public static class Media extends ContentProvider {
		/**
		 * create(null) makes an in-memory database, so its rows last only as long as this provider
		 * object.
		 */
		private SQLiteDatabase db = SQLiteDatabase.create(null);

		public boolean onCreate() {
			// _id is an integer primary key, so SQLite numbers rows 1, 2, 3 in insert order; the
			// album column has no declared type.
			db.execSQL("create table images (_id integer primary key, bucket_display_name)");
			return true;
		}

		public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			// The uri is ignored: every query reads the one images table, with no grouping.
			return db.query("images", columns, where, args, null, null, order);
		}

		public Uri insert(Uri uri, ContentValues values) {
			// Only the album name is copied, so any _id or other value passed in is dropped and
			// SQLite always picks the id.
			ContentValues row = new ContentValues();
			row.put("bucket_display_name", values.getAsString("bucket_display_name"));
			// The new row id is appended to the uri, so the thirteenth insert gets id 13, as the
			// camera test expects; a failed insert would append -1.
			return ContentUris.withAppendedId(uri, db.insert("images", "bucket_display_name", row));
		}

		public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
			// Files are served from the cache directory under the uri's last segment, so a uri
			// ending in 13 opens the file named 13; the mode string is parsed into open flags.
			return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
		}

		/** The platform scans the camera's file before the camera starts. */
		public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
			// Returns an empty bundle for every method so that the call succeeds.
			return new android.os.Bundle();
		}

		public int update(Uri uri, ContentValues values, String where, String[] args) {
			// Reports one row changed without touching the table; delete below does the same.
			return 1;
		}

		public int delete(Uri uri, String where, String[] args) {
			return 1;
		}

		public String getType(Uri uri) {
			return null;
		}
	}

	private AlbumPickActivity picker;

	/** Ten pictures taken with the camera and two screenshots; the picker opened from home. */
	@Before
	public void setUp() throws Exception {
		server();
		Robolectric.setupContentProvider(Media.class, "media");
		// Ids 1 to 10 go to Camera and ids 11 and 12 to Screenshots.
		for (int i = 0; i < 12; i++)
			add(i < 10 ? "Camera" : "Screenshots");
		picker = Robolectric.buildActivity(AlbumPickActivity.class, homeItem(28)).setup().get();
	}

	private void add(String album) {
		ContentValues row = new ContentValues();
		row.put("bucket_display_name", album);
		RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
	}

	private static View cell(GridView grid, int i) {
		return grid.getAdapter().getView(i, null, grid);
	}

	private View albumRow(int album) {
		// The album list is the first child of contentLayout only until an album is opened; after
		// that open() finds the album view in the same place.
		ListView albums = (ListView) picker.contentLayout.getChildAt(0);
		return albums.getAdapter().getView(album, null, albums);
	}

	private String title(int album) {
		return ((TextView) albumRow(album).findViewById(R.id.albumTitle)).getText().toString();
	}

	private WeShopAlbumView open(int album) {
		albumRow(album).performClick();
		// The cast fails if the row click did not replace the list with an album view.
		return (WeShopAlbumView) picker.contentLayout.getChildAt(0);
	}

	private GridView grid(WeShopAlbumView album) {
		return (GridView) album.findViewById(R.id.album_grid);
	}

	private GridView strip(WeShopAlbumView album) {
		return (GridView) album.findViewById(R.id.album_selected);
	}

	private void tapPicture(WeShopAlbumView album, int i) {
		cell(grid(album), i).findViewById(R.id.albumImage).performClick();
	}

	private String counter(WeShopAlbumView album) {
		return WeShopAlbumView.getCountText(album).getText().toString();
	}

	@Test
	public void theAlbumsShowWithTheirCountsAndATapShowsItsPictures() throws Exception {
		// Screenshots is listed first although its pictures were inserted last; each title carries
		// its row count.
		assertEquals("Screenshots(2)", title(0));
		assertEquals("Camera(10)", title(1));
		WeShopAlbumView album = open(0);
		assertEquals("Screenshots", picker.titleText.getText().toString());
		// Three cells for two pictures: cell 0 is the camera cell and pictures start at cell 1.
		assertEquals(3, grid(album).getAdapter().getCount());
		// The counter shows the selection against a limit of 9.
		assertEquals("0/9", counter(album));
	}

	@Test
	public void tappingSelectsAndUnselectsAndTheStripRemovesItsPicture() throws Exception {
		WeShopAlbumView album = open(1);
		tapPicture(album, 1);
		tapPicture(album, 2);
		tapPicture(album, 3);
		assertEquals("3/9", counter(album));
		assertEquals(3, strip(album).getAdapter().getCount());
		assertEquals(View.VISIBLE, cell(grid(album), 2).findViewById(R.id.choosedStatus).getVisibility());
		tapPicture(album, 2);
		assertEquals("2/9", counter(album));
		assertEquals(View.GONE, cell(grid(album), 2).findViewById(R.id.choosedStatus).getVisibility());
		// The strip shows the newest selection first: picture 3, then picture 1.
		cell(strip(album), 1).performClick();
		assertEquals("1/9", counter(album));
		assertEquals(View.GONE, cell(grid(album), 1).findViewById(R.id.choosedStatus).getVisibility());
		assertEquals(View.VISIBLE, cell(grid(album), 3).findViewById(R.id.choosedStatus).getVisibility());
	}

	@Test
	public void aTenthPictureOrPhotoIsRefusedWithTheLimitHint() throws Exception {
		WeShopAlbumView album = open(1);
		// Cells 1 to 9 are the first nine Camera pictures, which reach the limit.
		for (int i = 1; i <= 9; i++)
			tapPicture(album, i);
		assertEquals("9/9", counter(album));
		assertNull(WeShopAlbumView.getLimitView(album).getAnimation());
		// The tenth picture is refused: the counter stays 9/9, the cell is not marked, and the
		// limit hint starts an animation.
		tapPicture(album, 10);
		assertEquals("9/9", counter(album));
		assertEquals(View.GONE, cell(grid(album), 10).findViewById(R.id.choosedStatus).getVisibility());
		assertNotNull(WeShopAlbumView.getLimitView(album).getAnimation());
		// The camera cell is refused the same way.
		WeShopAlbumView.getLimitView(album).clearAnimation();
		tapPicture(album, 0);
		assertNotNull(WeShopAlbumView.getLimitView(album).getAnimation());
	}

	@Test
	public void aCameraResultAddsTheNewPictureSelected() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		WeShopAlbumView album = open(0);
		tapPicture(album, 1);
		// With one picture selected, tapping cell 0 starts ACTION_IMAGE_CAPTURE for a result.
		tapPicture(album, 0);
		Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The test writes an 8x8 PNG to the path the album view chose, as the photo the camera
		// would leave there.
		try (FileOutputStream out = new FileOutputStream(WeShopAlbumView.getCameraPath(album))) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The result intent is empty, so the picture is taken from the file at the camera path and
		// not from the intent.
		shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, new Intent());
		waitUntil(() -> "2/9".equals(counter(album)));
		assertEquals(2, strip(album).getAdapter().getCount());
		// The new picture gets id 13, the next id after the twelve inserts, and it comes first in
		// the selected list, ahead of the screenshot picked before.
		assertEquals("13", ((SelectedPicture) WeShopAlbumView.getSelectedPics(album).get(0)).id);
	}

	@Test
	public void aCameraResultWithoutAPhotoEndsItsWaitAndALargePhotoIsAddedWhole() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		WeShopAlbumView album = open(0);
		tapPicture(album, 0);
		// The file is deleted so an OK result arrives with no photo; the wait dialog must still
		// close.
		new File(WeShopAlbumView.getCameraPath(album)).delete();
		shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
		// Runs the work posted to the main looper before the dialog is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(WeShopAlbumView.getProgressDialog(album).isShowing());
		// A photo of 1200x1200 pixels of noise, over 4 MB as a PNG.
		int[] pixels = new int[1200 * 1200];
		Random random = new Random(1);
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = random.nextInt() | 0xff000000;
		try (FileOutputStream out = new FileOutputStream(WeShopAlbumView.getCameraPath(album))) {
			Bitmap.createBitmap(pixels, 1200, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		tapPicture(album, 0);
		shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
		// The counter reaching 1/9 shows the large photo was added.
		waitUntil(() -> "1/9".equals(counter(album)));
	}

	/** Picks the newer screenshot and ends with the button; the result for the caller. */
	private Intent pickAndEnd(int button) {
		WeShopAlbumView album = open(0);
		// Cell 1 of the Screenshots album holds id 12, the later of its two inserts.
		tapPicture(album, 1);
		album.findViewById(button).performClick();
		assertTrue(picker.isFinishing());
		// Both confirm and cancel finish the picker with result code 50000.
		assertEquals(50000, shadowOf(picker).getResultCode());
		return shadowOf(picker).getResultIntent();
	}

	@Test
	public void confirmReturnsTheSelectedPicturesWith50000() throws Exception {
		ArrayList picked = pickAndEnd(R.id.album_confirm).getParcelableArrayListExtra("SelectedPics");
		assertEquals(2, picked.size());
		// The first returned picture has id 12, the screenshot tapped in pickAndEnd.
		assertEquals("12", ((SelectedPicture) picked.get(0)).id);
	}

	@Test
	public void cancelReturnsNoPictures() throws Exception {
		// Cancel finishes with the same code but puts no SelectedPics extra in the result.
		assertFalse(pickAndEnd(R.id.album_cancel).hasExtra("SelectedPics"));
	}
}
