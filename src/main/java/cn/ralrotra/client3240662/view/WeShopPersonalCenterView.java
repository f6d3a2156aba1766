/*
 * Builds a user's home page in a column inside this scroll view: an 80 by 80 face image, the
 * nickname (also set as the top title) and introduction, two buttons, then one tappable row per
 * post. Each button opens an action it builds itself, and each post row opens the post's own
 * action.
 */
package cn.ralrotra.client3240662.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DialogHelper;
import unnamed.HomePage;
import unnamed.ListEntry;

/**
 * A user's home page: face, name and introduction, the buttons to the user's friend feed and to
 * the messages with the user, and the user's posts, each opening its action.
 */
public class WeShopPersonalCenterView extends ScrollView {
	public WeShopPersonalCenterView(Context context) {
		super(context);
	}

	public void setData(final BaseActivity activity, final ActionItem action, HomePage page) {
		LinearLayout column = WeShopMyOrderView.column(this);
		ImageView avatar = new ImageView(activity);
		column.addView(avatar);
		// The face URL is resized to 80 by 80 through resizeUrl, and the same size is passed to
		// the loader.
		activity.imageLoader.displayImage(activity, ApiClient.resizeUrl(activity, page.avatar, 80, 80), avatar, activity.defaultImage, 80, 80, null, 0);
		activity.setTopTitle(page.nickname, null);
		WeShopMyOrderView.text(column, page.nickname);
		WeShopMyOrderView.text(column, page.intro);
		// types and labels pair by index, and the loop bound of 2 matches both arrays; both built
		// actions carry the page action's actionParam.
		int[] types = { 248, 249 };
		int[] labels = { R.string.home_feed, R.string.home_messages };
		for (int i = 0; i < 2; i++) {
			// A new final action per pass lets each listener keep its own item rather than the
			// last one built.
			final ActionItem open = new ActionItem();
			open.type = types[i];
			open.title = activity.getString(labels[i]);
			open.actionParam = action.actionParam;
			Button button = new Button(activity);
			button.setText(labels[i]);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					DialogHelper.openAction(activity, open, null);
				}
			});
			column.addView(button);
		}
		for (int i = 0; i < page.posts.size(); i++) {
			final ListEntry post = (ListEntry) page.posts.get(i);
			TextView row = WeShopMyOrderView.text(column, post.title);
			row.setPadding(0, 12, 0, 12);
			row.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					DialogHelper.openAction(activity, post.action, null);
				}
			});
		}
	}
}
