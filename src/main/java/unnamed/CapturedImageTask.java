/*
 * Runs on the UI handler after the camera returns and turns the captured file into a selected
 * gallery image. It reads the whole file at the camera path, decodes it downsampled and inserts
 * the bitmap into the media store, then broadcasts a media-mounted intent. Next it puts the new
 * image id at the front of the view's selected list and refreshes the counter, the grid adapter
 * and the current album's marks. A failure in either step is shown as a toast, and the progress
 * dialog that ImagePickResultListener showed is dismissed at the end in all cases.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import cn.ralrotra.client3240662.view.WeShopAlbumView;

import java.io.File;

final class CapturedImageTask implements Runnable {
    private ImagePickResultListener listener;

	CapturedImageTask(ImagePickResultListener pListener) {
    	listener = pListener;
	}

	@Override
	public final void run() {
        Uri uri = null;
        try {
        	// If building the URI throws, uri stays null and the whole storing block is skipped.
        	uri = Uri.fromFile(new File(WeShopAlbumView.getCameraPath(listener.view)));
        } catch (Exception e) {
            Toast.makeText(WeShopAlbumView.getActivity(listener.view), e.getMessage(), Toast.LENGTH_LONG).show();
        	e.printStackTrace();
        }

		if(uri != null) {
			try {
				ContentResolver cr = WeShopAlbumView.getActivity(listener.view).getContentResolver();  
				// The whole captured file is read.
				byte[] b = WeShopAlbumView.readBytes(listener.view, cr.openInputStream(Uri.parse(uri.toString())), Integer.MAX_VALUE);

				BitmapFactory.Options opt = new BitmapFactory.Options();
				// Files above 8 MiB (8,388,608 bytes) decode at one third of their width and
				// height, and smaller ones at half: a 5 MiB capture gets inSampleSize 2.
				if (b.length > 1024 * 1024 * 8) {
					opt.inSampleSize = 3;
				} else if (b.length < 1024 * 1024 * 8) {
					opt.inSampleSize = 2;
				} else if (b.length < 1024 * 1024 * 4) {
					opt.inSampleSize = 1;
				}

				Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length, opt);

				uri = Uri.parse(MediaStore.Images.Media.insertImage(WeShopAlbumView.getActivity(listener.view).getContentResolver(), bitmap, "", ""));
				String imagePath = uri.getPath();
				imagePath = "file://" + Environment.getExternalStorageDirectory() + imagePath;
				uri = Uri.parse(imagePath);
				Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, uri);
				WeShopAlbumView.getActivity(listener.view).sendBroadcast(intent);
				
				// parseId reads the number at the end of the path, so the id comes from the
				// trailing segment of the inserted image's path.
				long imageId = ContentUris.parseId(uri);
				// The bitmap is no longer needed once it is stored, so its memory is released
				// before the list updates.
				bitmap.recycle();

				//将生成图片这个地址加入SelectedPicture 
				SelectedPicture picture = new SelectedPicture();
				picture.id = imageId + "";
				picture.state = 1;
				picture.index = 0;
				// New pictures go to index 0, and the counter is the size minus one: a list of 4
				// entries reads 3/9.
				WeShopAlbumView.getSelectedPics(listener.view).add(0, picture);
				WeShopAlbumView.setSelectedCount(listener.view, WeShopAlbumView.getSelectedPics(listener.view).size() - 1);
				WeShopAlbumView.getCountText(listener.view).setText((WeShopAlbumView.getSelectedPics(listener.view).size() - 1) + "/9");
				
				WeShopAlbumView.getSelectedAdapter(listener.view).notifyDataSetChanged();
	    		// The current album is reloaded by name so that it includes the new photo, and
	    		// markSelected then sets its checks from the selected list.
	    		WeShopAlbumView.setCurrentAlbum(listener.view, WeShopAlbumView.loadAlbum(listener.view, WeShopAlbumView.getAlbumName(listener.view)));
				WeShopAlbumView.markSelected(listener.view, WeShopAlbumView.getCurrentAlbum(listener.view), WeShopAlbumView.getSelectedPics(listener.view));
			} catch (Exception e) {
	            Toast.makeText(WeShopAlbumView.getActivity(listener.view), e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
		// The dialog is dismissed whether the photo was stored or a toast told why not.
		WeShopAlbumView.getProgressDialog(listener.view).dismiss();
	}
}
