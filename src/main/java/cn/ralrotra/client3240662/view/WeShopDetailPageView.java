/*
 * Loads one product on a worker thread and builds its page once the answer arrives. The
 * constructor inflates the layout, hands the activity's main layout a PageTouchListener and starts
 * load; load requests the product, parses it into ProductDetail and posts either show or an error
 * dialog to the UI thread. show fills the texts, picture gallery, SKU radio buttons, quantity
 * range, shop block and comment list, wires their listeners, then opens the comment tab. Until
 * show has run, detail, skuGroup, quantity and commentAdapter are unset, so setTab and the
 * accessors that read them need a loaded page.
 */
package cn.ralrotra.client3240662.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.component.MyRange;

import unnamed.ActionItem;
import unnamed.CatalogItem;
import unnamed.CommentAdapter;
import unnamed.DetailExpandClickListener;
import unnamed.DetailCommentSender;
import unnamed.FirstTabClickListener;
import unnamed.HttpClient;
import unnamed.DetailPictureAdapter;
import unnamed.LoginCheckedPrimaryClickListener;
import unnamed.LoginCheckedSecondaryClickListener;
import unnamed.PageTouchListener;
import unnamed.PicturesClickListener;
import unnamed.ProductDetail;
import unnamed.ShopIdClickListener;
import unnamed.ShopImageLoadTask;
import unnamed.ShopItemEntry;
import unnamed.ShopItemOneClickListener;
import unnamed.ShopItemThreeClickListener;
import unnamed.ShopItemTwoClickListener;
import unnamed.ShopOwnerClickListener;
import unnamed.ShopOwnerHomeClickListener;
import unnamed.UrlBuilder;

/**
 * A product: its pictures, title and price, the buy panel with SKUs and quantity, the shop block,
 * the first comments with a comment box, and the description. The product loads on a worker
 * thread; the helpers reach the page through the static accessors.
 */
public class WeShopDetailPageView extends ScrollView {
	private BaseActivity activity;
	private ActionItem item;
	private ProductDetail detail;
	private Handler handler = new Handler();
	private CommentAdapter commentAdapter;
	/**
	 * Created in show and added under the expand container.
	 */
	private MyRange quantity;
	private RadioGroup skuGroup;
	/**
	 * Starts collapsed; it changes only through setCollapsed.
	 */
	private boolean collapsed = true;
	/**
	 * The reply target for the next comment; 0 and "" until a helper sets them.
	 */
	private long replyId;
	private String replyText = "";

	public WeShopDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		inflate(activity, R.layout.product_detail, this);
		// Replaces the main layout's touch listener with one tied to this page.
		activity.mainLayout.setTouchListener(new PageTouchListener(this));
		new Thread(new Runnable() {
			public void run() {
				load();
			}
		}).start();
	}

	/** On a worker thread: the product, shown on the UI thread. */
	private void load() {
		try {
			// Built from the host type's base URL, the item path with the shared extension, the
			// product id and the common parameters: sourceId 42 gives WsItemDetail with the
			// extension, then "?ItemID=42" followed by the common parameters.
			String url = UrlBuilder.getBaseUrl(activity, item.hostType) + "/weshop/item/WsItemDetail." + UrlBuilder.extension + "?ItemID=" + item.sourceId + UrlBuilder.getCommonParams(activity);
			final ProductDetail loaded = new ProductDetail(HttpClient.request(activity, url, 0, false, false));
			handler.post(new Runnable() {
				public void run() {
					// Runs on the UI thread: a successful status builds the page, any other shows
					// the server's message.
					if (loaded.status.success)
						show(loaded);
					else
						showMessage(WeShopDetailPageView.this, activity, loaded.status.message);
				}
			});
		} catch (Exception e) {
			// Any exception in the request or the parsing shows the generic load error instead.
			handler.post(new Runnable() {
				public void run() {
					showMessage(WeShopDetailPageView.this, activity, activity.getString(R.string.app_loaderror));
				}
			});
		}
	}

	private void show(ProductDetail detail) {
		this.detail = detail;
		this.activity.setTopTitle(detail.title, null);
		text(R.id.detail_title, detail.title);
		text(R.id.detail_price, detail.price);
		text(R.id.detail_description, detail.description);
		// A tap on a gallery item is passed to the pictures listener as a click on the tapped
		// view.
		final Gallery gallery = getPictureGallery(this);
		gallery.setAdapter(new DetailPictureAdapter(this, detail.pictures));
		final PicturesClickListener pictures = new PicturesClickListener(this);
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parent, View view, int position, long id) {
				pictures.onClick(view);
			}
		});
		this.skuGroup = (RadioGroup) findViewById(R.id.detail_skus);
		for (int i = 0; i < detail.skus.size(); i++) {
			RadioButton sku = new RadioButton(this.activity);
			sku.setText(((CatalogItem) detail.skus.get(i)).label);
			sku.setTag(((CatalogItem) detail.skus.get(i)).value);
			// Ids run from 1, so check(1) below selects the first SKU and getSkuId reads the tag
			// of whichever button is checked.
			sku.setId(i + 1);
			this.skuGroup.addView(sku);
		}
		this.skuGroup.check(1);
		this.quantity = new MyRange(this.activity);
		((android.view.ViewGroup) getExpandContainer(this)).addView(this.quantity);
		findViewById(R.id.detail_buy).setOnClickListener(new DetailExpandClickListener(this));
		findViewById(R.id.detail_tab_comments).setOnClickListener(new FirstTabClickListener(this));
		findViewById(R.id.detail_tab_details).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setTab(1);
			}
		});
		text(R.id.detail_shop, detail.shop.name);
		findViewById(R.id.detail_shop).setOnClickListener(new ShopIdClickListener(this));
		findViewById(R.id.detail_owner).setOnClickListener(new ShopOwnerClickListener(this));
		findViewById(R.id.detail_owner_home).setOnClickListener(new ShopOwnerHomeClickListener(this));
		findViewById(R.id.detail_enter_shop).setOnClickListener(new LoginCheckedPrimaryClickListener(this));
		findViewById(R.id.detail_follow_shop).setOnClickListener(new LoginCheckedSecondaryClickListener(this));
		int[] items = { R.id.detail_shop_item1, R.id.detail_shop_item2, R.id.detail_shop_item3 };
		// Titles only as many of the three slots as there are shop items; with 2 items the third
		// keeps its layout text.
		for (int i = 0; i < 3 && i < detail.shopItems.size(); i++)
			text(items[i], ((ShopItemEntry) detail.shopItems.get(i)).title);
		// Listeners go on all three slots whatever the item count.
		findViewById(items[0]).setOnClickListener(new ShopItemOneClickListener(this));
		findViewById(items[1]).setOnClickListener(new ShopItemTwoClickListener(this));
		findViewById(items[2]).setOnClickListener(new ShopItemThreeClickListener(this));
		// The shop image loads on its own thread.
		new Thread(new ShopImageLoadTask(this)).start();
		this.commentAdapter = new CommentAdapter(this, detail.comments.list);
		getCommentList(this).setAdapter(this.commentAdapter);
		findViewById(R.id.detail_send).setOnClickListener(new DetailCommentSender(this));
		// Opens on the comments tab; this needs detail, which was set at the top of show.
		setTab(0);
	}

	private void text(int id, String text) {
		((TextView) findViewById(id)).setText(text);
	}

	/** Tab 0 shows the comments, or that there are none; tab 1 the description. */
	public void setTab(int tab) {
		// With tab 0 and no comments only the empty text shows; with comments only the comment
		// block. Tab 1 hides both and shows the description, and any other number hides all three.
		getEmptyText(this).setVisibility(tab == 0 && this.detail.comments.list.isEmpty() ? VISIBLE : GONE);
		getListContainer(this).setVisibility(tab == 0 && !this.detail.comments.list.isEmpty() ? VISIBLE : GONE);
		findViewById(R.id.detail_description).setVisibility(tab == 1 ? VISIBLE : GONE);
	}

	public static void showMessage(WeShopDetailPageView pageView, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.Notice).setMessage(message).setPositiveButton(R.string.OK, null).show();
	}

	public static BaseActivity getActivity(WeShopDetailPageView pageView) {
		return pageView.activity;
	}

	public static ProductDetail getDetail(WeShopDetailPageView pageView) {
		return pageView.detail;
	}

	public static long getProductId(WeShopDetailPageView pageView) {
		// sourceId must be a decimal number; Long.parseLong throws NumberFormatException
		// otherwise.
		return Long.parseLong(pageView.item.sourceId);
	}

	public static String getSkuId(WeShopDetailPageView pageView) {
		// Looks the checked id up in the whole page and returns its tag, the SKU value set in
		// show.
		return (String) pageView.findViewById(pageView.skuGroup.getCheckedRadioButtonId()).getTag();
	}

	public static MyRange getQuantitySelector(WeShopDetailPageView pageView) {
		return pageView.quantity;
	}

	public static boolean isCollapsed(WeShopDetailPageView pageView) {
		return pageView.collapsed;
	}

	public static void setCollapsed(WeShopDetailPageView pageView, boolean collapsed) {
		pageView.collapsed = collapsed;
	}

	public static View getExpandContainer(WeShopDetailPageView pageView) {
		return pageView.findViewById(R.id.detail_expand);
	}

	public static View getExpandArrow(WeShopDetailPageView pageView) {
		return pageView.findViewById(R.id.detail_arrow);
	}

	public static boolean hasPictureGallery(WeShopDetailPageView pageView) {
		// Also false before the product has loaded, while detail is null.
		return pageView.detail != null && !pageView.detail.pictures.isEmpty();
	}

	public static Gallery getPictureGallery(WeShopDetailPageView pageView) {
		return (Gallery) pageView.findViewById(R.id.detail_gallery);
	}

	public static ListView getCommentList(WeShopDetailPageView pageView) {
		return (ListView) pageView.findViewById(R.id.detail_comments);
	}

	public static CommentAdapter getCommentAdapter(WeShopDetailPageView pageView) {
		return pageView.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView pageView, CommentAdapter adapter) {
		pageView.commentAdapter = adapter;
	}

	public static View getListContainer(WeShopDetailPageView pageView) {
		return pageView.findViewById(R.id.detail_comment_block);
	}

	public static TextView getEmptyText(WeShopDetailPageView pageView) {
		return (TextView) pageView.findViewById(R.id.detail_empty);
	}

	public static Handler getHandler(WeShopDetailPageView pageView) {
		return pageView.handler;
	}

	public static EditText getCommentInput(WeShopDetailPageView pageView) {
		return (EditText) pageView.findViewById(R.id.detail_input);
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView pageView) {
		return (InputMethodManager) pageView.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static void setReplyText(WeShopDetailPageView pageView, String text) {
		pageView.replyText = text;
	}

	public static String getReplyText(WeShopDetailPageView pageView) {
		return pageView.replyText;
	}

	public static void setReplyId(WeShopDetailPageView pageView, long id) {
		pageView.replyId = id;
	}

	public static long getReplyId(WeShopDetailPageView pageView) {
		return pageView.replyId;
	}
}
