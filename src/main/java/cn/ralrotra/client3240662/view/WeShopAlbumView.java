/*
 * Shows one album as a picking grid and keeps the picking state that its helper listeners and
 * adapters reach through the static accessors. bindAlbum must run before any of them: it stores
 * the activity, album and shared selection list, builds the two adapters, wires the back, cancel
 * and confirm buttons, routes the activity's results to the pick listener and marks the album's
 * already selected pictures. loadAlbum re-reads an album through WeShopAlbumCoverView.loadAlbums,
 * and markSelected copies the selection into the album's checked flags before refreshing the grid.
 */
package cn.ralrotra.client3240662.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.AddAlbumClickListener;
import unnamed.AlbumAdapter;
import unnamed.AlbumGroup;
import unnamed.CancelPickClickListener;
import unnamed.ConfirmPickClickListener;
import unnamed.ImagePickResultListener;
import unnamed.LoadingDialog;
import unnamed.SelectedImageAdapter;
import unnamed.SelectedPicture;

/**
 * One album's pictures in a grid, the camera cell first; up to 9 can be selected. The selected
 * ones show in a strip under the grid with the "n/9" counter; back goes to the albums, cancel
 * and confirm end the picking.
 */
public class WeShopAlbumView extends LinearLayout {
	private BaseActivity activity;
	private AlbumGroup currentAlbum;
	private ArrayList selectedPics;
	/**
	 * Counted selections, one less than the selection list's size at bind time; setSelectedCount
	 * changes it afterwards.
	 */
	private int selectedCount;
	private String cameraPath;
	private BaseAdapter galleryAdapter;
	private BaseAdapter selectedAdapter;
	private Dialog progressDialog;
	/**
	 * Created with the view, so what it posts runs on the thread that built the view.
	 */
	private Handler uiHandler = new Handler();
	/**
	 * The limit flash fades in from 10% over 250 ms and repeats 3 times, so it plays 4 times,
	 * about one second in all.
	 */
	private Animation limitAnimation = new AlphaAnimation(0.1f, 1f);
	/**
	 * The select pop grows from 30% to full size around the view's own centre in 200 ms.
	 */
	private Animation selectAnimation = new ScaleAnimation(0.3f, 1f, 0.3f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

	public WeShopAlbumView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.album_pictures, this);
		limitAnimation.setDuration(250);
		limitAnimation.setRepeatCount(3);
		selectAnimation.setDuration(200);
	}

	public void bindAlbum(BaseActivity activity, AlbumGroup album, ArrayList selectedPics) {
		this.activity = activity;
		this.currentAlbum = album;
		this.selectedPics = selectedPics;
		// One entry of the list is not counted: a list of 4 entries shows 3/9.
		this.selectedCount = selectedPics.size() - 1;
		this.progressDialog = LoadingDialog.create(activity);
		this.galleryAdapter = new SelectedImageAdapter(this);
		this.selectedAdapter = new AlbumAdapter(this);
		((GridView) findViewById(R.id.album_grid)).setAdapter(galleryAdapter);
		((GridView) findViewById(R.id.album_selected)).setAdapter(selectedAdapter);
		getCountText(this).setText(selectedCount + "/9");
		findViewById(R.id.album_back).setOnClickListener(new AddAlbumClickListener(this));
		findViewById(R.id.album_cancel).setOnClickListener(new CancelPickClickListener(this));
		findViewById(R.id.album_confirm).setOnClickListener(new ConfirmPickClickListener(this));
		// Replaces whatever result callback the activity had, so its results now reach this view's
		// pick listener.
		activity.resultCallback = new ImagePickResultListener(this);
		activity.setTopTitle(album.name, null);
		// Must come after the adapter setup, since markSelected refreshes galleryAdapter.
		markSelected(this, album, selectedPics);
	}

	/** The album of that name as the media store holds it now. */
	public static AlbumGroup loadAlbum(WeShopAlbumView albumView, String name) {
		// With a name, loadAlbums returns at most that one album; the name must still match a
		// picture, as get(0) throws on an empty list.
		return (AlbumGroup) WeShopAlbumCoverView.loadAlbums(albumView.activity, name).get(0);
	}

	/** Checks the album's pictures that are in the selection, and shows the grid again. */
	public static void markSelected(WeShopAlbumView albumView, AlbumGroup album, ArrayList selectedPics) {
		for (int i = 0; i < selectedPics.size(); i++) {
			SelectedPicture picture = (SelectedPicture) selectedPics.get(i);
			// Only pictures in state 1 are looked up; any other state gives -1 and the picture
			// stays unchecked.
			int at = picture.state == 1 ? album.imageIds.indexOf(Integer.valueOf(picture.id)) : -1;
			// Index 0 holds the leading 0 entry that loadAlbums puts in every album, so only real
			// pictures, from index 1 on, are checked.
			if (at > 0)
				album.checked.set(at, true);
		}
		albumView.galleryAdapter.notifyDataSetChanged();
	}

	/** At most max bytes of the stream, which is then closed. */
	public static byte[] readBytes(WeShopAlbumView albumView, InputStream in, int max) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		// Each read asks for at most the bytes still allowed, so the result never passes max: with
		// max 10000 the reads ask for 8192, then 1808. A read returning 0 or -1 ends the loop
		// early.
		while (out.size() < max && (n = in.read(buffer, 0, Math.min(buffer.length, max - out.size()))) > 0)
			out.write(buffer, 0, n);
		in.close();
		return out.toByteArray();
	}

	public static BaseActivity getActivity(WeShopAlbumView albumView) {
		return albumView.activity;
	}

	public static AlbumGroup getCurrentAlbum(WeShopAlbumView albumView) {
		return albumView.currentAlbum;
	}

	public static void setCurrentAlbum(WeShopAlbumView albumView, AlbumGroup album) {
		albumView.currentAlbum = album;
	}

	public static String getAlbumName(WeShopAlbumView albumView) {
		return albumView.currentAlbum.name;
	}

	public static ArrayList getSelectedPics(WeShopAlbumView albumView) {
		return albumView.selectedPics;
	}

	public static void setSelectedCount(WeShopAlbumView albumView, int count) {
		albumView.selectedCount = count;
	}

	public static TextView getCountText(WeShopAlbumView albumView) {
		return (TextView) albumView.findViewById(R.id.album_count);
	}

	public static BaseAdapter getGalleryAdapter(WeShopAlbumView albumView) {
		return albumView.galleryAdapter;
	}

	public static BaseAdapter getSelectedAdapter(WeShopAlbumView albumView) {
		return albumView.selectedAdapter;
	}

	public static String getCameraPath(WeShopAlbumView albumView) {
		return albumView.cameraPath;
	}

	public static void setCameraPath(WeShopAlbumView albumView, String path) {
		albumView.cameraPath = path;
	}

	public static View getLimitView(WeShopAlbumView albumView) {
		return albumView.findViewById(R.id.album_limit);
	}

	public static Animation getLimitAnimation(WeShopAlbumView albumView) {
		return albumView.limitAnimation;
	}

	public static Animation getSelectAnimation(WeShopAlbumView albumView) {
		return albumView.selectAnimation;
	}

	public static Dialog getProgressDialog(WeShopAlbumView albumView) {
		return albumView.progressDialog;
	}

	public static Handler getUiHandler(WeShopAlbumView albumView) {
		return albumView.uiHandler;
	}
}
