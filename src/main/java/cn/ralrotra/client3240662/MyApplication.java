package cn.ralrotra.client3240662;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import java.util.ArrayList;

import com.baidu.mapapi.BMapManager;

import unnamed.FlagResetRunnable;
import unnamed.GeneralNetworkListener;

/**
 * The application: keeps the open activities so that exit can close them all, and the values
 * the screens share.
 */
public class MyApplication extends Application
{
  public static MyApplication instance;
  public static Activity currentActivity;
  public boolean keyValid = true;
  public static boolean loggedIn = true;
  public static String firstLink;
  public static String secondLink;
  public static int buildFlavor = 0;
  public static int badgeCount = 0;
  public static String userId;
  public static String userName;
  public static String userToken;

  private ArrayList activities = new ArrayList();
  private Handler handler = new Handler();
  private boolean exitPending = false;

  @Override
  public void onCreate()
  {
    super.onCreate();
    // Set first, because every activity's onCreate reaches the app through it, and
    // Application.onCreate runs before any of them.
    instance = this;
    // The web views' clients sync their cookies through it.
    CookieSyncManager.createInstance(this);
    // The map manager is started once for the whole app, with the key from resources.
    new BMapManager(this).init(getString(R.string.map_key), new GeneralNetworkListener());
  }

  public void addActivity(Activity activity)
  {
    // Entries stay until exit() clears the list, and an activity added twice is listed twice.
    this.activities.add(activity);
  }

  /**
   * Finishes every activity the app has opened.
   */
  public void exit()
  {
    // Finishes in the order the activities were opened.
    for (int i = 0; i < this.activities.size(); i++)
      ((Activity)this.activities.get(i)).finish();
    this.activities.clear();
  }

  /**
   * Back at the root: the first press asks for a second one within two seconds, which exits.
   */
  public void onExitRequested()
  {
    // A second request while the flag is still set exits.
    if (this.exitPending) {
      exit();
      return;
    }
    this.exitPending = true;
    Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
    // FlagResetRunnable runs on the main thread after 2000 ms.
    this.handler.postDelayed(new FlagResetRunnable(this), 2000L);
  }

  /**
   * Returns the flag it set.
   */
  public static boolean setExitPending(MyApplication application, boolean flag)
  {
    application.exitPending = flag;
    return flag;
  }
}
