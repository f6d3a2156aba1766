/*
 * Click handler that starts the system camera to add one picture to the album selection, or plays
 * a limit animation when the selection is full. It stores the capture path in WeShopAlbumView
 * before launching, so the activity that receives the result can find the photo at that path.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class AlbumAddClickListener implements View.OnClickListener {
  private SelectedImageAdapter adapter;
  
  AlbumAddClickListener(SelectedImageAdapter paramSelectedImageAdapter) {
    this.adapter = paramSelectedImageAdapter;
  }
  
  public final void onClick(View paramView) {
    // The size check counts the extra element that AlbumAdapter hides. With 9 elements (8 shown)
    // the camera still opens. With 10 elements (9 shown, matching the "/9" counter) it does not.
    if (WeShopAlbumView.getSelectedPics(this.adapter.view).size() < 10) {
      String str = Environment.getExternalStorageState();
      // The camera writes to external storage, so any other storage state opens a dialog with that
      // state appended to the message.
      if (str.equals("mounted")) {
        // The path is a fixed name under Android/data/<package>/files on external storage, so
        // every capture targets the same file.
        WeShopAlbumView.setCameraPath(this.adapter.view, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar
                + "Android/data/" + WeShopAlbumView.getActivity(this.adapter.view).getPackageName() + "/files/camera.jpg");
        File file = new File(WeShopAlbumView.getCameraPath(this.adapter.view));
        try {
          // Parent folders and an empty file are created before the camera runs. If this fails,
          // the error is only logged and the intent is still sent.
          if (!file.exists()) {
            file.getParentFile().mkdirs();
            file.createNewFile();
          }
        } catch (IOException e) {
          ApiClient.logError("AppDebug", "Could not create file.", e);
        }
        ApiClient.logDebug("AppDebug", WeShopAlbumView.getCameraPath(this.adapter.view));
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The photo's arrival is reported to the activity's onActivityResult with request code
        // 50001.
        WeShopAlbumView.getActivity(this.adapter.view).startActivityForResult(intent, 50001);
      } else {
        AlertDialog.Builder builder = new AlertDialog.Builder(WeShopAlbumView.getActivity(this.adapter.view));
        builder.setMessage(WeShopAlbumView.getActivity(this.adapter.view).getString(R.string.CanntOpenCamera) + str).setCancelable(true).create().show();
      }
    } else {
      // limit reached: play the hint animation instead of opening the camera
      WeShopAlbumView.getLimitView(this.adapter.view).startAnimation(WeShopAlbumView.getLimitAnimation(this.adapter.view));
    }
  }
}
