package cn.ralrotra.client3240662;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CartCountTask;
import unnamed.AppData;
import unnamed.HttpClient;
import unnamed.IconLoadTask;
import unnamed.ImageLoader;
import unnamed.ItemAdapter;
import unnamed.LoadErrorRunnable;
import unnamed.LoginCheckTask;
import unnamed.MainDownloadListener;
import unnamed.MainFadeOutRunnable;
import unnamed.MainItemClickListener;
import unnamed.MainLocationListener;
import unnamed.MainTouchDismissListener;
import unnamed.MainTouchFocusListener;
import unnamed.MainWebViewClient;
import unnamed.PrefsWriter;
import unnamed.RegisterTask;
import unnamed.NoticeDialogRunnable;
import unnamed.UrlBuilder;

/**
 * The launcher: a splash with the header icon over the home screen, which shows the server's
 * items in a grid (or its web home page) and its groups in a list. The home data loads on a
 * background thread, started once a location fix comes or no provider can give one.
 */
public class main extends Activity
{

  public static boolean registered = false;
  private static boolean ready = false;
  private static Handler handler = new Handler();
  private static CountDownLatch latch = new CountDownLatch(1);

  public ImageLoader imageLoader;
  private AppData appData;
  private PrefsWriter prefs;
  private LocationManager locationManager;
  private Location location;
  private View loadingView;
  private ImageView iconView;
  private GridView gridView;
  private ListView groupList;
  private WebView webView;
  private boolean loading = false;
  private boolean contentLoaded = false;
  private boolean iconsLoaded = false;
  private Runnable hideRunnable = new MainFadeOutRunnable(this);
  private Runnable loadTask = new Runnable() {
    public void run() {
      loadContent();
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    MyApplication.instance.addActivity(this);

    if (getString(R.string.analytics_mode).equals("2")) {
      ApiClient.initSession(this);
    }

    setContentView(R.layout.main);
    this.loadingView = findViewById(R.id.main_splash);
    this.iconView = ((ImageView)findViewById(R.id.main_icon));
    this.gridView = ((GridView)findViewById(R.id.main_grid));
    this.groupList = ((ListView)findViewById(R.id.main_groups));
    this.webView = ((WebView)findViewById(R.id.main_web));
    this.loadingView.setOnTouchListener(new MainTouchDismissListener(this));
    this.imageLoader = new ImageLoader(this);
    this.prefs = new PrefsWriter(PreferenceManager.getDefaultSharedPreferences(this));

    // With no stored login the device registers itself; the splash then waits for the icon and
    // the registration both.
    SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
    UrlBuilder.token = login.getString("loginstr", "");
    boolean register = UrlBuilder.token.equals("") && !registered;
    latch = new CountDownLatch(register ? 2 : 1);
    if (register)
      new RegisterTask(this).execute();
    else if (!UrlBuilder.token.equals(""))
      new LoginCheckTask(this).execute();
    new Thread(new Runnable() {
      public void run() {
        try {
          latch.await();
          handler.postDelayed(hideRunnable, 2000);
        } catch (InterruptedException e) {
        }
      }
    }).start();

    // The first load waits for a network fix; without that provider it starts at once.
    this.locationManager = ((LocationManager)getSystemService("location"));
    if (this.locationManager.isProviderEnabled("network")) {
      this.locationManager.requestLocationUpdates("network", 0L, 0.0F, new MainLocationListener(this));
    } else {
      setLoading(this, true);
      new Thread(this.loadTask).start();
    }
  }

  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    if (intent.getBooleanExtra("RELOAD", false))
      reload(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (getString(R.string.analytics_mode).equals("1"))
      NdAnalytics.onStopSession(this);
    else if (getString(R.string.analytics_mode).equals("2"))
      ApiClient.stopSession(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    MyApplication.currentActivity = this;
    if (getString(R.string.analytics_mode).equals("1"))
      NdAnalytics.onStartSession(this);
    else if (getString(R.string.analytics_mode).equals("2"))
      ApiClient.startSession(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode != KeyEvent.KEYCODE_BACK)
      return super.onKeyDown(keyCode, event);
    MyApplication.instance.onExitRequested();
    return true;
  }

  /**
   * Runs on the load thread: fetches the home data and posts either the content or the error.
   */
  private void loadContent()
  {
    ApiClient.log("loadContent");
    try {
      String url = UrlBuilder.getBaseUrl(this, "") + "/action/AppData." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(this);
      final AppData data = new AppData(HttpClient.request(this, url, 0, false, false));
      if (!data.status.success)
        throw new Exception(data.status.message);
      handler.post(new Runnable() {
        public void run() {
          showContent(data);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
      handler.post(new LoadErrorRunnable(this, e));
    }
  }

  private void showContent(AppData data)
  {
    boolean first = !this.contentLoaded;
    this.appData = data;
    AppData.current = data;
    MyApplication.firstLink = data.firstLink;
    MyApplication.secondLink = data.secondLink;
    this.contentLoaded = true;
    setLoading(this, false);
    if (!data.config.iconUrl.equals(""))
      new IconLoadTask(this, this, this.iconView, data.items).execute(new String[] { data.config.iconUrl });
    else
      latch.countDown();

    if (!data.homeUrl.equals("")) {
      this.gridView.setVisibility(View.GONE);
      this.webView.setWebViewClient(new MainWebViewClient(this));
      this.webView.setDownloadListener(new MainDownloadListener(this));
      this.webView.setOnTouchListener(new MainTouchFocusListener(this));
      this.webView.loadUrl(data.homeUrl);
    } else {
      // The adapter shows the options cell in place of the last item, so one more cell is added
      // for it.
      ArrayList cells = new ArrayList(data.items);
      if (MyApplication.buildFlavor != 26)
        cells.add(new ActionItem());
      this.gridView.setAdapter(new ItemAdapter(this, this, cells));
      // The cart cell's badge shows the count of the cart of a VIP user.
      if (isVip(this))
        new CartCountTask(this, null, (ItemAdapter)this.gridView.getAdapter(), false).execute();
      findViewById(R.id.main_progress).setVisibility(View.GONE);
      findViewById(R.id.main_progress_text).setVisibility(View.GONE);
    }
    this.groupList.setVisibility(data.groups.isEmpty() ? View.GONE : View.VISIBLE);
    this.groupList.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, data.groups));
    this.groupList.setOnItemClickListener(new MainItemClickListener(this));

    // A notice shows once a start, until the user accepts it, which stores its id.
    if (first && !data.noticeId.equals("") && !data.noticeId.equals(PreferenceManager.getDefaultSharedPreferences(this).getString("NotifyLastID", "")))
      handler.post(new NoticeDialogRunnable(this, data.noticeUrl, data.noticeMessage, data.noticeId, data.noticeDate));
  }

  /**
   * Loads the home data again, as after a registration; the context must be main.
   */
  public static void reload(Context context)
  {
    if (context instanceof main) {
      setLoading((main)context, true);
      new Thread(((main)context).loadTask).start();
    }
  }

  /**
   * Whether the service of that class name is running.
   */
  public static boolean isServiceRunning(Context context, String className)
  {
    for (Object service : ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(100))
      if (((ActivityManager.RunningServiceInfo)service).service.getClassName().equals(className))
        return true;
    return false;
  }

  public static AppData getAppData(main activity) {
    return activity.appData;
  }

  public static boolean isVip(main activity) {
    return activity.appData.vip;
  }

  public static Handler getHandler() {
    return handler;
  }

  public static CountDownLatch getLatch() {
    return latch;
  }

  public static Runnable getHideRunnable(main activity) {
    return activity.hideRunnable;
  }

  public static Runnable getLoadTask(main activity) {
    return activity.loadTask;
  }

  public static View getLoadingView(main activity) {
    return activity.loadingView;
  }

  public static AdapterView getGridView(main activity) {
    return activity.gridView;
  }

  public static PrefsWriter getPrefs(main activity) {
    return activity.prefs;
  }

  public static LocationManager getLocationManager(main activity) {
    return activity.locationManager;
  }

  public static Location getLocation(main activity) {
    return activity.location;
  }

  public static Location setLocation(main activity, Location location) {
    activity.location = location;
    return location;
  }

  public static boolean setLoading(main activity, boolean loading) {
    activity.loading = loading;
    return loading;
  }

  public static boolean isContentLoaded(main activity) {
    return activity.contentLoaded;
  }

  public static boolean setIconsLoaded(main activity, boolean loaded) {
    activity.iconsLoaded = loaded;
    return loaded;
  }

  public static boolean setReady(boolean isReady) {
    ready = isReady;
    return isReady;
  }
}
