/*
 * Shows web content described by a serialized WebModeInfo extra, with an optional AdvInfo.
 * onCreate applies the full-screen and orientation choices, sets the html_mode layout and starts a
 * thread that runs HtmlModeHolder on this activity. Helper classes reach the webView, buttons,
 * bottom bar, helper and flags through the static get and set pairs. The back key steps back
 * through the WebView's history and, once none is left, asks MyApplication to handle exit.
 * onActivityResult hands a picked file to the pending filePathCallback for request 1 and routes
 * child results for request 60234 through onChildResult.
 */
package cn.ralrotra.client3240662;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.AdvInfo;
import unnamed.ApiClient;
import unnamed.ContentFadeOutRunnable;
import unnamed.HtmlModeHelper;
import unnamed.HtmlModeHolder;
import unnamed.WebModeInfo;

public class HtmlModeActivity extends Activity
{

  /**
   * Shown after the app name and a dash in the parent activity's title on each resume outside full
   * screen.
   */
  public String subtitle = "";
  public AdvInfo advInfo;
  public WebModeInfo webModeInfo;
  public Handler handler = new Handler();
  public Stack history = new Stack();
  public String content;
  public String url;
  public WebView webView;
  /**
   * Touch state shared with helper classes through setPressed/isPressed and setDragged/isDragged.
   */
  private boolean pressed = false;
  private boolean dragged = false;
  /**
   * Read through isStarted and set only by markStarted.
   */
  private boolean started = false;

  private int touchY;
  /**
   * Screen height in pixels less 70, computed once in onCreate: a 1280-pixel-high display gives
   * 1210.
   */
  private int contentHeight;
  private LinearLayout bottomBar;
  private ImageView backButton;
  private ImageView forwardButton;
  private ImageView refreshButton;
  private ImageView closeButton;
  private ImageView menuButton;
  private ImageView favButton;
  private LinearLayout contentLayout;
  private HtmlModeHelper helper;
  /**
   * A ContentFadeOutRunnable built for this activity in the constructor and handed out by
   * getLoadTask.
   */
  private Runnable loadTask;
  /**
   * Pending file-chooser result. Request 1 in onActivityResult hands it one Uri or null and then
   * clears it, so it is answered once.
   */
  private ValueCallback filePathCallback;

  public HtmlModeActivity()
  {
    new Stack();
    new ArrayList();
    new StringBuilder();
    this.loadTask = new ContentFadeOutRunnable(this);
  }

  /**
   * Count of one and static, so one latch serves every instance for the life of the process; once
   * counted down it stays open.
   */
  private static CountDownLatch readyLatch = new CountDownLatch(1);

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    MyApplication.instance.addActivity(this);

    if (getString(R.string.analytics_mode).equals("2")) {
      ApiClient.initSession(this);
    }

    Intent intent = getIntent();
    // A launch without the WebModeInfo extra leaves this null, and the fullScreen check below
    // throws.
    this.webModeInfo = ((WebModeInfo)intent.getSerializableExtra("WebModeInfo"));
    this.advInfo = ((AdvInfo)intent.getSerializableExtra("advInfo"));

    this.contentHeight = (getResources().getDisplayMetrics().heightPixels - 70);

    // Window features must be requested before setContentView, so these choices come first.
    if (this.webModeInfo.fullScreen) {
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      // FLAG_FULLSCREEN hides the status bar. FLAG_LAYOUT_NO_LIMITS lets the window extend beyond
      // the screen edges. FLAG_FORCE_NOT_FULLSCREEN forces the status bar to show.
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    } else {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
      setTitle(R.string.html_title);
    }

    // If both flags are set, landscape wins; with neither, the default orientation is kept.
    if (this.webModeInfo.landscape)
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    else if (this.webModeInfo.portrait) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    setContentView(R.layout.html_mode);
    this.contentLayout = ((LinearLayout)findViewById(R.id.html_splash));

    // HtmlModeHolder runs on a new background thread, and onCreate returns without waiting for it.
    Thread loadThread = new Thread(new HtmlModeHolder(this));

    loadThread.start();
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
  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);

    if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
      int orientation = getResources().getConfiguration().orientation;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Any exception from the session calls or the title update is swallowed, so resume still
    // completes.
    try {
      if (getString(R.string.analytics_mode).equals("1"))
        NdAnalytics.onStartSession(this);
      else if (getString(R.string.analytics_mode).equals("2")) {
        ApiClient.startSession(this);
      }
      if (!this.webModeInfo.fullScreen)
        getParent().setTitle(Html.fromHtml(getString(R.string.app_name) + 
          "-" + this.subtitle));
      else {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      }
    }
    catch (Exception e)
    {
    }
  }

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back goes back one page in the WebView's history. On the first page it calls
		// onExitRequested and returns false, reporting the key as unhandled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (this.webView.canGoBack()) {
				this.webView.goBack();
				handled = true;
				} else {
				     MyApplication.instance.onExitRequested();
				}
		} else {
			// Keys other than back get the default Activity handling.
			handled = super.onKeyDown(keyCode, event);
		}
		
		return handled;
	}

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    Uri result;
    switch (requestCode)
    {
    case 1:
      if (this.filePathCallback == null)
        return;
      result = null;
      // A cancelled chooser or missing data still answers the callback, with null.
      if ((data != null) && (resultCode == RESULT_OK)) {
        result = data.getData();
      }
      this.filePathCallback.onReceiveValue(result);
      this.filePathCallback = null;
      return;
    // A child screen's code 2 reloads the page; the others are as onChildResult says.
    case 60234:
      if (resultCode == 2)
        this.webView.reload();
      else
        onChildResult(this, resultCode);

    // Other request codes get only the superclass call.
    default:
      return;
    }

   
  }

  /**
   * Codes returned by a child screen, but 2, which reloads the screen that started it: 7 brings
   * main to the front, 8 reloads main, 6 finishes with result 2 and 1 closes.
   */
  public static void onChildResult(Activity activity, int resultCode)
  {
    // Codes not listed here do nothing.
    switch (resultCode)
    {
    case 7:
      Intent intent = new Intent(activity, main.class);
      // CLEAR_TOP clears the activities above main. SINGLE_TOP reuses main if it is already on
      // top.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      activity.startActivity(intent);
      break;
    case 8:
      // Differs from code 7 by carrying a true RELOAD extra and by leaving out SINGLE_TOP.
      Intent reloadIntent = new Intent(activity, main.class);
      reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      reloadIntent.putExtra("RELOAD", true);
      activity.startActivity(reloadIntent);
      break;
    // Result 2 goes to this activity's own caller; a parent HtmlModeActivity that started it under
    // request 60234 then reloads its WebView.
    case 6:
      activity.setResult(2);
      activity.finish();
      break;
    case 1:
      activity.finish();
    }
  }

public static CountDownLatch getReadyLatch() {
		return readyLatch;
}

/**
 * Always stores and returns true; the started argument is not read.
 */
public static boolean markStarted(HtmlModeActivity htmlModeActivity, boolean started)
{
	htmlModeActivity.started = true;
	return true;
}

public static Runnable getLoadTask(HtmlModeActivity htmlModeActivity)
{
	return htmlModeActivity.loadTask;
}

public static LinearLayout getContentLayout(HtmlModeActivity htmlModeActivity)
{
	return htmlModeActivity.contentLayout;
}

public static HtmlModeHelper getHelper(HtmlModeActivity htmlModeActivity) {
	return htmlModeActivity.helper;
}

/**
 * Each static setter from here on stores its argument and returns it, so a caller can assign and
 * use the value in one expression.
 */
public static boolean setPressed(
	HtmlModeActivity htmlModeActivity, boolean pressed) {
	htmlModeActivity.pressed = pressed;
	return pressed;
}

public static boolean isPressed(HtmlModeActivity htmlModeActivity) {
	return htmlModeActivity.pressed;
}

public static boolean setDragged(
	HtmlModeActivity htmlModeActivity, boolean dragged) {
	htmlModeActivity.dragged = dragged;
	return dragged;
}

public static boolean isDragged(HtmlModeActivity htmlModeActivity) {
	return htmlModeActivity.dragged;
}

public static HtmlModeHelper setHelper(
	HtmlModeActivity htmlModeActivity, HtmlModeHelper helper) {
	htmlModeActivity.helper = helper;
	return helper;
}

public static int getContentHeight(HtmlModeActivity htmlModeActivity) {
	return htmlModeActivity.contentHeight;
}

public static boolean isStarted(HtmlModeActivity htmlModeActivity) {
	return htmlModeActivity.started;
}

public static ImageView setBackButton(
	HtmlModeActivity htmlModeActivity, ImageView backButton) {
	htmlModeActivity.backButton = backButton;
	return backButton;
}

public static ImageView setForwardButton(
	HtmlModeActivity htmlModeActivity, ImageView forwardButton) {
	htmlModeActivity.forwardButton = forwardButton;
	return forwardButton;
}

public static ImageView setRefreshButton(
	HtmlModeActivity htmlModeActivity, ImageView refreshButton) {
	htmlModeActivity.refreshButton = refreshButton;
	return refreshButton;
}

public static ImageView setCloseButton(
	HtmlModeActivity htmlModeActivity, ImageView closeButton) {
	htmlModeActivity.closeButton = closeButton;
	return closeButton;
}

public static ImageView setMenuButton(
	HtmlModeActivity htmlModeActivity, ImageView menuButton) {
	htmlModeActivity.menuButton = menuButton;
	return menuButton;
}

public static ImageView setFavButton(
	HtmlModeActivity htmlModeActivity, ImageView favButton) {
	htmlModeActivity.favButton = favButton;
	return favButton;
}

public static LinearLayout setBottomBar(
	HtmlModeActivity htmlModeActivity, LinearLayout bottomBar) {
	htmlModeActivity.bottomBar = bottomBar;
	return bottomBar;
}

public static ImageView getBackButton(HtmlModeActivity htmlModeActivity) {
	return htmlModeActivity.backButton;
}

public static ValueCallback setFilePathCallback(
	HtmlModeActivity htmlModeActivity, ValueCallback filePathCallback) {
	htmlModeActivity.filePathCallback = filePathCallback;
	return filePathCallback;
}

public static ImageView getForwardButton(HtmlModeActivity htmlModeActivity) {
	return htmlModeActivity.forwardButton;
}

public static ImageView getRefreshButton(HtmlModeActivity htmlModeActivity) {
	return htmlModeActivity.refreshButton;
}

public static ImageView getCloseButton(HtmlModeActivity htmlModeActivity) {
	return htmlModeActivity.closeButton;
}

public static ImageView getMenuButton(HtmlModeActivity htmlModeActivity) {
	return htmlModeActivity.menuButton;
}

public static ImageView getFavButton(HtmlModeActivity htmlModeActivity) {
	return htmlModeActivity.favButton;
}

public static LinearLayout getBottomBar(HtmlModeActivity htmlModeActivity) {
	return htmlModeActivity.bottomBar;
}

public static int setTouchY(HtmlModeActivity htmlModeActivity, int touchY) {
	htmlModeActivity.touchY = touchY;
	return touchY;
}

public static int getTouchY(HtmlModeActivity htmlModeActivity) {
	return htmlModeActivity.touchY;
}

public static ValueCallback getFilePathCallback(
	HtmlModeActivity htmlModeActivity) {
	return htmlModeActivity.filePathCallback;
}
}
