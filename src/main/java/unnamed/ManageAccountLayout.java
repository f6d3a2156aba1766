/*
 * Builds the account management screen by inflating the manageaccount layout and storing its
 * ListView on the activity. The list is filled with four fixed labels and given a
 * ManageAccountItemClickListener, then the top title is set.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3240662.ManageAccountActivity;
import cn.ralrotra.client3240662.R;

/**
 * 管理账户页面的布局
 */
public final class ManageAccountLayout extends RelativeLayout {
    final ManageAccountActivity activity;

    public ManageAccountLayout(ManageAccountActivity activity, Context context) {
	super(context);
	this.activity = activity;

	inflate(context, R.layout.manageaccount, this);

	activity.listView = (ListView) findViewById(R.id.listView);
	activity.listView.setDividerHeight(1);
	// This label order fixes the positions the item listener switches on, so reordering these
	// strings changes which screen each row opens.
	activity.listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, new String[] {
		activity.getString(R.string.changeusername), activity.getString(R.string.password_label),
		activity.getString(R.string.reload_login), activity.getString(R.string.content_my_info) }));
	activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));

	activity.setTopTitle(getResources().getString(R.string.manageaccount), null);
    }
}
