/*
 * Shows a ShopCartResult as cart rows and keeps it in step with the server. bindData inflates the
 * layout, hooks the settle button and calls show, which rebuilds every row from the given cart.
 * The "+" and remove links call change, which asks the server for the new count on a worker thread
 * and, back on the UI thread, shows the returned cart through show or reports the server's error.
 */
package cn.ralrotra.client3240662.view;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CartEntry;
import unnamed.CartItemHolder;
import unnamed.DialogHelper;
import unnamed.ShopCartResult;

/**
 * The user's cart: a row for each product line with its thumbnail, title, SKU, price, old price
 * and count, "+" and remove; the total; and the settle button that opens the order confirm.
 */
public class WeShopCartView extends ScrollView {
	private BaseActivity activity;
	private Handler handler = new Handler();
	/**
	 * The cart last shown; show sets it before building rows, so the settle button reads the same
	 * items that are on screen.
	 */
	private ShopCartResult cart;

	public WeShopCartView(Context context) {
		super(context);
	}

	public void bindData(BaseActivity activity, ShopCartResult cart) {
		this.activity = activity;
		inflate(activity, R.layout.cart, this);
		findViewById(R.id.cart_settle).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Joins the item ids with commas: ids 5 and 8 give the parameter "CartIDs=5,8".
				String ids = "";
				for (int i = 0; i < WeShopCartView.this.cart.items.size(); i++)
					ids += (i > 0 ? "," : "") + ((CartEntry) WeShopCartView.this.cart.items.get(i)).id;
				ActionItem confirm = new ActionItem();
				confirm.type = 230;
				confirm.actionParam = "CartIDs=" + ids;
				DialogHelper.openAction(WeShopCartView.this.activity, confirm, null);
			}
		});
		show(cart);
	}

	private void show(ShopCartResult cart) {
		this.cart = cart;
		LinearLayout rows = (LinearLayout) findViewById(R.id.cart_rows);
		// Clears the old rows, since show runs again after each successful change.
		rows.removeAllViews();
		for (int i = 0; i < cart.items.size(); i++) {
			final CartEntry entry = (CartEntry) cart.items.get(i);
			// Inflated without a parent; it is added to the rows container at the end of the loop.
			View row = inflate(activity, R.layout.cart_row, null);
			CartItemHolder holder = new CartItemHolder(this);
			holder.thumbnail = (ImageView) row.findViewById(R.id.cart_thumb);
			holder.title = (TextView) row.findViewById(R.id.cart_title);
			holder.subtitle = (TextView) row.findViewById(R.id.cart_sku);
			holder.price = (TextView) row.findViewById(R.id.cart_price);
			holder.oldPrice = (TextView) row.findViewById(R.id.cart_old_price);
			holder.quantity = (TextView) row.findViewById(R.id.cart_count);
			holder.extra = (TextView) row.findViewById(R.id.cart_more);
			holder.remove = (TextView) row.findViewById(R.id.cart_remove);
			activity.imageLoader.displayImage(activity, ApiClient.resizeUrl(activity, entry.thumb, 120, 120), holder.thumbnail, activity.defaultImage, 120, 120, null, 0);
			holder.title.setText(entry.title);
			holder.subtitle.setText(entry.sku);
			holder.price.setText(entry.price);
			holder.oldPrice.setText(entry.oldPrice);
			// ORs the strike-through flag in, keeping the view's other paint flags.
			holder.oldPrice.setPaintFlags(holder.oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			holder.quantity.setText("x" + entry.count);
			holder.extra.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Uses the entry captured for this row; after a successful change the rows are
					// rebuilt, so the next tap sees the new count.
					change(entry.id, entry.count + 1);
				}
			});
			holder.remove.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Remove sends a count of 0 for the line.
					change(entry.id, 0);
				}
			});
			rows.addView(row);
		}
		((TextView) findViewById(R.id.cart_total)).setText(activity.getString(R.string.cart_total, cart.total));
		// With no items the settle button is disabled, so it is never pressed with an empty id
		// list.
		findViewById(R.id.cart_settle).setEnabled(!cart.items.isEmpty());
	}

	/** On a worker thread: sets the line's count, then shows the cart or the server's message. */
	private void change(final String id, final int count) {
		new Thread(new Runnable() {
			public void run() {
				try {
					// The network call runs on the worker thread; only the result is posted to the
					// UI thread.
					final ShopCartResult changed = ApiClient.changeCart(activity, id, count);
					handler.post(new Runnable() {
						public void run() {
							if (changed.status.success)
								show(changed);
							else
								DialogHelper.showError(activity, changed.status.message, changed.status);
						}
					});
				} catch (Exception e) {
					// A failed request is only logged; the rows stay as they were.
					e.printStackTrace();
				}
			}
		}).start();
	}
}
