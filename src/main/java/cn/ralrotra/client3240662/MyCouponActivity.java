/*
 * Shows the user's coupon list and starts the background work that loads, draws, uses and deletes
 * coupons. Each kind of work is a task object that receives this activity, and most are started on
 * a new Thread. The tasks and listeners reach the activity's private state through the static
 * getters and setters at the end of the class. refreshList resets the page to 1 and loads; the
 * list's load-more callback advances the page and loads again. showCoupons swaps the empty view
 * for the list and rebuilds the adapter over the current coupon list.
 */
package cn.ralrotra.client3240662;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3240662.component.XListView;

import unnamed.AcceptCouponTask;
import unnamed.CouponAdapter;
import unnamed.CouponDrawTask;
import unnamed.CouponHandler;
import unnamed.CouponItemClickListener;
import unnamed.CouponListResponse;
import unnamed.CouponLoadTask;
import unnamed.CouponPageLoadTask;
import unnamed.CouponRedeemClickListener;
import unnamed.DismissAndRefreshClickListener;
import unnamed.DismissDialogOnlyClickListener;
import unnamed.RejectCouponTask;

/**
 * The user's coupons, paged by 20, with the empty view; the header offers the redeem code and
 * the usable coupons only (ft=-2). A row opens its coupon's action; use and delete change it.
 */
public class MyCouponActivity extends Activity
{
  /**
   * Built with this activity when the instance is created, and exposed only through getHandler.
   */
  private Handler handler = new CouponHandler(this);
  private ProgressDialog progressDialog;
  private XListView listView;
  private View emptyView;
  /**
   * Starts empty rather than null, so showCoupons can build an adapter before setCoupons has
   * replaced it.
   */
  private ArrayList coupons = new ArrayList();
  private ArrayList filteredCoupons;
  private CouponListResponse couponResponse;
  /**
   * One-based page index: refreshList sets it to 1 and the load-more callback increments it before
   * each page load.
   */
  private int currentPage = 1;
  /**
   * Passed with currentPage to setPaging; it starts at 1 and changes only through setPageCount.
   */
  private int pageCount = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.coupons);
    this.progressDialog = new ProgressDialog(this);
    this.emptyView = findViewById(R.id.coupon_empty);
    // The callback increments the page first, so the task reads the next page number (1 becomes
    // 2). It calls run() directly on whatever thread XListView calls it from, unlike refreshList,
    // which starts a new Thread.
    this.listView = new XListView(this, new Runnable() {
      public void run() {
        currentPage++;
        new CouponPageLoadTask(MyCouponActivity.this).run();
      }
    }, null);
    View header = getLayoutInflater().inflate(R.layout.coupon_header, null);
    header.findViewById(R.id.coupon_redeem).setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        showRedeemDialog();
      }
    });
    // Starts a CouponLoadTask, not the page task, so currentPage is not reset and no progress
    // dialog is shown.
    header.findViewById(R.id.coupon_usable).setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        new Thread(new CouponLoadTask(MyCouponActivity.this)).start();
      }
    });
    this.listView.addHeaderView(header);
    this.listView.setOnItemClickListener(new CouponItemClickListener(this));
    ((LinearLayout)findViewById(R.id.coupon_frame)).addView(this.listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    // The first load starts as soon as the views exist, and runs off the UI thread.
    refreshList(this);
  }

  /** The redeem-code dialog: the code box, OK and cancel. */
  private void showRedeemDialog()
  {
    Dialog dialog = new Dialog(this);
    dialog.setTitle(R.string.coupon_redeem);
    dialog.setContentView(R.layout.coupon_redeem);
    EditText code = (EditText)dialog.findViewById(R.id.coupon_code);
    dialog.findViewById(R.id.coupon_code_ok).setOnClickListener(new CouponRedeemClickListener(this, code, dialog));
    dialog.findViewById(R.id.coupon_code_cancel).setOnClickListener(new DismissDialogOnlyClickListener(this, dialog));
    dialog.show();
  }

  public static void refreshList(MyCouponActivity activity)
  {
    // Resetting before the task starts makes it load page 1, whatever page was shown last.
    activity.currentPage = 1;
    new Thread(new CouponPageLoadTask(activity)).start();
  }

  public static void showCoupons(MyCouponActivity activity)
  {
    // Each call builds a new adapter over the current coupons list instead of updating the old
    // one, and passes the current paging state to the list.
    activity.listView.setVisibility(View.VISIBLE);
    activity.emptyView.setVisibility(View.GONE);
    activity.listView.setPaging(activity.currentPage, activity.pageCount);
    activity.listView.setAdapter(new CouponAdapter(activity, activity, activity.coupons));
  }

  /** The drawn coupon's text, with OK refreshing the list. */
  public static void showDrawResult(MyCouponActivity activity, String result)
  {
    Dialog dialog = new Dialog(activity);
    dialog.setTitle(R.string.coupon_redeem);
    LinearLayout column = new LinearLayout(activity);
    column.setOrientation(LinearLayout.VERTICAL);
    TextView text = new TextView(activity);
    text.setText(result);
    column.addView(text);
    Button ok = new Button(activity);
    ok.setText(R.string.OK);
    ok.setOnClickListener(new DismissAndRefreshClickListener(activity, dialog));
    column.addView(ok);
    dialog.setContentView(column);
    dialog.show();
  }

  public static void drawCoupon(MyCouponActivity activity, String key)
  {
    // Shown on the calling thread before the draw task starts; nothing in this class dismisses it,
    // and getProgressDialog exposes it.
    activity.progressDialog.show();
    new Thread(new CouponDrawTask(activity, key)).start();
  }

  public static void useCoupon(MyCouponActivity activity, int recordId)
  {
    new Thread(new AcceptCouponTask(activity, recordId)).start();
  }

  public static void deleteCoupon(MyCouponActivity activity, int recordId)
  {
    new Thread(new RejectCouponTask(activity, recordId)).start();
  }

  /**
   * The static accessors below take the activity as an argument and expose its private fields to
   * the tasks, listeners and adapter constructed with it.
   */
  public static Context getContext(MyCouponActivity activity)
  {
    return activity;
  }

  public static Handler getHandler(MyCouponActivity activity)
  {
    return activity.handler;
  }

  public static Dialog getProgressDialog(MyCouponActivity activity)
  {
    return activity.progressDialog;
  }

  public static View getEmptyView(MyCouponActivity activity)
  {
    return activity.emptyView;
  }

  public static XListView getListView(MyCouponActivity activity)
  {
    return activity.listView;
  }

  public static ArrayList getCoupons(MyCouponActivity activity)
  {
    return activity.coupons;
  }

  /**
   * Replaces the list reference rather than its contents; showCoupons reads whichever list was set
   * last.
   */
  public static void setCoupons(MyCouponActivity activity, ArrayList coupons)
  {
    activity.coupons = coupons;
  }

  public static ArrayList getFilteredCoupons(MyCouponActivity activity)
  {
    return activity.filteredCoupons;
  }

  public static void setFilteredCoupons(MyCouponActivity activity, ArrayList coupons)
  {
    activity.filteredCoupons = coupons;
  }

  public static CouponListResponse getCouponResponse(MyCouponActivity activity)
  {
    return activity.couponResponse;
  }

  public static void setCouponResponse(MyCouponActivity activity, CouponListResponse response)
  {
    activity.couponResponse = response;
  }

  public static int getCurrentPage(MyCouponActivity activity)
  {
    return activity.currentPage;
  }

  public static void setCurrentPage(MyCouponActivity activity, int page)
  {
    activity.currentPage = page;
  }

  public static int getPageCount(MyCouponActivity activity)
  {
    return activity.pageCount;
  }

  public static void setPageCount(MyCouponActivity activity, int count)
  {
    activity.pageCount = count;
  }
}
