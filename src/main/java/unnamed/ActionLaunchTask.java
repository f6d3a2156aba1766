/*
 * Loads the current user's info off the main thread, then, on the main thread, either opens
 * BaseActivity with that info and the action's details as intent extras or embeds a
 * WeShopUserInfoView in the given container. The constructor shows a loading dialog at once, and
 * onPostExecute dismisses it after every outcome, so the task must be built where dialogs can be
 * shown and executed only once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.component.LayoutRelative;
import cn.ralrotra.client3240662.view.WeShopUserInfoView;

public final class ActionLaunchTask extends AsyncTask {
	private Intent intent;
	private UserInfoResult userInfo;
	private Context context;
	private ActionItem item;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private String plusParams;
	private LoadingDialog progressDialog;

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadUserInfo();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// A null result means the fetch threw (loadUserInfo prints the exception); a non-null
		// result with success false shows the server's message instead.
		UserInfoResult userInfoResult = (UserInfoResult) result;
		if (userInfoResult != null) {
			if (userInfoResult.result.success) {
				// A negative mode embeds the view in container with layoutParams; mode 0 starts
				// the activity, and mode 1 starts it for result with request code 60234.
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("UserInfo", userInfo);
					intent.putExtra("PlusParams", plusParams);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory the launched activity is not kept on the back stack.
					if (!item.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1)
						((Activity) context).startActivityForResult(intent, 60234);
				} else {
					WeShopUserInfoView view = new WeShopUserInfoView(context);
					view.setLayoutParams(layoutParams);
					view.setData((BaseActivity) context, userInfo, plusParams);
					container.addView(view);
				}
			} else {
				DialogHelper.showError((Activity) context, userInfoResult.result.message, userInfoResult.result);
			}
		} else {
			DialogHelper.showError((Activity) context, context.getString(R.string.app_loaderror), null);
		}

		progressDialog.dismiss();
		super.onPostExecute(userInfoResult);
	}

	public ActionLaunchTask(Context c, ActionItem a, String params, int _mode,
			InnerItem _inneritem, LayoutRelative _container,
			RelativeLayout.LayoutParams _layoutParams) {

		this.context = c;
		this.item = a;
		this.mode = _mode;
		this.innerItem = _inneritem;
		this.container = _container;
		this.layoutParams = _layoutParams;
		this.plusParams = params;
		this.progressDialog = LoadingDialog.create(c);
		this.progressDialog.show();
	}

	private UserInfoResult loadUserInfo() {
		try {
			userInfo = DialogUtil.getUserInfo(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userInfo;
	}
}
