package cn.ralrotra.client3240662.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.ralrotra.client3240662.BaseActivity;

import unnamed.OrderDetailResult;

/**
 * One order: its id and state, the product lines, the total and the order's actions.
 */
public class WeShopOrderDetailPage extends ScrollView {
	public WeShopOrderDetailPage(Context context) {
		super(context);
	}

	/**
	 * Same rows as an order in the list, without the row tap. Call once, since the column becomes
	 * the one child.
	 */
	public void bindData(BaseActivity activity, OrderDetailResult detail) {
		LinearLayout column = WeShopMyOrderView.column(this);
		WeShopMyOrderView.lines(column, detail.order);
		WeShopMyOrderView.addActions(activity, column, detail.order.actions);
	}
}
