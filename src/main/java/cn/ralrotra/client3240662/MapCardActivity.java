/*
 * Shows a map point's card: onCreate reads the point from the mapitem extra and replaces the base
 * content with the card layout. The static getters and setters expose the point, the card's views
 * and the picture size to code outside the class. loadCard queues the init task on the main
 * layout.
 */
package cn.ralrotra.client3240662;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardInitTask;
import unnamed.MapCardLayout;
import unnamed.PoiInfo;

/**
 * The card of a map point: its picture, title, address, description and phone, which a tap
 * dials.
 */
public class MapCardActivity extends BaseActivity
{
  /**
   * The base screen's default picture, reused for the card.
   */
  public Bitmap cardPlaceholder;
  private PoiInfo cardInfo;
  private ImageView iconView;
  private TextView titleView;
  private TextView addressView;
  private TextView descView;
  private TextView dialView;
  private RelativeLayout hideLayout;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.cardInfo = (PoiInfo)getIntent().getSerializableExtra("mapitem");
    this.cardPlaceholder = this.defaultImage;
    // Clears any view the base onCreate built from the extras before the card goes in.
    mainLayout.removeAllViews();
    mainLayout.addView(new MapCardLayout(this, this));
  }

  public static void loadCard(MapCardActivity activity) {
    // post queues the task on the UI thread's message queue, so it runs after the work already in
    // progress there.
    activity.mainLayout.post(new MapCardInitTask(activity));
  }

  public static PoiInfo getCardInfo(MapCardActivity activity) {
    return activity.cardInfo;
  }

  public static int getImageWidth(MapCardActivity activity) {
    // Half the screen width; getImageHeight takes three quarters of it, so a 1080-pixel screen
    // gives 540 by 405.
    return activity.getResources().getDisplayMetrics().widthPixels / 2;
  }

  public static int getImageHeight(MapCardActivity activity) {
    return getImageWidth(activity) * 3 / 4;
  }

  public static ImageView getIconView(MapCardActivity activity) {
    return activity.iconView;
  }

  public static void setIconView(MapCardActivity activity, ImageView view) {
    activity.iconView = view;
  }

  public static TextView getTitleView(MapCardActivity activity) {
    return activity.titleView;
  }

  public static void setTitleView(MapCardActivity activity, TextView view) {
    activity.titleView = view;
  }

  public static TextView getAddressView(MapCardActivity activity) {
    return activity.addressView;
  }

  public static void setAddressView(MapCardActivity activity, TextView view) {
    activity.addressView = view;
  }

  public static TextView getDescView(MapCardActivity activity) {
    return activity.descView;
  }

  public static void setDescView(MapCardActivity activity, TextView view) {
    activity.descView = view;
  }

  public static TextView getDialView(MapCardActivity activity) {
    return activity.dialView;
  }

  public static void setDialView(MapCardActivity activity, TextView view) {
    activity.dialView = view;
  }

  public static RelativeLayout getHideLayout(MapCardActivity activity) {
    return activity.hideLayout;
  }

  public static void setHideLayout(MapCardActivity activity, RelativeLayout layout) {
    activity.hideLayout = layout;
  }
}
