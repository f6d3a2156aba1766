/*
 * Hosts an album screen: onCreate replaces the base layout's content with an AlbumView and sends
 * its touches to an AlbumTouchListener, both built around this activity. The gallery, adapter,
 * paths, label and last touch point live here, and helper classes reach them through the static
 * get and set pairs, each setter returning the value it stored. If any step of setup throws, the
 * activity finishes at once rather than showing a half-built screen.
 */
package cn.ralrotra.client3240662;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumTouchListener;
import unnamed.AlbumView;
import unnamed.ImageAdapter;

public class AlbumActivity extends BaseActivity
{
  private Gallery gallery;
  private ImageAdapter adapter;
  private String[] albumPaths;
  private TextView label;
  /**
   * Last touch coordinates, written and read only through setTouchX/Y and getTouchX/Y.
   */
  private float touchX;
  private float touchY;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    try {
      super.onCreate(savedInstanceState);

      // mainLayout comes from BaseActivity and is filled by its onCreate; clearing it first leaves
      // the AlbumView as its only child.
      mainLayout.removeAllViews();
      mainLayout.addView(new AlbumView(this, this));
      // Touch dispatch on the main layout records where this activity was touched.
      mainLayout.setTouchListener(new AlbumTouchListener(this));
    } catch (Exception e) {
      finish();
    }
  }

  public static TextView setLabel(AlbumActivity albumActivity, TextView textView)
  {
    return albumActivity.label = textView;
  }
  public static float getTouchX(AlbumActivity albumActivity) {
    return albumActivity.touchX;
  }

  public static float setTouchX(AlbumActivity albumActivity, float touchX) {
    return albumActivity.touchX = touchX;
  }

  public static float getTouchY(AlbumActivity albumActivity) {
    return albumActivity.touchY;
  }

  public static float setTouchY(AlbumActivity albumActivity, float touchY) {
    return albumActivity.touchY = touchY;
  }

  public static Gallery getGallery(AlbumActivity albumActivity) {
    return albumActivity.gallery;
  }

  public static TextView getLabel(AlbumActivity albumActivity) {
    return albumActivity.label;
  }

  public static ImageAdapter getImageAdapter(AlbumActivity albumActivity) {
    return albumActivity.adapter;
  }

  public static Gallery setGallery(AlbumActivity albumActivity, Gallery gallery) {
    return albumActivity.gallery = gallery;
  }

  public static ImageAdapter setImageAdapter(AlbumActivity albumActivity, ImageAdapter adapter) {
    return albumActivity.adapter = adapter;
  }

  public static String[] getAlbumPaths(AlbumActivity albumActivity)
  {
    return albumActivity.albumPaths;
  }
  public static String[] setAlbumPaths(AlbumActivity albumActivity, String[] albumPaths) {
    return albumActivity.albumPaths = albumPaths;
  }
}
