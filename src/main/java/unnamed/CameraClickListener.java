/*
 * Starts the camera to take a photo into a fixed file, camera.jpg, in the app's folder on external
 * storage. It uses request code 1 so the activity's result handling can pick up the capture. If
 * external storage is not mounted, a dialog naming the current storage state is shown and no
 * capture starts.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraClickListener implements View.OnClickListener {
    private ActionView actionView;

    public CameraClickListener(ActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void onClick(View v) {
        String str = Environment.getExternalStorageState();
        // "mounted" is the value of Environment.MEDIA_MOUNTED; any other state ends here.
        if (!str.equals("mounted")) {
            new AlertDialog.Builder(ActionView.getActivity(actionView))
                    .setMessage(
                            ActionView.getActivity(actionView).getString(
                                    R.string.action_capturephotobadsdmessage)
                                    + str).setCancelable(true).create().show();
            return;
        }

        String photoPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + File.separatorChar
                + "Android/data/"
                + ActionView.getActivity(actionView).getPackageName()
                + "/files" + "/camera.jpg";

        File localFile = new File(photoPath);
        try {
            if (!localFile.exists()) {
                localFile.getParentFile().mkdirs();
                localFile.createNewFile();
            }
        } catch (IOException localIOException) {
            ApiClient.logError("AppDebug",
                    "Could not create file.", localIOException);
        }
        ApiClient.logDebug("AppDebug", photoPath);
        Uri photoUri = Uri.fromFile(localFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The "output" extra, MediaStore.EXTRA_OUTPUT, tells the camera app to write the full
        // image to this URI.
        intent.putExtra("output", photoUri);
        ActionView.getActivity(actionView).startActivityForResult(intent, 1);
    }
}
