/*
 * Shows the products and total of an order to confirm, followed by a submit button. A tap sends
 * the order's parameter to submitOrder on a new thread, parses the status there, and posts the
 * outcome to the handler: on success an action built from the answer's "pay" object is opened,
 * otherwise an error dialog shows.
 */
package cn.ralrotra.client3240662.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;

import unnamed.ActionItem;
import unnamed.StatusInfo;
import unnamed.ApiClient;
import unnamed.DialogHelper;
import unnamed.JsonNode;
import unnamed.OrderSubmitResult;

/**
 * The order confirm: the product lines and the total, and the submit that makes the order and
 * goes on to pay it.
 */
public class WeShopOrderSubmitView extends ScrollView {
	/**
	 * Made with the view, so it posts to the thread that built the view.
	 */
	private Handler handler = new Handler();

	public WeShopOrderSubmitView(Context context) {
		super(context);
	}

	public void bindData(final BaseActivity activity, final OrderSubmitResult order) {
		LinearLayout column = WeShopMyOrderView.column(this);
		WeShopMyOrderView.products(column, order.items, order.total);
		Button submit = new Button(activity);
		submit.setId(R.id.order_submit);
		submit.setText(R.string.order_submit);
		submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new Thread(new Runnable() {
					public void run() {
						try {
							final JsonNode answer = ApiClient.submitOrder(activity, order.param);
							final StatusInfo status = new StatusInfo(answer.getObject("StatusInfo"));
							handler.post(new Runnable() {
								public void run() {
									if (status.success)
										DialogHelper.openAction(activity, new ActionItem(answer.getObject("pay")), null);
									else
										DialogHelper.showError(activity, status.message, status);
								}
							});
						} catch (Exception e) {
							// Any exception, including a failed request, is only printed; no
							// dialog appears.
							e.printStackTrace();
						}
					}
				}).start();
			}
		});
		column.addView(submit);
	}
}
