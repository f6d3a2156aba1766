/*
 * Loads an action's result off the UI thread and then shows it. The constructor shows a loading
 * dialog at once. doInBackground calls fetchResult, which stores the ApiClient result in the
 * result field, and onPostExecute reads that field. Depending on launchMode, it either starts
 * BaseActivity with the result and action details as extras or builds an ActionView inside the
 * given container. Failures show an error dialog, and the loading dialog is dismissed after any of
 * these branches.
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
import cn.ralrotra.client3240662.view.ActionView;

public final class ActionLoadTask extends AsyncTask {
    private ActionResult result;

	private Context context;

	private ActionItem action;
	/**
	 * A negative value embeds an ActionView in the container, and 0 starts BaseActivity. 1 starts
	 * it for a result with request code 60234. Any other non-negative value builds the intent but
	 * starts nothing.
	 */
	private int launchMode;
	private LayoutRelative container;
	private android.widget.RelativeLayout.LayoutParams layoutParams;

	private Intent intent;

	private InnerItem innerItem;

	private LoadingDialog progressDialog;

	private int shareType;

	private String param;

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchResult();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		ActionResult fetched = (ActionResult) obj;
		if (result != null) {
			if (result.status.success) {
				if (launchMode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ApiFormShowList", result);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					intent.putExtra("ShareType", shareType);
					
					// Unless the action asks to keep history, the started screen is not kept in
					// the back stack.
					if(!action.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					if (launchMode == 0) {
						context.startActivity(intent);
					} else if (launchMode == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}

				} else {
					ActionView actionView = new ActionView(context);
					actionView.setLayoutParams(layoutParams);
					actionView.setup((BaseActivity) context, action,
							result, 0);
					container.addView(actionView);
				}
			} else {
				DialogHelper.showError((Activity) context,
						result.status.message, result.status);
			}
		} else {
			// A null result means the load threw an exception, which is only printed, or returned
			// null; in either case a generic load error is shown.
			DialogHelper.showError((Activity) context,
					context.getString(R.string.app_loaderror), null);
		}

		progressDialog.dismiss();
		super.onPostExecute(fetched);
	}

	public ActionLoadTask(Context context, ActionItem action, String paramStr,
			int shareType, int launchMode, InnerItem innerItem,
			LayoutRelative container,
			android.widget.RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.shareType = shareType;
		this.param = paramStr;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	private ActionResult fetchResult() {
		try {
			// The extra parameter string is appended directly to the action's own parameters, with
			// no separator added.
			result = ApiClient.loadAction(context, action.zid,
					action.actionId, action.sourceId,
					action.actionParam + param, action,
					false);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
}
