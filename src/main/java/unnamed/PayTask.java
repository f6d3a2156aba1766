/*
 * Takes a TID or toUID value from the "&"-separated action parameters, then starts
 * WeShopPayActivity for a result with request code 60234. It passes both ids, the action's
 * pay-type list, and 60235 as "ResultCode". The loading dialog is shown in the constructor and
 * dismissed in onPostExecute.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.WeShopPayActivity;

public final class PayTask extends AsyncTask<Object, Void, Void> {
	private Context context;
	private ActionItem actionItem;
	private LoadingDialog dialog;
	
	public PayTask(Context ctx, ActionItem pAI) {
		this.context = ctx;
		this.actionItem = pAI;
		dialog = LoadingDialog.create(ctx);
		dialog.show();
	}
	
	@Override
	protected Void doInBackground(Object... params) {
		long tid = 0;
		long toUid = 0;
		// take the first TID or toUID value from the action parameters
		String[] parmLists = actionItem.actionParam.split("&");
		int len = parmLists.length; 
		// Matching is by substring, and the loop stops at the first matching pair. For
		// "TID=42&toUID=7", tid becomes 42 and toUid stays 0. A matching pair without "=" throws
		// ArrayIndexOutOfBoundsException.
		for(int i = 0; i < len; i++) {
			if(parmLists[i].indexOf("TID") >= 0) {
				tid = Long.parseLong(parmLists[i].split("=")[1]);
				break;
			}
			if(parmLists[i].indexOf("toUID") >= 0) {
				toUid = Long.parseLong(parmLists[i].split("=")[1]);
				break;
			}
		}
		Intent intent =  new Intent(context, WeShopPayActivity.class);
		intent.putExtra("TID", tid);
		intent.putExtra("toUID", toUid);
		intent.putExtra("PayTypeList", actionItem.payTypeList);
		// The launch casts the context to BaseActivity, and any id not found is sent as 0.
		intent.putExtra("ResultCode", 60235);

		((BaseActivity)context).startActivityForResult(intent, 60234);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		dialog.dismiss();
		super.onPostExecute(result);
	}
}
