/*
 * Handles the camera activity's result. For request code 50001 with RESULT_OK (-1) it shows the
 * album view's progress dialog and posts a CapturedImageTask to the UI handler, and that task
 * dismisses the dialog when done.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3240662.view.WeShopAlbumView;

public final class ImagePickResultListener implements ActivityResultCallback {
	final WeShopAlbumView view;
	
	public ImagePickResultListener(WeShopAlbumView pView) {
		view = pView;
	}

	@Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == -1 && requestCode == 50001) {
    		WeShopAlbumView.getProgressDialog(view).show();
        	WeShopAlbumView.getUiHandler(view).post(new CapturedImageTask(this));
        }
    }
}
