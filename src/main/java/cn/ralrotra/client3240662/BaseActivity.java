/*
 * Hosts the content of one action inside a shared frame: onCreate inflates the base layout and
 * adds the side menu bar. It then either builds the view that the intent's extras name, or leaves
 * mainLayout empty for a subclass to fill. Hosted views plug into the screen through the public
 * callback fields, which the lifecycle methods call when they are set. They also fill the side
 * menu through setTopTitle, applyExtra and the other loaded-page hooks. When the item belongs to a
 * group, tabs and a popup list switch between its items in place through openMenuItem and rebuild.
 * The static helpers at the end let a slide task share the animating flag and the marker's
 * translation.
 */
package cn.ralrotra.client3240662;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import cn.ralrotra.client3240662.component.LayoutRelative;
import cn.ralrotra.client3240662.view.ActionView;
import cn.ralrotra.client3240662.view.BaseMenuBar;
import cn.ralrotra.client3240662.view.MListView;
import cn.ralrotra.client3240662.view.ModulePageView;
import cn.ralrotra.client3240662.view.WeShopAroundDetailView;
import cn.ralrotra.client3240662.view.WeShopCartView;
import cn.ralrotra.client3240662.view.WeShopLogisticView;
import cn.ralrotra.client3240662.view.WeShopMyOrderView;
import cn.ralrotra.client3240662.view.WeShopOrderDetailPage;
import cn.ralrotra.client3240662.view.WeShopOrderSubmitView;
import cn.ralrotra.client3240662.view.WeShopPersonalCenterView;
import cn.ralrotra.client3240662.view.WeShopUserInfoView;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ActivityResultCallback;
import unnamed.TabClickListener;
import unnamed.PopupItemClickListener;
import unnamed.ApiClient;
import unnamed.CouponListResult;
import unnamed.HomePage;
import unnamed.LogisticResult;
import unnamed.MyOrderResult;
import unnamed.OrderDetailResult;
import unnamed.OrderSubmitResult;
import unnamed.ShopCartResult;
import unnamed.ShopInfo;
import unnamed.BaseActivityTouchListener;
import unnamed.BatchProgressTask;
import unnamed.BundleSaver;
import unnamed.CListMapViewPauseHelper;
import unnamed.CListMapViewStateHelper;
import unnamed.ConfirmCallback;
import unnamed.ContentInfo;
import unnamed.ContentShowMenuHelper;
import unnamed.DestroyListener;
import unnamed.DialogHelper;
import unnamed.HideViewClickListener;
import unnamed.HideViewTask;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.MenuBarClickListener;
import unnamed.ModulePage;
import unnamed.PersonDetail;
import unnamed.ReloadCallback;
import unnamed.ResumeListener;
import unnamed.SaveStateListener;
import unnamed.SearchResult;
import unnamed.SimpleTextItemLayout;
import unnamed.UserInfoResult;

/**
 * The screen that hosts every view an action opens: a title bar with the side menu, the group's
 * tabs when the action came from a group, and the view its intent's extras name. Subclasses
 * (started with "isExtends") put their own layout into mainLayout.
 */
public class BaseActivity extends Activity implements BaseMenuBar.Callback
{
  /**
   * The container every hosted view is added to and that rebuild clears; touchLayout and
   * contentLayout point at this same view.
   */
  public LayoutRelative mainLayout;
  public LayoutRelative touchLayout;
  public ViewGroup contentLayout;
  public TextView titleText;
  public View tipView;
  /**
   * Shared with the hosted views; showContent uses it to load the picture list.
   */
  public ImageLoader imageLoader;
  /**
   * Set by a hosted view that starts activities itself; onActivityResult hands it every request
   * whose code is not 60234.
   */
  public ActivityResultCallback resultCallback;
  public BundleSaver bundleSaver;
  /**
   * The bundle onCreate received, null on a fresh start, kept here for hosted views to read.
   */
  public Bundle savedState;
  public ContentShowMenuHelper menuHelper;
  public Bitmap defaultImage;
  /**
   * The screen width in pixels, used as the width pictures are loaded at; screenWidth holds the
   * same value.
   */
  public int imageWidth;
  public int screenWidth;
  /**
   * Two thirds of the screen height, for example 1280 on a 1920-pixel screen.
   */
  public int imageHeight;
  public ResumeListener resumeListener;
  public SaveStateListener saveStateListener;
  public DestroyListener destroyListener;
  /**
   * Cleared by rebuild; when it is set, onRefresh calls it instead of rebuilding.
   */
  public ReloadCallback reloadCallback;
  /**
   * Cleared by rebuild; called from onRestart when the user comes back to this screen.
   */
  public ConfirmCallback confirmCallback;
  public CListMapViewPauseHelper pauseHelper;
  public CListMapViewStateHelper stateHelper;

  /**
   * The action now shown; openMenuItem replaces it when another item of the group is chosen.
   */
  private ActionItem item;
  /**
   * Holds the group whose items make the tabs and popup rows; null when the intent carries no
   * inner item.
   */
  private InnerItem innerItem;
  private BaseMenuBar menuBar;
  private LinearLayout tabs;
  private View indicator;
  private PopupWindow popup;
  /**
   * True while a slide of the tab marker runs, as set through setAnimating; openMenuItem starts no
   * new slide while it is true.
   */
  private boolean animating = false;
  /**
   * Created with the activity on the main thread, so the delayed task that hides the tip runs
   * there.
   */
  private Handler handler = new Handler();

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.savedState = savedInstanceState;
    // Registered so that MyApplication.exit can finish this screen with the others.
    MyApplication.instance.addActivity(this);
    // In analytics mode "2" a session is opened through ApiClient here; onResume and onPause then
    // start and stop it on each visit.
    if (getString(R.string.analytics_mode).equals("2")) {
      ApiClient.initSession(this);
    }

    setContentView(R.layout.base);
    this.mainLayout = ((LayoutRelative)findViewById(R.id.base_main));
    // Both aliases point at mainLayout, so a subclass that adds to contentLayout ends up in the
    // same container.
    this.touchLayout = this.mainLayout;
    this.contentLayout = this.mainLayout;
    this.titleText = ((TextView)findViewById(R.id.base_title));
    this.tipView = findViewById(R.id.base_tip);
    this.tabs = ((LinearLayout)findViewById(R.id.base_tabs));
    this.indicator = findViewById(R.id.base_indicator);
    this.imageLoader = new ImageLoader(this);
    // The placeholder picture shown in image views while their own pictures load.
    this.defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.pic_default);
    this.imageWidth = getResources().getDisplayMetrics().widthPixels;
    this.screenWidth = this.imageWidth;
    this.imageHeight = getResources().getDisplayMetrics().heightPixels * 2 / 3;
    // The menu bar must exist before setTopTitle is first called, since setTopTitle fills its
    // items; it takes two thirds of the screen width, 720 pixels on a 1080-pixel screen.
    this.menuBar = new BaseMenuBar(this, this);
    ((FrameLayout)findViewById(R.id.base_root)).addView(this.menuBar,
      new FrameLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 2 / 3, FrameLayout.LayoutParams.MATCH_PARENT));
    findViewById(R.id.base_menu).setOnClickListener(new MenuBarClickListener(this.menuBar));
    // Touches on the content go to handleTouch, which closes the side menu if it is open.
    this.mainLayout.setTouchListener(new BaseActivityTouchListener(this));

    // The tip on the menu shows on the first screen only, until tapped or for three seconds.
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    if (!prefs.getBoolean("menuTipShown", false)) {
      // The flag is committed before the tip is shown, so the tip appears only once even if the
      // app stops before the tip is hidden.
      prefs.edit().putBoolean("menuTipShown", true).commit();
      this.tipView.setVisibility(View.VISIBLE);
      this.tipView.setOnClickListener(new HideViewClickListener(this));
      this.handler.postDelayed(new HideViewTask(this), 3000L);
    }

    Intent intent = getIntent();
    // Either extra may be missing: without an item the title falls back to the app name, and
    // without an inner item no tabs are shown.
    this.item = ((ActionItem)intent.getSerializableExtra("ActionItem"));
    this.innerItem = ((InnerItem)intent.getSerializableExtra("InnerItem"));
    setTopTitle(this.item != null ? this.item.title : getString(R.string.app_name), null);
    // Tabs need all three: an inner item, its group, and its showTabs flag.
    if (this.innerItem != null && this.innerItem.group != null && this.innerItem.showTabs)
      showTabs();
    // A subclass passes isExtends, so no view from the extras is built before it fills mainLayout
    // itself.
    if (!intent.getBooleanExtra("isExtends", false))
      showContent(intent);
  }

  /**
   * Builds the view that the extras name.
   */
  private void showContent(Intent intent)
  {
    // Each extra checked below adds its own full-size view to mainLayout when present, in this
    // order, so an intent that carries several extras gets several views.
    ActionResult form = (ActionResult)intent.getSerializableExtra("ApiFormShowList");
    if (form != null) {
      ActionView view = new ActionView(this);
      this.mainLayout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
      // The share type is 0 when the extra is absent.
      view.setup(this, this.item, form, intent.getIntExtra("ShareType", 0));
    }
    ModulePage page = (ModulePage)intent.getSerializableExtra("ModulePage");
    if (page != null) {
      ModulePageView view = new ModulePageView(this);
      this.mainLayout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
      view.load(this, this.item, page);
    }
    // A list of picture addresses, shown one under another inside a scroll view, each loaded at
    // the screen width with the default picture until it arrives.
    ArrayList pictures = (ArrayList)intent.getSerializableExtra("Pictures");
    if (pictures != null) {
      LinearLayout column = new LinearLayout(this);
      column.setOrientation(LinearLayout.VERTICAL);
      for (int i = 0; i < pictures.size(); i++) {
        ImageView picture = new ImageView(this);
        // Keeps each picture's height in proportion once it is scaled to the width.
        picture.setAdjustViewBounds(true);
        column.addView(picture);
        this.imageLoader.displayImage(this, (String)pictures.get(i), picture, this.defaultImage, this.screenWidth, 0, null, 0);
      }
      ScrollView scroll = new ScrollView(this);
      scroll.addView(column);
      this.mainLayout.addView(scroll, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }
    UserInfoResult info = (UserInfoResult)intent.getSerializableExtra("UserInfo");
    if (info != null) {
      WeShopUserInfoView view = new WeShopUserInfoView(this);
      this.mainLayout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
      view.setData(this, info, intent.getStringExtra("PlusParams"));
    }
    // At most one shop view is added, the first match in shopView's order.
    View shop = shopView(intent);
    if (shop != null)
      this.mainLayout.addView(shop, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    // A view that loads its own data is built here from the item.
    if (form == null && page == null && info == null && pictures == null && shop == null && this.item != null)
      rebuild();
  }

  /**
   * The shop screen whose loaded data the extras hold.
   */
  private View shopView(Intent intent)
  {
    // The extras are checked in a fixed order and the first match wins, so an intent with both
    // ShopCartListInfo and Order shows only the cart.
    if (intent.hasExtra("ShopCartListInfo")) {
      WeShopCartView view = new WeShopCartView(this);
      view.bindData(this, (ShopCartResult)intent.getSerializableExtra("ShopCartListInfo"));
      return view;
    }
    if (intent.hasExtra("WsOrderInfo")) {
      WeShopOrderSubmitView view = new WeShopOrderSubmitView(this);
      view.bindData(this, (OrderSubmitResult)intent.getSerializableExtra("WsOrderInfo"));
      return view;
    }
    if (intent.hasExtra("Order")) {
      WeShopMyOrderView view = new WeShopMyOrderView(this);
      // hintStr and ActionParam are passed as found, null when absent.
      view.bindData(this, (MyOrderResult)intent.getSerializableExtra("Order"), intent.getStringExtra("hintStr"), intent.getStringExtra("ActionParam"));
      return view;
    }
    if (intent.hasExtra("OrderDetailInfo")) {
      WeShopOrderDetailPage view = new WeShopOrderDetailPage(this);
      view.bindData(this, (OrderDetailResult)intent.getSerializableExtra("OrderDetailInfo"));
      return view;
    }
    // Items of type 200003 show a line of text instead of a view; a missing buyok reads as false
    // and picks the not-paid text.
    if (this.item != null && this.item.type == 200003) {
      TextView result = new TextView(this);
      result.setText(intent.getBooleanExtra("buyok", false) ? R.string.pay_result_ok : R.string.pay_result_not);
      return result;
    }
    if (intent.hasExtra("HomePage")) {
      WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
      view.setData(this, this.item, (HomePage)intent.getSerializableExtra("HomePage"));
      return view;
    }
    if (intent.hasExtra("useCouponList")) {
      MListView view = new MListView(this);
      view.bindData(this, this.item, (CouponListResult)intent.getSerializableExtra("useCouponList"));
      return view;
    }
    if (intent.hasExtra("LogisticInfo")) {
      WeShopLogisticView view = new WeShopLogisticView(this);
      view.bindData(this, (LogisticResult)intent.getSerializableExtra("LogisticInfo"));
      return view;
    }
    if (intent.hasExtra("ShopInfo"))
      return new WeShopAroundDetailView(this, (ShopInfo)intent.getSerializableExtra("ShopInfo"));
    // No shop extra matched.
    return null;
  }

  private void showTabs()
  {
    // One tab per item of the group, each with width 0 and weight 1, so they share the row
    // equally: with 4 items each takes a quarter. The marker's row then gets a weight sum equal to
    // the same count.
    ArrayList items = this.innerItem.group.items;
    for (int i = 0; i < items.size(); i++) {
      TextView tab = new TextView(this);
      tab.setText(((ActionItem)items.get(i)).title);
      tab.setGravity(Gravity.CENTER);
      // 12 pixels above and below, since setPadding takes pixels.
      tab.setPadding(0, 12, 0, 12);
      // Each tab's listener carries its index in the group, the same index openMenuItem takes.
      tab.setOnClickListener(new TabClickListener(this, i));
      this.tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
    ((LinearLayout)this.indicator.getParent()).setWeightSum(items.size());
    findViewById(R.id.base_tab_bar).setVisibility(View.VISIBLE);
    View more = findViewById(R.id.base_more);
    more.setVisibility(View.VISIBLE);
    // The button lists the same items as a popup.
    more.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        showPopup(v);
      }
    });
  }

  /**
   * The group's items as a popup list under the title bar's button.
   */
  private void showPopup(View anchor)
  {
    // A new popup is built on each press; the field keeps only the latest one, so openMenuItem can
    // dismiss it.
    LinearLayout rows = new LinearLayout(this);
    rows.setOrientation(LinearLayout.VERTICAL);
    for (int i = 0; i < this.innerItem.group.items.size(); i++) {
      SimpleTextItemLayout row = new SimpleTextItemLayout(this, this);
      row.textLabel.setText(((ActionItem)this.innerItem.group.items.get(i)).title);
      row.rootView.setOnClickListener(new PopupItemClickListener(this, i));
      rows.addView(row);
    }
    // Created focusable, so it takes input until it is dismissed.
    this.popup = new PopupWindow(rows, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    this.popup.showAsDropDown(anchor);
  }

  /**
   * Opens the group's item at the index in this screen, sliding the tab marker to its tab.
   */
  public void openMenuItem(int index, boolean animate)
  {
    // This runs whether the pick came from a tab or from a popup row.
    if (this.popup != null)
      this.popup.dismiss();
    // How far the marker must move: the tab's left edge minus where the marker now sits, which is
    // its layout left plus its current translation. With the tab at 360, the marker's left at 0
    // and a translation of 120, the distance is 240.
    int distance = (int)(this.tabs.getChildAt(index).getLeft() - this.indicator.getLeft() - this.indicator.getTranslationX());
    // The slide task gets the distance's size and a step of 20 or -20 in its direction. Without
    // animation, or with a zero distance, the marker is not moved here.
    if (animate && distance != 0 && !this.animating)
      new BatchProgressTask(this).execute(new Integer[] { Math.abs(distance), distance > 0 ? 20 : -20 });
    // The title and content switch at once, without waiting for the slide.
    this.item = ((ActionItem)this.innerItem.group.items.get(index));
    setTopTitle(this.item.title, null);
    rebuild();
  }

  /**
   * Loads this screen again: the hosted view's reload, else its action anew; the menu's refresh
   * row.
   */
  public void onRefresh()
  {
    if (this.reloadCallback != null)
      this.reloadCallback.onReload();
    else
      rebuild();
  }

  /**
   * Builds this screen's action again, in place; the new view registers its own callbacks.
   */
  private void rebuild()
  {
    // Both callbacks belong to the view about to be removed; clearing them first keeps onRefresh
    // and onRestart from reaching it.
    this.reloadCallback = null;
    this.confirmCallback = null;
    this.mainLayout.removeAllViews();
    // The current item and inner item go to DialogHelper.open, which puts the new view into the
    // emptied mainLayout at full size.
    DialogHelper.open(this, this.item, "", -1, this.innerItem, this.mainLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
  }

  /**
   * A touch anywhere in the content closes the open menu.
   */
  public void handleTouch()
  {
    if (BaseMenuBar.isOpened(this.menuBar))
      this.menuBar.toggle();
  }

  /**
   * A grid page has loaded: its tabs' actions go into the side menu.
   */
  public void onLoaded(SearchResult result)
  {
    // The current title is passed along with the tabs.
    this.menuBar.setItems(this, result.tabs, this.titleText.getText().toString());
  }

  /**
   * The actions that a loaded page offers go into the side menu.
   */
  public void applyExtra(ArrayList items)
  {
    this.menuBar.setItems(this, items, this.titleText.getText().toString());
  }

  /**
   * An article's page has loaded: its title. Before any has, there is none to show.
   */
  public void showContentInfo(ContentInfo info)
  {
    if (info != null)
      setTopTitle(info.pageInfo.title, null);
  }

  /**
   * A person's feed has loaded: the screen's title, and the actions the feed offers in the side
   * menu. Before any has, there is none to bind.
   */
  public void bindDetail(PersonDetail detail)
  {
    // The title stays the item's own; only the menu items come from the feed.
    if (detail != null)
      setTopTitle(this.item.title, detail.result.items);
  }

  /**
   * Changes only the text; unlike setTopTitle, it leaves the side menu's items as they are.
   */
  public void setHeaderTitle(String title)
  {
    this.titleText.setText(title);
  }

  /**
   * Shows the title, and puts the given actions into the side menu.
   */
  public void setTopTitle(String title, ArrayList items)
  {
    this.titleText.setText(title);
    this.menuBar.setItems(this, items, title);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The hosted view's pause helper runs before the analytics session stops.
    if (this.pauseHelper != null)
      this.pauseHelper.pause();
    // Mode "1" reports through NdAnalytics and mode "2" through ApiClient; any other value records
    // no session. onResume mirrors this.
    if (getString(R.string.analytics_mode).equals("1"))
      NdAnalytics.onStopSession(this);
    else if (getString(R.string.analytics_mode).equals("2"))
      ApiClient.stopSession(this);
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // Back from a child screen: the hosted view shows what it has loaded, without fetching it.
    if (this.confirmCallback != null)
      this.confirmCallback.onConfirm();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Updated on every resume, so the app-wide field names the screen in front.
    MyApplication.currentActivity = this;
    if (this.resumeListener != null)
      this.resumeListener.onResume();
    if (getString(R.string.analytics_mode).equals("1"))
      NdAnalytics.onStartSession(this);
    else if (getString(R.string.analytics_mode).equals("2"))
      ApiClient.startSession(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Other requests are the hosted view's, as its camera and file picks.
    if (requestCode != 60234) {
      if (this.resultCallback != null)
        this.resultCallback.onActivityResult(requestCode, resultCode, data);
      return;
    }
    // A child screen's code 2 reloads this screen; the others are as in web mode.
    if (resultCode == 2)
      onRefresh();
    else
      HtmlModeActivity.onChildResult(this, resultCode);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu)
  {
    // With no helper the platform's default decides; otherwise the helper fills the menu and
    // returning true keeps it shown.
    if (this.menuHelper == null)
      return super.onPrepareOptionsMenu(menu);
    this.menuHelper.updateMenu(menu);
    return true;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // Both savers write into the same bundle, the form values first.
    if (this.bundleSaver != null)
      this.bundleSaver.saveFormValues(outState);
    if (this.saveStateListener != null)
      this.saveStateListener.onSaveState(outState);
  }

  @Override
  protected void onRestoreInstanceState(Bundle state)
  {
    super.onRestoreInstanceState(state);
    if (this.stateHelper != null)
      this.stateHelper.restoreState(state);
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    if (this.destroyListener != null)
      this.destroyListener.onDestroy();
  }

  /**
   * Returns the value it stored, so a caller can set and test the flag in one expression.
   */
  public static boolean setAnimating(BaseActivity activity, boolean animating) {
    return activity.animating = animating;
  }

  public static void moveBy(BaseActivity activity, int delta) {
    // Adds to the current translation rather than replacing it, so steps add up: six calls with 20
    // move the marker 120 pixels.
    activity.indicator.setTranslationX(activity.indicator.getTranslationX() + delta);
  }
}
