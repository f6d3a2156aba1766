/*
 * Lays out a user's orders in a padded column inside this scroll view, headed by an optional hint.
 * bindData stores the activity and column, then hands the result to a helper made with this view;
 * showOrders appends one row per order with its lines and action buttons. The static helpers build
 * the shared column, text lines, product lines and action buttons that the logistic, order detail,
 * order submit and personal center views also use.
 */
package cn.ralrotra.client3240662.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;

import unnamed.ActionItem;
import unnamed.CartEntry;
import unnamed.DialogHelper;
import unnamed.MyOrderResult;
import unnamed.OrderEntry;
import unnamed.WeShopMyOrderViewHelper;

/**
 * The user's orders in one state: the state's hint, then a row for each order with its lines,
 * total and state; a row opens the order, its buttons the order's actions.
 */
public class WeShopMyOrderView extends ScrollView {
	private BaseActivity activity;
	private LinearLayout column;

	public WeShopMyOrderView(Context context) {
		super(context);
	}

	public void bindData(BaseActivity activity, MyOrderResult result, String hint, String actionParam) {
		this.activity = activity;
		// The column and activity must be set before showOrders runs, since each row uses both.
		this.column = column(this);
		if (hint != null)
			text(this.column, hint);
		new WeShopMyOrderViewHelper(this).setOrder(result);
	}

	public void showOrders(MyOrderResult result) {
		for (int i = 0; i < result.orders.size(); i++) {
			final OrderEntry order = (OrderEntry) result.orders.get(i);
			LinearLayout row = new LinearLayout(this.activity);
			row.setOrientation(LinearLayout.VERTICAL);
			row.setPadding(0, 12, 0, 12);
			lines(row, order);
			addActions(this.activity, row, order.actions);
			// A tap on the row outside its buttons opens the order's own action; each button opens
			// its own action.
			row.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					DialogHelper.openAction(activity, order.action, null);
				}
			});
			this.column.addView(row);
		}
	}

	/** A vertical column filling the scroll view. */
	static LinearLayout column(ScrollView view) {
		LinearLayout column = new LinearLayout(view.getContext());
		column.setOrientation(LinearLayout.VERTICAL);
		column.setPadding(12, 12, 12, 12);
		// A scroll view holds one child, so this can be called once per view.
		view.addView(column);
		return column;
	}

	static TextView text(LinearLayout column, String text) {
		TextView view = new TextView(column.getContext());
		view.setText(text);
		column.addView(view);
		return view;
	}

	/** The order's id and state, its product lines and its total. */
	static void lines(LinearLayout column, OrderEntry order) {
		text(column, column.getContext().getString(R.string.order_title, order.tid, order.state));
		products(column, order.items, order.total);
	}

	static void products(LinearLayout column, java.util.List items, String total) {
		for (int i = 0; i < items.size(); i++) {
			CartEntry entry = (CartEntry) items.get(i);
			// For title "Tea", sku "500g", count 2 and price "9.90" the line is "Tea (500g) x2
			// 9.90"; the total line follows the products.
			text(column, entry.title + " (" + entry.sku + ") x" + entry.count + "  " + entry.price);
		}
		text(column, column.getContext().getString(R.string.cart_total, total));
	}

	/** A button for each action. */
	static void addActions(final BaseActivity activity, LinearLayout column, java.util.List actions) {
		// A new LinearLayout is horizontal by default, so the buttons sit in one row; an empty
		// list still adds an empty row.
		LinearLayout buttons = new LinearLayout(activity);
		for (int i = 0; i < actions.size(); i++) {
			final ActionItem action = (ActionItem) actions.get(i);
			Button button = new Button(activity);
			button.setText(action.title);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					DialogHelper.openAction(activity, action, null);
				}
			});
			buttons.addView(button);
		}
		column.addView(buttons);
	}
}
