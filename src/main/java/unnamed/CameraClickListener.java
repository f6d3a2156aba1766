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
        String state = Environment.getExternalStorageState();
        // Capture is refused when external storage is not mounted, and the state is shown in the
        // message.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            new AlertDialog.Builder(ActionView.getActivity(actionView))
                    .setMessage(
                            ActionView.getActivity(actionView).getString(
                                    R.string.action_capturephotobadsdmessage)
                                    + state).setCancelable(true).create().show();
            return;
        }

        // The same camera.jpg path is reused for every capture, so a new shot overwrites the
        // previous one.
        String photoPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + File.separatorChar
                + "Android/data/"
                + ActionView.getActivity(actionView).getPackageName()
                + "/files" + "/camera.jpg";

        File file = new File(photoPath);
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
        } catch (IOException e) {
            ApiClient.logError("AppDebug",
                    "Could not create file.", e);
        }
        ApiClient.logDebug("AppDebug", photoPath);
        Uri photoUri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // "output" asks the camera app to write the image to this file, and the result comes back
        // with request code 1.
        intent.putExtra("output", photoUri);
        ActionView.getActivity(actionView).startActivityForResult(intent, 1);
    }
}
