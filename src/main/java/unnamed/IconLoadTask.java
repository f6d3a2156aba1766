/*
 * Loads one icon bitmap in the background. It uses a copy cached in the app's private files when
 * one exists, and otherwise downloads, scales and caches the image. On the UI thread it shows the
 * bitmap and marks the icons loaded. In every case it counts down the activity's shared latch, so
 * waiting code is released even when loading fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3240662.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask
{
    public IconLoadTask(main activity, Context context, ImageView imageView, ArrayList items)
    {
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    protected final Object doInBackground(Object aobj[])
    {
        // The first execute argument is taken as the icon URL.
        return loadBitmap((java.lang.String[])aobj);
    }

    protected final void onPostExecute(Object obj)
    {
        Bitmap bitmap = (Bitmap)obj;
        if(bitmap != null)
        {
            imageView.setImageBitmap(bitmap);
            if(main.getAppData(activity).config.linkType == 0)
            {
                imageView.setOnClickListener(new SplashIconClickListener(this));
            }
            main.setIconsLoaded(activity, true);
        }
        main.getLatch().countDown();
    }

    private Bitmap loadBitmap(String as[])
    {
        Bitmap bitmap = null;
        Bitmap bitmap1;
        Bitmap bitmap2;
        int i;
        int j;
        int k;
        FileOutputStream fileoutputstream;
        try
        {
            String s = as[0];
            // The cache name comes from the MD5 of the URL, so each distinct URL gets its own
            // file, and a repeat load reads from disk.
            String s1 = "ZHUI_ICONCACHE_" + HashUtils.md5(s) + ".png";
            if(activity.getFileStreamPath(s1).exists())
            {
                bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(s1).getAbsolutePath());
            }
            else
            {
                bitmap1 = HttpClient.downloadBitmap(context, s);
                i = bitmap1.getHeight();
                j = bitmap1.getWidth();
                // scale to 60% of the screen width, keeping the aspect ratio
                k = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                // The height keeps the aspect ratio with integer math. For example, a 200x100
                // source on a 720-pixel-wide screen gives k = 432 and a height of 100*432/200 =
                // 216.
                bitmap2 = Bitmap.createScaledBitmap(bitmap1, k, (i * k) / j, true);
                bitmap1.recycle();
                bitmap = bitmap2;
                fileoutputstream = activity.openFileOutput(s1, 0);
                bitmap2.compress(android.graphics.Bitmap.CompressFormat.PNG, 90, fileoutputstream);
                fileoutputstream.close();
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return bitmap;
    }

    final main activity;
    private Context context;
    private ImageView imageView;
    ArrayList items;
}
