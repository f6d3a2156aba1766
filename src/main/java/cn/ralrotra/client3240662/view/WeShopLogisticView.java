/*
 * Shows an order's shipments as text rows above a tracking text, inside a column added to this
 * scroll view. bindData must run first: it creates the row container and the tracking text that
 * updateItems and showTracking write into, and a scroll view takes only one child, so it can run
 * once. The selected shipment is the first whose flag is set; each row's listener gets this view,
 * the whole list and its own item.
 */
package cn.ralrotra.client3240662.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3240662.BaseActivity;

import unnamed.ActionItem;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResult;

import java.util.List;

/**
 * An order's shipments, the selected one marked, and its tracking; tapping a shipment selects it
 * and loads its tracking.
 */
public class WeShopLogisticView extends ScrollView {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private ProgressDialog progress;
	private LinearLayout shipments;
	private TextView tracking;
	private List items;

	public WeShopLogisticView(Context context) {
		super(context);
	}

	public void bindData(BaseActivity activity, LogisticResult result) {
		this.activity = activity;
		this.progress = new ProgressDialog(activity);
		LinearLayout column = WeShopMyOrderView.column(this);
		this.shipments = new LinearLayout(activity);
		this.shipments.setOrientation(LinearLayout.VERTICAL);
		column.addView(this.shipments);
		this.tracking = WeShopMyOrderView.text(column, "");
		// Items must be stored before getSelectedItem reads them on the next line.
		this.items = result.shipments;
		updateItems(result.shipments, getSelectedItem(this));
		showTracking(result.tracking);
	}

	/** The shipments, the selected one marked. */
	public void updateItems(List items, ActionItem selected) {
		this.items = items;
		this.shipments.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			ActionItem item = (ActionItem) items.get(i);
			// The match is by reference, so only that exact object from the list is marked; with
			// no selection every row starts with two spaces.
			TextView row = WeShopMyOrderView.text(this.shipments, (item == selected ? "> " : "  ") + item.title);
			row.setPadding(0, 12, 0, 12);
			row.setOnClickListener(new LogisticItemClickListener(this, items, item));
		}
	}

	public void showTracking(List lines) {
		String text = "";
		// Each line is followed by a newline, so ["A", "B"] gives "A\nB\n", and an empty list
		// clears the text.
		for (int i = 0; i < lines.size(); i++)
			text += lines.get(i) + "\n";
		this.tracking.setText(text);
	}

	public static BaseActivity getContext(WeShopLogisticView logisticView) {
		return logisticView.activity;
	}

	public static ProgressDialog getProgressDialog(WeShopLogisticView logisticView) {
		return logisticView.progress;
	}

	public static Handler getHandler(WeShopLogisticView logisticView) {
		return logisticView.handler;
	}

	public static ActionItem getSelectedItem(WeShopLogisticView logisticView) {
		for (int i = 0; i < logisticView.items.size(); i++)
			if (((ActionItem) logisticView.items.get(i)).selected)
				return (ActionItem) logisticView.items.get(i);
		return null;
	}
}
