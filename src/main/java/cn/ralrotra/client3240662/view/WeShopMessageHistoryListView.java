/*
 * Stacks a message list over a send box, with the list taking all the height the box leaves.
 * Loading goes through a controller made with this view, and showMessages turns a server answer
 * into one text row per message or shows the status error. Sending reads the box, calls
 * "WsMessageSend" on a worker thread with the view's parameter and the URL-encoded text, then on
 * success clears the box and asks the controller to load again.
 */
package cn.ralrotra.client3240662.view;

import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.component.MySendMessage;

import unnamed.ActionItem;
import unnamed.StatusInfo;
import unnamed.ApiClient;
import unnamed.DialogHelper;
import unnamed.HistoryListController;
import unnamed.JsonNode;

/**
 * The messages between the user and another ("&hpUid=…"), oldest first, and the box that sends
 * one; a sent message joins the history.
 */
public class WeShopMessageHistoryListView extends LinearLayout implements MySendMessage.SendListener {
	private BaseActivity activity;
	private ActionItem item;
	private ListView list;
	private MySendMessage sender;
	/**
	 * Created during field initialisation, before the constructor body sets activity and item; the
	 * constructor calls loadHistory only after both are set.
	 */
	private HistoryListController controller = new HistoryListController(this);

	public WeShopMessageHistoryListView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		setOrientation(VERTICAL);
		this.list = new ListView(activity);
		addView(this.list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		this.sender = new MySendMessage(activity);
		this.sender.setSendListener(this);
		addView(this.sender);
		this.controller.loadHistory();
	}

	public String getParam() {
		return this.item.actionParam;
	}

	public void showMessages(JsonNode answer) {
		StatusInfo status = new StatusInfo(answer.getObject("StatusInfo"));
		if (!status.success) {
			DialogHelper.showError(this.activity, status.message, status);
			return;
		}
		ArrayList rows = new ArrayList();
		JSONArray messages = answer.optJSONArray("items");
		// A missing "items" array leaves the list empty; from "a", text "hi" and time "10:02" give
		// the row "a: hi  10:02".
		for (int i = 0; messages != null && i < messages.length(); i++) {
			JSONObject msg = messages.optJSONObject(i);
			rows.add(msg.optString("from") + ": " + msg.optString("text") + "  " + msg.optString("time"));
		}
		this.list.setAdapter(new ArrayAdapter(this.activity, android.R.layout.simple_list_item_1, rows));
	}

	/** On a worker thread: sends the text, then reloads the history or shows the server's message. */
	public void onSend() {
		// The text is read on the UI thread before the worker starts; encoding turns "hi there"
		// into "hi+there".
		final String text = MySendMessage.getInputView(this.sender).getText().toString();
		new Thread(new Runnable() {
			public void run() {
				try {
					final JsonNode answer = ApiClient.sns(activity, "WsMessageSend", getParam() + "&msg=" + java.net.URLEncoder.encode(text, "UTF-8"));
					// View.post runs the result on the UI thread; on a failed status the box keeps
					// its text.
					post(new Runnable() {
						public void run() {
							StatusInfo status = new StatusInfo(answer.getObject("StatusInfo"));
							if (!status.success) {
								DialogHelper.showError(activity, status.message, status);
								return;
							}
							MySendMessage.getInputView(sender).setText("");
							controller.loadHistory();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
