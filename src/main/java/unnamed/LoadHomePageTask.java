/*
 * Fetches a home page in the background and then either starts BaseActivity with it or embeds it
 * into a container, depending on the mode. A loading dialog is shown from the constructor, so
 * creating the task already puts it on screen. The fetched page is stored in a field that
 * onPostExecute reads on the UI thread; a null page or a failed status shows an error dialog
 * instead.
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
import cn.ralrotra.client3240662.view.WeShopPersonalCenterView;

public final class LoadHomePageTask extends AsyncTask {
	/**
	 * Mode 0 starts the activity, mode 1 starts it for a result, and a negative mode embeds the
	 * page, which needs the container and layout parameters; other modes only dismiss the dialog.
	 */
	public LoadHomePageTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(context);
		// The dialog is shown here rather than in onPreExecute, so it appears even if execute is
		// never called.
		this.progressDialog.show();
	}

	private HomePage loadHomePage() {
		try {
			// The request asks for page 1 with 20 entries, using the action parameter as the
			// query.
			this.homePage = ApiClient.fetchHomePage(this.context, this.action.actionParam, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			// On failure homePage stays null, which onPostExecute reports as a load error.
			this.progressDialog.dismiss();
		}

		return this.homePage;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return this.loadHomePage();
	}

	@Override
	protected final void onPostExecute(Object result) {
		if(this.homePage != null) {
			if(this.homePage.status.success) {
				// a negative mode embeds the page into the container instead of starting an activity
				if(this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					// The page, the action, its individual fields and the inner item are all
					// passed as extras so the started activity can rebuild the screen.
					this.intent.putExtra("HomePage", this.homePage);
					this.intent.putExtra("ActionItem", this.action);
					this.intent.putExtra("ZID", this.action.zid);
					this.intent.putExtra("ActionID", this.action.actionId);
					this.intent.putExtra("SourceID", this.action.sourceId);
					this.intent.putExtra("ActionParam", this.action.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					if(!this.action.keepHistory) {
						// 1073741824 is Intent.FLAG_ACTIVITY_NO_HISTORY, applied when the action
						// is not kept in the history.
						this.intent.setFlags(1073741824);
					}

					if(this.mode == 0) {
						this.context.startActivity(this.intent);
					} else if(this.mode == 1) {
						((Activity)this.context).startActivityForResult(this.intent, 60234);
					}
				} else {
					WeShopPersonalCenterView personalCenterView = new WeShopPersonalCenterView(this.context);
					personalCenterView.setLayoutParams(this.layoutParams);
					// The embedded view also needs the context to be a BaseActivity.
					personalCenterView.setData((BaseActivity)this.context, this.action, this.homePage);
					this.container.addView(personalCenterView);
				}
			} else {
				// A page that arrived but reports failure shows the server's status message.
				DialogHelper.showError((Activity)this.context, this.homePage.status.message, this.homePage.status);
			}
		} else {
			DialogHelper.showError((Activity)this.context, this.context.getString(R.string.app_loaderror), null);
		}

		// Dismissal comes after every branch so the dialog closes whether the load succeeded or
		// failed.
		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}

	private ActionItem action;
	private InnerItem  innerItem;
	private Context context;
	private HomePage homePage;
	private Intent intent;
	private int mode;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;
}
