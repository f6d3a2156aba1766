/*
 * Builds a list view that fetches a friend feed on a background thread and fills itself on the
 * thread that created it. The "WsFriendDynamic" call takes the action item's parameter; a
 * successful status sets an adapter over the parsed items, otherwise an error dialog shows the
 * status message.
 */
package cn.ralrotra.client3240662.view;

import android.os.Handler;
import android.widget.ListView;

import cn.ralrotra.client3240662.BaseActivity;

import unnamed.ActionItem;
import unnamed.StatusInfo;
import unnamed.ApiClient;
import unnamed.DialogHelper;
import unnamed.FeedEntry;
import unnamed.FriendDynamicAdapter;
import unnamed.JsonNode;

/**
 * The friend feed of a user ("&hpUid=…"): rows with pictures and rows with a comment count.
 */
public class WeShopFriendDynamicView extends ListView {
	public WeShopFriendDynamicView(final BaseActivity activity, final ActionItem item) {
		super(activity);
		// The handler binds to the looper of the constructing thread, so the view must be built on
		// the UI thread for setAdapter to run there.
		final Handler handler = new Handler();
		new Thread(new Runnable() {
			public void run() {
				try {
					final JsonNode answer = ApiClient.sns(activity, "WsFriendDynamic", item.actionParam);
					handler.post(new Runnable() {
						public void run() {
							StatusInfo status = new StatusInfo(answer.getObject("StatusInfo"));
							if (status.success)
								setAdapter(new FriendDynamicAdapter(WeShopFriendDynamicView.this, activity, FeedEntry.parse(answer.optJSONArray("items"))));
							else
								DialogHelper.showError(activity, status.message, status);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
