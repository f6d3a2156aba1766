package cn.ralrotra.client3240662.view;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.ListView;

import cn.ralrotra.client3240662.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.AlbumGroup;
import unnamed.AlbumListAdapter;

/**
 * The device's picture albums, each with its newest picture as cover and its count; a tap opens
 * the album with the pictures selected so far.
 */
public class WeShopAlbumCoverView extends ListView {
	private ArrayList selectedPics;

	public WeShopAlbumCoverView(Context context) {
		super(context);
	}

	public void bindAlbums(BaseActivity activity, ArrayList selectedPics) {
		this.selectedPics = selectedPics;
		setAdapter(new AlbumListAdapter(this, loadAlbums(activity, null), activity));
	}

	/** The albums of the media store's pictures, newest first; with a name, only that album. */
	static ArrayList loadAlbums(Context context, String name) {
		// Insertion order is kept and rows arrive newest first. So albums are ordered by their
		// newest picture, and index 1 of each album holds its cover.
		LinkedHashMap albums = new LinkedHashMap();
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
				name == null ? null : MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?", name == null ? null : new String[] { name },
				MediaStore.Images.Media._ID + " desc");
		while (cursor.moveToNext()) {
			// Albums are keyed by display name, so two folders that share a name become one album.
			AlbumGroup album = (AlbumGroup) albums.get(cursor.getString(1));
			if (album == null) {
				album = new AlbumGroup();
				album.name = cursor.getString(1);
				// Index 0 of every album is a placeholder with id 0 and an unchecked mark, so real
				// pictures start at index 1. This matches the camera cell that comes first in the
				// grid.
				album.imageIds.add(0);
				album.checked.add(false);
				albums.put(album.name, album);
			}
			album.imageIds.add(cursor.getInt(0));
			album.checked.add(false);
		}
		cursor.close();
		return new ArrayList(albums.values());
	}

	public static ArrayList getSelectedPics(WeShopAlbumCoverView coverView) {
		return coverView.selectedPics;
	}
}
