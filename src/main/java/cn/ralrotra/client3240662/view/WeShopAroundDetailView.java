/*
 * Builds a shop's detail page from the around_detail layout and the given ShopInfo. The
 * constructor sets up the embedded WebView with JavaScript, a page client, an alert-handling
 * chrome client and a download listener, makes the phone line dial, and posts ShopDetailUpdater to
 * fill the fields. The helper classes read the activity, shop and child views back through the
 * static accessors.
 */
package cn.ralrotra.client3240662.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;

import unnamed.AlertWebChromeClient;
import unnamed.AroundDetailDownloadListener;
import unnamed.AroundDetailWebViewClient;
import unnamed.PhoneDialClickListener;
import unnamed.ShopDetailUpdater;
import unnamed.ShopInfo;

/**
 * A shop's page: its name, logo, hours, summary, phone (tapping dials it), detail and remark,
 * then its web page, whose links open the app's screens.
 */
public class WeShopAroundDetailView extends ScrollView {
	private BaseActivity activity;
	private ShopInfo shopInfo;
	/**
	 * Bound to the thread that builds the page; ShopDetailUpdater is posted to it.
	 */
	private Handler handler = new Handler();

	public WeShopAroundDetailView(BaseActivity activity, ShopInfo shopInfo) {
		super(activity);
		this.activity = activity;
		this.shopInfo = shopInfo;
		// Inflated into this ScrollView itself, so every getter below finds its child with
		// findViewById on the page.
		LayoutInflater.from(activity).inflate(R.layout.around_detail, this);
		WebView web = getWebView(this);
		// WebView leaves JavaScript off unless it is turned on here.
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebViewClient(new AroundDetailWebViewClient(this));
		// The helper gets the page and wraps a plain WebChromeClient.
		web.setWebChromeClient(new AlertWebChromeClient(this, new WebChromeClient()));
		web.setDownloadListener(new AroundDetailDownloadListener(this));
		getPhoneView(this).setOnClickListener(new PhoneDialClickListener(this, shopInfo));
		// Posted rather than run, so the fields are filled after the constructor has returned and
		// the listeners are in place.
		this.handler.post(new ShopDetailUpdater(this));
	}

	public static BaseActivity getActivity(WeShopAroundDetailView shopView) {
		return shopView.activity;
	}

	public static Handler getUiHandler(WeShopAroundDetailView shopView) {
		return shopView.handler;
	}

	public static ShopInfo getShopInfo(WeShopAroundDetailView shopView) {
		return shopView.shopInfo;
	}

	public static TextView getNameView(WeShopAroundDetailView shopView) {
		return (TextView) shopView.findViewById(R.id.around_detail_name);
	}

	public static TextView getHoursView(WeShopAroundDetailView shopView) {
		return (TextView) shopView.findViewById(R.id.around_detail_hours);
	}

	public static TextView getSummaryView(WeShopAroundDetailView shopView) {
		return (TextView) shopView.findViewById(R.id.around_detail_summary);
	}

	public static TextView getDetailView(WeShopAroundDetailView shopView) {
		return (TextView) shopView.findViewById(R.id.around_detail_detail);
	}

	public static TextView getPhoneView(WeShopAroundDetailView shopView) {
		return (TextView) shopView.findViewById(R.id.around_detail_phone);
	}

	public static TextView getRemarkView(WeShopAroundDetailView shopView) {
		return (TextView) shopView.findViewById(R.id.around_detail_remark);
	}

	public static TextView getDiscountView(WeShopAroundDetailView shopView) {
		return (TextView) shopView.findViewById(R.id.around_detail_discount);
	}

	public static ImageView getLogoView(WeShopAroundDetailView shopView) {
		return (ImageView) shopView.findViewById(R.id.around_detail_logo);
	}

	public static WebView getWebView(WeShopAroundDetailView shopView) {
		return (WebView) shopView.findViewById(R.id.around_detail_page);
	}
}
