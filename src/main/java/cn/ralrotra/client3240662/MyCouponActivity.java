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
import unnamed.DismissDialogClickListener;
import unnamed.DismissDialogClickListener2;
import unnamed.RejectCouponTask;

/**
 * The user's coupons, paged by 20, with the empty view; the header offers the redeem code and
 * the usable coupons only (ft=-2). A row opens its coupon's action; use and delete change it.
 */
public class MyCouponActivity extends Activity
{
  private Handler handler = new CouponHandler(this);
  private ProgressDialog progressDialog;
  private XListView listView;
  private View emptyView;
  private ArrayList coupons = new ArrayList();
  private ArrayList filteredCoupons;
  private CouponListResponse couponResponse;
  private int currentPage = 1;
  private int pageCount = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.coupons);
    this.progressDialog = new ProgressDialog(this);
    this.emptyView = findViewById(R.id.coupon_empty);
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
    header.findViewById(R.id.coupon_usable).setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        new Thread(new CouponLoadTask(MyCouponActivity.this)).start();
      }
    });
    this.listView.addHeaderView(header);
    this.listView.setOnItemClickListener(new CouponItemClickListener(this));
    ((LinearLayout)findViewById(R.id.coupon_frame)).addView(this.listView, new LinearLayout.LayoutParams(-1, -1));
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
    dialog.findViewById(R.id.coupon_code_cancel).setOnClickListener(new DismissDialogClickListener2(this, dialog));
    dialog.show();
  }

  public static void refreshList(MyCouponActivity a)
  {
    a.currentPage = 1;
    new Thread(new CouponPageLoadTask(a)).start();
  }

  public static void showCoupons(MyCouponActivity a)
  {
    a.listView.setVisibility(0);
    a.emptyView.setVisibility(8);
    a.listView.setPaging(a.currentPage, a.pageCount);
    a.listView.setAdapter(new CouponAdapter(a, a, a.coupons));
  }

  /** The drawn coupon's text, with OK refreshing the list. */
  public static void showDrawResult(MyCouponActivity a, String result)
  {
    Dialog dialog = new Dialog(a);
    dialog.setTitle(R.string.coupon_redeem);
    LinearLayout column = new LinearLayout(a);
    column.setOrientation(LinearLayout.VERTICAL);
    TextView text = new TextView(a);
    text.setText(result);
    column.addView(text);
    Button ok = new Button(a);
    ok.setText(R.string.OK);
    ok.setOnClickListener(new DismissDialogClickListener(a, dialog));
    column.addView(ok);
    dialog.setContentView(column);
    dialog.show();
  }

  public static void drawCoupon(MyCouponActivity a, String key)
  {
    a.progressDialog.show();
    new Thread(new CouponDrawTask(a, key)).start();
  }

  public static void useCoupon(MyCouponActivity a, int recordId)
  {
    new Thread(new AcceptCouponTask(a, recordId)).start();
  }

  public static void deleteCoupon(MyCouponActivity a, int recordId)
  {
    new Thread(new RejectCouponTask(a, recordId)).start();
  }

  public static Context getContext(MyCouponActivity a)
  {
    return a;
  }

  public static Handler getHandler(MyCouponActivity a)
  {
    return a.handler;
  }

  public static Dialog getProgressDialog(MyCouponActivity a)
  {
    return a.progressDialog;
  }

  public static View getEmptyView(MyCouponActivity a)
  {
    return a.emptyView;
  }

  public static XListView getListView(MyCouponActivity a)
  {
    return a.listView;
  }

  public static ArrayList getCoupons(MyCouponActivity a)
  {
    return a.coupons;
  }

  public static void setCoupons(MyCouponActivity a, ArrayList coupons)
  {
    a.coupons = coupons;
  }

  public static ArrayList getFilteredCoupons(MyCouponActivity a)
  {
    return a.filteredCoupons;
  }

  public static void setFilteredCoupons(MyCouponActivity a, ArrayList coupons)
  {
    a.filteredCoupons = coupons;
  }

  public static CouponListResponse getCouponResponse(MyCouponActivity a)
  {
    return a.couponResponse;
  }

  public static void setCouponResponse(MyCouponActivity a, CouponListResponse response)
  {
    a.couponResponse = response;
  }

  public static int getCurrentPage(MyCouponActivity a)
  {
    return a.currentPage;
  }

  public static void setCurrentPage(MyCouponActivity a, int page)
  {
    a.currentPage = page;
  }

  public static int getPageCount(MyCouponActivity a)
  {
    return a.pageCount;
  }

  public static void setPageCount(MyCouponActivity a, int count)
  {
    a.pageCount = count;
  }
}
