package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3240662.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Loads the header icon, from a file cache when present, and always releases one latch count.
 */
public final class IconLoadTask extends AsyncTask
{
    public IconLoadTask(main activity, Context context, ImageView imageView, ArrayList items)
    {
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    protected final Object doInBackground(Object params[])
    {
        // Expects one argument, the icon url.
        return loadBitmap((java.lang.String[])params);
    }

    protected final void onPostExecute(Object result)
    {
        Bitmap bitmap = (Bitmap)result;
        if(bitmap != null)
        {
            imageView.setImageBitmap(bitmap);
            // Config type 0 makes the icon open the first item when clicked.
            if(main.getAppData(activity).config.linkType == 0)
            {
                imageView.setOnClickListener(new SplashIconClickListener(this));
            }
            main.setIconsLoaded(activity, true);
        }
        // Counted down even when loading fails, so startup does not wait forever.
        main.getLatch().countDown();
    }

    private Bitmap loadBitmap(String urls[])
    {
        Bitmap bitmap = null;
        Bitmap downloaded;
        Bitmap scaled;
        int height;
        int width;
        int targetWidth;
        FileOutputStream out;
        try
        {
            String url = urls[0];
            // Cache file name depends only on the url, so each url downloads once.
            String fileName = "ZHUI_ICONCACHE_" + HashUtils.md5(url) + ".png";
            if(activity.getFileStreamPath(fileName).exists())
            {
                bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(fileName).getAbsolutePath());
            }
            else
            {
                downloaded = HttpClient.downloadBitmap(context, url);
                height = downloaded.getHeight();
                width = downloaded.getWidth();
                // scale to 60% of the screen width, keeping the aspect ratio
                targetWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                // A zero-width download throws here and is caught, returning null.
                scaled = Bitmap.createScaledBitmap(downloaded, targetWidth, (height * targetWidth) / width, true);
                downloaded.recycle();
                bitmap = scaled;
                out = activity.openFileOutput(fileName, Context.MODE_PRIVATE);
                // PNG is lossless, so quality 90 has no effect.
                scaled.compress(android.graphics.Bitmap.CompressFormat.PNG, 90, out);
                out.close();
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
